/*
 * Hands an ArrayList to ObjectPool3 and builds a new PointKeyframeAnimation over the stored list
 * on each createAnimation call.
 */
package com.raltevo.simple;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PointKeyframeAnimator extends ObjectPool3 {
    public PointKeyframeAnimator(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation((List) this.storage);
    }
}
