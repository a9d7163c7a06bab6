/*
 * Value callback that scales its delegate's percent opacity by 2.55 onto 0 to 255, so 50 becomes
 * 127.5. A null from the delegate stays null.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class PercentOpacityCallback extends RangeTransformer {
    public final RangeTransformer del;

    public PercentOpacityCallback(RangeTransformer delegate) {
        this.del = delegate;
    }

    @Override
    @Nullable
    public final Object evaluate(TextStyleInput input) {
        Float f = (Float) this.del.evaluate(input);
        if (f == null) {
            return null;
        }
        return Float.valueOf(f.floatValue() * 2.55f);
    }
}
