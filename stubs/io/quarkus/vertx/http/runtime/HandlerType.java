// Stands in for the Quarkus 2.7 runtime enum io.quarkus.vertx.http.runtime.HandlerType.
package io.quarkus.vertx.http.runtime;

public enum HandlerType {
    NORMAL,
    BLOCKING,
    FAILURE
}
