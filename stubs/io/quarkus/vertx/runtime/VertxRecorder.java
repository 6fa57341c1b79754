// Stands in for the Quarkus 2.7 runtime class io.quarkus.vertx.runtime.VertxRecorder.
package io.quarkus.vertx.runtime;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.MessageCodec;

import java.util.Map;
import java.util.function.Supplier;

public class VertxRecorder {

    // The project declares no event bus consumers; the codecs are registered for their types.
    public void configureVertx(Supplier<Vertx> vertx, Map<String, ?> messageConsumerConfigurations,
            LaunchMode launchMode, ShutdownContext shutdown, Map<Class<?>, Class<?>> codecByClass) {
        codecByClass.forEach((type, codec) -> {
            try {
                vertx.get().eventBus().registerDefaultCodec((Class) type,
                        (MessageCodec) codec.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public RuntimeValue<Vertx> forceStart(Supplier<Vertx> vertx) {
        return new RuntimeValue<>(vertx.get());
    }

}
