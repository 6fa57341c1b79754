/*
 * Creates two values from one Vert.x core recorder at startup, an execution context handler and a
 * thread factory, and stores them under "proxykey24" and "proxykey39".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers1094186425 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxCoreRecorder();
        // Both are read by ThreadPoolSetup.createExecutor, so this task must run before that one.
        context.putValue("proxykey24", ((VertxCoreRecorder) objects[0]).executionContextHandler());
        // ApplicationImpl runs this task ninth and createExecutor eleventh, which keeps the order
        // that the comment above requires.
        context.putValue("proxykey39", ((VertxCoreRecorder) objects[0]).createThreadFactory());
    }

}
