/*
 * Component factory that ignores the container and always returns its constructor value.
 */
package com.raltevo.simple;

public final class ConstantProvider implements ComponentFactory {
    public final Object value;

    public ConstantProvider(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object resolve(ComponentContainer componentContainer) {
        return this.value;
    }
}
