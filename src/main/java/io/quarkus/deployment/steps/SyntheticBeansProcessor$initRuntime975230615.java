/*
 * Turns recorded runtime values into bean suppliers and hands them to ArC for runtime
 * initialization. deploy_0 wraps four RuntimeValue entries from the shared StartupContext into
 * suppliers and stores them back under new keys. It then maps bean identifiers to context values
 * and passes the map to initRuntimeSupplierBeans. Several entries read keys that
 * VertxCoreProcessor.build writes (proxykey53 to proxykey55), so that task must deploy before this
 * one.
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
public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // Slot 0 holds the recorder, and slots 2 and 3 hold the bean map; deploy_0 fills them in
        // place.
        Object[] objects = new Object[4];
        deploy_0(startupContext, objects);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[0] = new ArcRecorder();

        ArcRecorder recorder = (ArcRecorder) objects[0];

        // These four puts must come before the map is filled, because the Router, mutiny Router
        // and both PgPool entries read proxykey126 to proxykey129 back.
        startupContext.putValue("proxykey126", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey71")));
        startupContext.putValue("proxykey127", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey72")));
        startupContext.putValue("proxykey128", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey101")));
        startupContext.putValue("proxykey129", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey102")));

        objects[2] = new HashMap<>();
        HashMap map = (HashMap) objects[2];

        // synthetic bean identifiers mapped to their recorded values
        map.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey53"));
        map.put("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", startupContext.getValue("proxykey128"));
        map.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey50"));
        map.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey126"));
        map.put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", startupContext.getValue("proxykey78"));
        // This entry reads the raw command-line arguments that the StartupContext holds under its
        // own key, rather than a proxykey value.
        map.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        // The two EventLoopGroup entries differ only in their suffix and read the main and boss
        // suppliers from proxykey54 and proxykey55.
        map.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", startupContext.getValue("proxykey54"));
        map.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", startupContext.getValue("proxykey55"));
        map.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey127"));
        map.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey80"));
        map.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey31"));
        map.put("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", startupContext.getValue("proxykey129"));
        map.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey67"));
        map.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", startupContext.getValue("proxykey46"));
        map.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey62"));

        objects[3] = map;

        // All fifteen identifiers are distinct, so no put overwrites another before the complete
        // map is handed over in one call.
        recorder.initRuntimeSupplierBeans((Map) objects[3]);
    }
}
