/*
 * Serves as both an interpolator that delegates to Transition.a and a function whose type picks
 * the query.
 */
package com.raltevo.simple;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqliteFunctionAdapter implements Interpolator, Function {
    public final int type;

    public SqliteFunctionAdapter(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object input) {
        // Type 1 returns the database version boxed as an Integer. Any other type returns the
        // statement's single string result. An input of the wrong kind for the type fails the
        // cast.
        switch (this.type) {
            case 1:
                return ((SupportSQLiteDatabase) input).getVersion();

            default:
                return ((SupportSQLiteStatement) input).simpleQueryForString();
        }
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.a(f);
    }
}
