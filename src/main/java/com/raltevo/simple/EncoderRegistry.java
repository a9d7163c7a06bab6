/*
 * Acts as one shared vi0 instance for PlaceholderKey values and, when the class loads, registers a
 * nested EntityType descriptor with HashUtil.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class EncoderRegistry implements vi0 {
    public static final EncoderRegistry INSTANCE = new EncoderRegistry();

    @Override
    public final void a(Object value, Object output) throws IOException {
        PlaceholderKey button = (PlaceholderKey) value;
        EncodingContext context = (EncodingContext) output;
        throw null;
    }

    static {
        // Each level wraps the previous descriptor and tags it, with tags 2 through 6 applied from
        // the inside out around IntValueEncoder(1).
        HashUtil.register(DescriptorFactory.descriptor(EntityType.class, MiscUtils.tagged(DescriptorFactory.descriptor(EntityType.class, MiscUtils.tagged(DescriptorFactory.descriptor(EntityType.class, MiscUtils.tagged(DescriptorFactory.descriptor(EntityType.class, MiscUtils.tagged(DescriptorFactory.descriptor(EntityType.class, MiscUtils.tagged(DescriptorFactory.descriptor(EntityType.class, new IntValueEncoder(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
