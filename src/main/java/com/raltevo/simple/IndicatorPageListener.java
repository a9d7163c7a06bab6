/*
 * Page-scroll callback that, for the given position, widens that dot to the indicator's dot size
 * and then calls the indicator's b method.
 */
package com.raltevo.simple;

import android.widget.ImageView;

import com.base.subscribe.widget.banner.indictor.BannerIndicator;

public final class IndicatorPageListener extends BannerPageScroller {

    public final BannerIndicator indicator;

    public IndicatorPageListener(BannerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void animateDot(int position) {
        BannerIndicator indicator = this.indicator;
        ((ImageView) indicator.a.get(position)).getLayoutParams().width = (int) indicator.getDotsSize();
        ((ImageView) indicator.a.get(position)).requestLayout();
        indicator.b(position);
    }
}
