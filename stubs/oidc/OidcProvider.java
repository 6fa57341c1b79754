// A plain stand-in for an OpenID Connect provider (a sign-in service), for trying and testing the
// service: it makes an RSA key at start and serves the discovery document, the JWKS and a token
// endpoint that mints RS256 JWTs for whatever subject and groups it is asked for.
// Run: java -cp "target/service.jar:target/lib/*" oidc.OidcProvider 8180
package oidc;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.auth.JWTOptions;
import io.vertx.ext.auth.PubSecKeyOptions;
import io.vertx.ext.auth.jwt.JWTAuth;
import io.vertx.ext.auth.jwt.JWTAuthOptions;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.handler.BodyHandler;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

public class OidcProvider {

    public static void main(String[] args) {
        start(Vertx.vertx(), Integer.parseInt(args[0]));
    }

    // POST /token with form fields username, groups (comma separated) and expires_in (seconds, 300 if absent).
    public static void start(Vertx vertx, int port) {
        String issuer = "http://localhost:" + port;
        KeyPair keys;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        RSAPublicKey publicKey = (RSAPublicKey) keys.getPublic();
        JsonObject jwk = new JsonObject().put("kty", "RSA").put("kid", "1").put("alg", "RS256").put("use", "sig")
                .put("n", base64Url(publicKey.getModulus())).put("e", base64Url(publicKey.getPublicExponent()));
        JWTAuth signer = JWTAuth.create(vertx, new JWTAuthOptions().addPubSecKey(new PubSecKeyOptions()
                .setAlgorithm("RS256").setBuffer("-----BEGIN PRIVATE KEY-----\n"
                        + Base64.getMimeEncoder().encodeToString(keys.getPrivate().getEncoded())
                        + "\n-----END PRIVATE KEY-----")));

        Router router = Router.router(vertx);
        router.get("/.well-known/openid-configuration").handler(context -> context.json(new JsonObject()
                .put("issuer", issuer).put("jwks_uri", issuer + "/jwks").put("token_endpoint", issuer + "/token")
                .put("id_token_signing_alg_values_supported", new JsonArray().add("RS256"))));
        router.get("/jwks").handler(context -> context.json(new JsonObject().put("keys", new JsonArray().add(jwk))));
        router.post("/token").handler(BodyHandler.create()).handler(context -> {
            String groups = context.request().getFormAttribute("groups");
            String expiresIn = context.request().getFormAttribute("expires_in");
            long lifetime = expiresIn == null ? 300 : Long.parseLong(expiresIn);
            String token = signer.generateToken(new JsonObject()
                    .put("groups", new JsonArray(groups == null ? List.of() : Arrays.asList(groups.split(","))))
                    .put("exp", System.currentTimeMillis() / 1000 + lifetime),
                    new JWTOptions().setAlgorithm("RS256").setIssuer(issuer)
                            .setSubject(context.request().getFormAttribute("username"))
                            .setHeader(new JsonObject().put("kid", "1")));
            context.json(new JsonObject().put("access_token", token).put("token_type", "Bearer")
                    .put("expires_in", lifetime));
        });
        vertx.createHttpServer().requestHandler(router).listen(port).toCompletionStage().toCompletableFuture().join();
        System.out.println("OIDC provider stand-in listening on " + issuer);
    }

    private static String base64Url(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes[0] == 0) {
            bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

}
