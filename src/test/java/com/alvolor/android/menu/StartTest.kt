package com.alvolor.android.menu

import android.view.View
import com.alvolor.android.menu.module.splash.SplashActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.raltevo.simple.DeviceIdProvider
import com.raltevo.simple.PrefsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        StandInServer.start()
        StartDriver.freshStores()
    }

    @Test
    fun withConsentStoredTheLauncherReachesTheHomeScreen() {
        PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
        val splash = StartDriver.launch()
        assertTrue(splash is SplashActivity)
        // Consent was stored beforehand, so no dialog was shown.
        assertNull(ShadowDialog.getLatestDialog())

        val main = reachMain(splash)
        assertTrue(main.binding!!.mainNav.isShown)
        // The home screen holds the typed-text translation page.
        val text = main.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(text is HomeTextTranslationFragment && text.binding!!.inputEditText.isShown)
        // The device's open id came from the server on the way.
        assertTrue(DeviceIdProvider.getOpenId().isNotEmpty())
        // The start is reported to the report SDK and to the analytics, and no empty toast shows.
        assertEquals(2, ShadowLog.getLogsForTag("MobclickAgent").count { it.msg == "event start" })
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun withTheServerDownTheStartStillReachesTheHomeScreen() {
        PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
        // The property is read by every later test in the same JVM, so its value is kept and
        // restored in finally.
        val url = System.getProperty(StandInServer.URL_PROPERTY)
        // Nothing listens on the discard port, so every call of the start fails at once.
        System.setProperty(StandInServer.URL_PROPERTY, "http://127.0.0.1:9")
        try {
            reachMain(StartDriver.launch())
            // The open id stays empty because its server call failed, yet the start still goes on.
            assertTrue(DeviceIdProvider.getOpenId().isEmpty())
        } finally {
            System.setProperty(StandInServer.URL_PROPERTY, url)
        }
    }

    @Test
    fun firstStartAsksForConsentAndAgreeingGoesOn() {
        // freshStores left no consent stored, so the splash asks for it.
        val splash = StartDriver.launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.agree).performClick()
        assertFalse(dialog.isShowing)
        // Agreeing stores the consent under the same key that the other tests set by hand.
        assertTrue(PrefsHolder.instance.value.getBoolean("flutter.agree_cn_privacy", false))
        reachMain(splash)
    }

    @Test
    fun disagreeingLeavesTheApp() {
        val splash = StartDriver.launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_disagree).performClick()
        assertTrue(splash.isFinishing)
        // Disagreeing stores no consent, so the next start asks again.
        assertFalse(PrefsHolder.instance.value.getBoolean("flutter.agree_cn_privacy", false))
    }

    @Test
    fun bottomEntriesOpenTheirScreens() {
        PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
        val main = reachMain(StartDriver.launch())
        val entries = mapOf(
            main.binding!!.voiceTab to "module.voice.VoiceTranslationActivity",
            main.binding!!.simultaneousTab to "module.simultaneous.SimultaneousTranslationActivity",
            main.binding!!.cameraIcon to "module.camera.preview.CameraTranslationActivity",
            main.findViewById<View>(R.id.setting_icon) to "module.setting.SettingActivity",
            // The crown offers a user without VIP the products.
            main.binding!!.crownIcon to "module.multiple.MultipleProductActivity"
        )
        // nextStartedActivity hands out each queued intent once. Each entry's check therefore sees
        // only the screen that its own tap started.
        for ((entry, screen) in entries) {
            StartDriver.tap(entry)
            assertEquals("com.alvolor.android.menu.$screen", StartDriver.nextStarted(main)!!.component!!.className)
        }
    }

    private fun reachMain(splash: android.app.Activity): MainActivity {
        val next = StartDriver.nextStarted(splash)
        assertNotNull("the splash did not start the home screen", next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        // show also makes the window visible, so tap's isShown check can pass on its views.
        return StartDriver.show(MainActivity::class.java, next)
    }
}
