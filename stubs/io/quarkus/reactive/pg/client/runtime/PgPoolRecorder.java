// Stands in for the Quarkus 2.7 runtime class io.quarkus.reactive.pg.client.runtime.PgPoolRecorder.
package io.quarkus.reactive.pg.client.runtime;

import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.vertx.core.Vertx;
import io.vertx.pgclient.PgConnectOptions;
import io.vertx.pgclient.PgPool;
import io.vertx.sqlclient.PoolOptions;

public class PgPoolRecorder {

    public RuntimeValue<PgPool> configurePgPool(RuntimeValue<Vertx> vertx, String dataSourceName,
            DataSourcesRuntimeConfig dataSourcesRuntimeConfig,
            DataSourcesReactiveRuntimeConfig dataSourcesReactiveRuntimeConfig,
            DataSourcesReactivePostgreSQLConfig dataSourcesReactivePostgreSQLConfig, ShutdownContext shutdown) {
        // Only the default data source's settings are read, whatever dataSourceName is, and only
        // the URL, credentials, pipelining limit and pool size, unlike Quarkus, which applies many
        // more.
        PgConnectOptions options = PgConnectOptions.fromUri(dataSourcesReactiveRuntimeConfig.url());
        dataSourcesRuntimeConfig.username().ifPresent(options::setUser);
        dataSourcesRuntimeConfig.password().ifPresent(options::setPassword);
        dataSourcesReactivePostgreSQLConfig.pipeliningLimit().ifPresent(options::setPipeliningLimit);
        PgPool pool = PgPool.pool(vertx.getValue(), options,
                new PoolOptions().setMaxSize(dataSourcesReactiveRuntimeConfig.maxSize()));
        shutdown.addShutdownTask(pool::close);
        return new RuntimeValue<>(pool);
    }

    public RuntimeValue<io.vertx.mutiny.pgclient.PgPool> mutinyPgPool(RuntimeValue<PgPool> pool) {
        return new RuntimeValue<>(io.vertx.mutiny.pgclient.PgPool.newInstance(pool.getValue()));
    }

}
