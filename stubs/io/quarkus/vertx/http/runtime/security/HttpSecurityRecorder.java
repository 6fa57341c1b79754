// Stands in for the Quarkus 2.7 runtime class io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder:
// authenticates Bearer tokens against the OIDC tenant and Basic credentials, then applies the
// quarkus.http.auth.permission.* policies by path.
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.ext.auth.User;
import io.vertx.ext.auth.authentication.TokenCredentials;
import io.vertx.ext.web.RoutingContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class HttpSecurityRecorder {

    private static volatile Map<String, List<HttpSecurityPolicy>> permissions = Map.of();

    final RuntimeValue<HttpConfiguration> httpConfiguration;
    final HttpBuildTimeConfig buildTimeConfig;

    public HttpSecurityRecorder(RuntimeValue<HttpConfiguration> httpConfiguration,
            HttpBuildTimeConfig buildTimeConfig) {
        this.httpConfiguration = httpConfiguration;
        this.buildTimeConfig = buildTimeConfig;
    }

    public Handler<RoutingContext> authenticationMechanismHandler(boolean proactiveAuthentication) {
        return context -> {
            String authorization = context.request().getHeader("Authorization");
            Future<User> user;
            String challenge;
            if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
                user = Arc.container().instance(TenantConfigBean.class).get().getAuth()
                        .authenticate(new TokenCredentials(authorization.substring(7).trim()));
                challenge = "Bearer";
            } else if (authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
                BasicAuthenticationMechanism basic = Arc.container().instance(BasicAuthenticationMechanism.class).get();
                user = basic.authenticate(context);
                challenge = basic.getChallenge();
            } else {
                context.next();
                return;
            }
            user.onSuccess(identity -> {
                context.setUser(identity);
                context.next();
            }).onFailure(failure -> challenge(context, challenge));
        };
    }

    public Handler<RoutingContext> permissionCheckHandler() {
        return context -> {
            for (HttpSecurityPolicy policy : policies(context.normalizedPath())) {
                if (!policy.checkPermission(context)) {
                    if (context.user() == null) {
                        challenge(context, "Bearer");
                    } else {
                        context.response().setStatusCode(403).end();
                    }
                    return;
                }
            }
            context.next();
        };
    }

    public BeanContainerListener initPermissions(HttpBuildTimeConfig buildTimeConfig,
            Map<String, Supplier<HttpSecurityPolicy>> policies) {
        return container -> {
            Map<String, List<HttpSecurityPolicy>> byPath = new HashMap<>();
            buildTimeConfig.auth().permission().values().forEach(permission -> {
                HttpSecurityPolicy policy = policies.get(permission.policy()).get();
                permission.paths().forEach(path -> byPath.computeIfAbsent(path, p -> new ArrayList<>()).add(policy));
            });
            permissions = byPath;
        };
    }

    public Supplier<BasicAuthenticationMechanism> setupBasicAuth(HttpBuildTimeConfig buildTimeConfig) {
        BasicAuthenticationMechanism mechanism = new BasicAuthenticationMechanism(buildTimeConfig.auth().realm());
        return () -> mechanism;
    }

    // The policies of the longest pattern that matches: "/a/*" matches "/a" and all below it.
    static List<HttpSecurityPolicy> policies(String path) {
        String best = null;
        for (String pattern : permissions.keySet()) {
            String prefix = pattern.endsWith("/*") ? pattern.substring(0, pattern.length() - 2) : null;
            boolean matches = prefix == null ? path.equals(pattern)
                    : path.equals(prefix) || path.startsWith(prefix + "/");
            if (matches && (best == null || pattern.length() > best.length())) {
                best = pattern;
            }
        }
        return best == null ? List.of() : permissions.get(best);
    }

    private static void challenge(RoutingContext context, String challenge) {
        context.response().setStatusCode(401).putHeader("WWW-Authenticate", challenge).end();
    }

}
