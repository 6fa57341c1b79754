// Stands in for the Quarkus 2.7 config root io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig of
// the default data source.
package io.quarkus.datasource.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

@ConfigMapping(prefix = "quarkus.datasource")
public interface DataSourcesBuildTimeConfig {

    @WithDefault("false")
    boolean healthExclude();

}
