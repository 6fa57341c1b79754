/*
 * Startup step that gets the Arc container, passing it the shutdown context, and then initialises
 * the bean container with one extra input. That input is the value the HTTP security step stored
 * under "proxykey65". initBeanContainer reads the container back from "proxykey133", which is
 * written just before it. "proxykey65" must already be in the context, so the security step has to
 * run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$generateResources1025303321 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        try {
            objects[0] = new ArcRecorder();
            context.putValue(
                    "proxykey133",
                    ((ArcRecorder) objects[0])
                            .getContainer(
                                    (io.quarkus.runtime.ShutdownContext) context.getValue(
                                            "io.quarkus.runtime.ShutdownContext")));
            // A capacity of 1 matches the single element added to the list.
            objects[2] = new java.util.ArrayList<>(1);
            java.util.List list = (java.util.List) objects[2];
            list.add(context.getValue("proxykey65"));
            objects[3] = list;
            context.putValue(
                    "proxykey135",
                    ((ArcRecorder) objects[0])
                            .initBeanContainer(
                                    (ArcContainer) context.getValue(
                                            "proxykey133"),
                                    (java.util.List) objects[3]));
        } catch (Throwable throwable) {
            // Checked exceptions from the recorder calls leave deploy unwrapped, even though
            // deploy declares none.
            sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(
            Throwable throwable)
            throws T {
        throw (T) throwable;
    }

}
