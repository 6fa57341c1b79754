/*
 * Startup step that creates the reactive PostgreSQL pool for the default datasource and a Mutiny
 * pool built from it. configurePgPool takes the value stored under "proxykey97", the datasource
 * name, three runtime config objects and the shutdown context, and its result is stored under
 * "proxykey101". The second call reads "proxykey101" back, so it depends on the first put having
 * already run in this method.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig;
import io.quarkus.reactive.pg.client.runtime.PgPoolRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ReactivePgClientProcessor$build682528754 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ReactivePgClientProcessor.build");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new PgPoolRecorder();
        objects[2] = Config.DataSourcesRuntimeConfig;
        objects[3] = Config.DataSourcesReactiveRuntimeConfig;
        objects[4] = Config.DataSourcesReactivePostgreSQLConfig;
        // One recorder instance serves both calls.
        PgPoolRecorder recorder = (PgPoolRecorder) objects[0];
        context.putValue(
                "proxykey101",
                recorder.configurePgPool(
                        (io.quarkus.runtime.RuntimeValue) context.getValue(
                                "proxykey97"),
                        "<default>",
                        (DataSourcesRuntimeConfig) objects[2],
                        (DataSourcesReactiveRuntimeConfig) objects[3],
                        (DataSourcesReactivePostgreSQLConfig) objects[4],
                        (io.quarkus.runtime.ShutdownContext) context.getValue(
                                "io.quarkus.runtime.ShutdownContext")));
        // The Mutiny pool is derived from the stored pool value and published separately under
        // "proxykey102".
        context.putValue(
                "proxykey102",
                recorder.mutinyPgPool(
                        (io.quarkus.runtime.RuntimeValue) context.getValue(
                                "proxykey101")));
    }

}
