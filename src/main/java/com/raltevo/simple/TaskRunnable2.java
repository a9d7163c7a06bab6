package com.raltevo.simple;

public final class TaskRunnable2 implements Runnable {
    // 0 targets a ConfigLoaderImpl, anything else the loader itself
    public final int mode;
    public final AbstractConfigLoader target;
    public final int argument;

    public TaskRunnable2(AbstractConfigLoader target, int argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Until AbstractConfigLoader.ready is set, the task is parked in pendingTask; a later task
     * replaces an earlier parked one.
     */
    @Override
    public final void run() {
        int mode = this.mode;
        int kind = this.argument;
        AbstractConfigLoader target = this.target;
        switch (mode) {
            case 0: {
                // Throws ClassCastException if mode 0 is paired with a loader that is not a
                // ConfigLoaderImpl.
                ConfigLoaderImpl loader = (ConfigLoaderImpl) target;
                if (AbstractConfigLoader.ready) {
                    loader.handleTask(kind);
                } else {
                    loader.pendingTask = new DeferredLoaderTask(loader, kind);
                }
                return;
            }
            default:
                if (AbstractConfigLoader.ready) {
                    target.handleTask(kind);
                } else {
                    target.pendingTask = new DeferredTask(target, kind);
                }
                return;
        }
    }
}
