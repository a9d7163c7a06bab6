package com.raltevo.simple;

import java.io.IOException;

/**
 * Singleton encoder for EventRecord, with three integer-tagged fields.
 */
public final class EventRecordEncoder implements ObjectEncoder {
    public static final EventRecordEncoder INSTANCE;

    static {
        EventRecordEncoder encoder = new EventRecordEncoder();
        INSTANCE = encoder;
        // Field descriptors for tags 1 to 3. Runs once, when the class first loads. Tag 1 is
        // innermost, wrapped by tag 2, then tag 3.
        HashUtil.collect(PropertyMap.of(FieldTag.class, MiscUtils.nextField(PropertyMap.of(FieldTag.class, MiscUtils.nextField(PropertyMap.of(FieldTag.class, new IntValueEncoder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A wrong argument type fails here with ClassCastException.
        EventRecord record = (EventRecord) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        // The cast values are never used. Always fails with a NullPointerException
        throw null;
    }
}
