// Stands in for the Quarkus 2.7 runtime class io.quarkus.vertx.core.runtime.VertxCoreRecorder.
package io.quarkus.vertx.core.runtime;

import io.netty.channel.EventLoopGroup;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.vertx.core.Vertx;
import io.vertx.core.VertxOptions;
import io.vertx.core.impl.ContextInternal;
import io.vertx.core.impl.VertxInternal;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jboss.threads.ContextHandler;

public class VertxCoreRecorder {

    private static volatile VertxInternal vertx;

    public Supplier<Vertx> configureVertx(VertxConfiguration config, LaunchMode launchMode, ShutdownContext shutdown,
            List<Consumer<VertxOptions>> customizers, ExecutorService executorProxy) {
        // Only the event loop and worker pool sizes come from config, and launchMode and
        // executorProxy are ignored, unlike Quarkus, which applies many more settings and keeps
        // Vert.x across dev-mode reloads.
        VertxOptions options = new VertxOptions()
                .setEventLoopPoolSize(calculateEventLoopThreads(config).get())
                .setWorkerPoolSize(config.workerPoolSize());
        customizers.forEach(customizer -> customizer.accept(options));
        VertxInternal created = (VertxInternal) Vertx.vertx(options);
        vertx = created;
        shutdown.addLastShutdownTask(() -> created.close().toCompletionStage().toCompletableFuture().join());
        return () -> created;
    }

    public Supplier<EventLoopGroup> mainSupplier() {
        return () -> vertx.getEventLoopGroup();
    }

    public Supplier<EventLoopGroup> bossSupplier() {
        return () -> vertx.getAcceptorEventLoopGroup();
    }

    public Supplier<Integer> calculateEventLoopThreads(VertxConfiguration config) {
        return () -> config.eventLoopsPoolSize().orElse(VertxOptions.DEFAULT_EVENT_LOOP_POOL_SIZE);
    }

    public ThreadFactory createThreadFactory() {
        AtomicInteger count = new AtomicInteger();
        return task -> {
            Thread thread = new Thread(task, "executor-thread-" + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        };
    }

    // Runs executor tasks on the Vert.x context that submitted them, if any.
    public ContextHandler<Object> executionContextHandler() {
        return new ContextHandler<>() {
            public Object captureContext() {
                return Vertx.currentContext();
            }

            public void runWith(Runnable task, Object context) {
                if (context == null) {
                    task.run();
                } else {
                    ((ContextInternal) context).dispatch(task);
                }
            }
        };
    }

}
