/*
 * Callable that, when run, resolves the model name of the ModelRegistry given at construction
 * through the shared ModelNameResolver and returns the result.
 */
package com.raltevo.simple;

import java.util.concurrent.Callable;

public final class ConfigCallable
implements Callable<Object> {
    public final ModelRegistry source;

    public ConfigCallable(ModelRegistry source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        return ModelNameResolver.instance.resolve(this.source.modelName);
    }
}
