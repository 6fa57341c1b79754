// Stands in for the Quarkus 2.7 config root io.quarkus.vertx.http.runtime.HttpBuildTimeConfig.
package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;

import java.util.List;
import java.util.Map;

@ConfigMapping(prefix = "quarkus.http")
public interface HttpBuildTimeConfig {

    @WithName("cors")
    @WithDefault("false")
    boolean corsEnabled();

    AuthConfig auth();

    interface AuthConfig {

        @WithDefault("Quarkus")
        String realm();

        Map<String, PolicyMappingConfig> permission();

    }

    interface PolicyMappingConfig {

        List<String> paths();

        String policy();

    }

}
