/*
 * Gives the shutdown recorder, which is built from the shutdown configuration, a one-element list
 * of listeners taken from the startup context. It reads "proxykey149", so it must run after the
 * task that stores that value, and ApplicationImpl places finalizeRouter directly before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

public class ShutdownListenerBuildStep$setupShutdown1926452883 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        // Slot 0 holds the recorder, slot 1 the config and slot 2 the listener list, which is why
        // the array has three entries.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.ShutdownConfig;
        objects[0] = new ShutdownRecorder((ShutdownConfig) objects[1]);
        // The GracefulShutdownFilter stored under "proxykey149" by VertxHttpProcessor.finalizeRouter.
        objects[2] = new java.util.ArrayList<>(1);
        ((java.util.List) objects[2]).add((ShutdownListener) context.getValue("proxykey149"));
        ((ShutdownRecorder) objects[0]).setListeners((java.util.List) objects[2]);
    }

}
