// Stands in for the Quarkus 2.7 runtime config root io.quarkus.vertx.core.runtime.config.VertxConfiguration.
package io.quarkus.vertx.core.runtime.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

import java.util.Optional;

@ConfigMapping(prefix = "quarkus.vertx")
public interface VertxConfiguration {

    Optional<Integer> eventLoopsPoolSize();

    @WithDefault("20")
    int workerPoolSize();

}
