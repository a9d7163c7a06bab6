/*
 * An object encoder for NestedMessage values, used as a shared singleton. Its static initializer
 * registers a nested chain of field tags when the class loads.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class NestedMessageEncoder implements ObjectEncoder {
    /**
     * The shared instance, created when the class loads.
     */
    public static final NestedMessageEncoder INSTANCE = new NestedMessageEncoder();

    static {
        // The three locals all refer to FieldTag. Each is bound at one level of the chain below,
        // starting with the innermost.
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        Class<FieldTag> tagType3 = FieldTag.class;
        // Chains the field tags 1 to 4 and registers the result.
        HashUtil.register(TagBinder.bind(FieldTag.class, TagSequence.next(TagBinder.bind(tagType3, TagSequence.next(TagBinder.bind(tagType2, TagSequence.next(TagBinder.bind(tagType1, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        NestedMessage message = (NestedMessage) value;
        EncodingContext encodingContext = (EncodingContext) target;
        throw null;
    }
}
