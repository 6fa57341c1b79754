// Stands in for the Quarkus 2.7 runtime interface io.quarkus.arc.InstanceHandle.
package io.quarkus.arc;

public interface InstanceHandle<T> {

    T get();

}
