/*
 * Base class for dispatchers bound to the main thread. toString names the instance after the main
 * dispatcher or its immediate variant when it is one of them, and otherwise uses the class name
 * and a hex identity.
 */
package com.raltevo.simple;

/**
 * A coroutine dispatcher that is confined to the Main thread.
 */
public abstract class MainCoroutineDispatcher extends CoroutineDispatcher {

    public abstract MainCoroutineDispatcher getImmediate();

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // The argument is only validated. The same dispatcher is returned, since one thread is
        // already the limit.
        DispatcherUtils.checkParallelism(parallelism);
        return this;
    }

    @Override
    public String toString() {
        // read only to initialize the dispatchers class
        DefaultDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        MainCoroutineDispatcher main = MainDispatcherLoader.dispatcher;
        String name;
        // This is an identity comparison against the loaded main dispatcher, not an equals check.
        if (this == main) {
            name = "Dispatchers.Main";
        } else {
            MainCoroutineDispatcher immediate = null;
            // Some main dispatchers have no immediate variant and throw here; that case counts as
            // no match.
            try {
                immediate = main.getImmediate();
            } catch (UnsupportedOperationException e) {
            }
            if (this == immediate) {
                name = "Dispatchers.Main.immediate";
            } else {
                name = null;
            }
        }
        // Any other instance is named like SomeDispatcher@ followed by its hex identity.
        return name == null ? getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) : name;
    }
}
