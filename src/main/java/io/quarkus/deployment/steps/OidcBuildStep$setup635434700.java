/*
 * Startup step that runs OIDC setup and stores its result under "proxykey67". It uses the OIDC
 * config, the TLS config, and the same "proxykey53" supplier that the token-cache step reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

public class OidcBuildStep$setup635434700 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new OidcRecorder();
        // Both config objects are read from static fields of Config, in the same way as in the
        // other steps.
        objects[2] = Config.OidcConfig;
        objects[3] = Config.TlsConfig;
        context.putValue(
                "proxykey67",
                ((OidcRecorder) objects[0]).setup(
                        (OidcConfig) objects[2],
                        (java.util.function.Supplier) context.getValue(
                                "proxykey53"),
                        (TlsConfig) objects[3]));
    }

}
