/*
 * Creates a new ContextResource on each get() from a context supplied by an injected provider,
 * plus a string and an int taken from fixed shared providers.
 */
package com.raltevo.simple;

import android.content.Context;

public final class ContextStringIntFactory implements SchedulerProvider {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<String> stringProvider;
    public final ValueProvider<Integer> intProvider;

    /**
     * Only the context provider can be configured; the string and int providers are always the
     * Holder singletons.
     */
    public ContextStringIntFactory(ValueProvider contextProvider) {
        StringValueProvider stringProvider = StringValueProvider.Holder.INSTANCE;
        IntValueProvider intProvider = IntValueProvider.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        String string = this.stringProvider.get();
        // intValue() unboxes the provider's Integer, so a null from that provider throws
        // NullPointerException.
        return new ContextResource(context, string, this.intProvider.get().intValue());
    }
}
