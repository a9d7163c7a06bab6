/*
 * Singleton ObjectEncoder for EmptyMarker3 values. Loading the class registers its field metadata
 * once: a ProtoField map holding ProtoFieldValue(1) is shifted by tag offset 2, wrapped in another
 * ProtoField map, shifted by 3 and wrapped once more.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class Fx2MessageEncoder implements ObjectEncoder {
    public static final Fx2MessageEncoder instance = new Fx2MessageEncoder();

    static {
        Class<ProtoField> type = ProtoField.class;
        Class<ProtoField> innerType = ProtoField.class;
        FieldDescriptors.register(PropertyMaps.of(ProtoField.class, TagOffsets.shift(PropertyMaps.of(innerType, TagOffsets.shift(PropertyMaps.of(type, new ProtoFieldValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        EmptyMarker3 message = (EmptyMarker3) value;
        EncodingContext encodingContext = (EncodingContext) target;
        throw null;
    }
}
