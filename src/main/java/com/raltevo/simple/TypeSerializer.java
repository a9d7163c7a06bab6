/*
 * At class initialization, registers an EntityType descriptor nested three deep, with tags 2 and 3
 * around an IntValueEncoder(1). It offers one shared encoder whose encode casts its arguments to
 * ThreeFieldMessage and EncodingContext.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class TypeSerializer implements ObjectEncoder {
    public static final TypeSerializer INSTANCE = new TypeSerializer();

    static {
        SchemaRegistry.register(DescriptorFactory.create(EntityType.class, MiscUtils.withTag(DescriptorFactory.create(EntityType.class, MiscUtils.withTag(DescriptorFactory.create(EntityType.class, new IntValueEncoder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object object, Object encoder) throws IOException {
        ThreeFieldMessage message = (ThreeFieldMessage) object;
        EncodingContext context = (EncodingContext) encoder;
        throw null;
    }
}
