/*
 * Singleton object encoder whose static initializer registers an EntityType descriptor with the
 * schema registry.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class MessageEncoder implements ObjectEncoder {
    public static final MessageEncoder INSTANCE = new MessageEncoder();

    static {
        Class<EntityType> type = EntityType.class;
        Class<EntityType> type1 = EntityType.class;
        // Builds the descriptor from the inside out: an EntityType descriptor around
        // IntValueEncoder(1) is wrapped with 2, described again, wrapped with 3, described once
        // more and then registered.
        SchemaRegistry.register(DescriptorFactory.create(EntityType.class, MiscUtils.createReadOnlyWrapper(DescriptorFactory.create(type1, MiscUtils.createReadOnlyWrapper(DescriptorFactory.create(type, new IntValueEncoder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object arg0, Object arg1) throws IOException {
        PlaceholderHelper helper = (PlaceholderHelper) arg0;
        ObjectEncoderContext context = (ObjectEncoderContext) arg1;
        throw null;
    }
}
