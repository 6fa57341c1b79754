// Stands in for the Quarkus 2.7 runtime class io.quarkus.agroal.runtime.AgroalRecorder: one Agroal pool
// per data source, made on first use with the driver from DataSourceSupport.
package io.quarkus.agroal.runtime;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;
import io.quarkus.arc.Arc;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;

import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class AgroalRecorder {

    private static final Map<String, Supplier<AgroalDataSource>> DATA_SOURCES = new ConcurrentHashMap<>();

    public Supplier<DataSourceSupport> dataSourceSupportSupplier(DataSourceSupport support) {
        return () -> support;
    }

    public Supplier<AgroalDataSource> agroalDataSourceSupplier(String dataSourceName,
            DataSourcesRuntimeConfig config) {
        Supplier<AgroalDataSource> supplier = new Supplier<>() {
            private AgroalDataSource dataSource;

            @Override
            public synchronized AgroalDataSource get() {
                if (dataSource == null) {
                    dataSource = create(dataSourceName, config);
                }
                return dataSource;
            }
        };
        DATA_SOURCES.put(dataSourceName, supplier);
        return supplier;
    }

    public static AgroalDataSource dataSource(String dataSourceName) {
        return DATA_SOURCES.get(dataSourceName).get();
    }

    private static AgroalDataSource create(String dataSourceName, DataSourcesRuntimeConfig config) {
        DataSourceSupport.Entry entry = Arc.container().instance(DataSourceSupport.class).get().entries
                .get(dataSourceName);
        // The default data source's JDBC settings are used whatever name is passed, while Quarkus
        // reads the named data source's own settings.
        DataSourcesRuntimeConfig.JdbcConfig jdbc = config.jdbc();
        // Only pool size, acquisition timeout, URL, driver and credentials are set, while Quarkus
        // also applies its other pool settings from configuration.
        AgroalDataSourceConfigurationSupplier configuration = new AgroalDataSourceConfigurationSupplier()
                .connectionPoolConfiguration(pool -> pool.maxSize(jdbc.maxSize())
                        .acquisitionTimeout(jdbc.acquisitionTimeout())
                        .connectionFactoryConfiguration(factory -> factory.jdbcUrl(jdbc.url())
                                .connectionProviderClassName(entry.resolvedDriverClass)
                                .principal(config.username().map(NamePrincipal::new).orElse(null))
                                .credential(config.password().map(SimplePassword::new).orElse(null))));
        try {
            return AgroalDataSource.from(configuration);
        } catch (SQLException e) {
            throw new IllegalStateException("Unable to create data source " + dataSourceName, e);
        }
    }

}
