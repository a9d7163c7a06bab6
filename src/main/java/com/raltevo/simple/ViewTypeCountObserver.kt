package com.raltevo.simple

/**
 * Tied to an OffsetDataObserver when a HeaderFooterAdapter wraps the adapter.
 */
class ViewTypeCountObserver(val adapter: MultiTypeAdapter<*>) : OffsetDataObserver.OffsetListener
