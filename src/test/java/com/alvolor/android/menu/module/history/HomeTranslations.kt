package com.alvolor.android.menu.module.history

import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.R
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.base.subscribe.sp.UserInfoSp
import com.jy.nethelper.OkHttpClientHelper
import com.raltevo.simple.AllLanguageSp
import com.raltevo.simple.LanguageFactory
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.PrefsHolder
import com.raltevo.simple.TranslatorLanguageSp
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The home screen as a user with consent given reaches it, with the history and favourites empty. */
fun openHome(): HomeTextTranslationFragment {
    StandInServer.start()
    StartDriver.freshStores()
    TranslatorLanguageSp.instance.preferences = null
    AllLanguageSp.instance.preferences = null
    LanguageRepository.instance.freeUsedCount = -1
    LanguageFactory.LanguageUtilsHolder.getInstance().items.clear()
    PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
    AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables()
    val main = StartDriver.show(MainActivity::class.java, StartDriver.nextStarted(StartDriver.launch())!!)
    val home = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeTextTranslationFragment
    waitFor { home.viewModel!!.targetLanguageCode != "-1" }
    return home
}

/** Types the text on the home screen and taps translate; returns once it is in the history. */
fun translate(home: HomeTextTranslationFragment, text: String) {
    val views = home.binding!!
    views.inputEditText.setText(text)
    StartDriver.idle(600)
    views.frameContainer.performClick()
    val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).textTransHistoryDao()
    waitFor { dao.getAll().any { it.srcContent == text } }
    // Past the 500 ms guard of the next tap.
    StartDriver.idle(600)
}

/** The start signs a user in; the next test class starts signed out again. */
fun signOut() {
    OkHttpClientHelper.params.token = ""
    UserInfoSp.lazyHolder.value.clearAll()
}

fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        StartDriver.idle(10)
        Thread.sleep(10)
    }
    assertTrue("timed out", condition())
}
