// Stands in for the Quarkus 2.7 runtime class io.quarkus.oidc.runtime.TenantConfigBean: the default
// tenant's token verifier, set with the provider's issuer and keys (signature, issuer, expiry).
package io.quarkus.oidc.runtime;

import io.vertx.ext.auth.jwt.JWTAuth;

public class TenantConfigBean {

    private final JWTAuth auth;

    public TenantConfigBean(JWTAuth auth) {
        this.auth = auth;
    }

    public JWTAuth getAuth() {
        return auth;
    }

}
