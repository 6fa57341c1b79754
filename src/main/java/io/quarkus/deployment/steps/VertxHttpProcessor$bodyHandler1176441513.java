/*
 * Builds a VertxHttpRecorder from the HTTP build-time and runtime configuration. It then stores
 * the handler returned by createBodyHandler under the context key "proxykey69", where later tasks
 * can fetch it by that key.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$bodyHandler1176441513 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(final io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        returnValues[2] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;

        returnValues[3] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;

        returnValues[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) returnValues[2],
                new io.quarkus.runtime.RuntimeValue(((io.quarkus.vertx.http.runtime.HttpConfiguration) returnValues[3]))
            );

        // Only the recorder's return value survives this method, because the recorder and the
        // config slots in returnValues are dropped when deploy_0 returns.
        startupContext.putValue("proxykey69",
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).createBodyHandler()
    );
    }
}
