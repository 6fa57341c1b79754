// Stands in for the Quarkus 2.7 runtime config root of the same name, for the default data source.
package io.quarkus.reactive.datasource.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

@ConfigMapping(prefix = "quarkus.datasource.reactive")
public interface DataSourcesReactiveRuntimeConfig {

    String url();

    @WithDefault("20")
    int maxSize();

}
