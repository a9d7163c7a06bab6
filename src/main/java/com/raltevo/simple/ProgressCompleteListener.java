package com.raltevo.simple;

/**
 * Shows the layer only while its animation value is 1 and redraws it when that changes.
 */
public final class ProgressCompleteListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public ProgressCompleteListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override
    public final void onValueChanged() {
        BaseLayer baseLayer = this.layer;
        boolean visible = false;
        // The compare is exact, so only 1.0 shows the layer and 0.999 hides it.
        if (baseLayer.transform.getValue() == 1.0f) {
            visible = true;
        }
        // Redraws only when visibility flips, not on every value change.
        if (visible != baseLayer.visible) {
            baseLayer.visible = visible;
            baseLayer.drawable.invalidateSelf();
        }
    }
}
