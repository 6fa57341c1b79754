/*
 * Boots and stops the service. A static block picks the JBoss log manager before any logging
 * happens. doStart reads the configuration, sets up logging and then runs a fixed array of startup
 * tasks, which hand values to each other through one shared StartupContext keyed by strings.
 * doStop closes that context. If any task throws, the context is closed before the error is
 * rethrown unchanged to the caller of start.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.List;
import java.util.Optional;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The application that {@link Quarkus#run(String...)} loads by this name: it runs the startup tasks
 * in an order where every value is stored before a later task reads it.
 */
public class ApplicationImpl extends Application {

    static {
        // java.util.logging reads this property only once, when its LogManager first loads, so the
        // property has to be set in the static initializer, before anything logs.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        // Marks the starting point that Timing.printStartupTime measures from at the end of
        // doStart.
        Timing.staticInitStarted(false);
    }

    /**
     * doStart sets this context and doStop closes it. Calling doStop without an earlier doStart
     * would throw a NullPointerException here.
     */
    private StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        // Must come first: the logging setup and every task read the static fields that readConfig
        // fills.
        Config.readConfig();
        // Logging is set up in normal launch mode before any task runs, so that task output
        // already goes through it.
        new LoggingSetupRecorder(new RuntimeValue<>(ConfigInstantiator.handleObject(ConsoleRuntimeConfig::new)))
                .initializeLogging(ConfigInstantiator.handleObject(LogConfig::new),
                        ConfigInstantiator.handleObject(LogBuildTimeConfig::new), false,
                        new RuntimeValue<>(Optional.empty()), List.of(), List.of(), List.of(),
                        new RuntimeValue<>(Optional.empty()), LaunchMode.NORMAL);
        // A new context is made on each start, so values stored during an earlier start are never
        // seen again.
        context = new StartupContext();
        context.setCommandLineArguments(args);
        // The array order is the call order. For example, createVertxContextHandlers (ninth) and
        // eventLoopCount (tenth) store values that createExecutor (eleventh) reads, and
        // finalizeRouter stores "proxykey149" just before setupShutdown reads it.
        StartupTask[] tasks = {
                new AgroalProcessor$generateDataSourceSupportBean1786202856(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890(),
                new SmallRyeReactiveMessagingProcessor$build1411393523(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                new HttpSecurityProcessor$setupBasicAuth1257302214(),
                new ArcProcessor$generateResources1025303321(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new VertxCoreProcessor$createVertxContextHandlers1094186425(),
                new VertxCoreProcessor$eventLoopCount1564929871(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$build1776260624(),
                new SmallRyeContextPropagationProcessor$build1326488190(),
                new VertxProcessor$build609260703(),
                new AgroalProcessor$generateDataSourceBeans109901991(),
                new FlywayProcessor$createBeansAndStartActions2063183959(),
                new ReactivePgClientProcessor$build682528754(),
                new OidcBuildStep$setup635434700(),
                new OidcBuildStep$addDefaultCacheBean1770137752(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxHttpProcessor$cors1447011519(),
                new SmallRyeOpenApiProcessor$handler1906471437(),
                new SwaggerUiProcessor$registerSwaggerUiHandler1218466290(),
                new ResteasyReactiveProcessor$setupDeployment1683725614(),
                new StaticResourcesProcessor$runtimeInit1012795237(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown1926452883(),
                new VertxHttpProcessor$openSocket1866188241() };
        // Catching Throwable covers errors as well as exceptions. Because it is rethrown as is, a
        // FlywayException raised in a task reaches the caller, which
        // ServiceTest.unreachableDatabaseFailsTheStart relies on.
        try {
            for (StartupTask task : tasks) {
                task.deploy(context);
            }
        } catch (Throwable t) {
            context.close();
            throw t;
        }
        // This is reached only when every task has finished without throwing.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.7.6.Final",
                "agroal, cdi, flyway, oidc, reactive-pg-client, resteasy-reactive, security, "
                        + "smallrye-context-propagation, smallrye-health, smallrye-openapi, swagger-ui, vertx",
                "prod", false, false);
    }

    @Override
    protected void doStop() {
        // Closes the context made by the most recent doStart.
        context.close();
        Timing.printStopTime(getName(), false);
    }

    @Override
    public String getName() {
        // Falls back to "service" when quarkus.application.name is not set. The startup and stop
        // lines print this name.
        return ConfigProvider.getConfig().getOptionalValue("quarkus.application.name", String.class)
                .orElse("service");
    }

}
