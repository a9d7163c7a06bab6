/*
 * Singleton vi0 encoder whose static block runs once, at class initialization. It builds nested
 * DescriptorFactory.a calls on EntityType, starting from IntValueEncoder(1) and wrapping that with
 * read-only wrappers numbered 2 and 3, then passes the result to HashUtil.e.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class ThreeFieldEncoder implements vi0 {

    public static final ThreeFieldEncoder instance;

    static {
        Class<EntityType> entityTypeClass = EntityType.class;
        instance = new ThreeFieldEncoder();
        HashUtil.e(DescriptorFactory.a(entityTypeClass, MiscUtils.createReadOnlyWrapper(DescriptorFactory.a(entityTypeClass, MiscUtils.createReadOnlyWrapper(DescriptorFactory.a(entityTypeClass, new IntValueEncoder(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        cz1 message = (cz1) obj;
        wi0 context = (wi0) obj2;
        throw new NullPointerException();
    }
}
