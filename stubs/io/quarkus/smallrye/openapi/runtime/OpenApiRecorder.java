// Stands in for the Quarkus 2.7 runtime class io.quarkus.smallrye.openapi.runtime.OpenApiRecorder: the
// OpenAPI document of the service, made by SmallRye OpenAPI with the OASFilter bean applied.
package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.oidc.runtime.OidcConfig;
import io.smallrye.openapi.api.util.FilterUtil;
import io.smallrye.openapi.runtime.io.Format;
import io.smallrye.openapi.runtime.io.OpenApiSerializer;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.openapi.OASFactory;
import org.eclipse.microprofile.openapi.OASFilter;
import org.eclipse.microprofile.openapi.models.OpenAPI;
import org.eclipse.microprofile.openapi.models.security.SecurityScheme;

public class OpenApiRecorder {

    // YAML, or JSON with ?format=json. The project holds no resource classes, so there are no paths.
    public Handler<RoutingContext> handler() {
        return context -> {
            Config config = ConfigProvider.getConfig();
            // The document is built again on each request, and getValue fails when the info title
            // or version is unset, unlike Quarkus, which builds it once from the code and treats
            // both as optional.
            OpenAPI document = OASFactory.createOpenAPI().openapi("3.0.3")
                    .info(OASFactory.createInfo()
                            .title(config.getValue("quarkus.smallrye-openapi.info-title", String.class))
                            .version(config.getValue("quarkus.smallrye-openapi.info-version", String.class)))
                    .paths(OASFactory.createPaths());
            OASFilter filter = Arc.container().instance(OASFilter.class).get();
            if (filter != null) {
                FilterUtil.applyFilter(filter, document);
            }
            Format format = "json".equalsIgnoreCase(context.request().getParam("format")) ? Format.JSON : Format.YAML;
            try {
                context.response().putHeader("Content-Type", format.getMimeType())
                        .end(OpenApiSerializer.serialize(document, format));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
    }

    // Adds the OpenID Connect security scheme of the OIDC provider.
    public Supplier<OASFilter> autoSecurityFilter(OidcConfig oidcConfig) {
        String url = oidcConfig.authServerUrl() + "/.well-known/openid-configuration";
        OASFilter filter = new OASFilter() {
            @Override
            public void filterOpenAPI(OpenAPI openAPI) {
                if (openAPI.getComponents() == null) {
                    openAPI.setComponents(OASFactory.createComponents());
                }
                // The scheme name is fixed here, ignoring
                // quarkus.smallrye-openapi.security-scheme-name.
                openAPI.getComponents().addSecurityScheme("SecurityScheme", OASFactory.createSecurityScheme()
                        .type(SecurityScheme.Type.OPENIDCONNECT).openIdConnectUrl(url));
            }
        };
        return () -> filter;
    }

}
