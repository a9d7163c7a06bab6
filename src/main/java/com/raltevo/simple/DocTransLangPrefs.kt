/*
 * Single, lazily created preference store named DocTransLangSp, initialised under a lock.
 */
package com.raltevo.simple

class DocTransLangPrefs : PreferenceStore() {
    override fun getPreferenceName(): String = "DocTransLangSp"

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DocTransLangPrefs() }
    }
}
