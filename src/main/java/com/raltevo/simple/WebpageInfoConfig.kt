/*
 * Preference store named webpage_info; lazyInstance builds one instance on first access and
 * returns that same instance afterwards.
 */
package com.raltevo.simple

class WebpageInfoConfig : PreferenceStore() {
    override fun getPreferenceName(): String = "webpage_info"

    companion object {
        val lazyInstance = lazy(WebpageInfoFactory)
    }

    private object WebpageInfoFactory : () -> WebpageInfoConfig {
        override fun invoke(): WebpageInfoConfig {
            return WebpageInfoConfig()
        }
    }
}
