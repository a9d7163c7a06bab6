/*
 * A Paint subclass that ignores requests to set text locales and clamps alpha to the range 0 to
 * 255 before applying it.
 */
package com.raltevo.simple;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

/** Subclass of {@link Paint} which no-ops on {@link #setTextLocales(LocaleList)}. */
public final class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        super();
        // Uses the given Porter-Duff mode as the paint's transfer mode.
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(PorterDuff.Mode mode, int flags) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * The given locales are dropped, so the paint keeps its current text locales.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {

    }

    @Override
    public void setAlpha(int a) {
        // Below API 30, the alpha goes straight into the top byte of the colour instead of through
        // super.setAlpha. For example, a = 300 clamps to 255, and colour 0x12345678 becomes
        // 0xFF345678.
        if (Build.VERSION.SDK_INT < 30) {
            int c = this.getColor();
            PointF pt = PointHolder.point;
            a = Math.max(0, Math.min(255, a));
            this.setColor((c & 0x00FFFFFF) | (a << 24));
        } else {
            PointF pt = PointHolder.point;
            a = Math.max(0, Math.min(255, a));
            super.setAlpha(a);
        }
    }
}
