// Stands in for the Quarkus 2.7 runtime class io.quarkus.vertx.http.runtime.security.SupplierImpl.
package io.quarkus.vertx.http.runtime.security;

import java.util.function.Supplier;

public class SupplierImpl<T> implements Supplier<T> {

    private T value;

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

}
