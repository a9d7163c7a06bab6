/*
 * Singleton vi0 encoder whose static block runs once, when the class is first initialized
 * alongside the instance. It builds nested DescriptorFactory.a calls on EntityType, starting from
 * IntValueEncoder(1) and wrapping that with read-only wrappers numbered 2 through 7, then passes
 * the result to HashUtil.e. The depth of the nesting matches the highest number, 7.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class SevenFieldEncoder implements vi0 {
    public static final SevenFieldEncoder instance;

    static {
        Class<EntityType> entityTypeClass = EntityType.class;
        instance = new SevenFieldEncoder();
        HashUtil.e(DescriptorFactory.a(entityTypeClass, MiscUtils.createReadOnlyWrapper(DescriptorFactory.a(entityTypeClass, MiscUtils.createReadOnlyWrapper(DescriptorFactory.a(entityTypeClass, MiscUtils.createReadOnlyWrapper(DescriptorFactory.a(entityTypeClass, MiscUtils.createReadOnlyWrapper(DescriptorFactory.a(entityTypeClass, MiscUtils.createReadOnlyWrapper(DescriptorFactory.a(entityTypeClass, MiscUtils.createReadOnlyWrapper(DescriptorFactory.a(entityTypeClass, new IntValueEncoder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        rx1 message = (rx1) obj;
        wi0 context = (wi0) obj2;
        throw new NullPointerException();
    }
}
