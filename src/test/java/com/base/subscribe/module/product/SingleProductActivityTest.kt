package com.base.subscribe.module.product

import android.app.Activity
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.StartDriver.waitFor
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SingleProductActivityTest {

    @Test
    fun asksForTheAgreementBeforePayingAndClosesOnlyAfterTheCountdown() {
        StartDriver.signInUnpaid()
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        SingleProductActivity.launch(opener, "test")
        val activity = StartDriver.show(SingleProductActivity::class.java, shadowOf(opener).nextStartedActivity)
        val page = activity.mFragment
        // page4 of the data file renews at 18 yuan.
        waitFor { page.mBinding!!.tvArticle.text.contains("18元/") }

        page.mBinding!!.btSubscribe.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is MemberNoticeDialog)

        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        StartDriver.idle(3_100)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
