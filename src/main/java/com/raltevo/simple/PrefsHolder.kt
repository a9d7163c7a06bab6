package com.raltevo.simple

/**
 * Holds the store of the app's shell settings (the "flutter." keys such as the privacy consent).
 */
object PrefsHolder {
    @JvmField
    val instance: Lazy<ShellPrefs> = lazy { ShellPrefs() }

    class ShellPrefs : PreferenceStore() {
        override fun getPreferenceName(): String = "FlutterSharedPreferences"
    }
}
