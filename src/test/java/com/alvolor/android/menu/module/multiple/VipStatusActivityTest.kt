/*
 * Checks the VIP status screen opened from settings, for a paying subscriber and for a user
 * without VIP. The buy helper makes a real payment flow run against page1's products with a paid
 * answer, then refreshes the user. Only after that does the test open the screen and compare its
 * subtitle with the expiry that UserManager reports. Each test starts signed in and unpaid, and
 * the paid answer is switched off afterwards.
 */
package com.alvolor.android.menu.module.multiple

import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.StartDriver.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.alipay.sdk.app.PayTask
import com.alvolor.android.menu.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.base.subscribe.template.SubDefaultRenewalManagerActivity
import com.tools.pay.PaySdk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class VipStatusActivityTest {

    @Before
    fun signIn() {
        StartDriver.signInUnpaid()
    }

    @After
    fun unpaid() {
        PayTask.answerPaid(false)
    }

    /** Buys page1's product [skuId] with a paid answer from the billing stand-in. */
    private fun buy(skuId: String) {
        PayTask.answerPaid(true)
        // Products are queried from page1 and picked by id; first throws if no product has that
        // id.
        val sku = runBlocking { PaySdk.querySkus("page1") }!!.first { it.id == skuId }
        var paid = false
        // A bare activity, built but not set up, is enough to host the payment.
        PaySdk.pay(Robolectric.buildActivity(Activity::class.java).get(), sku, onSuccess = { paid = true })
        waitFor { paid }
        // The user is queried once more after paying, so the screen opens only after that query
        // has finished.
        runBlocking { UserManager.queryUser() }
    }

    private fun open() = Robolectric.buildActivity(VipStatusActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), VipStatusActivity::class.java).putExtra("fromSource", "setting_page")).setup().get()

    @Test
    fun aPaidSubscriberSeesTheExpiryAndManagesTheRenewal() {
        buy("p1_ali_month")
        val activity = open()
        val binding = activity.binding!!
        // Built from the same timestamp, in the same pattern and locale, that the subtitle is
        // expected to show.
        val expiry = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(UserManager.vipExpireTimeTimestamp()))
        waitFor { binding.subtitleText.text.toString() == activity.getString(R.string.vip_expire_time_tip, expiry) }
        assertEquals(View.VISIBLE, binding.container.visibility)
        assertEquals(View.VISIBLE, binding.actionRow.visibility)

        // The row is tapped only once the screen reports automatic renewal, which the month
        // product bought above is expected to give.
        waitFor { activity.isAutoRenew }
        binding.actionRow.performClick()
        assertEquals(SubDefaultRenewalManagerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aUserWithoutVipSeesNoMembership() {
        val binding = open().binding!!
        // Idled so the screen's loading has finished before the hidden views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.container.visibility)
        assertEquals(View.GONE, binding.actionRow.visibility)
        assertEquals("", binding.subtitleText.text.toString())
    }

    @Test
    fun eachButtonOfItsDialogClosesIt() {
        val activity = open()
        // Both passes reuse one dialog, so each button must close it and still leave it able to
        // show again.
        for (button in listOf(R.id.confirm_button, R.id.cancel_button)) {
            val dialog = activity.loadingDialog
            dialog.show()
            dialog.findViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
        }
    }
}
