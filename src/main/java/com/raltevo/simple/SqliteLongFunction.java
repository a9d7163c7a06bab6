/*
 * Function that runs a statement's single long query and boxes the result. It also acts as an
 * interpolator delegating to Transition.h and offers a four-string append helper.
 */
package com.raltevo.simple;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqliteLongFunction implements Interpolator, Function {
    /**
     * Appends the four strings in argument order, so "a", "b", "c", "d" gives "abcd".
     */
    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    @Override
    public Object apply(Object input) {
        return Long.valueOf(((SupportSQLiteStatement) input).simpleQueryForLong());
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.h(f);
    }
}
