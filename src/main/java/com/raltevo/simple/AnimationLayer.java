/*
 * Holds the fixed settings of one animation layer in public final fields and, as a LayerFactory,
 * turns them into a running LayerAnimation. Each createAnimation call builds a new LayerAnimation
 * from the given kd0 and l9 plus this object, so one AnimationLayer can back several animations
 * that share its field values.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AnimationLayer implements LayerFactory {
    public final String layerName;
    public final int layerType;
    public final m4 transform;
    public final AnimatableMask masks;
    public final PointKeyframeAnimator position;
    public final PointKeyframeAnimator scale;
    public final ImageSource shape;
    public final int startFrame;
    public final int layerIndex;
    public final float timeStretch;
    public final List<ImageSource> shapes;
    @Nullable
    public final ImageSource parentLayer;
    public final boolean hidden;

    public AnimationLayer(String layerName, int layerType, m4 transform, AnimatableMask masks, PointKeyframeAnimator position, PointKeyframeAnimator scale, ImageSource shape, int startFrame, int layerIndex, float timeStretch, ArrayList shapes, @Nullable ImageSource parentLayer, boolean hidden) {
        this.layerName = layerName;
        this.layerType = layerType;
        this.transform = transform;
        this.masks = masks;
        this.position = position;
        this.scale = scale;
        this.shape = shape;
        this.startFrame = startFrame;
        this.layerIndex = layerIndex;
        this.timeStretch = timeStretch;
        // The caller's list is kept by reference, not copied, so later changes to that list show
        // through shapes.
        this.shapes = shapes;
        this.parentLayer = parentLayer;
        this.hidden = hidden;
    }

    @Override
    public final AnimationContent createAnimation(kd0 drawable, l9 layer) {
        return new LayerAnimation(drawable, layer, this);
    }
}
