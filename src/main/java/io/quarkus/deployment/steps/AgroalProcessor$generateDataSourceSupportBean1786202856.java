/*
 * Startup step that describes a single default PostgreSQL datasource in a DataSourceSupport object
 * and publishes its supplier under "proxykey48". The entry is filled first, then put in a map
 * keyed by its name, and the map is then attached to the support object. This order means the
 * support is complete before the recorder receives it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class AgroalProcessor$generateDataSourceSupportBean1786202856
        implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, new Object[8]);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new AgroalRecorder();
        objects[6] = new DataSourceSupport();
        objects[4] = new java.util.HashMap();
        objects[2] = new DataSourceSupport.Entry();
        DataSourceSupport.Entry entry = (DataSourceSupport.Entry) objects[2];
        // This name must equal the map key used below and the "<default>" name that the other
        // datasource steps pass.
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "postgresql";
        entry.resolvedDriverClass = "org.postgresql.Driver";
        entry.isDefault = true;
        objects[3] = entry;
        java.util.Map entries = (java.util.Map) objects[4];
        entries.put("<default>", (DataSourceSupport.Entry) objects[3]);
        objects[5] = entries;
        DataSourceSupport support = (DataSourceSupport) objects[6];
        // SSL support is left enabled and metrics integration is marked as absent.
        support.disableSslSupport = false;
        support.mpMetricsPresent = false;
        support.entries = (java.util.Map) objects[5];
        objects[7] = support;
        context.putValue("proxykey48", ((AgroalRecorder) objects[0])
                .dataSourceSupportSupplier((DataSourceSupport) objects[7]));
    }

}
