/*
 * Holds a shared encoder instance. Loading the class registers one EntityType entry, backed by an
 * IntValueEncoder with no wrapper, with SchemaRegistry.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class FxEncoderAlt implements ObjectEncoder<ProtoMessage2> {

    public static final FxEncoderAlt INSTANCE = new FxEncoderAlt();

    static {
        SchemaRegistry.register(TypedEntries.ofType(EntityType.class, new IntValueEncoder(1)));
    }

    @Override
    public final void encode(ProtoMessage2 value, EncodingContext encoding) throws IOException {
        throw null;
    }
}
