// Stands in for the Quarkus 2.7 runtime config root io.quarkus.datasource.runtime.DataSourcesRuntimeConfig
// of the default data source; the JDBC settings are kept here too.
package io.quarkus.datasource.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

import java.time.Duration;
import java.util.Optional;

@ConfigMapping(prefix = "quarkus.datasource")
public interface DataSourcesRuntimeConfig {

    Optional<String> username();

    Optional<String> password();

    JdbcConfig jdbc();

    interface JdbcConfig {

        String url();

        @WithDefault("20")
        int maxSize();

        @WithDefault("5S")
        Duration acquisitionTimeout();

    }

}
