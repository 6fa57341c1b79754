// Stands in for the Quarkus 2.7 runtime class io.quarkus.arc.ArcContainer: serves the synthetic beans
// that ArcRecorder keeps, one instance each, found by the type named in their identifier.
package io.quarkus.arc;

import io.quarkus.arc.runtime.ArcRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ArcContainer {

    private final Map<String, Object> instances = new HashMap<>();

    public <T> InstanceHandle<T> instance(Class<T> type) {
        return () -> type.cast(get(type.getName().replace('.', '_')));
    }

    // An identifier is the bean type with dots as underscores, then "_" and a hash.
    private synchronized Object get(String typeName) {
        for (Map.Entry<String, Supplier<?>> bean : ArcRecorder.supplierMap.entrySet()) {
            String id = bean.getKey();
            if (id.substring(0, id.lastIndexOf('_')).equals(typeName)) {
                Object instance = instances.get(id);
                if (instance == null) {
                    instance = bean.getValue().get();
                    instances.put(id, instance);
                }
                return instance;
            }
        }
        return null;
    }

    synchronized void shutdown() {
        for (Object instance : instances.values()) {
            if (instance instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) instance).close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        instances.clear();
    }

}
