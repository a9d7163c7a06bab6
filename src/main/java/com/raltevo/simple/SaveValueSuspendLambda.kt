/*
 * Suspend function that ignores both of its arguments and always returns the value it was built
 * with.
 */
package com.raltevo.simple

import androidx.datastore.preferences.core.Preferences

class SaveValueSuspendLambda(
    val value: Any?
) : suspend (Any?, Preferences) -> Any? {

    override suspend fun invoke(
        p1: Any?,
        p2: Preferences
    ): Any? = value
}
