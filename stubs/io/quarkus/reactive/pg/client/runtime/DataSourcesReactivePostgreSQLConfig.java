// Stands in for the Quarkus 2.7 runtime config root of the same name, for the default data source.
package io.quarkus.reactive.pg.client.runtime;

import io.smallrye.config.ConfigMapping;

import java.util.Optional;

@ConfigMapping(prefix = "quarkus.datasource.reactive.postgresql")
public interface DataSourcesReactivePostgreSQLConfig {

    Optional<Integer> pipeliningLimit();

}
