/*
 * Creates the reactive messaging context from a list of messaging methods and stores it under
 * "proxykey122". It runs third in ApplicationImpl, before the synthetic beans are set up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

public class SmallRyeReactiveMessagingProcessor$build1411393523 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // The recorder and the method list take the two slots of the array.
        objects[0] = new SmallRyeReactiveMessagingRecorder();
        // The project has no methods that consume or produce messages, so the list stays empty.
        objects[1] = new java.util.ArrayList<>();
        context.putValue("proxykey122", ((SmallRyeReactiveMessagingRecorder) objects[0])
                .createContext((java.util.List) objects[1]));
    }

}
