/*
 * Computes the number of event-loop threads from the Vert.x configuration and stores it under
 * "proxykey26" for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1564929871 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxCoreRecorder();
        // This reads the static field Config.VertxConfiguration, which is null until
        // Config.readConfig has run. ApplicationImpl.doStart calls readConfig before the tasks
        // start.
        objects[1] = Config.VertxConfiguration;
        // VertxHttpProcessor.openSocket starts one HTTP server per event-loop thread counted here.
        context.putValue("proxykey26", ((VertxCoreRecorder) objects[0])
                .calculateEventLoopThreads((VertxConfiguration) objects[1]));
    }

}
