// Stands in for the Quarkus 2.7 runtime class io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder.
package io.quarkus.resteasy.reactive.server.runtime;

import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

public class ResteasyReactiveRecorder {

    // The REST dispatcher; the project holds no resource classes, so no request matches one.
    public Handler<RoutingContext> handler() {
        return context -> context.response().setStatusCode(404).end();
    }

}
