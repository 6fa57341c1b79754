// Stands in for the Quarkus 2.7 runtime config root io.quarkus.oidc.runtime.OidcConfig of the default tenant.
package io.quarkus.oidc.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

@ConfigMapping(prefix = "quarkus.oidc")
public interface OidcConfig {

    String authServerUrl();

    TokenCache tokenCache();

    interface TokenCache {

        @WithDefault("0")
        int maxSize();

    }

}
