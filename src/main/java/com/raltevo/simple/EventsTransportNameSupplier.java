/*
 * Supplies one fixed transport name string through the SchedulerProvider get method, reached
 * through a single shared instance.
 */
package com.raltevo.simple;

/*
 * 数据上报常量 EventsTransportNameSupplier : 供应事件传输的固定字符串标识 "com.google.android.datatransport.events"。
 * */
public final class EventsTransportNameSupplier implements SchedulerProvider {
    /**
     * Holder-class idiom: the instance is created when InstanceHolder is first loaded.
     */
    public static final class InstanceHolder {
        public static final EventsTransportNameSupplier instance = new EventsTransportNameSupplier();
    }

    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }
}
