/*
 * A singleton ObjectEncoder for EntitySummary values. When the class loads, its static block wraps
 * an IntValueEncoder(1) descriptor under tag 2 inside a second EntityType descriptor and hashes
 * it.
 */
package com.raltevo.simple;

import java.io.IOException;

/**
 * @see EntitySummary
 */
public final class EntitySummaryEncoder implements ObjectEncoder {
    public static final EntitySummaryEncoder INSTANCE = new EntitySummaryEncoder();

    static {
        HashUtil.hash(ValueDescriptor.of(EntityType.class, MiscUtils.createReadOnlyWrapper(ValueDescriptor.of(EntityType.class, new IntValueEncoder(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext)
            throws IOException {
        EntitySummary summary = (EntitySummary) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
