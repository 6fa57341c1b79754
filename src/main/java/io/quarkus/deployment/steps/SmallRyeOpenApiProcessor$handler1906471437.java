/*
 * Creates two OpenAPI values from one recorder at startup. A security filter is built from the
 * OIDC configuration and stored under "proxykey80", and the document handler is stored under
 * "proxykey82".
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

public class SmallRyeOpenApiProcessor$handler1906471437 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new OpenApiRecorder();
        objects[1] = Config.OidcConfig;
        // The filter becomes the OASFilter bean, which the document handler applies.
        context.putValue("proxykey80",
                ((OpenApiRecorder) objects[0]).autoSecurityFilter((OidcConfig) objects[1]));
        // ServiceTest expects this handler to serve the document at "/swagger" in two forms, the
        // default one and JSON with format=json.
        context.putValue("proxykey82", ((OpenApiRecorder) objects[0]).handler());
    }

}
