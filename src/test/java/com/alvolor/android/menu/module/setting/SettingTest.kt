package com.alvolor.android.menu.module.setting

import android.app.Activity
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.alvolor.android.menu.DebugActivity
import com.alvolor.android.menu.R
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.TranslateApplication
import com.alvolor.android.menu.module.collect.HomeCollectActivity
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.notice.NoticeCenterActivity
import com.alvolor.android.menu.module.notice.detail.MsgDetailActivity
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.base.subscribe.template.SubDefaultRenewalManagerActivity
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.PhoneLoginHelper.LoginResult
import com.raltevo.simple.ActivityAboutUsBinding
import com.raltevo.simple.AudioControlSp
import com.raltevo.simple.SettingBinding
import com.raltevo.simple.toTimeString
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration
import java.util.UUID

/** Records the speed the app sets on its player, which Robolectric's player shadow does not keep. */
@Implements(MediaPlayer::class)
class SpeedRecordingPlayer : ShadowMediaPlayer() {
    /**
     * Replaces the player's setPlaybackParams under Robolectric and only stores the requested
     * speed.
     */
    @Implementation
    protected fun setPlaybackParams(params: PlaybackParams) {
        speed = params.speed
    }

    companion object {
        /**
         * Shared by every shadowed player, so it holds the last speed any of them was given. A
         * test sets it to null first, so a value means a call came after that.
         */
        var speed: Float? = null
    }
}

/**
 * Every test runs on the Robolectric runner with the recording player standing under all media
 * players.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeedRecordingPlayer::class])
class SettingTest {

    @Before
    fun startServer() {
        StandInServer.start()
        TranslateApplication.getInstance().initSdks()
        StartDriver.signOut()
    }

    /**
     * Runs the tasks already queued on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 10 seconds of wall time. Each round runs the main looper and then sleeps 20
     * ms, so work on other threads can post back. On timeout, check throws IllegalStateException
     * with the latest toast in its message.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; last toast: " + ShadowToast.getTextOfLatestToast() }
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * setup() takes SettingActivity through create, start and resume before the clock is moved.
     */
    private fun open(): ActivityController<SettingActivity> {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // A user's first tap comes some time after the screen opens (taps within 500 ms are dropped).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return controller
    }

    /**
     * single() throws if there is no SettingFragment or more than one, and the binding is read
     * with !!, so this must run while the fragment's view exists.
     */
    private fun binding(controller: ActivityController<SettingActivity>): SettingBinding {
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        return fragment.binding!!
    }

    @Test
    fun speedBarStoresTheSpeedThatSpeechPlaysAt() {
        val b = binding(open())
        val bar = b.fontSizeSeekBar
        // The stored default, 1.0, is the bar's start: step 2 of 6 over 0.5 to 2.
        assertEquals(2, bar.progress)
        // Setting progress from code does not count as a user change, so the next line calls the
        // listener with fromUser true, as a drag would. With six steps over 0.5 to 2 each step is
        // 0.25, so step 4 stores 1.5.
        bar.progress = 4
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 4, true)
        // A new settings page starts from the stored speed.
        assertEquals(4, binding(open()).fontSizeSeekBar.progress)

        // Speech of a text (the full-screen result's speaker) plays at that speed.
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply { id = "speed-user" })
        // Every media source reports a 200 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        // Cleared so that the wait below ends only on a speed set by this playback.
        SpeedRecordingPlayer.speed = null
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The queued intent is handed to the built activity so it gets what the launcher put into
        // it.
        LandscapeScreenShowActivity.Launcher.start(host, "Slow down", "en")
        val full = Robolectric.buildActivity(LandscapeScreenShowActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        full.binding!!.animation.performClick()
        // Playback starts asynchronously, so the test polls rather than asserting at once.
        waitFor { SpeedRecordingPlayer.speed != null }
        // 1.5 is the speed the bar stored at step 4 above.
        assertEquals(1.5f, SpeedRecordingPlayer.speed)
    }

    @Test
    fun autoPlaySwitchSurvivesARestart() {
        val b = binding(open())
        assertFalse(b.closeIcon.isSelected)
        b.closeIcon.performClick()
        assertTrue(b.closeIcon.isSelected)
        // The switch is written to the audio preferences under key_is_auto_play, which is why a
        // new page reads it back on.
        assertTrue(AudioControlSp.instance.getBoolean("key_is_auto_play", false))
        assertTrue(binding(open()).closeIcon.isSelected)
        // Turning the switch off on a fresh page must also be stored; a third page checks that.
        binding(open()).closeIcon.performClick()
        assertFalse(binding(open()).closeIcon.isSelected)
    }

    @Test
    fun eachRowOpensItsScreen() {
        val controller = open()
        val activity = controller.get()
        val b = binding(controller)
        // Each pair is a view on the page and the activity its tap must start; the views go by the
        // binding's field names as they stand.
        val rows = listOf(
            b.historyRow to HomeCollectActivity::class.java,
            b.languageRow to NoticeCenterActivity::class.java,
            b.sourceRow to ComplaintsReportActivity::class.java,
            b.toolbarRow to SetAboutActivity::class.java,
            b.shareIcon to AboutUsActivity::class.java,
            b.targetRow to DebugActivity::class.java,
            // The VIP card: a user who is not VIP gets the product page.
            b.rootLayout to MultipleProductActivity::class.java,
        )
        // nextStartedActivity takes the oldest queued start off the queue, so each round checks
        // only the start its own tap caused. A tap that starts nothing leaves null and fails on
        // component!!.
        for ((row, screen) in rows) {
            row.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // The debug screen's tap opens a sample document result.
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // Moves past the debug screen's own tap guard before tapping it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        debug.binding!!.root.performClick()
        assertEquals(DocTransResultActivity::class.java.name, shadowOf(debug).nextStartedActivity.component!!.className)
        // Online service: the contact dialog.
        b.clearIcon.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Renewal management needs a VIP with renewal on; others are told it is not open.
        b.copyIcon.performClick()
        // The signed-out user here is not a VIP, so renewal management shows the not-open toast
        // instead of starting a screen.
        assertEquals(activity.getString(R.string.vip_not_open), ShadowToast.getTextOfLatestToast())
        b.backIcon.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun generalScreenTogglesNotificationsAndOpensAboutUs() {
        val settings = open()
        StartDriver.tap(binding(settings).toolbarRow)
        val general = Robolectric.buildActivity(SetAboutActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val g = general.binding!!
        // The notification row says what it switches, and its switch shows the new state.
        assertEquals(general.getString(R.string.notification_switch), g.actionButton.text.toString())
        // Reads the current state rather than assuming one, so the test holds whichever way the
        // switch starts.
        val on = g.notificationSwitch.isSelected
        StartDriver.tap(g.actionButton)
        idle()
        assertEquals(!on, g.notificationSwitch.isSelected)
        // The default passed is the old state, so a missing key returns the old value and fails;
        // only a stored new value passes.
        assertEquals(!on, AudioControlSp.instance.getBoolean("key_is_notification_open", on))
        // Drops any queued starts so the check below sees only the start from the about-us tap.
        shadowOf(general).clearNextStartedActivities()
        assertEquals(general.getString(R.string.about_us), (g.rootLayout.getChildAt(0) as TextView).text.toString())
        StartDriver.tap(g.rootLayout)
        assertEquals(AboutUsActivity::class.java.name, shadowOf(general).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSubscribersCardAndRenewalRowOpenTheStatusAndRenewalManagement() {
        // A signed-in user buys the monthly subscription with a paid answer from the billing stand-in.
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply { id = "sub-" + UUID.randomUUID() })
        PayTask.answerPaid(true)
        try {
            StartDriver.payMonth()
        } finally {
            PayTask.answerPaid(false)
        }
        // Refreshes the user from the server so the purchase's VIP state and end time are held
        // before Settings opens.
        runBlocking { UserManager.queryUser() }

        val controller = open()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        // renewalEnabled is filled in asynchronously, so the test waits for it.
        waitFor { fragment.renewalEnabled }
        // The card gives the end date as the VIP status page does.
        val end = UserManager.vipExpireTimeTimestamp().toTimeString()
        // The card text must be the expire-time string filled with the end date, formatted as the
        // VIP status page formats it.
        waitFor { fragment.binding!!.footnoteText.text.toString() == controller.get().getString(R.string.vip_expire_time_tip, end) }
        assertTrue(end.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        fragment.binding!!.copyIcon.performClick()
        assertEquals(SubDefaultRenewalManagerActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // For this subscriber the card opens the VIP status page, whereas a non-VIP user gets the
        // product page.
        fragment.binding!!.rootLayout.performClick()
        assertEquals(VipStatusActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun profileRowLoginShowsTheNameAndCancellingTheAccountLogsOut() {
        val settings = open()
        val b = binding(settings)
        val unlogged = b.root.context.getString(R.string.unlogged)
        // Waiting for the unlogged label first keeps the later wait from passing on stale text.
        waitFor { b.targetText.text.toString() == unlogged }
        // Queues a one-key success as the login helper's next result, which the tap on the profile
        // row then receives.
        PhoneLoginHelper.setNextResult(LoginResult.ONE_KEY_SUCCESS, "13800000001")
        b.swapRow.performClick()
        // The row shows the number masked, keeping its first three and last four digits.
        waitFor { b.targetText.text.toString() == "138****0001" }

        // Account cancellation, reached from Settings through the about page's sixth link.
        b.shareIcon.performClick()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(about.getString(R.string.account_cancel), (about.binding as ActivityAboutUsBinding).sixthLinkView.text.toString())
        StartDriver.tap((about.binding as ActivityAboutUsBinding).sixthLinkView)
        val logout = Robolectric.buildActivity(LogoutActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // These two taps on the logout screen are expected to cancel the account, after which the
        // screen finishes.
        logout.binding!!.button.performClick()
        logout.binding!!.logoutText.performClick()
        waitFor { logout.isFinishing }
        // Back on Settings, the profile row shows the logged-out state.
        settings.pause().resume()
        // The test relies on the pause and resume above for the row to show the unlogged label
        // again.
        waitFor { b.targetText.text.toString() == unlogged }
    }

    @Test
    fun readingAMessageLowersTheUnreadBadge() {
        val settings = open()
        val b = binding(settings)
        // The badge is empty until the unread count arrives, and must then parse as an integer.
        waitFor { b.targetLabel.text.isNotEmpty() }
        val before = b.targetLabel.text.toString().toInt()

        b.languageRow.performClick()
        val centre = Robolectric.buildActivity(NoticeCenterActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup().get()
        waitFor { centre.getMessageAdapter().items.isNotEmpty() }
        // The index counts only messages, so the row tapped below is this index plus one, past the
        // header.
        val position = centre.getMessageAdapter().items.indexOfFirst { !it.isRead }
        val recycler = centre.binding!!.recyclerView
        // Robolectric does not lay out this list by itself, so it is measured and laid out at 480
        // by 4000 pixels to give rows view holders.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 4000)
        // Row 0 is the online service header.
        recycler.findViewHolderForAdapterPosition(position + 1)!!.itemView.performClick()
        // Building the detail screen from the queued intent opens the message as a user's tap
        // would.
        Robolectric.buildActivity(MsgDetailActivity::class.java, shadowOf(centre).nextStartedActivity).setup()

        // Back on Settings, the badge shows one message fewer.
        settings.pause().resume()
        // The count must drop by exactly one, for example from 3 to 2.
        waitFor { b.targetLabel.text.toString() == (before - 1).toString() }
    }
}
