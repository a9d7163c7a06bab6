/*
 * A shared-instance ObjectEncoder. When the class loads, it builds a descriptor for EntityType and
 * discards the result: an IntValueEncoder(3) wrapped by tag 4, then by tag 5. encode casts its two
 * arguments to EncodedPayload and EncodingContext.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class BooleanEncoder implements ObjectEncoder {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    static {
        Class<EntityType> e = EntityType.class;
        Class<EntityType> e1 = EntityType.class;
        // Built from the inside out: the EntityType descriptor with IntValueEncoder(3), then tag
        // 4, then tag 5, then the outer descriptor.
        HashUtil.build(DescriptorFactory.create(EntityType.class,
                TagUtil.wrap(DescriptorFactory.create(e1,
                        TagUtil.wrap(DescriptorFactory.create(e, new IntValueEncoder(3)), 4)), 5)));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        EncodedPayload payload = (EncodedPayload) o;
        EncodingContext encodingContext = (EncodingContext) o1;
        throw null;
    }
}
