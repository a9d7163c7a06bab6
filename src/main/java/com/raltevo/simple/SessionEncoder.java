/*
 * Acts as one shared vi0 instance for EmptyPlaceholder values and registers an EntityType
 * descriptor with HashUtil when the class loads.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class SessionEncoder implements vi0 {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    @Override
    public final void a(Object value, Object output) throws IOException {
        EmptyPlaceholder frame = (EmptyPlaceholder) value;
        EncodingContext context = (EncodingContext) output;
        throw null;
    }

    static {
        // The inner descriptor wraps IntValueEncoder(1) and is tagged 2 before the outer
        // descriptor wraps it.
        HashUtil.register(DescriptorFactory.descriptor(EntityType.class, MiscUtils.tagged(DescriptorFactory.descriptor(EntityType.class, new IntValueEncoder(1)), 2)));
    }
}
