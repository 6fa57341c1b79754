/*
 * Sets up static resource serving at startup. The result of the recorder's start() is stored under
 * "proxykey140" for VertxHttpProcessor.finalizeRouter, which ApplicationImpl runs three tasks
 * after this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

public class StaticResourcesProcessor$runtimeInit1012795237 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new StaticResourcesRecorder();
        // finalizeRouter hands the default route to this consumer.
        context.putValue("proxykey140", ((StaticResourcesRecorder) objects[0]).start());
    }

}
