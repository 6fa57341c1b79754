// Stands in for the Quarkus 2.7 runtime class io.quarkus.arc.runtime.ArcRecorder.
package io.quarkus.arc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class ArcRecorder {

    // The synthetic beans by identifier, served by the ArcContainer.
    public static volatile Map<String, Supplier<?>> supplierMap = Map.of();

    public ArcContainer getContainer(ShutdownContext shutdown) {
        ArcContainer container = Arc.initialize();
        shutdown.addShutdownTask(Arc::shutdown);
        return container;
    }

    /**
     * The container argument is ignored and listeners get a BeanContainer with no methods, unlike
     * Quarkus, whose BeanContainer looks beans up in the ArcContainer.
     */
    public BeanContainer initBeanContainer(ArcContainer container, List<BeanContainerListener> listeners) {
        BeanContainer beanContainer = new BeanContainer() {
        };
        for (BeanContainerListener listener : listeners) {
            listener.created(beanContainer);
        }
        return beanContainer;
    }

    public Supplier<Object> createSupplier(RuntimeValue<?> value) {
        return value::getValue;
    }

    public void initStaticSupplierBeans(Map<String, Supplier<?>> beans) {
        supplierMap = new ConcurrentHashMap<>(beans);
    }

    public void initRuntimeSupplierBeans(Map<String, Supplier<?>> beans) {
        supplierMap.putAll(beans);
    }

}
