// Stands in for the Quarkus 2.7 runtime class io.quarkus.agroal.runtime.health.DataSourceHealthCheck.
package io.quarkus.agroal.runtime.health;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;

import java.sql.Connection;
import java.util.Map;
import java.util.Optional;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;

public class DataSourceHealthCheck implements HealthCheck {

    @Override
    public HealthCheckResponse call() {
        String status;
        // Only the default data source is checked, while the Quarkus check covers each configured
        // data source that is not excluded.
        try (Connection connection = Arc.container().instance(AgroalDataSource.class).get().getConnection()) {
            status = connection.isValid(5) ? "UP" : "down - connection is not valid";
        } catch (Exception e) {
            status = "down - " + e.getMessage();
        }
        return new HealthCheckResponse("Database connections health check",
                status.equals("UP") ? HealthCheckResponse.Status.UP : HealthCheckResponse.Status.DOWN,
                Optional.of(Map.of("<default>", status)));
    }

}
