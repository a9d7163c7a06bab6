package com.raltevo.simple;

import java.io.IOException;

public final class EventRecordEncoder implements ObjectEncoder {
    public static final EventRecordEncoder INSTANCE = new EventRecordEncoder();

    static {
        // Runs once, when the class first loads. Tag 1 is innermost, wrapped by tag 2, then tag 3.
        HashUtil.register(DescriptorFactory.of(EntityType.class, MiscUtils.withTag(DescriptorFactory.of(EntityType.class, MiscUtils.withTag(DescriptorFactory.of(EntityType.class, new IntValueEncoder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EventRecord eventRecord = (EventRecord) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        // The cast values are never used.
        throw null;
    }
}
