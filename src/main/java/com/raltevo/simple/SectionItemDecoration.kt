/*
 * Base RecyclerView decoration that leaves the drawing and per-item offsets to subclasses and
 * keeps itself current with adapter data. onDraw and getItemOffsets both register a detach
 * listener the first time they see a RecyclerView, and both start observing its adapter. After
 * that, any adapter change invalidates decorations on every recorded RecyclerView, so drawOverlay
 * and applyOffsets run again. Only one adapter is observed at a time, and detaching any recorded
 * RecyclerView unregisters that observer.
 */
package com.raltevo.simple

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SectionItemDecoration(
    private val skipAdapterCheck: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * The keys double as the set of RecyclerViews that markDecorationsDirty invalidates; this
     * class only adds entries.
     */
    private val detachListeners = mutableMapOf<RecyclerView, View.OnAttachStateChangeListener>()
    /**
     * Holds at most one entry, because observeAdapter clears the map before it adds a new adapter.
     */
    private val adapterObservers = mutableMapOf<RecyclerView.Adapter<*>, RecyclerView.AdapterDataObserver>()

    /**
     * Removing first keeps the decoration from being added twice when attachTo is called again on
     * the same RecyclerView.
     */
    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
        recyclerView.addItemDecoration(this)
    }

    fun clearAdapterObservers() {
        adapterObservers.forEach { (adapter, observer) ->
            adapter.unregisterAdapterDataObserver(observer)
        }
        adapterObservers.clear()
    }

    /**
     * Called by the adapter observer; the default invalidates every RecyclerView in
     * detachListeners, not only the one whose adapter changed.
     */
    open fun markDecorationsDirty() {
        detachListeners.keys.forEach { recyclerView ->
            recyclerView.invalidateItemDecorations()
        }
    }

    /**
     * Returns early for the adapter already observed, so repeated draw and layout passes register
     * nothing new; a different adapter replaces the previous observer.
     */
    fun observeAdapter(adapter: RecyclerView.Adapter<*>) {
        if (adapterObservers.containsKey(adapter)) {
            return
        }
        clearAdapterObservers()

        val observer = DataChangeObserver {
            markDecorationsDirty()
        }
        adapterObservers[adapter] = observer
        adapter.registerAdapterDataObserver(observer)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Registered once per RecyclerView. Detaching it unregisters every adapter observer, and
        // the next draw or offset pass registers the current adapter again.
        if (!detachListeners.containsKey(parent)) {
            val listener = DetachListener {
                clearAdapterObservers()
            }
            detachListeners[parent] = listener
            parent.addOnAttachStateChangeListener(listener)
        }
        // When set, nothing is drawn over the items.
        if (skipAdapterCheck) {
            return
        }

        // The adapter is observed before the item-count check, so later inserts into an empty
        // adapter still invalidate; an empty adapter or a missing layout manager draws nothing.
        val adapter = parent.adapter ?: return
        observeAdapter(adapter)
        val itemCount = adapter.itemCount
        if (itemCount == 0) return

        val layoutManager = parent.layoutManager ?: return
        drawOverlay(c, parent, layoutManager, itemCount)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        super.onDraw(c, parent)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!detachListeners.containsKey(parent)) {
            val listener = DetachListener {
                clearAdapterObservers()
            }
            detachListeners[parent] = listener
            parent.addOnAttachStateChangeListener(listener)
        }
        // Cleared first, so a view gets zero offsets whenever one of the early returns below is
        // taken.
        outRect.setEmpty()
        val adapter = parent.adapter ?: return
        observeAdapter(adapter)

        val itemCount = adapter.itemCount
        if (itemCount == 0) return

        val layoutManager = parent.layoutManager ?: return
        // A view gets no offsets if it has no adapter position, as while it is being removed, or
        // if its position is past itemCount.
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION && it < itemCount }
        if (position != null) {
            applyOffsets(layoutManager, outRect, view, itemCount, position)
        }
    }

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)
    }

    /**
     * Called only when skipAdapterCheck is false, the adapter has at least one item and a layout
     * manager is set.
     */
    abstract fun drawOverlay(
        canvas: Canvas,
        parent: RecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        itemCount: Int
    )

    /**
     * Receives a position in 0 until itemCount, with outRect already empty.
     */
    abstract fun applyOffsets(
        layoutManager: RecyclerView.LayoutManager,
        outRect: Rect,
        view: View,
        itemCount: Int,
        position: Int
    )

    class DetachListener(
        private val onDetach: () -> Unit
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
            onDetach()
        }
    }

    /**
     * Turns every kind of adapter change into the same callback, so any insert, removal, move or
     * update marks the decorations dirty.
     */
    class DataChangeObserver(
        private val onDataChanged: () -> Unit
    ) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            onDataChanged.invoke()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onDataChanged.invoke()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onDataChanged.invoke()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onDataChanged.invoke()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onDataChanged.invoke()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onDataChanged.invoke()
        }
    }
}
