/*
 * Startup step that resets the Flyway containers and publishes a Flyway supplier for the default
 * datasource under "proxykey78". It then runs the start actions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class FlywayProcessor$createBeansAndStartActions2063183959
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.createBeansAndStartActions");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new FlywayRecorder();
        FlywayRecorder recorder = (FlywayRecorder) objects[0];
        recorder.resetFlywayContainers();
        context.putValue("proxykey78",
                recorder.flywaySupplier("<default>", true, false));
        // The start actions run only after the supplier is already stored in the context.
        recorder.doStartActions();
    }

}
