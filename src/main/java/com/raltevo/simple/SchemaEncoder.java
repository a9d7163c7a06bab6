/*
 * An object encoder for SchemaMessage values, used as a shared singleton. Its static initializer
 * registers a deeply nested chain of field tags when the class loads.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class SchemaEncoder implements ObjectEncoder {
    /**
     * The shared instance, created when the class loads.
     */
    public static final SchemaEncoder INSTANCE = new SchemaEncoder();

    static {
        // Eleven local aliases of FieldTag. The chain starts from a TagValue of 1 bound to the
        // first alias. Each level then passes the previous result to TagSequence.next with a
        // number one higher and binds that to the next alias. The outermost bind uses
        // FieldTag.class directly, so the order of the aliases sets which number goes with which
        // level.
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        Class<FieldTag> tagType3 = FieldTag.class;
        Class<FieldTag> tagType4 = FieldTag.class;
        Class<FieldTag> tagType5 = FieldTag.class;
        Class<FieldTag> tagType6 = FieldTag.class;
        Class<FieldTag> tagType7 = FieldTag.class;
        Class<FieldTag> tagType8 = FieldTag.class;
        Class<FieldTag> tagType9 = FieldTag.class;
        Class<FieldTag> tagType10 = FieldTag.class;
        Class<FieldTag> tagType11 = FieldTag.class;
        // Chains the field tags 1 to 12 and registers the result.
        HashUtil.register(TagBinder.bind(FieldTag.class,
                TagSequence.next(TagBinder.bind(tagType11,
                TagSequence.next(TagBinder.bind(tagType10,
                TagSequence.next(TagBinder.bind(tagType9,
                TagSequence.next(TagBinder.bind(tagType8,
                TagSequence.next(TagBinder.bind(tagType7,
                TagSequence.next(TagBinder.bind(tagType6,
                TagSequence.next(TagBinder.bind(tagType5,
                TagSequence.next(TagBinder.bind(tagType4, TagSequence.next(TagBinder.bind(tagType3, TagSequence.next(TagBinder.bind(tagType2, TagSequence.next(TagBinder.bind(tagType1, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)),
                9)), 10)), 11)), 12)));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        SchemaMessage message = (SchemaMessage) value;
        EncodingContext encodingContext = (EncodingContext) target;
        throw null;
    }
}
