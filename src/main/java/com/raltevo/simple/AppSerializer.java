/*
 * Registers a nested EntityType descriptor, tag 2 around an IntValueEncoder(1), when the class
 * initializes, and exposes one shared encoder whose encode casts its arguments to TwoFieldMessage
 * and EncodingContext.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class AppSerializer implements ObjectEncoder {
    public static final AppSerializer INSTANCE = new AppSerializer();

    static {
        SchemaRegistry.register(DescriptorFactory.create(EntityType.class, MiscUtils.withTag(DescriptorFactory.create(EntityType.class, new IntValueEncoder(1)), 2)));
    }

    @Override
    public final void encode(Object object, Object encoder) throws IOException {
        TwoFieldMessage message = (TwoFieldMessage) object;
        EncodingContext context = (EncodingContext) encoder;
        throw null;
    }
}
