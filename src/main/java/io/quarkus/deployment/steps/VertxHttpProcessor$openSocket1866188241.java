/*
 * Starts the HTTP server by calling VertxHttpRecorder.startServer with values from the startup
 * context, fixed flags and a new empty list. The call sits in a try block that rethrows any
 * failure through sneakyThrow. The ShutdownContext is fetched using its class name as the key,
 * unlike the "proxykey" values.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$openSocket1866188241 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(final io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(startupContext, new Object[6]);
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        // Catching Throwable lets deploy_0 pass on any failure, checked ones included, without
        // declaring a throws clause.
        try {
            returnValues[4] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;

            returnValues[5] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;

            returnValues[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                    (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) returnValues[4],
                    new io.quarkus.runtime.RuntimeValue(((io.quarkus.vertx.http.runtime.HttpConfiguration) returnValues[5]))
                );

            // The list is created empty, and nothing is added to it before startServer receives
            // it.
            returnValues[2] = new java.util.ArrayList();

            returnValues[3] = ((java.util.List) returnValues[2]);

            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).startServer(
                (java.util.function.Supplier) startupContext.getValue("proxykey53"),
                (io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
                io.quarkus.runtime.LaunchMode.NORMAL,
                false,
                true,
                (java.util.function.Supplier) startupContext.getValue("proxykey26"),
                ((java.util.List) returnValues[3]),
                false
            );

        } catch (Throwable throwable) {
            // The throw keyword ends this branch for the compiler, since sneakyThrow never returns
            // normally. The original Throwable, checked or not, leaves deploy without being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, bypassing checked-exception declarations
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable)
            throws T {
        // The cast to T is unchecked and erased at run time, so it cannot fail, and the throwable
        // leaves as the same object.
        throw (T) throwable;
    }
}
