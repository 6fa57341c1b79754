/*
 * Wraps one recorded RuntimeValue (proxykey37) into a supplier stored as proxykey124, then maps
 * three bean identifiers to context values and passes the map to initStaticSupplierBeans. The
 * supplier has to be published first because the DataSourcesHealthSupport entry reads proxykey124
 * back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

/**
 * This class expects the recorded values to have previously been set in the {@link StartupContext}.
 */
public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        // Slot 0 holds the recorder, and slots 2 and 3 hold the map.
        Object[] objects = new Object[4];
        deploy_0(startupContext, objects);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[0] = new ArcRecorder();

        ArcRecorder recorder = (ArcRecorder) objects[0];

        startupContext.putValue("proxykey124", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey37")));

        objects[2] = new HashMap<>();
        HashMap map = (HashMap) objects[2];

        // synthetic bean identifiers mapped to their recorded values
        map.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey122"));
        // This entry and the one above pass stored values through unchanged; only the entry below
        // uses the supplier created in this task.
        map.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey48"));
        map.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey124"));

        objects[3] = map;

        recorder.initStaticSupplierBeans((Map) objects[3]);
    }
}
