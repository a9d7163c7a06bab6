/*
 * Writes every element of any Java array, primitive or object, through one element adapter, using
 * java.lang.reflect.Array so a single class covers all array types; a null array writes nothing,
 * and no surrounding markers are written here.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.annotation.Nullable;

public final class ArrayTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter elementTypeAdapter;

    public ArrayTypeAdapter(TypeAdapter elementTypeAdapter) {
        this.elementTypeAdapter = elementTypeAdapter;
    }

    @Override
    public final void write(JsonWriter2 writer, @Nullable Object value) throws IOException {
        if (value == null) {
            return;
        }
        // Array.getLength and Array.get box primitive elements, so the element adapter receives an
        // Integer or Double and the like for primitive arrays.
        int length = Array.getLength(value);

        for (int i = 0; i < length; i++) {
            Object element = Array.get(value, i);
            elementTypeAdapter.write(writer, element);
        }
    }
}
