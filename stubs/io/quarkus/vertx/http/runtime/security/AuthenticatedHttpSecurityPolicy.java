// Stands in for the Quarkus 2.7 runtime class of the same name: permits authenticated requests only.
package io.quarkus.vertx.http.runtime.security;

import io.vertx.ext.web.RoutingContext;

public class AuthenticatedHttpSecurityPolicy implements HttpSecurityPolicy {

    @Override
    public boolean checkPermission(RoutingContext request) {
        return request.user() != null;
    }

}
