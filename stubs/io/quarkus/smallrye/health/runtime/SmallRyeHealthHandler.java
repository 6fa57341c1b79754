// Stands in for the Quarkus 2.7 runtime class of the same name.
package io.quarkus.smallrye.health.runtime;

import java.util.List;

import org.eclipse.microprofile.health.HealthCheck;

public class SmallRyeHealthHandler extends SmallRyeHealthHandlerBase {

    @Override
    protected List<HealthCheck> checks() {
        return dataSourceChecks();
    }

}
