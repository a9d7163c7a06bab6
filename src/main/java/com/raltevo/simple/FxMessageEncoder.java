/*
 * Singleton ObjectEncoder for FxMessage values; loading the class registers one field descriptor
 * built from a ProtoField map holding ProtoFieldValue(1), shifted by tag offset 2 and wrapped in
 * an outer ProtoField map.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class FxMessageEncoder implements ObjectEncoder {
    public static final FxMessageEncoder instance = new FxMessageEncoder();

    static {
        Class<ProtoField> type = ProtoField.class;
        FieldDescriptors.register(PropertyMaps.of(ProtoField.class, TagOffsets.shift(PropertyMaps.of(type, new ProtoFieldValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        FxMessage message = (FxMessage) value;
        EncodingContext encodingContext = (EncodingContext) target;
        throw null;
    }
}
