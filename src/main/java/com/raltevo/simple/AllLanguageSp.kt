/*
 * Preference store named "AllLanguageSp", with one lazily created shared instance.
 */
package com.raltevo.simple

class AllLanguageSp: PreferenceStore() {

    override fun getPreferenceName(): String {
        return "AllLanguageSp"
    }
    companion object{
        val instance by lazy { AllLanguageSp() }
    }
}
