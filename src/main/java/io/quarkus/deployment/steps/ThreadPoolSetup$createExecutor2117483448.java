/*
 * Builds the executor from the thread pool configuration and publishes it as proxykey44.
 * VertxCoreProcessor.build reads that key as its ExecutorService, so this task must deploy before
 * it. The thread factory and context handler are read from proxykey39 and proxykey24.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

/**
 * This class expects the recorded values to have previously been set in the {@link StartupContext}.
 */
public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] objects = new Object[3];
        deploy_0(startupContext, objects);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        // The configuration is read first because ExecutorRecorder takes it in its constructor.
        objects[2] = Config.ThreadPoolConfig;

        objects[0] = new ExecutorRecorder(((ThreadPoolConfig) objects[2]));

        // The launch mode is fixed at NORMAL rather than read from the context.
        startupContext.putValue("proxykey44", ((ExecutorRecorder) objects[0]).setupRunTime((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.NORMAL, (ThreadFactory) startupContext.getValue("proxykey39"), (ContextHandler) startupContext.getValue("proxykey24")));
    }
}
