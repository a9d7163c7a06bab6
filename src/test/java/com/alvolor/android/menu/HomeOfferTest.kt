package com.alvolor.android.menu

import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.raltevo.simple.CountdownKeys
import com.raltevo.simple.PreferenceHolder
import com.raltevo.simple.PrefsHolder
import com.raltevo.simple.SkuPrefsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer

/** The splash's "page4" offer as the home screen shows it: its countdown and its down price. */
@RunWith(RobolectricTestRunner::class)
class HomeOfferTest {

    @Before
    fun setUp() {
        StandInServer.start()
        StartDriver.freshStores()
        SkuPrefsHolder.prefs.preferences = null
        PreferenceHolder.prefs.preferences = null
        CountdownKeys.CurrentSkuId = ""
        PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
    }

    private fun reachMain(): MainActivity {
        val next = StartDriver.nextStarted(StartDriver.launch())!!
        return StartDriver.show(MainActivity::class.java, next)
    }

    @Test
    fun theSplashOfferStartsTheCountdownAndTheRedPacketWithItsDownPrice() {
        val main = reachMain()
        // page4 of the data file: listed at 38, sold at 15, a 24-hour offer.
        assertTrue(CountdownKeys.isCountdownActive)
        assertTrue(CountdownKeys.RemainingCountdownTime in 23 * 3_600_000L..24 * 3_600_000L)

        StartDriver.idle(500)
        val packet = main.binding!!.redPacketBinding
        assertEquals(View.VISIBLE, packet.root.visibility)
        assertEquals(View.VISIBLE, packet.closeView.visibility)
        val drawable = ReflectionHelpers.getField<LottieDrawable>(packet.lottieView, "lottieDrawable")
        assertEquals("\u00a523.0", drawable.textDelegate!!.getTextInternal("", "$"))

        // A user without VIP is offered the product page.
        packet.lottieView.performClick()
        assertEquals("com.alvolor.android.menu.module.multiple.MultipleProductActivity",
            shadowOf(main).nextStartedActivity.component!!.className)

        packet.closeView.performClick()
        assertEquals(View.GONE, packet.root.visibility)
        assertTrue(main.redPacketPlayed)
    }
}
