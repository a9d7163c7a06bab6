/*
 * Holds one lazily created preference store named "AppConfigSp" and the "phone_shaking" key
 * string.
 */
package com.raltevo.simple

class AppConfigPrefs : PreferenceStore() {
    companion object AppConfigPrefsHolder {
        /**
         * Built on the first getInstance call; Kotlin's lazy synchronizes that creation by
         * default.
         */
        private val prefs: AppConfigPrefs by lazy { AppConfigPrefs() }

        fun getInstance(): AppConfigPrefs {
            return prefs
        }
    }

    val shakingKey: String = "phone_shaking"

    override fun getPreferenceName(): String {
        return "AppConfigSp"
    }
}
