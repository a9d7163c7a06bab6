/*
 * A single shared factory whose n method passes ConfigService.class to the container's c call and
 * wraps the result in a new ServiceImpl.
 */
package com.raltevo.simple;

public final class DependencyFactory implements nj {
  public static final DependencyFactory INSTANCE = new DependencyFactory();

  @Override
  public final Object n(vq0 container) {
    return new ServiceImpl(container.c(ConfigService.class));
  }
}
