/*
 * Callable that chooses its work by an int type. Type 0 treats the payload as a
 * DynamiteModuleLoader and resolves its moduleKey through the shared ModelNameResolver. Any other
 * type treats the payload as a Producer and returns what it produces. A payload of the wrong class
 * for its type fails with ClassCastException inside call.
 */
package com.raltevo.simple;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int type;
    public final Object payload;

    @Override
    public final Object call() {
        int i = this.type;
        Object loadProc = this.payload;
        switch (i) {
            case 0:
                DynamiteModuleLoader dynamiteModuleLoader = (DynamiteModuleLoader) loadProc;
                dynamiteModuleLoader.getClass();
                return ModelNameResolver.shared.resolve(dynamiteModuleLoader.moduleKey);
            default:
                return ((Producer) loadProc).produce();
        }
    }

    public CallableTask(Object loadProc, int i) {
        this.type = i;
        this.payload = loadProc;
    }
}
