package com.alvolor.android.menu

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
    fun theSplashOfferStartsTheHomeCountdownWithItsDownPrice() {
        reachMain()
        // page4 of the data file: listed at 38, sold at 15, a 24-hour offer.
        assertEquals("23.0", SkuPrefsHolder.instance.getString("down_price", "200"))
        assertTrue(CountdownKeys.isCountdownActive)
        assertTrue(CountdownKeys.RemainingCountdownTime in 23 * 3_600_000L..24 * 3_600_000L)
    }
}
