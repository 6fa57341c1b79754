/*
 * Registers HTTP routes on two routers through VertxHttpRecorder.addRoute, each route being a
 * BasicRoute given a path and, in two cases, an order. Swagger and catch-all routes go onto the
 * router under "proxykey71", which the preinitializeRouter task stores. Six health routes go onto
 * a second router that this task creates with initializeRouter and stores under "proxykey147", and
 * the finalizeRouter task reads that key later. Handlers come either from context keys
 * ("proxykey75", "proxykey82", "proxykey145") or from SmallRye health handler objects created
 * here.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$initializeRouter1092737031 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(final io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Of the 38 slots, slot 0 holds the recorder, slots 36 and 37 hold the two HTTP configs,
        // and slots 2 to 35 hold routes and handlers in pairs, where the second slot of each pair
        // is the same reference retyped.
        deploy_0(startupContext, new Object[38]);
    }

    public void deploy_0(final io.quarkus.runtime.StartupContext startupContext, Object[] returnValues) {
        returnValues[36] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;

        returnValues[37] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;

        // The recorder is built from the same two config objects every VertxHttpRecorder task here
        // uses, with the runtime config wrapped in a new RuntimeValue.
        returnValues[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) returnValues[36],
                new io.quarkus.runtime.RuntimeValue(((io.quarkus.vertx.http.runtime.HttpConfiguration) returnValues[37]))
            );

        // "/swagger-ui" and "/swagger-ui*" share the handler "proxykey75" and are both NORMAL
        // routes.
        returnValues[2] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[2]).setPath("/swagger-ui");

        // addRoute receives the BasicRoute cast to java.util.function.Function; if BasicRoute did
        // not implement Function, that cast would throw ClassCastException at run time.
        returnValues[3] = ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[2]);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).addRoute(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey71"),
            (java.util.function.Function) ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[3]),
            (io.vertx.core.Handler) startupContext.getValue("proxykey75"),
            io.quarkus.vertx.http.runtime.HandlerType.NORMAL
        );

        returnValues[4] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[4]).setPath("/swagger-ui*");

        returnValues[5] = ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[4]);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).addRoute(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey71"),
            (java.util.function.Function) ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[5]),
            (io.vertx.core.Handler) startupContext.getValue("proxykey75"),
            io.quarkus.vertx.http.runtime.HandlerType.NORMAL
        );


        // A second initializeRouter call, stored under "proxykey147" rather than "proxykey71", and
        // placed before the health routes because each of them reads this key back as its target
        // router.
        startupContext.putValue("proxykey147", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).initializeRouter((java.util.function.Supplier) startupContext.getValue("proxykey53")));

        returnValues[6] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[6]).setPath("/health");

        returnValues[7] = ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[6]);

        // A new SmallRyeHealthHandler is built for this route instead of being fetched from the
        // context, and the liveness, readiness, group, wellness and startup handlers below are
        // built the same way.
        returnValues[8] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();

        returnValues[9] = ((io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler) returnValues[8]);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).addRoute(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey147"),
            (java.util.function.Function) ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[7]),
            (io.vertx.core.Handler) ((io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler) returnValues[9]),
            io.quarkus.vertx.http.runtime.HandlerType.BLOCKING
        );

        // All six health routes use HandlerType.BLOCKING, while the two swagger-ui routes and the
        // two catch-all routes use NORMAL.
        returnValues[10] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[10]).setPath("/health/live");

        returnValues[11] = ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[10]);

        returnValues[12] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();

        returnValues[13] = ((io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler) returnValues[12]);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).addRoute(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey147"),
            (java.util.function.Function) ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[11]),
            (io.vertx.core.Handler) ((io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler) returnValues[13]),
            io.quarkus.vertx.http.runtime.HandlerType.BLOCKING
        );

        returnValues[14] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[14]).setPath("/health/ready");

        returnValues[15] = ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[14]);

        returnValues[16] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();

        returnValues[17] = ((io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler) returnValues[16]);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).addRoute(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey147"),
            (java.util.function.Function) ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[15]),
            (io.vertx.core.Handler) ((io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler) returnValues[17]),
            io.quarkus.vertx.http.runtime.HandlerType.BLOCKING
        );

        // "/health/group" is a plain path with no wildcard, like the other five health paths.
        returnValues[18] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[18]).setPath("/health/group");

        returnValues[19] = ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[18]);

        returnValues[20] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();

        returnValues[21] = ((io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler) returnValues[20]);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).addRoute(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey147"),
            (java.util.function.Function) ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[19]),
            (io.vertx.core.Handler) ((io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler) returnValues[21]),
            io.quarkus.vertx.http.runtime.HandlerType.BLOCKING
        );

        returnValues[22] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[22]).setPath("/health/well");

        returnValues[23] = ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[22]);

        returnValues[24] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();

        returnValues[25] = ((io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler) returnValues[24]);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).addRoute(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey147"),
            (java.util.function.Function) ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[23]),
            (io.vertx.core.Handler) ((io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler) returnValues[25]),
            io.quarkus.vertx.http.runtime.HandlerType.BLOCKING
        );

        returnValues[26] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[26]).setPath("/health/started");

        returnValues[27] = ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[26]);

        returnValues[28] = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();

        returnValues[29] = ((io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler) returnValues[28]);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).addRoute(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey147"),
            (java.util.function.Function) ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[27]),
            (io.vertx.core.Handler) ((io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler) returnValues[29]),
            io.quarkus.vertx.http.runtime.HandlerType.BLOCKING
        );

        // "/swagger" goes back to the router under "proxykey71". It has its own handler,
        // "proxykey82", rather than the "proxykey75" used by the two swagger-ui routes, and it is
        // that router's only BLOCKING route here.
        returnValues[30] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[30]).setPath("/swagger");

        returnValues[31] = ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[30]);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).addRoute(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey71"),
            (java.util.function.Function) ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[31]),
            (io.vertx.core.Handler) startupContext.getValue("proxykey82"),
            io.quarkus.vertx.http.runtime.HandlerType.BLOCKING
        );

        returnValues[32] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[32]).setPath("/");


        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[32]).setOrder(10001);

        returnValues[33] = ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[32]);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).addRoute(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey71"),
            (java.util.function.Function) ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[33]),
            (io.vertx.core.Handler) startupContext.getValue("proxykey145"),
            io.quarkus.vertx.http.runtime.HandlerType.NORMAL
        );

        // Same handler, router and order as the "/" route above, with a trailing "*" in the path.
        returnValues[34] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[34]).setPath("/*");


        ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[34]).setOrder(10001);

        returnValues[35] = ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[34]);

        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) returnValues[0]).addRoute(
            (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey71"),
            (java.util.function.Function) ((io.quarkus.vertx.http.runtime.BasicRoute) returnValues[35]),
            (io.vertx.core.Handler) startupContext.getValue("proxykey145"),
            io.quarkus.vertx.http.runtime.HandlerType.NORMAL
        );

    }
}
