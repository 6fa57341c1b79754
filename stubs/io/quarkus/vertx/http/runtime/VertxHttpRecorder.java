// Stands in for the Quarkus 2.7 runtime class io.quarkus.vertx.http.runtime.VertxHttpRecorder: builds the
// routers, runs the filters by priority and serves them on quarkus.http.host and quarkus.http.port.
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.AbstractVerticle;
import io.vertx.core.DeploymentOptions;
import io.vertx.core.Handler;
import io.vertx.core.Promise;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.BodyHandler;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpRecorder {

    // Quarkus puts its own default route (static resources) at this order, after every filter.
    public static final int DEFAULT_ROUTE_ORDER = 10_000;

    private static volatile Router rootHandler;

    final HttpBuildTimeConfig httpBuildTimeConfig;
    final RuntimeValue<HttpConfiguration> httpConfiguration;

    public VertxHttpRecorder(HttpBuildTimeConfig httpBuildTimeConfig,
            RuntimeValue<HttpConfiguration> httpConfiguration) {
        this.httpBuildTimeConfig = httpBuildTimeConfig;
        this.httpConfiguration = httpConfiguration;
    }

    public Handler<RoutingContext> createBodyHandler() {
        return BodyHandler.create();
    }

    public RuntimeValue<Router> initializeRouter(Supplier<Vertx> vertx) {
        return new RuntimeValue<>(Router.router(vertx.get()));
    }

    public RuntimeValue<io.vertx.mutiny.ext.web.Router> createMutinyRouter(RuntimeValue<Router> router) {
        return new RuntimeValue<>(io.vertx.mutiny.ext.web.Router.newInstance(router.getValue()));
    }

    public void addRoute(RuntimeValue<Router> router, Function<Router, Route> route,
            Handler<RoutingContext> handler, HandlerType type) {
        Route created = route.apply(router.getValue());
        if (type == HandlerType.BLOCKING) {
            created.blockingHandler(handler, false);
        } else if (type == HandlerType.FAILURE) {
            created.failureHandler(handler);
        } else {
            created.handler(handler);
        }
    }

    public GracefulShutdownFilter createGracefulShutdownHandler() {
        return new GracefulShutdownFilter();
    }

    public void mountFrameworkRouter(RuntimeValue<Router> mainRouter, RuntimeValue<Router> frameworkRouter,
            String frameworkPath) {
        mainRouter.getValue().route(frameworkPath + "*").subRouter(frameworkRouter.getValue());
    }

    public void finalizeRouter(BeanContainer container, Consumer<Route> defaultRouteHandler,
            List<Filters.SimpleFilter> filters, Supplier<Vertx> vertx, LiveReloadConfig liveReloadConfig,
            Optional<RuntimeValue<Router>> mainRouterRuntimeValue, RuntimeValue<Router> httpRouter,
            RuntimeValue<io.vertx.mutiny.ext.web.Router> mutinyRouter, String rootPath, LaunchMode launchMode,
            boolean requireBodyHandler, Handler<RoutingContext> bodyHandler,
            GracefulShutdownFilter gracefulShutdownFilter, ShutdownConfig shutdownConfig, Executor executor) {
        // rootPath and mainRouterRuntimeValue are ignored, so routes are served at the root,
        // unlike Quarkus, which mounts them under quarkus.http.root-path.
        Router router = httpRouter.getValue();
        router.route().order(Integer.MIN_VALUE).handler(gracefulShutdownFilter);
        for (Filters.SimpleFilter filter : filters) {
            router.route().order(-filter.getPriority()).handler(filter.getHandler());
        }
        if (requireBodyHandler) {
            router.route().order(Integer.MIN_VALUE + 1).handler(bodyHandler);
        }
        defaultRouteHandler.accept(router.route().order(DEFAULT_ROUTE_ORDER));
        rootHandler = router;
    }

    // One server per IO thread, all sharing the port.
    public void startServer(Supplier<Vertx> vertx, ShutdownContext shutdown, LaunchMode launchMode,
            boolean startVirtual, boolean startSocket, Supplier<Integer> ioThreads,
            List<String> websocketSubProtocols, boolean auxiliaryApplication) {
        HttpConfiguration config = httpConfiguration.getValue();
        Router router = rootHandler;
        // Only plain HTTP is served: HTTPS, the domain socket and the in-JVM virtual server are
        // never started, whatever startVirtual and startSocket say, unlike Quarkus.
        vertx.get().deployVerticle(() -> new AbstractVerticle() {
            @Override
            public void start(Promise<Void> started) {
                vertx.createHttpServer().requestHandler(router).listen(config.port(), config.host())
                        .<Void> mapEmpty().onComplete(started);
            }
        }, new DeploymentOptions().setInstances(ioThreads.get())).toCompletionStage().toCompletableFuture().join();
        Timing.setHttpServer("http://" + config.host() + ":" + config.port(), false);
    }

}
