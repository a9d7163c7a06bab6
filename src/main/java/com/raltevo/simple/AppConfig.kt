/*
 * Holds app-wide services as lazy values, each built by its initializer object on the first read
 * of `.value` and reused after that. It also keeps a few eager constants: the SDK level as text, a
 * fixed platform name and the phone-login app key. getAppLanguageTag maps the current language
 * string resource to a language tag through a shared language table.
 */
package com.raltevo.simple

import android.os.Build
import android.text.TextUtils
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.R

object AppConfig {
    /**
     * Kotlin's default lazy mode is synchronized, so each initializer runs at most once even if
     * several threads read the value first.
     */
    val loggerFactory = lazy(LoggerFactoryInitializer.INSTANCE)
    val translateApi = lazy(TranslateApiInitializer.INSTANCE)
    val manager = lazy(ManagerInitializer.INSTANCE)
    val threadFactory = lazy(ThreadFactoryInitializer.INSTANCE)
    val databaseFactory = lazy(DatabaseFactoryInitializer.INSTANCE)
    val resourceFactory = lazy(ResourceFactoryInitializer.INSTANCE)
    val configFactory = lazy(ConfigFactoryInitializer.INSTANCE)
    val analyticsFactory = lazy(AnalyticsFactoryInitializer.INSTANCE)
    val settingsStore = lazy(SettingsStoreInitializer.INSTANCE)
    val sdkVersion: String = Build.VERSION.SDK_INT.toString()
    val historyDao = lazy(HistoryDaoInitializer.INSTANCE)
    val cacheFactory = lazy(CacheFactoryInitializer.INSTANCE)
    val platform: String = "android"
    val configManager = lazy(ConfigManagerInitializer.INSTANCE)
    val networkFactory = lazy(NetworkFactoryInitializer.INSTANCE)
    val localeFactory = lazy(LocaleFactoryInitializer.INSTANCE)
    /**
     * Read once, when AppConfig is first touched, and not again on each access.
     */
    val phoneLoginKey: String = PhoneLoginHelper.params.appKey

    fun getAppLanguageTag(): String {
        val state = DimensionUtils.getStringRes(R.string.pl_current_language)
        val languages = NoopMigrationAdapter.languages
        // match "language + region" of each table entry against the current language
        for (i in 0 until 29) {
            val language = languages[i]
            // The stored language string must equal element 1 joined directly to element 2, so an
            // entry ("zh", "CN") matches "zhCN".
            if (TextUtils.equals("" + language[1] + language[2], state)) {
                // An entry with an empty region gives just the language, such as "en"; otherwise
                // the two parts are joined with a hyphen, such as "zh-CN".
                return if (TextUtils.isEmpty(language[2])) language[1] else "${language[1]}-${language[2]}"
            }
        }
        // Falls back to the literal "English" when no entry matches.
        return "English"
    }
}
