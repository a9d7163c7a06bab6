/*
 * Tracks page scroll progress for a pager indicator. Each onPageScrolled call reports the current
 * page, its offset and the following page, which wraps to 0 after the last page, to onPageOffset.
 * It then calls deactivatePage on pages left behind since the previous call. For this it uses the
 * remembered lastPosition and lastOffsetPosition, both -1 until the first call with a valid
 * position.
 */
package com.raltevo.simple;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class ViewPagerIndicator {
    public int lastOffsetPosition = -1;
    public int lastPosition = -1;

    public abstract void deactivatePage(int position);

    public abstract int getCount();

    public abstract void onPageOffset(int position, float offset, int nextPosition);

    public final void onPageScrolled(float positionOffset, int offsetPosition) {
        if (offsetPosition == getCount() - 1) {
            // On the last page the offset is nudged just below its value; for example, 0.5 becomes
            // 0.4999.
            positionOffset -= 0.0001f;
        }
        // Example: with 5 pages, position 4 gives the following page 0. With 0 pages the result is
        // 0, which avoids a modulo by zero.
        int count = getCount() == 0 ? 0 : (offsetPosition + 1) % getCount();
        // A negative position is ignored and leaves the remembered state unchanged.
        if (offsetPosition >= 0) {
            onPageOffset(offsetPosition, positionOffset, count);
            int oldPosition = this.lastPosition;
            if (oldPosition != -1) {
                // Example: moving from page 1 to page 4 deactivates pages 1, 2 and 3; the end of
                // until is exclusive.
                if (offsetPosition > oldPosition) {
                    Iterator it = RangesKt.until(oldPosition, offsetPosition).iterator();
                    while (it.hasNext()) {
                        deactivatePage(((IntIterator) it).nextInt());
                    }
                }
                int oldOffsetPosition = this.lastOffsetPosition;
                // Runs when the following page index drops below the previous one, as it does on
                // wrap-around.
                if (count < oldOffsetPosition) {
                    if (count == 0) {
                        // Deactivates pages 0 up to, but not including, the old following page.
                        Iterator it = RangesKt.until(0, oldOffsetPosition).iterator();
                        while (it.hasNext()) {
                            deactivatePage(((IntIterator) it).nextInt());
                        }
                    } else {
                        // Deactivates the old following page, then pages count+1 through the old
                        // following page, inclusive.
                        deactivatePage(oldOffsetPosition);
                        Iterator it = new IntRange(count + 1, this.lastOffsetPosition).iterator();
                        while (it.hasNext()) {
                            deactivatePage(((IntIterator) it).nextInt());
                        }
                    }
                }
            }
            this.lastPosition = offsetPosition;
            this.lastOffsetPosition = count;
        }
    }
}
