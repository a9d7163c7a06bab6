package com.alvolor.android.menu.module.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.alvolor.android.menu.R
import com.raltevo.simple.ActivityAboutUsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AboutAndComplaintsTest {

    @Test
    fun aboutLinksOpenTheWebPageWithTheirUrl() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val b = about.binding as ActivityAboutUsBinding
        // A user's first tap comes some time after the screen opens (taps within 500 ms are dropped).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val links = listOf(
            b.firstLinkView to R.string.about_us_link_1,
            b.secondLinkView to R.string.about_us_link_4,
            b.thirdLinkView to R.string.about_us_link_6,
            b.fourthLinkView to R.string.about_us_link_8,
        )
        for ((view, url) in links) {
            view.performClick()
            val next = shadowOf(about).nextStartedActivity
            assertEquals(WebClientActivity::class.java.name, next.component!!.className)
            assertEquals(about.getString(url), next.getStringExtra("url"))
            // The web screen loads the address it is given.
            val web = Robolectric.buildActivity(WebClientActivity::class.java, next).setup().get()
            assertEquals(about.getString(url), shadowOf(web.mWebView).lastLoadedUrl)
        }
        b.fifthLinkView.performClick()
        assertEquals(ExperiencePlanActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    private fun typeAndSubmit(activity: ComplaintsReportActivity, description: String, phone: String): String? {
        val b = activity.binding!!
        b.inputField.setText(description)
        b.searchField.setText(phone)
        ShadowToast.reset()
        b.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun complaintFormChecksDescriptionAndPhone() {
        val activity = Robolectric.buildActivity(ComplaintsReportActivity::class.java).setup().get()
        val b = activity.binding!!
        assertFalse(b.submitButton.isEnabled)
        // An image picked from the gallery fills the first slot.
        b.topCard.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        assertEquals(1, activity.selectedImages.size)
        assertEquals(View.VISIBLE, b.firstCard.visibility)

        assertEquals(activity.getString(R.string.complaint_content_too_short, 10), typeAndSubmit(activity, "12345", "13812345678"))
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.complaint_bad_phone), typeAndSubmit(activity, "the app crashed twice today", "12812345678"))
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.complaint_submitted), typeAndSubmit(activity, "the app crashed twice today", "13812345678"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun removingAnImageFreesItsSlot() {
        val activity = Robolectric.buildActivity(ComplaintsReportActivity::class.java).setup().get()
        val b = activity.binding!!
        repeat(3) { i ->
            b.topCard.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val pick = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/$i")))
        }
        assertEquals(View.GONE, b.topCard.visibility)
        b.rightIcon.performClick()
        assertEquals(listOf("content://media/external/images/media/0", "content://media/external/images/media/2"), activity.selectedImages.map { it.toString() })
        assertEquals(View.VISIBLE, b.topCard.visibility)
        assertEquals(View.GONE, b.thirdCard.visibility)
    }
}
