/*
 * A shared-instance ObjectEncoder. When the class loads, it builds a descriptor for EntityType
 * with IntValueEncoder(1) and discards the result. encode casts its arguments to EncodedRecord and
 * EncodingContext.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class ObjectEncoder2 implements ObjectEncoder {
    public static final ObjectEncoder2 INSTANCE = new ObjectEncoder2();

    static {
        HashUtil.build(DescriptorFactory.create(EntityType.class, new IntValueEncoder(1)));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        EncodedRecord record = (EncodedRecord) o;
        EncodingContext encodingContext = (EncodingContext) o1;
        throw null;
    }
}
