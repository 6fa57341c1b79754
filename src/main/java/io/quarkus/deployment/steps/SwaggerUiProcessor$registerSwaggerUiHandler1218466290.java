/*
 * Creates the Swagger UI handler at startup, bound to the UI path and the OpenAPI document path,
 * and stores it under "proxykey75".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;

public class SwaggerUiProcessor$registerSwaggerUiHandler1218466290 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // ServiceTest.openApiDocumentAndSwaggerUi checks that the served page names '/swagger' as
        // its document URL.
        objects[0] = new SwaggerUiRecorder();
        // Served on "/swagger-ui" and "/swagger-ui*"; the page loads the document routed at "/swagger".
        context.putValue("proxykey75", ((SwaggerUiRecorder) objects[0]).handler("/swagger-ui", "/swagger"));
    }

}
