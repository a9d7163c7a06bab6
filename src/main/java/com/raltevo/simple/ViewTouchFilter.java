/*
 * Tests a view against a touch point by walking up a chain of parent filters. When a parent is
 * set, both checks go to the topmost filter in the chain and this filter's point and includeBounds
 * are ignored, so only the root of the chain calls ViewBoundsUtils.
 */
package com.raltevo.simple;

import android.graphics.PointF;
import android.view.View;

public final class ViewTouchFilter {
    public boolean includeBounds = true;
    public ViewTouchFilter parent;
    public PointF point;

    public final boolean matchesView(View view) {
        ViewTouchFilter viewTouchFilter = this.parent;
        return viewTouchFilter != null ? viewTouchFilter.matchesView(view) : ViewBoundsUtils.matchesView(view, this.point, this.includeBounds);
    }

    public final boolean containsPoint(View view) {
        ViewTouchFilter viewTouchFilter = this.parent;
        return viewTouchFilter != null ? viewTouchFilter.containsPoint(view) : ViewBoundsUtils.containsPoint(view, this.point);
    }
}
