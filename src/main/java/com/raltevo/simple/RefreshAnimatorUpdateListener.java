/*
 * An animator listener that, on every frame, passes the animator's current value as an Integer to
 * a helper held by a SmartRefreshLayout, with false as the second argument.
 */
package com.raltevo.simple;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmartRefreshLayout layout;

    public RefreshAnimatorUpdateListener(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or the cast fails.
        this.layout.a_20.b((Integer) animation.getAnimatedValue(), false);
    }
}
