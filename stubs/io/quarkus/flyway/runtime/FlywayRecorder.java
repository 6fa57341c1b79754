// Stands in for the Quarkus 2.7 runtime class io.quarkus.flyway.runtime.FlywayRecorder: Flyway on each
// data source with the scripts in db/migration, migrated at start when quarkus.flyway.migrate-at-start=true.
package io.quarkus.flyway.runtime;

import io.quarkus.agroal.runtime.AgroalRecorder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;
import org.flywaydb.core.Flyway;

public class FlywayRecorder {

    private static final Map<String, Flyway> FLYWAY_CONTAINERS = new ConcurrentHashMap<>();

    public void resetFlywayContainers() {
        FLYWAY_CONTAINERS.clear();
    }

    public Supplier<Flyway> flywaySupplier(String dataSourceName, boolean hasMigrations, boolean createPossible) {
        // Locations are fixed to db/migration whatever quarkus.flyway.locations says, and
        // hasMigrations and createPossible are ignored, unlike Quarkus.
        Flyway flyway = Flyway.configure().dataSource(AgroalRecorder.dataSource(dataSourceName))
                .locations("classpath:db/migration").load();
        FLYWAY_CONTAINERS.put(dataSourceName, flyway);
        return () -> flyway;
    }

    public void doStartActions() {
        if (ConfigProvider.getConfig().getOptionalValue("quarkus.flyway.migrate-at-start", Boolean.class)
                .orElse(false)) {
            FLYWAY_CONTAINERS.values().forEach(Flyway::migrate);
        }
    }

}
