/*
 * Tests the whole service end to end by starting ApplicationImpl in the same JVM, sending HTTP
 * requests to port 8089 and looking up beans through the Arc container. An OIDC provider on Vert.x
 * is started once for all tests on port 8189, and its URL is passed in as a system property. Each
 * test goes through run, which sets extra settings as system properties, starts the application,
 * runs the checks, and then always stops it and clears those settings, so settings do not carry
 * over between tests.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agroal.api.AgroalDataSource;
import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.vertx.core.Vertx;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.Router;
import io.vertx.pgclient.PgPool;

import java.net.ConnectException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Base64;

import org.flywaydb.core.Flyway;
import org.flywaydb.core.api.FlywayException;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oidc.OidcProvider;

// Starts the service in-process, as its main does, against PostgreSQL on 127.0.0.1:5432 and the OIDC stand-in.
class ServiceTest {

    static final HttpClient HTTP = HttpClient.newHttpClient();
    /**
     * Tests expect connections to port 1 to be refused, as unreachableDatabaseFailsTheStart checks
     * from the error message.
     */
    static final String CLOSED_JDBC = "quarkus.datasource.jdbc.url=jdbc:postgresql://127.0.0.1:1/test";
    /**
     * The Vert.x instance that hosts the OIDC provider; it is closed once all tests have run.
     */
    static Vertx provider;

    /**
     * Works like Runnable but may throw checked exceptions, so checks can call send directly.
     */
    interface Checks {
        void run() throws Exception;
    }

    @BeforeAll
    static void startOidcProvider() {
        provider = Vertx.vertx();
        OidcProvider.start(provider, 8189);
        // These are set before any run, so Config.readConfig picks them up on every start. They
        // stay set for all tests.
        System.setProperty("quarkus.oidc.auth-server-url", "http://localhost:8189");
        System.setProperty("quarkus.http.port", "8089");
    }

    @AfterAll
    static void stopOidcProvider() {
        provider.close();
    }

    // Starts the service with the given key=value settings, runs the checks and stops it.
    static void run(Checks checks, String... settings) throws Exception {
        for (String setting : settings) {
            // A setting splits at its first '='. The key is what comes before it and the value is
            // everything after, so "a=b=c" sets key a to "b=c".
            System.setProperty(setting.split("=")[0], setting.substring(setting.indexOf('=') + 1));
        }
        // A fresh instance is made for each run, so each start gets its own startup context.
        ApplicationImpl application = new ApplicationImpl();
        try {
            // If start throws, the checks are skipped, but the finally block still calls stop and
            // clears the settings before the error propagates.
            application.start(new String[0]);
            checks.run();
        } finally {
            application.stop();
            for (String setting : settings) {
                // Uses the same key split as above, so exactly the keys this run set are removed.
                System.clearProperty(setting.split("=")[0]);
            }
        }
    }

    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:8089" + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        // Headers come in name, value pairs, as Builder.headers takes them. When none are given,
        // the call is skipped.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Posts the form to the provider's token endpoint and turns the access_token field of the JSON
     * reply into an Authorization value, "Bearer " followed by the token.
     */
    static String bearer(String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:8189/token"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        return "Bearer " + new JsonObject(HTTP.send(request, HttpResponse.BodyHandlers.ofString()).body())
                .getString("access_token");
    }

    /**
     * Asserts the readiness status, with the body shown if the assertion fails, and returns the
     * checks array.
     */
    static JsonArray readiness(int status) throws Exception {
        HttpResponse<String> response = send("GET", "/q/health/ready");
        assertEquals(status, response.statusCode(), response.body());
        return new JsonObject(response.body()).getJsonArray("checks");
    }

    @Test
    void startsServesAndStops() throws Exception {
        run(() -> {
            // An unmapped path gives 404, which shows the HTTP server is answering.
            assertEquals(404, send("GET", "/nothing-here").statusCode());
            assertNotNull(Arc.container().instance(Vertx.class).get());
            assertNotNull(Arc.container().instance(Router.class).get());
            assertNotNull(Arc.container().instance(EventLoopGroup.class).get());
        });
        // After stop the port is closed, so the connection is refused.
        assertThrows(ConnectException.class, () -> send("GET", "/"));
    }

    @Test
    void migratesOnceAndEachPoolAnswers() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/test",
                "postgres", "postgres")) {
            // Dropping the history table makes the first run migrate from scratch. After two runs
            // exactly one history row is expected, which shows the second start did not migrate
            // again.
            connection.createStatement().execute("DROP TABLE IF EXISTS flyway_schema_history");
            run(() -> {
                // Checks the JDBC pool, the Flyway version, and the reactive pool through both its
                // core and its Mutiny API.
                try (Connection pooled = Arc.container().instance(AgroalDataSource.class).get().getConnection()) {
                    assertTrue(pooled.createStatement().executeQuery("SELECT 1").next());
                }
                assertEquals("1", Arc.container().instance(Flyway.class).get().info().current().getVersion()
                        .getVersion());
                assertEquals(1, Arc.container().instance(PgPool.class).get().query("SELECT 1").execute()
                        .toCompletionStage().toCompletableFuture().get().size());
                assertEquals(1, Arc.container().instance(io.vertx.mutiny.pgclient.PgPool.class).get()
                        .query("SELECT 1").execute().await().indefinitely().size());
            });
            // A start with no checks, there only to see whether it adds another history row.
            run(() -> {
            });
            ResultSet rows = connection.createStatement().executeQuery("SELECT count(*) FROM flyway_schema_history");
            rows.next();
            assertEquals(1, rows.getInt(1));
        }
    }

    @Test
    void unreachableDatabaseFailsTheStart() {
        // With the JDBC URL on port 1, the migration at start fails, and run lets that
        // FlywayException escape from start.
        assertTrue(assertThrows(FlywayException.class, () -> run(() -> {
        }, CLOSED_JDBC)).getMessage().contains("Connection to 127.0.0.1:1 refused"));
    }

    @Test
    void readinessFollowsTheDatabase() throws Exception {
        // With the database up, each check's data reports UP under "<default>", the key the data
        // source health check uses.
        run(() -> readiness(200).forEach(check -> assertEquals("UP",
                ((JsonObject) check).getJsonObject("data").getString("<default>"))));
        // Migration is turned off so that the start succeeds with both data source URLs on port 1.
        // Readiness then gives 503 with two DOWN checks, while liveness stays at 200.
        run(() -> {
            JsonArray checks = readiness(503);
            assertEquals(2, checks.size());
            checks.forEach(check -> assertEquals("DOWN", ((JsonObject) check).getString("status")));
            assertEquals(200, send("GET", "/q/health/live").statusCode());
        }, "quarkus.flyway.migrate-at-start=false", CLOSED_JDBC,
                "quarkus.datasource.reactive.url=postgresql://127.0.0.1:1/test");
        // With health-exclude set, readiness is 200 and lists no checks at all.
        run(() -> assertTrue(readiness(200).isEmpty()), "quarkus.datasource.health-exclude=true");
    }

    @Test
    void policiesTokensAndCors() throws Exception {
        run(() -> {
            String token = bearer("username=alice&groups=user");
            HttpResponse<String> anonymous = send("GET", "/api/orders");
            // Without credentials the protected path gives 401 with a Bearer challenge. A valid
            // token gets past security to a path with no resource, hence 404.
            assertEquals(401, anonymous.statusCode());
            assertEquals("Bearer", anonymous.headers().firstValue("WWW-Authenticate").get());
            assertEquals(404, send("GET", "/api/orders", "Authorization", token).statusCode());
            // An expired token and a token with an extra character appended are both rejected with
            // 401.
            assertEquals(401, send("GET", "/api/orders", "Authorization", bearer("expires_in=-60")).statusCode());
            assertEquals(401, send("GET", "/api/orders", "Authorization", token + "x").statusCode());
            // The admin path gives 401 without a token and 403 with the user token, so the token
            // authenticates but is not allowed there.
            assertEquals(401, send("GET", "/admin/users").statusCode());
            assertEquals(403, send("GET", "/admin/users", "Authorization", token).statusCode());
            // The public path is open (404, no resource), yet a Basic header with unknown
            // credentials gives 401 and a Basic challenge.
            assertEquals(404, send("GET", "/api/public/info").statusCode());
            HttpResponse<String> basic = send("GET", "/api/public/info", "Authorization",
                    "Basic " + Base64.getEncoder().encodeToString("bob:secret".getBytes()));
            assertEquals(401, basic.statusCode());
            assertEquals("Basic realm=\"Quarkus\"", basic.headers().firstValue("WWW-Authenticate").get());
            // A preflight from the allowed origin is answered with that origin and lists POST.
            // Another origin gets no Access-Control-Allow-Origin header.
            HttpResponse<String> preflight = send("OPTIONS", "/api/orders", "Origin", "http://localhost:3000",
                    "Access-Control-Request-Method", "POST");
            assertEquals("http://localhost:3000", preflight.headers().firstValue("Access-Control-Allow-Origin").get());
            assertTrue(preflight.headers().firstValue("Access-Control-Allow-Methods").get().contains("POST"));
            assertTrue(send("GET", "/api/public/info", "Origin", "http://elsewhere.test").headers()
                    .firstValue("Access-Control-Allow-Origin").isEmpty());
        });
    }

    @Test
    void openApiDocumentAndSwaggerUi() throws Exception {
        run(() -> {
            String url = "http://localhost:8189/.well-known/openid-configuration";
            // The default and JSON forms of the document both carry the provider's discovery URL
            // as openIdConnectUrl.
            assertTrue(send("GET", "/swagger").body().contains("openIdConnectUrl: " + url));
            assertEquals(url, new JsonObject(send("GET", "/swagger?format=json").body())
                    .getJsonObject("components").getJsonObject("securitySchemes")
                    .getJsonObject("SecurityScheme").getString("openIdConnectUrl"));
            String page = send("GET", "/swagger-ui/").body();
            // The page's script stops short without the OAuth2 redirect URL.
            assertTrue(page.contains("url: '/swagger'") && page.contains("\"/swagger-ui/oauth2-redirect.html\""));
            // The bundled script is served from under the UI path.
            assertEquals(200, send("GET", "/swagger-ui/swagger-ui-bundle.js").statusCode());
        });
    }

}
