/*
 * Builds the CORS handler at startup from the HTTP build-time and runtime configurations and
 * stores it under "proxykey34".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1447011519 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new CORSRecorder();
        objects[1] = Config.HttpBuildTimeConfig;
        // The runtime configuration comes from the field HttpConfiguration_2, and readConfig fills
        // both fields before any task runs. ServiceTest expects an allowed origin to be echoed
        // back and other origins to get no Access-Control-Allow-Origin header.
        objects[2] = Config.HttpConfiguration_2;
        // finalizeRouter installs this handler as the filter with priority 300.
        context.putValue("proxykey34", ((CORSRecorder) objects[0])
                .corsHandler((HttpBuildTimeConfig) objects[1], (HttpConfiguration) objects[2]));
    }

}
