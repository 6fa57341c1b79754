/*
 * Startup step that builds the supplier for the default datasource from the runtime datasource
 * config. It stores that supplier in the startup context under "proxykey46", where later steps can
 * read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans109901991
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, new Object[3]);
    }

    /**
     * The literal "<default>" is the same datasource name that the support-bean step uses as its
     * map key and entry name.
     */
    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new AgroalRecorder();
        objects[2] = Config.DataSourcesRuntimeConfig;
        context.putValue(
                "proxykey46",
                ((AgroalRecorder) objects[0]).agroalDataSourceSupplier(
                        "<default>", (DataSourcesRuntimeConfig) objects[2]));
    }

}
