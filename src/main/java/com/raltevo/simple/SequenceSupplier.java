/*
 * Supplier that turns its Kotlin Sequence into a java.util.stream.Stream through
 * StreamsKt.asStream, calling asStream again on every get.
 */
package com.raltevo.simple;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

public final class SequenceSupplier implements Supplier {
  public final Sequence sequence;

  public SequenceSupplier(Sequence sequence) {
    this.sequence = sequence;
  }

  @Override
  public final Object get() {
    return StreamsKt.asStream(this.sequence);
  }
}
