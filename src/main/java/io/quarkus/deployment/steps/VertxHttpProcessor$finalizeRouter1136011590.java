/*
 * Completes router setup on one VertxHttpRecorder in a fixed sequence: it creates a
 * graceful-shutdown handler, passes the routers under "proxykey71" and "proxykey147" to
 * mountFrameworkRouter with the prefix "/q/", builds a list of three priority-tagged filters, then
 * calls finalizeRouter with that list and many context values. It reads "proxykey71" and
 * "proxykey72", which the preinitializeRouter task stores, and "proxykey147", which the
 * initializeRouter task stores, so it must run after both.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$finalizeRouter1136011590 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(final io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Of the 15 slots, slot 0 holds the recorder, slots 2 to 12 hold filters, the list and
        // config values, and slots 13 and 14 hold the two HTTP configs read first.
        deploy_0(startupContext, new Object[15]);
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        returnValues[13] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;

        returnValues[14] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;

        returnValues[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) returnValues[13],
                new io.quarkus.runtime.RuntimeValue(((io.quarkus.vertx.http.runtime.HttpConfiguration) returnValues[14]))
            );

        // The handler is stored before finalizeRouter runs because that call reads the same key
        // "proxykey149" back and casts it to GracefulShutdownFilter. If
        // createGracefulShutdownHandler returned another type, that cast would throw
        // ClassCastException.
        startupContext.putValue("proxykey149",
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).createGracefulShutdownHandler()
    );


        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).mountFrameworkRouter(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey71"),
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey147"),
            "/q/"
        );

        // Capacity 3 matches the three filters added below, so the list never has to grow.
        returnValues[8] = new java.util.ArrayList(3);

        // Each filter wraps a handler taken from the context and gets its own priority:
        // "proxykey34" gets 300, "proxykey60" gets 200 and "proxykey63" gets 100. They are added
        // to the list in that same order.
        returnValues[2] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[2]).setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey34"));


        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[2]).setPriority(300);

        returnValues[3] = ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[2]);

        returnValues[4] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[4]).setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey60"));


        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[4]).setPriority(200);

        returnValues[5] = ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[4]);

        returnValues[6] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[6]).setHandler((io.vertx.core.Handler) startupContext.getValue("proxykey63"));


        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[6]).setPriority(100);

        returnValues[7] = ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[6]);

        ((java.util.Collection) returnValues[8]).add(((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[3]));

        ((java.util.Collection) returnValues[8]).add(((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[5]));

        ((java.util.Collection) returnValues[8]).add(((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) returnValues[7]));

        returnValues[9] = ((java.util.List) returnValues[8]);

        returnValues[10] = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;

        // The empty Optional is a fixed argument, not a context lookup, like the literal "/",
        // LaunchMode.NORMAL, false and null passed beside it below.
        returnValues[11] = java.util.Optional.empty();

        returnValues[12] = io.quarkus.runtime.generated.Config.ShutdownConfig;

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).finalizeRouter(
            (io.quarkus.arc.runtime.BeanContainer) startupContext.getValue("proxykey135"),
            (java.util.function.Consumer) startupContext.getValue("proxykey140"),
            ((java.util.List) returnValues[9]),
            (java.util.function.Supplier) startupContext.getValue("proxykey53"),
            (io.quarkus.runtime.LiveReloadConfig) returnValues[10],
            (java.util.Optional) returnValues[11],
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey71"),
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey72"),
            "/",
            io.quarkus.runtime.LaunchMode.NORMAL,
            false,
            null,
            (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) startupContext.getValue("proxykey149"),
            (io.quarkus.runtime.shutdown.ShutdownConfig) returnValues[12],
            (java.util.concurrent.Executor) startupContext.getValue("proxykey44")
        );
    }
}
