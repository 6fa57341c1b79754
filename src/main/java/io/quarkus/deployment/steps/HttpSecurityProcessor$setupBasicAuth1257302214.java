/*
 * Sets up basic authentication at startup from the HTTP build-time configuration. The recorder's
 * result is stored in the shared startup context under "proxykey31", where a task that runs later
 * can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupBasicAuth1257302214 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupBasicAuth");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // This static field stays null until Config.readConfig has run, and
        // ApplicationImpl.doStart calls that before any task. Slot 0 holds the recorder and slot 1
        // the config, which is why the array has two entries.
        objects[1] = Config.HttpBuildTimeConfig;
        objects[0] = new HttpSecurityRecorder(new RuntimeValue<>(), (HttpBuildTimeConfig) objects[1]);
        // The mechanism's supplier becomes a bean in SyntheticBeansProcessor.initRuntime.
        context.putValue("proxykey31",
                ((HttpSecurityRecorder) objects[0]).setupBasicAuth((HttpBuildTimeConfig) objects[1]));
    }

}
