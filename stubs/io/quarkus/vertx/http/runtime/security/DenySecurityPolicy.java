// Stands in for the Quarkus 2.7 runtime class of the same name: denies every request.
package io.quarkus.vertx.http.runtime.security;

import io.vertx.ext.web.RoutingContext;

public class DenySecurityPolicy implements HttpSecurityPolicy {

    @Override
    public boolean checkPermission(RoutingContext request) {
        return false;
    }

}
