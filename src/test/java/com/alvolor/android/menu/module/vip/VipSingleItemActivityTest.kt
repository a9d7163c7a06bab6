/*
 * Tests the single-item VIP purchase screen under Robolectric for two users: one signed in but
 * unpaid, and one signed out. Each test signs in through StartDriver, shows the activity from a
 * plain intent and waits until its skus list is filled. Only then does it read the binding.
 * Ticking ivAgree comes before each counted pay tap, with a 600 ms idle between the two taps. Both
 * tests check the latest toast and then assert that the activity is not finishing.
 */
package com.alvolor.android.menu.module.vip

import android.content.Intent
import com.alvolor.android.menu.R
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.StartDriver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
        // binding is nullable, so the !! fails the test at once if the activity never bound its
        // views.
        val binding = activity.binding!!
        // page4's product: 15 yuan now, 38 listed, renewing at 18.
        waitFor { binding.tvPriceSecond.text.isNotEmpty() }
        assertEquals(listOf("连续包月", "\u00a515", "原价\u00a538", "到期按\u00a518自动续费"),
            listOf(binding.tvPriceFirst, binding.tvPriceSecond, binding.tvPriceThird, binding.tvPriceFourth).map { it.text.toString() })
        // isShown only checks visibility up the view tree, so the width check also proves the
        // price was laid out with a real size.
        assertTrue(binding.tvPriceSecond.isShown && binding.tvPriceSecond.width > 0)

        StartDriver.tap(binding.ivPay)
        // This pay tap comes before ivAgree is ticked, so the expected toast is the agreement
        // reminder and not a payment result.
        waitFor { ShadowToast.getTextOfLatestToast() == text(R.string.sub_text_pay_agreement) }

        StartDriver.tap(binding.ivAgree)
        StartDriver.idle(600)
        StartDriver.tap(binding.ivPay)
        // The Alipay stand-in answers unpaid (cancelled): the page says so and stays open.
        waitFor { ShadowToast.getTextOfLatestToast() == text(R.string.sub_str_vip_pay_cancel) }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSignedOutUserSignsInBeforePaying() {
        StartDriver.signInUnpaid()
        StartDriver.signOut()
        val activity = StartDriver.show(VipSingleItemActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VipSingleItemActivity::class.java))
        waitFor { activity.skus.isNotEmpty() }
        val binding = activity.binding!!
        StartDriver.tap(binding.ivAgree)
        StartDriver.idle(600)
        // A tap on a button with no size or visibility would prove nothing, so the button is
        // checked as laid out before it is tapped.
        assertTrue(binding.ivPay.isShown && binding.ivPay.width > 0)
        StartDriver.tap(binding.ivPay)
        // The one-key login starts; the login stand-in has no SIM card, so it ends as on such a phone.
        waitFor { ShadowToast.getTextOfLatestToast() == text(R.string.phone_not_supported) }
        assertFalse(activity.isFinishing)
    }
}
