/*
 * Walks from the Settings screen into the About page and the complaint form. On the About page,
 * each link must start the web screen with the right address and title. On the complaint form,
 * image picking, input checks and submitting are tested. fromSettings opens Settings, waits past
 * the tap guard, taps a row and builds the screen from the recorded intent. The complaint tests
 * then type, submit and read the newest toast through typeAndSubmit.
 */
package com.alvolor.android.menu.module.setting

import android.app.Activity
import com.alvolor.android.menu.StartDriver
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.alvolor.android.menu.R
import com.alvolor.android.menu.TranslateApplication
import com.raltevo.simple.ActivityAboutUsBinding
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
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AboutAndComplaintsTest {

    @Before
    fun start() {
        StandInServer.start()
        // The SDKs are started directly, without going through the splash.
        TranslateApplication.getInstance().initSdks()
    }

    /** Opens Settings, taps its row and opens the screen that the row starts. */
    private fun <T : Activity> fromSettings(screen: Class<T>, row: (SettingBinding) -> View): T {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // A user's first tap comes some time after the screen opens (taps within 500 ms are dropped).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The row is taken from the settings fragment's binding. The screen it opens is built from
        // the recorded intent, since Robolectric does not launch it.
        StartDriver.tap(row(settings.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding!!))
        val opened = Robolectric.buildActivity(screen, shadowOf(settings).nextStartedActivity).setup().get()
        // A second idle gives the opened screen the same time before the test taps it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return opened
    }

    @Test
    fun aboutLinksOpenTheWebPageWithTheirUrl() {
        val about = fromSettings(AboutUsActivity::class.java) { it.shareIcon }
        val b = about.binding as ActivityAboutUsBinding
        // The version shown is the app's own.
        assertEquals(about.packageManager.getPackageInfo(about.packageName, 0).versionName, b.versionView.text.toString())
        val links = listOf(
            b.firstLinkView to R.string.about_us_link_1,
            b.secondLinkView to R.string.about_us_link_4,
            b.thirdLinkView to R.string.about_us_link_6,
            b.fourthLinkView to R.string.about_us_link_8,
        )
        // Each link must start the web screen with its own url and with its label as the title.
        for ((view, url) in links) {
            StartDriver.tap(view)
            val next = shadowOf(about).nextStartedActivity
            assertEquals(WebClientActivity::class.java.name, next.component!!.className)
            assertEquals(about.getString(url), next.getStringExtra("url"))
            // The row reads as the title of the page it opens.
            assertEquals(view.text.toString(), next.getStringExtra("title"))
            // The web screen loads the address it is given.
            val web = Robolectric.buildActivity(WebClientActivity::class.java, next).setup().get()
            assertEquals(about.getString(url), shadowOf(web.mWebView).lastLoadedUrl)
        }
        assertEquals(about.getString(R.string.experience_plan), b.fifthLinkView.text.toString())
        StartDriver.tap(b.fifthLinkView)
        assertEquals(ExperiencePlanActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    private fun typeAndSubmit(activity: ComplaintsReportActivity, description: String, phone: String): String? {
        val b = activity.binding!!
        b.inputField.setText(description)
        b.searchField.setText(phone)
        // Reset so the returned text comes from this submit alone; it is null if the submit showed
        // no toast.
        ShadowToast.reset()
        StartDriver.tap(b.submitButton)
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun complaintFormChecksDescriptionAndPhone() {
        val activity = fromSettings(ComplaintsReportActivity::class.java) { it.sourceRow }
        val b = activity.binding!!
        // The submit button starts disabled, before anything is typed.
        assertFalse(b.submitButton.isEnabled)
        // Each field tells what it wants.
        assertEquals(activity.getString(R.string.complaint_content_hint), b.inputField.hint.toString())
        assertEquals(activity.getString(R.string.complaint_phone_hint), b.searchField.hint.toString())
        // An image picked from the gallery fills the first slot.
        StartDriver.tap(b.topCard)
        shadowOf(Looper.getMainLooper()).idle()
        // The pick is recorded as started for a result, and the test answers it with one image
        // uri.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        assertEquals(1, activity.selectedImages.size)
        shadowOf(Looper.getMainLooper()).idle()
        // Idled so the first card is laid out with a height before it is checked.
        assertTrue(b.firstCard.isShown && b.firstCard.height > 0)

        // Five characters are fewer than the minimum of 10 that the message names, so the form
        // stays open.
        assertEquals(activity.getString(R.string.complaint_content_too_short, 10), typeAndSubmit(activity, "12345", "13812345678"))
        assertFalse(activity.isFinishing)
        // Both numbers have eleven digits and differ only in the second digit, so the check looks
        // beyond length.
        assertEquals(activity.getString(R.string.complaint_bad_phone), typeAndSubmit(activity, "the app crashed twice today", "12812345678"))
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.complaint_submitted), typeAndSubmit(activity, "the app crashed twice today", "13812345678"))
        // A valid form submits and closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun removingAnImageFreesItsSlot() {
        val activity = fromSettings(ComplaintsReportActivity::class.java) { it.sourceRow }
        val b = activity.binding!!
        // Three picks fill the three slots, and the top card hides.
        repeat(3) { i ->
            b.topCard.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val pick = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/$i")))
        }
        assertEquals(View.GONE, b.topCard.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        // The right icon removes the middle image, index 1, so images 0 and 2 remain, in order.
        StartDriver.tap(b.rightIcon)
        assertEquals(listOf("content://media/external/images/media/0", "content://media/external/images/media/2"), activity.selectedImages.map { it.toString() })
        // With a slot free, the top card shows again and the third card hides.
        assertEquals(View.VISIBLE, b.topCard.visibility)
        assertEquals(View.GONE, b.thirdCard.visibility)
    }
}
