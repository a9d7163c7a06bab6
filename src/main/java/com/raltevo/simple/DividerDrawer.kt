/*
 * Keeps one Grid keyed by span count and item count; putTile overwrites it and clear drops it.
 */
package com.raltevo.simple

class DividerDrawer : TileCache {
    private var cache: CacheEntry? = null

    override fun getTile(spanCount: Int, itemCount: Int): Grid? {
        val entry = cache ?: return null
        // Either key differing is a miss, e.g. stored (3, 10) and asked (3, 11) returns null.
        return if (entry.spanCount == spanCount && entry.itemCount == itemCount) entry.grid else null
    }

    override fun putTile(spanCount: Int, itemCount: Int, grid: Grid) {
        cache = CacheEntry(spanCount, itemCount, grid)
    }

    override fun clear() {
        cache = null
    }

    data class CacheEntry(
        val spanCount: Int,
        val itemCount: Int,
        val grid: Grid
    )
}
