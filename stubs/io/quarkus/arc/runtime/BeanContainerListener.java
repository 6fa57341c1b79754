// Stands in for the Quarkus 2.7 runtime interface io.quarkus.arc.runtime.BeanContainerListener.
package io.quarkus.arc.runtime;

public interface BeanContainerListener {

    void created(BeanContainer container);

}
