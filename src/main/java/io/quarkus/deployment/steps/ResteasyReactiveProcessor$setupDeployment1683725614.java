/*
 * Creates the RESTEasy Reactive request handler at startup and stores it under "proxykey145",
 * where the router tasks that run after it can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$setupDeployment1683725614 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupDeployment");
        // One slot is enough, because the recorder is the only value this task keeps.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new ResteasyReactiveRecorder();
        // Routed at "/" and "/*" with order 10001, after the static resources.
        context.putValue("proxykey145", ((ResteasyReactiveRecorder) objects[0]).handler());
    }

}
