/*
 * Function object that returns a new LazyHolder on each call.
 */
package com.raltevo.simple

object GsFactory : () -> Any {
    override fun invoke() : Any {
        return LazyHolder()
    }
}
