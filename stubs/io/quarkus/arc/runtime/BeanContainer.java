// Stands in for the Quarkus 2.7 runtime interface io.quarkus.arc.runtime.BeanContainer.
package io.quarkus.arc.runtime;

public interface BeanContainer {
}
