package com.raltevo.simple;

public final class ConfigLoaderTask implements Runnable {
    // 0 is the loader's delayed fetch, anything else its fetch at once
    public final int mode;
    public final AbstractConfigLoader target;
    public final int argument;

    public ConfigLoaderTask(AbstractConfigLoader target, int argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Until AbstractConfigLoader.ready is set, the task is parked in pendingTask; a later task
     * replaces an earlier parked one, and start runs it.
     */
    @Override
    public final void run() {
        int mode = this.mode;
        int kind = this.argument;
        AbstractConfigLoader target = this.target;
        switch (mode) {
            case 0: {
                AbstractConfigLoader loader = target;
                if (AbstractConfigLoader.ready) {
                    loader.handleTask(kind);
                } else {
                    loader.pendingTask = this;
                }
                return;
            }
            default:
                if (AbstractConfigLoader.ready) {
                    target.handleTask(kind);
                } else {
                    target.pendingTask = this;
                }
                return;
        }
    }
}
