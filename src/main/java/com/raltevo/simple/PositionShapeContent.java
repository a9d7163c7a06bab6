/*
 * Immutable description of a shape with a name, an animated position, a size animator and hidden
 * and reversed flags; toContent turns it into a renderer bound to a drawable and a layer.
 */
package com.raltevo.simple;

import android.graphics.PointF;

public final class PositionShapeContent implements LayerFactory {
    public final String name;
    public final AnimatedValue<PointF, PointF> position;
    public final PointKeyframeAnimator size;
    public final boolean hidden;
    public final boolean reversed;



    public PositionShapeContent(String name, AnimatedValue<PointF, PointF> position, PointKeyframeAnimator size, boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final AnimationContent toContent(LottieDrawable drawable, BaseLayer layer) {
        // Each call creates a new renderer and hands it this object.
        return new PositionShapeRenderer(drawable, layer, this);
    }
}
