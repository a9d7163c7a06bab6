/*
 * Creates a new SubSharePrefs on every call; no instance is cached.
 */
package com.raltevo.simple

import com.base.subscribe.sp.SubSharePrefs
import kotlin.jvm.functions.Function0

object SubSharePrefsFactory : Function0<SubSharePrefs> {
    override fun invoke(): SubSharePrefs = SubSharePrefs()
}
