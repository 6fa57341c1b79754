/*
 * Configures Vert.x and exposes its event-loop suppliers through the shared StartupContext.
 * configureVertx receives the executor that ThreadPoolSetup.createExecutor stored as proxykey44,
 * so that task must deploy first. The results go to proxykey53 to proxykey55, which the runtime
 * synthetic-bean map reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * This class expects the recorded values to have previously been set in the {@link StartupContext}.
 */
public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] objects = new Object[5];
        deploy_0(startupContext, objects);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[0] = new VertxCoreRecorder();

        objects[2] = Config.VertxConfiguration;

        objects[3] = new ArrayList<>();

        // Slot 4 refers to the same list as slot 3, which stays empty, so configureVertx receives
        // an empty list.
        objects[4] = (List) objects[3];

        VertxCoreRecorder recorder = (VertxCoreRecorder) objects[0];

        startupContext.putValue("proxykey53", recorder.configureVertx(((VertxConfiguration) objects[2]), LaunchMode.NORMAL, ((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")), ((List) objects[4]), ((ExecutorService) startupContext.getValue("proxykey44"))));
        // Both suppliers come from the same recorder, after configureVertx has run.
        startupContext.putValue("proxykey54", recorder.mainSupplier());
        startupContext.putValue("proxykey55", recorder.bossSupplier());
    }
}
