/*
 * Hands out a new ProductCountDownPrefs on each call.
 */
package com.raltevo.simple

object Factory : Function0<ProductCountDownPrefs> {
    override fun invoke(): ProductCountDownPrefs {
        return ProductCountDownPrefs()
    }
}
