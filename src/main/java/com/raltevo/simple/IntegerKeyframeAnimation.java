/*
 * Keyframe animation that produces Integer values: for a keyframe and a progress, the value
 * callback may supply a value first, otherwise the value is interpolated between the keyframe's
 * start and end values.
 */
package com.raltevo.simple;

import java.util.List;

public final class IntegerKeyframeAnimation extends KeyframeAnimationBase<Integer> {

    public final int interpolateInteger(KeyframeData<Integer> keyframe, float progress) {
        // Both ends must be set, and a keyframe missing either one fails here even when a value
        // callback is present.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // Let the value callback override the interpolated value.
        if (valueCallback != null) {
            Integer value = valueCallback.computeAt(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, progress, getLinearProgress(), this.animationProgress);
            if (value != null) {
                return value;
            }
        }

        // Progress is clamped to 0..1 before interpolating, so an input of 1.5 is treated as 1 and
        // -0.2 as 0.
        progress = RangeUtils.clamp(progress, 0f, 1f);
        return LerpUtils.lerpInt(keyframe.startValue, progress, keyframe.endValue.intValue());
    }

    public IntegerKeyframeAnimation(List<KeyframeData<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public final Integer getValue(KeyframeData<Integer> keyframe, float keyframeProgress) {
        return interpolateInteger(keyframe, keyframeProgress);
    }


}
