// Stands in for the Quarkus 2.7 runtime class io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder.
package io.quarkus.datasource.runtime;

import io.quarkus.runtime.RuntimeValue;

import java.util.Set;

public class DataSourcesHealthSupportRecorder {

    public RuntimeValue<DataSourcesHealthSupport> configureDataSourcesHealthSupport(
            DataSourcesBuildTimeConfig config) {
        // Only the default data source can be excluded here, while Quarkus also reads the
        // exclusion of each named data source.
        return new RuntimeValue<>(new DataSourcesHealthSupport(config.healthExclude() ? Set.of("<default>") : Set.of()));
    }

}
