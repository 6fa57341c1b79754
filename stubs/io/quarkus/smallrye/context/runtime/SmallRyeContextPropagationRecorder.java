// Stands in for the Quarkus 2.7 runtime class io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder.
package io.quarkus.smallrye.context.runtime;

import io.smallrye.context.SmallRyeManagedExecutor;

import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

public class SmallRyeContextPropagationRecorder {

    public Supplier<SmallRyeManagedExecutor> initializeManagedExecutor(ExecutorService executorService) {
        SmallRyeManagedExecutor executor = SmallRyeManagedExecutor.builder().withExecutorService(executorService)
                .build();
        return () -> executor;
    }

}
