/*
 * Wraps another adapter observer and shifts every position it reports by offset. This makes
 * changes in a sub-list appear at their place in the combined list. For example, with offset 3, an
 * insert at 0 of 2 items reaches the inner observer as an insert at 3 of 2 items. Item counts and
 * payloads pass through unchanged, and onChanged is forwarded as is.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class OffsetDataObserver extends RecyclerView.AdapterDataObserver {
    public OffsetListener listener;
    public final RecyclerView.AdapterDataObserver observer;
    /**
     * Mutable: each notification adds the value current at that moment.
     */
    public int offset;

    public interface OffsetListener {
    }

    public OffsetDataObserver(@NonNull RecyclerView.AdapterDataObserver observer, int offset) {
        this.observer = observer;
        this.offset = offset;
    }

    @Override
    public final void onChanged() {
        this.observer.onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        this.observer.onItemRangeChanged(positionStart + this.offset, itemCount);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        this.observer.onItemRangeChanged(positionStart + this.offset, itemCount, payload);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.observer.onItemRangeInserted(positionStart + this.offset, itemCount);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends of the move are shifted. A move from 1 to 4 with offset 3 becomes a move from
        // 4 to 7.
        this.observer.onItemRangeMoved(fromPosition + this.offset, toPosition + this.offset, itemCount);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        this.observer.onItemRangeRemoved(positionStart + this.offset, itemCount);
    }
}
