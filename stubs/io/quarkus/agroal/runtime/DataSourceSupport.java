// Stands in for the Quarkus 2.7 runtime class io.quarkus.agroal.runtime.DataSourceSupport.
package io.quarkus.agroal.runtime;

import java.util.Map;

public class DataSourceSupport {

    public boolean disableSslSupport;
    public boolean mpMetricsPresent;
    public Map<String, Entry> entries;

    public static class Entry {

        public String dataSourceName;
        public String resolvedDbKind;
        public String resolvedDriverClass;
        public boolean isDefault;

    }

}
