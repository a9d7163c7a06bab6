/*
 * Checks the auto-renewal management screen for a user whose monthly purchase renews, and for
 * users with no renewal or no sign-in. Each test sets up the user through StartDriver before
 * opening the screen. The pay answer is reset after every test, so a paid answer never carries
 * into the next.
 */
package com.alvolor.android.menu.module.multiple

import android.content.Intent
import android.view.View
import com.alipay.sdk.app.PayTask
import com.alvolor.android.menu.R
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.StartDriver.waitFor
import com.base.subscribe.template.SubDefaultRenewalManagerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ManageAutoRenewalActivityTest {

    @After
    fun unpaid() {
        PayTask.answerPaid(false)
    }

    private fun open() = StartDriver.show(ManageAutoRenewalActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ManageAutoRenewalActivity::class.java))

    /**
     * Resolves a string resource, so toast texts can be compared with the app's own wording.
     */
    private fun toast(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun aRenewingSubscriberSeesThePageAndManagesTheRenewal() {
        StartDriver.signInUnpaid()
        PayTask.answerPaid(true)
        StartDriver.payMonth()

        val activity = open()
        // The page is checked only once its loading dialog has closed.
        waitFor { !activity.loadingDialog.isShowing }
        val binding = activity.binding!!
        assertEquals(View.VISIBLE, binding.contentView.visibility)
        assertEquals(View.VISIBLE, binding.bottomView.visibility)
        binding.tvManage.performClick()
        assertEquals(SubDefaultRenewalManagerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutARenewalOrSignedOutThePageEmpties() {
        StartDriver.signInUnpaid()
        var binding = open().binding!!
        waitFor { ShadowToast.getTextOfLatestToast() == toast(R.string.sub_text_no_renewal) }
        assertEquals(View.GONE, binding.contentView.visibility)

        StartDriver.signOut()
        binding = open().binding!!
        // Checked without waiting, because the signed-out toast is expected by the time the screen
        // has opened.
        assertEquals(toast(R.string.not_logged), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, binding.bottomView.visibility)
    }
}
