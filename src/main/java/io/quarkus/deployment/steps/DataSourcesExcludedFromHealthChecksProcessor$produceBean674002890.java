/*
 * Startup step that hands the datasource build-time config to the health-support recorder and
 * stores the returned value under "proxykey37". It reads nothing from the context, so it does not
 * depend on the order of the other steps shown.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new DataSourcesHealthSupportRecorder();
        objects[2] = Config.DataSourcesBuildTimeConfig;
        context.putValue(
                "proxykey37",
                ((DataSourcesHealthSupportRecorder) objects[0])
                        .configureDataSourcesHealthSupport(
                                (DataSourcesBuildTimeConfig) objects[2]));
    }

}
