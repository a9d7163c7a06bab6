/*
 * Turns every RecyclerView adapter change notification into one call of a single no-argument
 * callback. Each override calls the base observer first, then the callback. The payload form
 * reaches the callback through the base class's delegation to the two-argument overload.
 */
package com.raltevo.simple;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackDataObserver extends RecyclerView.AdapterDataObserver {
    public final Function0<Unit> callback;

    public CallbackDataObserver(Function0<Unit> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        // Runs after the base handling, once for each notification, whatever was changed.
        this.callback.invoke();
    }

    /**
     * The base version forwards to the two-argument overload, which invokes the callback.
     */
    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        // Positions and counts are not passed to the callback, which only learns that something
        // changed.
        this.callback.invoke();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        this.callback.invoke();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.callback.invoke();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        // The three-argument overload also ends up here through super, so a payload change still
        // invokes the callback exactly once.
        this.callback.invoke();
    }
}
