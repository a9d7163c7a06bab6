/*
 * Shared encoder that writes the string as a field name on the JSON writer. Either cast fails for
 * other types.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class StringEncoder implements Transformer {
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        String str = (String) obj;
        JsonWriter writer = (JsonWriter) obj2;
        writer.writeName(str);
    }
}
