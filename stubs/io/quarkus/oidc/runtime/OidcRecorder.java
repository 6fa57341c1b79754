// Stands in for the Quarkus 2.7 runtime class io.quarkus.oidc.runtime.OidcRecorder: reads the provider's
// discovery document and JWKS at start.
package io.quarkus.oidc.runtime;

import io.quarkus.runtime.TlsConfig;
import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.auth.JWTOptions;
import io.vertx.ext.auth.jwt.JWTAuth;
import io.vertx.ext.auth.jwt.JWTAuthOptions;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.Supplier;

public class OidcRecorder {

    public Supplier<TenantConfigBean> setup(OidcConfig config, Supplier<Vertx> vertx, TlsConfig tlsConfig) {
        // These HTTP calls use the JDK client and ignore tlsConfig, unlike Quarkus, which applies
        // it to its Vert.x client.
        HttpClient client = HttpClient.newHttpClient();
        JsonObject discovery = get(client, config.authServerUrl() + "/.well-known/openid-configuration");
        String issuer = discovery.getString("issuer");
        JWTAuthOptions options = new JWTAuthOptions().setJWTOptions(new JWTOptions().setIssuer(issuer));
        get(client, discovery.getString("jwks_uri")).getJsonArray("keys")
                .forEach(key -> options.addJwk((JsonObject) key));
        TenantConfigBean tenant = new TenantConfigBean(JWTAuth.create(vertx.get(), options));
        return () -> tenant;
    }

    public Supplier<DefaultTokenIntrospectionUserInfoCache> setupTokenCache(OidcConfig config, Supplier<Vertx> vertx) {
        DefaultTokenIntrospectionUserInfoCache cache = new DefaultTokenIntrospectionUserInfoCache(config);
        return () -> cache;
    }

    private static JsonObject get(HttpClient client, String url) {
        try {
            HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(url)).build(),
                    HttpResponse.BodyHandlers.ofString());
            return new JsonObject(response.body());
        } catch (Exception e) {
            throw new IllegalStateException("OIDC server is not available at " + url, e);
        }
    }

}
