/*
 * Holds a shared encoder instance whose class initializer registers a schema entry for EntityType
 * with SchemaRegistry, wrapping an IntValueEncoder entry in a read-only wrapper first.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class FxEncoder2 implements ObjectEncoder<EmptyHolderTwo> {

    public static final FxEncoder2 INSTANCE = new FxEncoder2();

    static {
        SchemaRegistry.register(TypedEntries.ofType(EntityType.class,
                EntryWrappers.createReadOnlyWrapper(TypedEntries.ofType(EntityType.class,
                        new IntValueEncoder(1)),
                        2)));
    }

    @Override
    public final void encode(EmptyHolderTwo holder, EncodingContext ctx) throws IOException {
        throw null;
    }
}
