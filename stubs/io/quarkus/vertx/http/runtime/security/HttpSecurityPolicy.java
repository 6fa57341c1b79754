// Stands in for the Quarkus 2.7 runtime interface io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy.
package io.quarkus.vertx.http.runtime.security;

import io.vertx.ext.web.RoutingContext;

public interface HttpSecurityPolicy {

    // The identity, if any, is the request's user.
    boolean checkPermission(RoutingContext request);

}
