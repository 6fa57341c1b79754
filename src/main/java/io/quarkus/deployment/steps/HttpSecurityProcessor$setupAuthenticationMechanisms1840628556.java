/*
 * Startup step that sets up the HTTP authentication and permission-check handlers, stored under
 * "proxykey60" and "proxykey63". It then builds a map from the names "authenticated", "deny" and
 * "permit" to suppliers, each wrapping one new policy instance. That map goes with the HTTP
 * build-time config to initPermissions, whose result is stored under "proxykey65". This is the key
 * the Arc step reads when it initialises the bean container.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, new Object[18]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[17] = Config.HttpBuildTimeConfig;
        // The recorder is built with an empty RuntimeValue and the build-time config, and this one
        // instance serves all three recorder calls below.
        objects[0] = new HttpSecurityRecorder(new RuntimeValue<>(),
                (HttpBuildTimeConfig) objects[17]);
        context.putValue(
                "proxykey60",
                ((HttpSecurityRecorder) objects[0]).authenticationMechanismHandler(true));
        context.putValue("proxykey63",
                ((HttpSecurityRecorder) objects[0]).permissionCheckHandler());
        // Slot 2 holds the same Config.HttpBuildTimeConfig value as slot 17 and is the one passed
        // to initPermissions.
        objects[2] = Config.HttpBuildTimeConfig;
        objects[15] = new java.util.HashMap();
        // Each policy follows the same pattern. A supplier is created, a policy instance is
        // created and set as its value, and the filled supplier is kept in the next slot for the
        // map.
        objects[5] = new io.quarkus.vertx.http.runtime.security.SupplierImpl<>();
        objects[3] = new AuthenticatedHttpSecurityPolicy();
        objects[4] = (AuthenticatedHttpSecurityPolicy) objects[3];
        io.quarkus.vertx.http.runtime.security.SupplierImpl authenticatedSupplier = (io.quarkus.vertx.http.runtime.security.SupplierImpl) objects[5];
        authenticatedSupplier.setValue((AuthenticatedHttpSecurityPolicy) objects[4]);
        objects[6] = authenticatedSupplier;
        objects[9] = new io.quarkus.vertx.http.runtime.security.SupplierImpl<>();
        objects[7] = new DenySecurityPolicy();
        objects[8] = (DenySecurityPolicy) objects[7];
        io.quarkus.vertx.http.runtime.security.SupplierImpl denySupplier = (io.quarkus.vertx.http.runtime.security.SupplierImpl) objects[9];
        denySupplier.setValue((DenySecurityPolicy) objects[8]);
        objects[10] = denySupplier;
        objects[13] = new io.quarkus.vertx.http.runtime.security.SupplierImpl<>();
        objects[11] = new PermitSecurityPolicy();
        objects[12] = (PermitSecurityPolicy) objects[11];
        io.quarkus.vertx.http.runtime.security.SupplierImpl permitSupplier = (io.quarkus.vertx.http.runtime.security.SupplierImpl) objects[13];
        permitSupplier.setValue((PermitSecurityPolicy) objects[12]);
        objects[14] = permitSupplier;
        // The keys are the policy names. A repeated name would replace the earlier supplier, but
        // the three names here all differ.
        java.util.Map policies = (java.util.Map) objects[15];
        policies.put("authenticated",
                (io.quarkus.vertx.http.runtime.security.SupplierImpl) objects[6]);
        policies.put("deny",
                (io.quarkus.vertx.http.runtime.security.SupplierImpl) objects[10]);
        policies.put("permit",
                (io.quarkus.vertx.http.runtime.security.SupplierImpl) objects[14]);
        objects[16] = policies;
        context.putValue("proxykey65",
                ((HttpSecurityRecorder) objects[0]).initPermissions(
                        (HttpBuildTimeConfig) objects[2],
                        (java.util.Map) objects[16]));
    }

}
