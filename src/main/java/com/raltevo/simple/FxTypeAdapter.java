/*
 * At class initialization, registers an EntityType descriptor nested four deep, with tags 2, 3 and
 * 4 around an IntValueEncoder(1). It offers one shared encoder whose encode casts its arguments to
 * FourFieldMessage and EncodingContext.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class FxTypeAdapter implements ObjectEncoder {
    public static final FxTypeAdapter INSTANCE = new FxTypeAdapter();

    static {
        SchemaRegistry.register(DescriptorFactory.create(EntityType.class, MiscUtils.withTag(DescriptorFactory.create(EntityType.class, MiscUtils.withTag(DescriptorFactory.create(EntityType.class, MiscUtils.withTag(DescriptorFactory.create(EntityType.class, new IntValueEncoder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object object, Object encoder) throws IOException {
        FourFieldMessage message = (FourFieldMessage) object;
        EncodingContext context = (EncodingContext) encoder;
        throw null;
    }
}
