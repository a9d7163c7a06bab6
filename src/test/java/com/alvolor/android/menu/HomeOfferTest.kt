/*
 * Robolectric tests of the "page4" offer that the splash hands to the home screen. Each test first
 * goes from the launcher through the splash to MainActivity, with privacy consent already stored.
 * The tests then check the countdown kept in CountdownKeys, the red packet's Lottie text, and that
 * the crown and banner open MultipleProductActivity. They also check that a purchase hides the
 * offer on the next resume. setUp resets the stores and holders that outlive each test's
 * application, so a countdown left by an earlier test cannot leak in.
 */
package com.alvolor.android.menu

import android.view.View
import com.alipay.sdk.app.PayTask
import com.airbnb.lottie.LottieDrawable
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.raltevo.simple.CountdownKeys
import com.raltevo.simple.PreferenceHolder
import com.raltevo.simple.PrefsHolder
import com.raltevo.simple.SkuPrefsHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer
import java.util.UUID

/** The splash's "page4" offer as the home screen shows it: its countdown and its down price. */
@RunWith(RobolectricTestRunner::class)
class HomeOfferTest {

    @Before
    fun setUp() {
        StandInServer.start()
        StartDriver.freshStores()
        // The holders are static and outlive each test's application. Nulling their stores makes
        // them drop the ones the previous application opened.
        SkuPrefsHolder.prefs.preferences = null
        PreferenceHolder.prefs.preferences = null
        // An empty current sku id means the countdown is not tied to an earlier test's offer.
        CountdownKeys.CurrentSkuId = ""
        // With consent stored, the splash shows no privacy dialog and goes straight on.
        PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
    }

    private fun reachMain(): ActivityController<MainActivity> {
        // nextStarted waits about ten seconds for the splash to start the home screen. If it does
        // not, the !! fails the test.
        val next = StartDriver.nextStarted(StartDriver.launch())!!
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    @Test
    fun theSplashOfferStartsTheCountdownAndTheRedPacketWithItsDownPrice() {
        val main = reachMain().get()
        // page4 of the data file: listed at 38, sold at 15, a 24-hour offer.
        assertTrue(CountdownKeys.isCountdownActive)
        // The bounds run from 82,800,000 ms to 86,400,000 ms. This leaves room for the time the
        // start itself took.
        assertTrue(CountdownKeys.RemainingCountdownTime in 23 * 3_600_000L..24 * 3_600_000L)

        // Gives the red packet time to appear before its views are checked.
        StartDriver.idle(500)
        val packet = main.binding!!.redPacketBinding
        assertEquals(View.VISIBLE, packet.root.visibility)
        assertEquals(View.VISIBLE, packet.closeView.visibility)
        // The drawable is read from a private field by reflection. The delegate's text is the
        // price shown in the packet, and 23.0 is the difference of the listed 38 and the sold 15.
        val drawable = ReflectionHelpers.getField<LottieDrawable>(packet.lottieView, "lottieDrawable")
        assertEquals("\u00a523.0", drawable.textDelegate!!.getTextInternal("", "$"))

        // A user without VIP is offered the product page.
        packet.lottieView.performClick()
        assertEquals("com.alvolor.android.menu.module.multiple.MultipleProductActivity",
            shadowOf(main).nextStartedActivity.component!!.className)

        packet.closeView.performClick()
        // Closing hides the packet and records that it was played.
        assertEquals(View.GONE, packet.root.visibility)
        assertTrue(main.redPacketPlayed)
    }

    @Test
    fun backOnTheHomeTheOfferCountsDownAndTheCrownOpensTheProductPage() {
        val controller = reachMain()
        val main = controller.get()
        val home = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeTextTranslationFragment
        // The home shows the offer from its second visit on, e.g. back from another screen.
        controller.pause().resume()
        StartDriver.idle(600)

        val timing = home.binding!!.viewModel
        assertEquals(View.VISIBLE, timing.root.visibility)
        assertEquals(View.GONE, home.binding!!.header.root.visibility)
        // Hours of the 24-hour offer left.
        assertEquals("23", timing.dayText.text.toString())

        val crown = home.binding!!.cameraAnimation
        assertEquals(View.VISIBLE, crown.visibility)
        StartDriver.tap(crown)
        assertEquals("com.alvolor.android.menu.module.multiple.MultipleProductActivity",
            shadowOf(main).nextStartedActivity.component!!.className)
        // The banner with the countdown offers the same page.
        StartDriver.tap(home.binding!!.footerLayout)
        assertEquals("com.alvolor.android.menu.module.multiple.MultipleProductActivity",
            shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun afterAPurchaseTheHomeNoLongerShowsTheOffer() {
        val controller = reachMain()
        val home = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeTextTranslationFragment
        controller.pause().resume()
        StartDriver.idle(600)
        assertEquals(View.VISIBLE, home.binding!!.viewModel.root.visibility)

        // A signed-in user buys the month through the billing stand-in; the home shows again on the way back.
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply { id = "home-" + UUID.randomUUID() })
        PayTask.answerPaid(true)
        try {
            StartDriver.payMonth()
            // Fetches the user again so the VIP state from the purchase is known before the home
            // resumes.
            runBlocking { UserManager.queryUser() }
            controller.pause().resume()
            StartDriver.idle(600)
            assertEquals(View.GONE, home.binding!!.viewModel.root.visibility)
            assertEquals(View.GONE, home.binding!!.footerLayout.visibility)
        } finally {
            PayTask.answerPaid(false)
            StartDriver.signOut()
        }
    }
}
