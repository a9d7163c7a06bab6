/*
 * ObjectEncoder for FxRecordFour objects, reached through the shared INSTANCE singleton.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class FxEncoderConfigFour implements ObjectEncoder {
  public static final FxEncoderConfigFour INSTANCE = new FxEncoderConfigFour();

  static  {
    // Runs once at class initialization, after INSTANCE exists. IntValueEncoder(1) goes into an
    // EntityType descriptor. That descriptor is wrapped read-only with 2 inside a second
    // descriptor, which is wrapped with 3 inside a third, and the third is hashed.
    Class<EntityType> entityClass = EntityType.class;
    HashUtil.hash(DescriptorFactory.create(entityClass,
        MiscUtils.createReadOnlyWrapper(DescriptorFactory.create(entityClass,
        MiscUtils.createReadOnlyWrapper(DescriptorFactory.create(entityClass, new IntValueEncoder(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object o, Object ctx) throws IOException {
    FxRecordFour pair;
    pair = (FxRecordFour)o;
    EncodingContext context;
    context = (EncodingContext)ctx;
    throw null;
  }
}
