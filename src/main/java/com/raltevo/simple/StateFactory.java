/*
 * Builds a new RuntimeState on each get call from five providers: two fixed clock singletons
 * chosen in the constructor, plus the receiver, uploader and initializer providers passed in.
 * Every get asks each provider again, so whether the values are fresh or shared depends on those
 * providers.
 */
package com.raltevo.simple;

public final class StateFactory implements SchedulerProvider {

    public final ProviderSource<Clock> clockProvider;
    public final ProviderSource<Clock> secondaryClockProvider;
    public final ProviderSource<Receiver> receiverProvider;
    public final ProviderSource<EventUploader> uploaderProvider;
    public final ProviderSource<Initializer> initializerProvider;

    public StateFactory(ReceiverProvider receiverSource, EventUploaderProvider uploaderSource, InitializerProvider initializerSource) {
        PrimaryClockProvider primaryClock = PrimaryClockProvider.InstanceHolder.INSTANCE;
        SecondaryClockProvider secondaryClock = SecondaryClockProvider.InstanceHolder.INSTANCE;
        this.clockProvider = primaryClock;
        this.secondaryClockProvider = secondaryClock;
        // The double cast lets a ReceiverProvider be stored as a ProviderSource of Receiver; the
        // compiler does not check it.
        this.receiverProvider = (ProviderSource<Receiver>) (ProviderSource) receiverSource;
        this.uploaderProvider = uploaderSource;
        this.initializerProvider = initializerSource;
    }

    @Override
    public final Object get() {
        Clock clock = this.clockProvider.get();
        Clock clock2 = this.secondaryClockProvider.get();
        return new RuntimeState(clock, clock2, this.receiverProvider.get(), this.uploaderProvider.get(), this.initializerProvider.get());
    }
}
