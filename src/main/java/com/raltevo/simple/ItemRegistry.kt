package com.raltevo.simple

/**
 * Maps an item class to the binder that shows it.
 */
interface ItemRegistry<T> {
    fun <E> registerBinder(type: Class<E>, binder: BaseBindingAdapter)
}
