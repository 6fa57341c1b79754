// Stands in for the Quarkus 2.7 runtime class io.quarkus.vertx.http.runtime.StaticResourcesRecorder.
package io.quarkus.vertx.http.runtime;

import io.vertx.core.http.HttpMethod;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.handler.StaticHandler;

import java.util.function.Consumer;

public class StaticResourcesRecorder {

    // Files under META-INF/resources on the class path; what is not found goes on to the next route.
    public Consumer<Route> start() {
        StaticHandler handler = StaticHandler.create("META-INF/resources");
        return route -> route.method(HttpMethod.GET).method(HttpMethod.HEAD).handler(handler);
    }

}
