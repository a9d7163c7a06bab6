/*
 * Drives a drop shadow from five keyframe animations (color, alpha, direction, distance and blur
 * radius), which are created from an effect description and registered on a layer. Each animation
 * reports its changes back here; that marks the shadow dirty and forwards the change to the outer
 * listener. applyShadow recomputes and sets the paint's shadow layer only while dirty, so repeated
 * draws with no change skip the work.
 */
package com.raltevo.simple;

import android.graphics.Color;

import androidx.annotation.Nullable;

public final class DropShadowAnimator implements BaseKeyframeAnimation.AnimationListener {
    public final FloatKeyframeAnimation alpha;
    public final IntegerKeyframeAnimation color;
    public final FloatKeyframeAnimation direction;
    public final FloatKeyframeAnimation distance;
    public boolean dirty;
    public final BaseKeyframeAnimation.AnimationListener listener;
    public final FloatKeyframeAnimation blurRadius;

    public DropShadowAnimator(BaseKeyframeAnimation.AnimationListener listener, BaseLayer baseLayer, pt dropShadowEffect) {
        // Starts dirty so that the first applyShadow call sets a shadow before any animation has
        // reported a change.
        this.dirty = true;
        this.listener = listener;
        this.color = (IntegerKeyframeAnimation) dropShadowEffect.color.createAnimation();
        this.color.addUpdateListener(this);
        baseLayer.addAnimation(this.color);
        this.alpha = (FloatKeyframeAnimation) dropShadowEffect.alpha.createAnimation();
        this.alpha.addUpdateListener(this);
        baseLayer.addAnimation(this.alpha);
        this.direction = (FloatKeyframeAnimation) dropShadowEffect.direction.createAnimation();
        this.direction.addUpdateListener(this);
        baseLayer.addAnimation(this.direction);
        this.distance = (FloatKeyframeAnimation) dropShadowEffect.distance.createAnimation();
        this.distance.addUpdateListener(this);
        baseLayer.addAnimation(this.distance);
        this.blurRadius = (FloatKeyframeAnimation) dropShadowEffect.blurRadius.createAnimation();
        this.blurRadius.addUpdateListener(this);
        baseLayer.addAnimation(this.blurRadius);
    }

    public final void applyShadow(CompatPaint paint) {
        if (this.dirty) {
            this.dirty = false;
            // Direction is given in degrees, so 90 becomes about 1.5708 radians.
            double radians = ((Float) this.direction.getValue()).floatValue() * 0.017453292519943295;
            float floatValue = ((Float) this.distance.getValue()).floatValue();
            float sin = (float) Math.sin(radians) * floatValue;
            // With distance d, the x offset is sin(a)*d and the y offset is cos(a+pi)*d, which
            // equals -cos(a)*d. For example, 0 degrees gives (0, -d), a shadow straight up on
            // screen, and 90 degrees gives (d, 0).
            float cos = (float) Math.cos(radians + 3.141592653589793d) * floatValue;
            int intValue = ((Integer) this.color.getValue()).intValue();
            // Rounds the animated alpha to an int alpha channel and combines it with the animated
            // color's red, green and blue, dropping that color's own alpha.
            paint.setShadowLayer(((Float) this.blurRadius.getValue()).floatValue(), sin, cos, Color.argb(Math.round(((Float) this.alpha.getValue()).floatValue()), Color.red(intValue), Color.green(intValue), Color.blue(intValue)));
        }
    }

    @Override
    public final void onValueChanged() {
        // Marks the shadow for recomputation before telling the outer listener, so the redraw that
        // follows sees fresh values.
        this.dirty = true;
        this.listener.onValueChanged();
    }

    public final void setOpacityCallback(@Nullable RangeTransformer<Float> callback) {
        BaseKeyframeAnimation alpha = this.alpha;
        if (callback == null) {
            alpha.setValueCallback((RangeTransformer) null);
        } else {
            // Wraps the caller's percent callback so its result is scaled by 2.55; for example,
            // 100 becomes 255.
            alpha.setValueCallback(new PercentOpacityCallback(callback));
        }
    }
}
