/*
 * Holds up to nine animatable transform properties, each of which may be null, and the no-argument
 * constructor leaves them all null. All fields are final and are set once in the constructor. As a
 * LayerFactory, this class produces no drawable content, because toContent returns null.
 */
package com.raltevo.simple;

import android.graphics.PointF;

import androidx.annotation.Nullable;

public final class AnimatableTransform2 implements LayerFactory {
    @Nullable
    public final AnimatablePathValue anchorPoint;
    @Nullable
    public final AnimatableIntegerValue opacity;
    @Nullable
    public final AnimatableValue<PointF, PointF> position;
    @Nullable
    public final AnimatableFloatValue rotation;
    @Nullable
    public final AnimatableScaleValue scale;
    @Nullable
    public final AnimatableFloatValue skew;
    @Nullable
    public final AnimatableFloatValue skewAngle;
    @Nullable
    public final AnimatableFloatValue startOpacity;
    @Nullable
    public final AnimatableFloatValue endOpacity;

    public AnimatableTransform2() {
        // Every property is absent, so code that reads this object must handle null in each field.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * The parameter order differs from the field order: position and scale come before rotation
     * and opacity. Callers have to pass arguments in this order, not in declaration order.
     */
    public AnimatableTransform2(@Nullable AnimatablePathValue anchorPoint, @Nullable AnimatableValue<PointF, PointF> position, @Nullable AnimatableScaleValue scale, @Nullable AnimatableFloatValue rotation, @Nullable AnimatableIntegerValue opacity, @Nullable AnimatableFloatValue skew, @Nullable AnimatableFloatValue skewAngle, @Nullable AnimatableFloatValue startOpacity, @Nullable AnimatableFloatValue endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    @Nullable
    public final AnimationContent toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // Returns null for any drawable and layer, so no content is created from this transform.
        return null;
    }
}
