// Stands in for the Quarkus 2.7 runtime class io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.
package io.quarkus.smallrye.reactivemessaging.runtime;

import java.util.List;
import java.util.function.Supplier;

public class SmallRyeReactiveMessagingRecorder {

    public Supplier<SmallRyeReactiveMessagingContext> createContext(List<?> mediatorConfigurations) {
        SmallRyeReactiveMessagingContext context = new SmallRyeReactiveMessagingContext(mediatorConfigurations);
        return () -> context;
    }

    // The methods that consume or produce messages; the project has none.
    public static class SmallRyeReactiveMessagingContext {

        private final List<?> mediatorConfigurations;

        public SmallRyeReactiveMessagingContext(List<?> mediatorConfigurations) {
            this.mediatorConfigurations = mediatorConfigurations;
        }

    }

}
