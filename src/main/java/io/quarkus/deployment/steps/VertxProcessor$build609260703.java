/*
 * Configures Vert.x through a VertxRecorder, passing the supplier under "proxykey53", two new
 * empty HashMaps, LaunchMode.NORMAL and the ShutdownContext. It then calls forceStart with the
 * same supplier and stores the result under "proxykey97". Unlike the HTTP tasks, this recorder
 * takes no configuration in its constructor.
 */
package io.quarkus.deployment.steps;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(final io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, new Object[6]);
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        returnValues[0] = new io.quarkus.vertx.runtime.VertxRecorder();

        returnValues[2] = new java.util.HashMap();

        returnValues[3] = ((java.util.HashMap) returnValues[2]);

        returnValues[4] = new java.util.HashMap();

        returnValues[5] = ((java.util.HashMap) returnValues[4]);

        ((io.quarkus.vertx.runtime.VertxRecorder) returnValues[0]).configureVertx(
            (java.util.function.Supplier) startupContext.getValue("proxykey53"),
            ((java.util.Map) returnValues[3]),
            io.quarkus.runtime.LaunchMode.NORMAL,
            (io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
            ((java.util.Map) returnValues[5])
        );

        // forceStart runs only after configureVertx has returned, and both calls receive the same
        // "proxykey53" supplier.
        startupContext.putValue("proxykey97", ((io.quarkus.vertx.runtime.VertxRecorder) returnValues[0]).forceStart((java.util.function.Supplier) startupContext.getValue("proxykey53")));

    }
}
