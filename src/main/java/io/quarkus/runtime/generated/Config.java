/*
 * Holds the configuration roots that the startup tasks read, as public static fields that
 * readConfig fills. readConfig builds one SmallRyeConfig with a mapping for each mapped root,
 * makes it the global config through QuarkusConfigFactory, and then copies each mapping into its
 * field. The thread pool, TLS, live-reload and shutdown roots are instead built by
 * ConfigInstantiator. Every field is null until readConfig runs, so ApplicationImpl.doStart calls
 * it before the logging setup and before the tasks.
 */
package io.quarkus.runtime.generated;

import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;

/**
 * The configuration roots that the startup tasks read, filled by {@link #readConfig()} from
 * application.properties, system properties and the environment.
 */
public class Config {

    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static HttpConfiguration HttpConfiguration_2;
    public static VertxConfiguration VertxConfiguration;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static TlsConfig TlsConfig;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static OidcConfig OidcConfig;
    public static DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static DataSourcesReactiveRuntimeConfig DataSourcesReactiveRuntimeConfig;
    public static DataSourcesReactivePostgreSQLConfig DataSourcesReactivePostgreSQLConfig;

    public static void readConfig() {
        // Each class passed to getConfigMapping below must be registered here with withMapping, or
        // SmallRye Config cannot find the mapping. Adding a root means adding it in both places.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withMapping(HttpBuildTimeConfig.class)
                .withMapping(HttpConfiguration.class)
                .withMapping(VertxConfiguration.class)
                .withMapping(OidcConfig.class)
                .withMapping(DataSourcesRuntimeConfig.class)
                .withMapping(DataSourcesBuildTimeConfig.class)
                .withMapping(DataSourcesReactiveRuntimeConfig.class)
                .withMapping(DataSourcesReactivePostgreSQLConfig.class)
                .build();
        // Installed as the global config so that ConfigProvider.getConfig() returns it, both for
        // the ConfigInstantiator calls below and for ApplicationImpl.getName.
        QuarkusConfigFactory.setConfig(config);
        // Each call returns the instance for a mapping registered above and stores it in the field
        // of the same name. The HttpConfiguration mapping goes into HttpConfiguration_2.
        HttpBuildTimeConfig = config.getConfigMapping(HttpBuildTimeConfig.class);
        HttpConfiguration_2 = config.getConfigMapping(HttpConfiguration.class);
        VertxConfiguration = config.getConfigMapping(VertxConfiguration.class);
        OidcConfig = config.getConfigMapping(OidcConfig.class);
        DataSourcesRuntimeConfig = config.getConfigMapping(DataSourcesRuntimeConfig.class);
        DataSourcesBuildTimeConfig = config.getConfigMapping(DataSourcesBuildTimeConfig.class);
        DataSourcesReactiveRuntimeConfig = config.getConfigMapping(DataSourcesReactiveRuntimeConfig.class);
        DataSourcesReactivePostgreSQLConfig = config.getConfigMapping(DataSourcesReactivePostgreSQLConfig.class);
        // These four roots are not registered as mappings. ConfigInstantiator makes a new instance
        // of each and fills it from the global config set above.
        ThreadPoolConfig = ConfigInstantiator.handleObject(ThreadPoolConfig::new);
        TlsConfig = ConfigInstantiator.handleObject(TlsConfig::new);
        LiveReloadConfig_2 = ConfigInstantiator.handleObject(LiveReloadConfig::new);
        ShutdownConfig = ConfigInstantiator.handleObject(ShutdownConfig::new);
    }

}
