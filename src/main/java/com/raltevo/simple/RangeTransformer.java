package com.raltevo.simple;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Returns a fixed value for every frame unless a subclass overrides {@link #evaluate}.
 *
 * @param <T> The value type.
 */
public class RangeTransformer<T> {

  /**
   * One input object is reused for every evaluation, so evaluate must not keep it after returning.
   */
  public final TextStyleInput<T> pivot;
  @Nullable
  public T value;

  public RangeTransformer() {
    pivot = new TextStyleInput<T>();
    this.value = null;
  }

  /**
   * @param value The fixed value that {@link #evaluate} returns.
   */
  public RangeTransformer(@Nullable FixedValue value) {
    pivot = new TextStyleInput<T>();
    // The fixed value is stored as T and returned by evaluate unchanged.
    this.value = (T) value;
  }

  /**
   * Returns the fixed value; subclasses may compute one from {@code input}.
   */
  @Nullable
  public T evaluate(TextStyleInput<T> input) {
    return value;
  }

  /**
   * Fills the shared {@link TextStyleInput} with the given data and evaluates it.
   */
  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final T computeAt(float startFrame, float endFrame, T startValue, T endValue, float linearProgress,
      float interpolatedProgress, float overallProgress) {
    // Overwrites the shared input in place; calls must not overlap, or evaluate sees a mix of
    // fields.
    TextStyleInput<T> frameInfo = this.pivot;
    frameInfo.startFrame = startFrame;
    frameInfo.endFrame = endFrame;
    frameInfo.startValue = startValue;
    frameInfo.endValue = endValue;
    frameInfo.linearProgress = linearProgress;
    frameInfo.interpolatedProgress = interpolatedProgress;
    frameInfo.overallProgress = overallProgress;
    return evaluate(frameInfo);
  }
}
