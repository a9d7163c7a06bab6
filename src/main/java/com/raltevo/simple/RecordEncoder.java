/*
 * Provides one shared vi0 encoder for RecordData values; loading the class registers one nested
 * tag descriptor with DescriptorRegistry.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class RecordEncoder implements vi0 {
  public static final RecordEncoder INSTANCE = new RecordEncoder();

  static {
    Class<FieldTag> firstTagType = FieldTag.class;
    Class<FieldTag> secondTagType = FieldTag.class;
    // Built from the innermost level out: FieldTagValue(1) is given tag 2, that is given tag 3,
    // and the result goes to register under FieldTag.class.
    DescriptorRegistry.register(TagProperties.of(FieldTag.class,
        TagSequence.withTag(TagProperties.of(secondTagType,
            TagSequence.withTag(TagProperties.of(firstTagType, new FieldTagValue(1)), 2)), 3)));
  }

  // Checks the argument types, then always fails with a NullPointerException.
  @Override
  public final void a(Object value, Object ctx) throws IOException {
    RecordData record = (RecordData) value;
    EncodingContext encoder = (EncodingContext) ctx;
    throw null;
  }
}
