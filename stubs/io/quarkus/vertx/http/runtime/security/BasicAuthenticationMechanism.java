// Stands in for the Quarkus 2.7 runtime class of the same name.
package io.quarkus.vertx.http.runtime.security;

import io.vertx.core.Future;
import io.vertx.ext.auth.User;
import io.vertx.ext.web.RoutingContext;

public class BasicAuthenticationMechanism {

    private final String realm;

    public BasicAuthenticationMechanism(String realm) {
        this.realm = realm;
    }

    // The project installs no identity provider for usernames and passwords, so no credentials pass.
    public Future<User> authenticate(RoutingContext context) {
        return Future.failedFuture("No identity provider accepts username and password credentials");
    }

    public String getChallenge() {
        return "Basic realm=\"" + realm + "\"";
    }

}
