/*
 * Creates a router from the supplier under "proxykey53" and stores it under "proxykey71", then
 * builds a Mutiny router from that stored value and stores it under "proxykey72". The
 * initializeRouter task reads "proxykey71", and the finalizeRouter task reads both keys.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(final io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(startupContext, new Object[4]);
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        returnValues[2] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;

        returnValues[3] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;

        returnValues[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) returnValues[2],
                new io.quarkus.runtime.RuntimeValue(((io.quarkus.vertx.http.runtime.HttpConfiguration) returnValues[3]))
            );


        startupContext.putValue("proxykey71", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).initializeRouter((java.util.function.Supplier) startupContext.getValue("proxykey53")));


        // The put of "proxykey71" must come first, because this line reads it back from the
        // context as the argument to createMutinyRouter.
        startupContext.putValue("proxykey72", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).createMutinyRouter((io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey71")));

    }
}
