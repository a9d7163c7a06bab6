/*
 * ObjectEncoder for FxRecordThree objects, reached through the shared INSTANCE singleton.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class FxEncoderConfigThree implements ObjectEncoder {
  public static final FxEncoderConfigThree INSTANCE = new FxEncoderConfigThree();

  static  {
    // Runs once at class initialization, after INSTANCE exists. IntValueEncoder(1) goes into an
    // EntityType descriptor. That descriptor is wrapped read-only with 2 inside an outer
    // descriptor, and the outer descriptor is hashed.
    Class<EntityType> entityClass = EntityType.class;
    HashUtil.hash(DescriptorFactory.create(entityClass,
        MiscUtils.createReadOnlyWrapper(DescriptorFactory.create(entityClass, new IntValueEncoder(1)), 2)));
  }

  @Override
  public final void encode(Object o, Object ctx) throws IOException {
    FxRecordThree pair;
    pair = (FxRecordThree)o;
    EncodingContext context;
    context = (EncodingContext)ctx;
    throw null;
  }
}
