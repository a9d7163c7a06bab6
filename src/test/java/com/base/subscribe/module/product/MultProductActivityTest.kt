package com.base.subscribe.module.product

import android.app.Activity
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.StartDriver.waitFor
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.manager.SkuDataHolder
import com.raltevo.simple.PaySuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MultProductActivityTest {

    @Test
    fun anUnpaidAnswerLeavesTheUserWithoutVip() {
        StartDriver.signInUnpaid()
        SkuDataHolder.clearAll()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MultProductActivity.launch(host, "test")
        val activity = Robolectric.buildActivity(MultProductActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MultProductFragment>().single()
        // page1 of the stand-in server's data file; the page waits 10 ms between its states, so
        // the clock moves on. The stand-in pay answers unpaid.
        waitFor { StartDriver.idle(20); page.productAdapter.itemCount == 4 }

        page.viewBinding.payButton.performClick()
        waitFor { ShadowToast.getLatestToast() != null }

        assertEquals(page.getString(R.string.sub_str_vip_pay_cancel), ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isVip())
        assertFalse(page.childFragmentManager.fragments.any { it is PaySuccessDialog })
        assertFalse(activity.isFinishing)
    }
}
