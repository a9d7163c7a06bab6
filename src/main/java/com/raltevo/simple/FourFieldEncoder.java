/*
 * Singleton vi0 encoder whose static block runs once, at class initialization. It builds nested
 * DescriptorFactory.a calls on EntityType, starting from IntValueEncoder(1) and wrapping that with
 * read-only wrappers numbered 2, 3 and 4, then passes the result to HashUtil.e.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class FourFieldEncoder implements vi0 {
    public static final FourFieldEncoder instance;

    static {
        Class<EntityType> entityTypeClass = EntityType.class;
        instance = new FourFieldEncoder();
        HashUtil.e(DescriptorFactory.a(entityTypeClass, MiscUtils.createReadOnlyWrapper(DescriptorFactory.a(entityTypeClass, MiscUtils.createReadOnlyWrapper(DescriptorFactory.a(entityTypeClass, MiscUtils.createReadOnlyWrapper(DescriptorFactory.a(entityTypeClass, new IntValueEncoder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        f52 message = (f52) obj;
        wi0 context = (wi0) obj2;
        throw new NullPointerException();
    }
}
