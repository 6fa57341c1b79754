// Stands in for the Quarkus 2.7 runtime class io.quarkus.vertx.http.runtime.cors.CORSRecorder; the
// filter is Vert.x Web's CORS handler, set from quarkus.http.cors.*.
package io.quarkus.vertx.http.runtime.cors;

import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpMethod;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.CorsHandler;

import java.util.HashSet;

public class CORSRecorder {

    public Handler<RoutingContext> corsHandler(HttpBuildTimeConfig buildTimeConfig, HttpConfiguration config) {
        if (!buildTimeConfig.corsEnabled()) {
            return RoutingContext::next;
        }
        // Any origin when none is configured.
        CorsHandler cors = CorsHandler.create();
        HttpConfiguration.CORSConfig corsConfig = config.cors();
        corsConfig.origins().ifPresent(cors::addOrigins);
        corsConfig.methods().ifPresent(methods -> methods.forEach(method -> cors.allowedMethod(HttpMethod.valueOf(method))));
        corsConfig.headers().ifPresent(headers -> cors.allowedHeaders(new HashSet<>(headers)));
        return cors;
    }

}
