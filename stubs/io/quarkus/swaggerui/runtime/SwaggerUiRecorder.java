// Stands in for the Quarkus 2.7 runtime class io.quarkus.swaggerui.runtime.SwaggerUiRecorder: serves the
// Swagger UI files of smallrye-open-api-ui, its page set to load the given OpenAPI document.
package io.quarkus.swaggerui.runtime;

import io.smallrye.openapi.ui.IndexHtmlCreator;
import io.smallrye.openapi.ui.Option;
import io.vertx.core.Handler;
import io.vertx.core.buffer.Buffer;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.StaticHandler;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

public class SwaggerUiRecorder {

    public Handler<RoutingContext> handler(String uiPath, String openApiPath) {
        Buffer index;
        try {
            index = Buffer.buffer(IndexHtmlCreator.createIndexHtml(new HashMap<>(Map.of(Option.url, openApiPath,
                    Option.oauth2RedirectUrl, uiPath + "/oauth2-redirect.html"))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StaticHandler files = StaticHandler.create("META-INF/resources/openapi-ui");
        return context -> {
            String path = context.normalizedPath();
            if (path.equals(uiPath)) {
                context.redirect(uiPath + "/");
            } else if (path.equals(uiPath + "/") || path.equals(uiPath + "/index.html")) {
                context.response().putHeader("Content-Type", "text/html; charset=UTF-8").end(index);
            } else {
                files.handle(context);
            }
        };
    }

}
