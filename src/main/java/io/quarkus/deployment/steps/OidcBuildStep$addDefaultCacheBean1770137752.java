/*
 * Startup step that builds the OIDC token cache from the OIDC config and the supplier stored under
 * "proxykey53", and publishes the result as "proxykey62". Whichever step writes "proxykey53" must
 * run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new OidcRecorder();
        objects[2] = Config.OidcConfig;
        context.putValue("proxykey62",
                ((OidcRecorder) objects[0]).setupTokenCache(
                        (OidcConfig) objects[2],
                        (java.util.function.Supplier) context.getValue(
                                "proxykey53")));
    }

}
