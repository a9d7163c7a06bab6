/*
 * Exposes a single shared encoder as INSTANCE. Loading the class also builds nested field
 * descriptors for tags 1 to 3 and passes them to HashUtil.collect. encode casts its arguments to
 * ChannelRecord and EncodingContext.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class ChannelRecordEncoder implements ObjectEncoder {
    public static final ChannelRecordEncoder INSTANCE;

    static {
        ChannelRecordEncoder encoder = new ChannelRecordEncoder();
        INSTANCE = encoder;
        // Field descriptors for tags 1 to 3
        HashUtil.collect(PropertyMap.of(FieldTag.class, MiscUtils.nextField(PropertyMap.of(FieldTag.class, MiscUtils.nextField(PropertyMap.of(FieldTag.class, new IntValueEncoder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ChannelRecord record = (ChannelRecord) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        // Always fails with a NullPointerException
        throw null;
    }
}
