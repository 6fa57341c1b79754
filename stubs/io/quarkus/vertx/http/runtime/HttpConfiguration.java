// Stands in for the Quarkus 2.7 runtime config root io.quarkus.vertx.http.runtime.HttpConfiguration.
package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

import java.util.List;
import java.util.Optional;

@ConfigMapping(prefix = "quarkus.http")
public interface HttpConfiguration {

    @WithDefault("8080")
    int port();

    @WithDefault("0.0.0.0")
    String host();

    CORSConfig cors();

    interface CORSConfig {

        Optional<List<String>> origins();

        Optional<List<String>> methods();

        Optional<List<String>> headers();

    }

}
