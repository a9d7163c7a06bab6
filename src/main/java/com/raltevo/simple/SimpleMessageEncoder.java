/*
 * An object encoder for SimpleMessage values, used as a shared singleton. Its static initializer
 * registers a short nested chain of field tags when the class loads.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class SimpleMessageEncoder implements ObjectEncoder {
    public static final SimpleMessageEncoder INSTANCE = new SimpleMessageEncoder();

    static {
        // Both locals refer to FieldTag. The innermost bind starts from a TagValue of 1, and each
        // outer level adds the next number through TagSequence.next.
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        // Chains the field tags 1 to 3 and registers the result.
        HashUtil.register(TagBinder.bind(FieldTag.class, TagSequence.next(TagBinder.bind(tagType2, TagSequence.next(TagBinder.bind(tagType1, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        SimpleMessage message = (SimpleMessage) value;
        EncodingContext encodingContext = (EncodingContext) target;
        throw null;
    }
}
