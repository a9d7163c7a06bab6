/*
 * ObjectEncoder for EmptyMarker2 objects, reached through the shared INSTANCE singleton.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class FxEncoderConfigTwo implements ObjectEncoder {
  public static final FxEncoderConfigTwo INSTANCE = new FxEncoderConfigTwo();

  static  {
    // Runs once at class initialization, after INSTANCE exists. It starts from an EntityType
    // descriptor holding IntValueEncoder(1). Five rounds then each wrap the current descriptor
    // read-only with the next number, 2 through 6, and place it in a new EntityType descriptor.
    // The sixth, outermost descriptor is hashed.
    Class<EntityType> entityClass = EntityType.class;
    HashUtil.hash(DescriptorFactory.create(entityClass,
        MiscUtils.createReadOnlyWrapper(DescriptorFactory.create(entityClass,
        MiscUtils.createReadOnlyWrapper(DescriptorFactory.create(entityClass,
        MiscUtils.createReadOnlyWrapper(DescriptorFactory.create(entityClass,
        MiscUtils.createReadOnlyWrapper(DescriptorFactory.create(entityClass,
        MiscUtils.createReadOnlyWrapper(DescriptorFactory.create(entityClass, new IntValueEncoder(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public final void encode(Object o, Object ctx) throws IOException {
    EmptyMarker2 emptyMarker2;
    emptyMarker2 = (EmptyMarker2)o;
    EncodingContext context;
    context = (EncodingContext)ctx;
    throw null;
  }
}
