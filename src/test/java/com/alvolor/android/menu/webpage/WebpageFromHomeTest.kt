/*
 * Checks what typing a web address on the home text screen does, for a VIP user and for a user
 * without VIP. Before each test the stores are reset and an unpaid user is signed in. After each
 * test the payment answer goes back to unpaid, so a paid answer does not carry over. home sets the
 * privacy consent flag, launches the splash and shows the MainActivity it started. It returns that
 * activity with the home fragment, which type fills and then submits.
 */
package com.alvolor.android.menu.webpage

import com.alipay.sdk.app.PayTask
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.R
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.raltevo.simple.PrefsHolder
import com.raltevo.simple.VipPromptDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class WebpageFromHomeTest {

    @Before
    fun signIn() {
        StartDriver.freshStores()
        StartDriver.signInUnpaid()
    }

    @After
    fun unpaid() {
        PayTask.answerPaid(false)
    }

    /** The home screen after the start, as a user with consent given sees it. */
    private fun home(): Pair<MainActivity, HomeTextTranslationFragment> {
        // The flag is set before launch, so the splash starts with consent already recorded.
        PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
        val splash = StartDriver.launch()
        // The !! fails the test if the splash started no activity.
        val main = StartDriver.show(MainActivity::class.java, StartDriver.nextStarted(splash)!!)
        return main to main.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeTextTranslationFragment
    }

    private fun type(fragment: HomeTextTranslationFragment, text: String) {
        fragment.binding!!.inputEditText.setText(text)
        // Past the button's 500 ms guard against double taps.
        StartDriver.idle(600)
        fragment.binding!!.frameContainer.performClick()
        StartDriver.idle(100)
    }

    @Test
    fun aVipUserTypingAUrlGetsTheWebpageScreenLoadingIt() {
        // VIP through a paid answer of the billing stand-in.
        PayTask.answerPaid(true)
        StartDriver.payMonth()
        // The user is queried again after the paid month, so UserManager holds the new state
        // before home opens.
        runBlocking { UserManager.queryUser() }

        val (main, fragment) = home()
        // A full https address and a bare www address must both open the webpage screen, with the
        // text loaded exactly as typed.
        for (url in listOf("https://example.org/a", "www.example.com/b")) {
            type(fragment, url)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(WebpageTransActivity::class.java.name, intent.component!!.className)
            val page = StartDriver.show(WebpageTransActivity::class.java, intent)
            assertEquals(url, shadowOf(page.mWebView).lastLoadedUrl)
        }
    }

    @Test
    fun aUserWithoutVipTypingAUrlGetsTheVipGuide() {
        val (main, fragment) = home()
        type(fragment, "https://example.org/a")
        assertTrue(ShadowDialog.getLatestDialog() is VipPromptDialog)
        // Besides the dialog, no activity may have been started.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
