/*
 * Exposes the main-thread coroutine dispatcher through one shared object.
 */
package com.raltevo.simple

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatcher {
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}
