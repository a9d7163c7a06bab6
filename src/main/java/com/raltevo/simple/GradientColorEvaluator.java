/*
 * Keyframe animation for gradient colors. It interpolates the position and color of each stop
 * between a keyframe's start and end gradients. One result gradient, sized from the first
 * keyframe's color count, is reused and overwritten on every call, so a caller must copy it to
 * keep it past the next frame.
 */
package com.raltevo.simple;

import android.graphics.PointF;

import java.util.List;

public final class GradientColorEvaluator extends KeyframeAnimation {
    public final GradientColor result;

    public GradientColorEvaluator(List list) {
        super(list);
        int length;
        GradientColor startValue = (GradientColor) ((Keyframe) list.get(0)).startValue;
        // A null first start value gives a result gradient with zero stops.
        if (startValue == null) {
            length = 0;
        } else {
            length = startValue.colors.length;
        }

        this.result = new GradientColor(new float[length], new int[length]);
    }

    @Override
    public final Object interpolateValue(Keyframe keyframe, float f) {
        GradientColor start = (GradientColor) keyframe.startValue;
        GradientColor end = (GradientColor) keyframe.endValue;
        GradientColor out = this.result;
        int[] startColors = start.colors;
        int length = startColors.length;
        int[] endColors = end.colors;
        // Interpolation needs equal stop counts in the start and end gradients; otherwise it
        // throws IllegalArgumentException with both lengths in the message.
        if (length == endColors.length) {
            for (int i = 0; true; ++i) {
                int[] colors = start.colors;
                if (i >= colors.length) {
                    return out;
                }

                float startPosition = start.positions[i];
                float endPosition = end.positions[i];
                PointF point = PathUtils.TEMP_POINT;
                out.positions[i] = LinearInterpolator.interpolate(endPosition, startPosition, f, startPosition);
                // Blends each stop's color from the start and end colors at the same index by the
                // fraction f.
                out.colors[i] = CommonUtils.interpolateColor(colors[i], f, endColors[i]);
            }
        }

        StringBuilder message = new StringBuilder("Cannot interpolate between gradients. Lengths vary (");
        message.append(startColors.length);
        message.append("");
        throw new IllegalArgumentException(HmsUtils.appendAndGet(message, endColors.length, ")"));
    }
}
