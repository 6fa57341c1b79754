// Stands in for the Quarkus 2.7 runtime class io.quarkus.datasource.runtime.DataSourcesHealthSupport.
package io.quarkus.datasource.runtime;

import java.util.Set;

public class DataSourcesHealthSupport {

    private final Set<String> excludedNames;

    public DataSourcesHealthSupport(Set<String> excludedNames) {
        this.excludedNames = excludedNames;
    }

    public Set<String> getExcludedNames() {
        return excludedNames;
    }

}
