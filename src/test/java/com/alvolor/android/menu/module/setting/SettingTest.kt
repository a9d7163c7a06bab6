package com.alvolor.android.menu.module.setting

import android.os.Looper
import com.alvolor.android.menu.DebugActivity
import com.alvolor.android.menu.R
import com.alvolor.android.menu.TranslateApplication
import com.alvolor.android.menu.module.collect.HomeCollectActivity
import com.alvolor.android.menu.module.notice.NoticeCenterActivity
import com.base.subscribe.sp.UserInfoSp
import com.jy.nethelper.OkHttpClientHelper
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.PhoneLoginHelper.LoginResult
import com.raltevo.simple.AudioControlSp
import com.raltevo.simple.SettingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @Before
    fun startServer() {
        StandInServer.start()
        TranslateApplication.getInstance().initSdks()
        OkHttpClientHelper.params.token = ""
        UserInfoSp.lazyHolder.value.clearAll()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }

    private fun open(): ActivityController<SettingActivity> {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // A user's first tap comes some time after the screen opens (taps within 500 ms are dropped).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return controller
    }

    private fun binding(controller: ActivityController<SettingActivity>): SettingBinding {
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        return fragment.binding!!
    }

    @Test
    fun speedBarStoresTheSpeedThePlayerReads() {
        val b = binding(open())
        val bar = b.fontSizeSeekBar
        // The stored default, 1.0, is the bar's start: step 2 of 6 over 0.5 to 2.
        assertEquals(2, bar.progress)
        bar.progress = 4
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 4, true)
        assertEquals(1.5f, AudioControlSp.instance.getPreferences().getFloat("key_play_speed", 1f))
        // A new settings page starts from the stored speed.
        assertEquals(4, binding(open()).fontSizeSeekBar.progress)
    }

    @Test
    fun autoPlaySwitchSurvivesARestart() {
        val b = binding(open())
        assertFalse(b.closeIcon.isSelected)
        b.closeIcon.performClick()
        assertTrue(b.closeIcon.isSelected)
        assertTrue(AudioControlSp.instance.getBoolean("key_is_auto_play", false))
        assertTrue(binding(open()).closeIcon.isSelected)
        binding(open()).closeIcon.performClick()
        assertFalse(binding(open()).closeIcon.isSelected)
    }

    @Test
    fun eachRowOpensItsScreen() {
        val controller = open()
        val activity = controller.get()
        val b = binding(controller)
        val rows = listOf(
            b.historyRow to HomeCollectActivity::class.java,
            b.languageRow to NoticeCenterActivity::class.java,
            b.sourceRow to ComplaintsReportActivity::class.java,
            b.toolbarRow to SetAboutActivity::class.java,
            b.shareIcon to AboutUsActivity::class.java,
            b.targetRow to DebugActivity::class.java,
        )
        for ((row, screen) in rows) {
            row.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // Online service: the contact dialog.
        b.clearIcon.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Renewal management needs a VIP with renewal on; others are told it is not open.
        b.copyIcon.performClick()
        assertEquals(activity.getString(R.string.vip_not_open), ShadowToast.getTextOfLatestToast())
        b.backIcon.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loggingInFromTheProfileRowShowsTheUsersName() {
        val b = binding(open())
        assertEquals(b.root.context.getString(R.string.unlogged), b.targetText.text.toString())
        PhoneLoginHelper.setNextResult(LoginResult.ONE_KEY_SUCCESS, "13800000001")
        b.swapRow.performClick()
        waitFor { b.targetText.text.toString() == "138****0001" }
    }
}
