package com.raltevo.simple

import android.util.ArrayMap

/**
 * MultiTypeAdapter's registrations: binders by layout id, and the item classes either as one
 * single type or as a map once there are several.
 */
class TypePools {
    val binderPools = HashMap<Int, BaseBindingAdapter>()
    var singleType: SingleTypeEntry? = null
    var multiTypes: ArrayMap<Class<*>, Countable<*>?>? = null
    var typeCount = 0
}

class BinderEntry(private val binder: BaseBindingAdapter) : Countable<BaseBindingAdapter> {
    override fun count(): Int = binder.layoutId
}

class SingleTypeEntry(var type: Class<*>?, var countable: Countable<*>?)

/**
 * Throws a NullPointerException with the message when the value is null.
 */
fun <T> T?.notNull(message: String): T = this ?: throw NullPointerException(message)
