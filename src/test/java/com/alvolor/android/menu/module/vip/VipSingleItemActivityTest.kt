package com.alvolor.android.menu.module.vip

import android.content.Intent
import com.alvolor.android.menu.R
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.StartDriver.waitFor
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipSingleItemActivityTest {

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun payingAsksForTheTermsFirstAndAnUnpaidOrderLeavesThePageOpen() {
        StartDriver.signInUnpaid()
        val activity = StartDriver.show(VipSingleItemActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VipSingleItemActivity::class.java))
        waitFor { activity.skus.isNotEmpty() }
        val binding = activity.binding!!

        binding.ivPay.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == text(R.string.sub_text_pay_agreement) }

        binding.ivAgree.performClick()
        StartDriver.idle(600)
        binding.ivPay.performClick()
        // The Alipay stand-in answers unpaid (cancelled): the page says so and stays open.
        waitFor { ShadowToast.getTextOfLatestToast() == text(R.string.sub_str_vip_pay_cancel) }
        assertFalse(activity.isFinishing)
    }
}
