// Stands in for the Quarkus 2.7 runtime class of the same name. Bearer tokens here are verified locally
// against the JWKS, so nothing is introspected and nothing is put in this cache.
package io.quarkus.oidc.runtime;

public class DefaultTokenIntrospectionUserInfoCache {

    final int maxSize;

    public DefaultTokenIntrospectionUserInfoCache(OidcConfig config) {
        this.maxSize = config.tokenCache().maxSize();
    }

}
