/*
 * ObjectEncoder for FxRecordFive objects, reached through the shared INSTANCE singleton.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class FxEncoderConfigFive implements ObjectEncoder {
  public static final FxEncoderConfigFive INSTANCE = new FxEncoderConfigFive();

  static  {
    // Runs once at class initialization, after INSTANCE exists, because INSTANCE's initializer
    // comes first. IntValueEncoder(1) goes into an EntityType descriptor. That descriptor is
    // wrapped read-only with 2 inside an outer descriptor, and the outer descriptor is hashed.
    Class<EntityType> entityClass = EntityType.class;
    HashUtil.hash(DescriptorFactory.create(entityClass,
        MiscUtils.createReadOnlyWrapper(DescriptorFactory.create(entityClass, new IntValueEncoder(1)), 2)));
  }

  @Override
  public final void encode(Object o, Object ctx) throws IOException {
    FxRecordFive pair;
    pair = (FxRecordFive)o;
    EncodingContext context;
    context = (EncodingContext)ctx;
    throw null;
  }
}
