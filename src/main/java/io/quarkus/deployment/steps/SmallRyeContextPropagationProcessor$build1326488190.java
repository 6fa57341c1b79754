/*
 * Builds the managed executor for context propagation on top of the executor service found under
 * "proxykey44", and stores the result under "proxykey50".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

public class SmallRyeContextPropagationProcessor$build1326488190 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // The cast below needs an ExecutorService under "proxykey44". ApplicationImpl runs
        // ThreadPoolSetup.createExecutor two tasks before this one, so the value is present by
        // then.
        objects[0] = new SmallRyeContextPropagationRecorder();
        // The managed executor runs on the executor stored under "proxykey44" by
        // ThreadPoolSetup.createExecutor.
        context.putValue("proxykey50", ((SmallRyeContextPropagationRecorder) objects[0])
                .initializeManagedExecutor((java.util.concurrent.ExecutorService) context.getValue("proxykey44")));
    }

}
