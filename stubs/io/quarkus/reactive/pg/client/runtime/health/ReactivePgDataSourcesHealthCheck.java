// Stands in for the Quarkus 2.7 runtime class of the same name.
package io.quarkus.reactive.pg.client.runtime.health;

import io.quarkus.arc.Arc;
import io.vertx.pgclient.PgPool;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;

public class ReactivePgDataSourcesHealthCheck implements HealthCheck {

    @Override
    public HealthCheckResponse call() {
        String status;
        try {
            Arc.container().instance(PgPool.class).get().query("SELECT 1").execute()
                    .toCompletionStage().toCompletableFuture().get(10, TimeUnit.SECONDS);
            status = "UP";
        } catch (Exception e) {
            status = "down - " + e.getMessage();
        }
        return new HealthCheckResponse("Reactive PostgreSQL connections health check",
                status.equals("UP") ? HealthCheckResponse.Status.UP : HealthCheckResponse.Status.DOWN,
                Optional.of(Map.of("<default>", status)));
    }

}
