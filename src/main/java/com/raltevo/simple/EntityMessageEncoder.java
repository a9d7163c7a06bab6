/*
 * A singleton ObjectEncoder for EntityMessage values. When the class loads, its static block nests
 * four EntityType value descriptors, wrapping them with tags 2, 3 and 4 around an
 * IntValueEncoder(1), and passes the result to HashUtil.hash.
 */
package com.raltevo.simple;

import java.io.IOException;

/**
 * @see EntityMessage
 */
public final class EntityMessageEncoder implements ObjectEncoder {
    public static final EntityMessageEncoder INSTANCE = new EntityMessageEncoder();

    static {
        HashUtil.hash(ValueDescriptor.of(EntityType.class, MiscUtils.createReadOnlyWrapper(ValueDescriptor.of(EntityType.class, MiscUtils.createReadOnlyWrapper(ValueDescriptor.of(EntityType.class, MiscUtils.createReadOnlyWrapper(ValueDescriptor.of(EntityType.class, new IntValueEncoder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext)
            throws IOException {
        // These casts throw ClassCastException if the arguments are not an EntityMessage and an
        // ObjectEncoderContext.
        EntityMessage message = (EntityMessage) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
