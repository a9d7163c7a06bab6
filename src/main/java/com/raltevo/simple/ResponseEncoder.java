/*
 * Provides one shared vi0 encoder for MarkerC values; when the class loads, its static block
 * registers one deeply nested tag descriptor with DescriptorRegistry.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class ResponseEncoder implements vi0 {
  public static final ResponseEncoder INSTANCE = new ResponseEncoder();

  static {
    Class<FieldTag> firstTagType = FieldTag.class;
    Class<FieldTag> secondTagType = FieldTag.class;
    Class<FieldTag> thirdTagType = FieldTag.class;
    Class<FieldTag> fourthTagType = FieldTag.class;
    Class<FieldTag> fifthTagType = FieldTag.class;
    // Five levels built inside out: FieldTagValue(1) is wrapped with tag 2, then 3, 4, 5 and
    // finally 6, each level using another FieldTag.class alias, and the outermost is registered
    // under FieldTag.class.
    DescriptorRegistry.register(TagProperties.of(FieldTag.class,
        TagSequence.withTag(TagProperties.of(fifthTagType,
        TagSequence.withTag(TagProperties.of(fourthTagType,
        TagSequence.withTag(TagProperties.of(thirdTagType,
        TagSequence.withTag(TagProperties.of(secondTagType,
        TagSequence.withTag(TagProperties.of(firstTagType, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)));
  }

  // Checks the argument types, then always fails with a NullPointerException.
  @Override
  public final void a(Object value, Object ctx) throws IOException {
    MarkerC response = (MarkerC) value;
    EncodingContext encoder = (EncodingContext) ctx;
    throw null;
  }
}
