// Stands in for the Quarkus 2.7 runtime class io.quarkus.smallrye.health.runtime.SmallRyeHealthHandlerBase:
// runs a group's checks at each request and answers MicroProfile Health JSON, 503 when one is DOWN.
package io.quarkus.smallrye.health.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.vertx.core.Handler;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;

import java.util.List;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;

public abstract class SmallRyeHealthHandlerBase implements Handler<RoutingContext> {

    // The project defines no checks of its own; the groups without data source checks stay empty.
    protected List<HealthCheck> checks() {
        return List.of();
    }

    @Override
    public void handle(RoutingContext context) {
        boolean up = true;
        JsonArray checks = new JsonArray();
        for (HealthCheck check : checks()) {
            HealthCheckResponse response = check.call();
            up &= response.getStatus() == HealthCheckResponse.Status.UP;
            JsonObject json = new JsonObject().put("name", response.getName())
                    .put("status", response.getStatus().toString());
            response.getData().ifPresent(data -> json.put("data", new JsonObject(data)));
            checks.add(json);
        }
        context.response().setStatusCode(up ? 200 : 503).putHeader("Content-Type", "application/json; charset=UTF-8")
                .end(new JsonObject().put("status", up ? "UP" : "DOWN").put("checks", checks).encode());
    }

    // The readiness checks of the default data source, unless quarkus.datasource.health-exclude is set.
    static List<HealthCheck> dataSourceChecks() {
        if (Arc.container().instance(DataSourcesHealthSupport.class).get().getExcludedNames().contains("<default>")) {
            return List.of();
        }
        return List.of(new io.quarkus.agroal.runtime.health.DataSourceHealthCheck(),
                new io.quarkus.reactive.pg.client.runtime.health.ReactivePgDataSourcesHealthCheck());
    }

}
