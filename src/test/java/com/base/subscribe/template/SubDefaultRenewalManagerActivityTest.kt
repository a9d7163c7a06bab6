/*
 * Checks the renewal manager screen for a signed-in user. With PayTask set to answer paid, a
 * monthly payment made from the activity must show as a renewal with its name and channel.
 * Cancelling it through the confirm dialog must swap the content for the empty view, while the
 * order still counts once in the open records list. Without any payment the screen shows only the
 * empty view.
 */
package com.base.subscribe.template

import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.StartDriver.waitFor
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SubDefaultRenewalManagerActivityTest {

    @Before
    fun signIn() {
        StartDriver.signInUnpaid()
    }

    @After
    fun unpaid() {
        // answerPaid is a static flag in PayTask, so it is reset to unpaid after every test and a
        // later test's payments are not paid.
        PayTask.answerPaid(false)
    }

    @Test
    fun aPaidSubscriptionShowsUntilItsRenewalIsCancelled() {
        PayTask.answerPaid(true)
        val controller = Robolectric.buildActivity(SubDefaultRenewalManagerActivity::class.java).setup()
        val activity = controller.get()
        StartDriver.payMonth(activity)

        // Pausing and resuming runs the activity's resume path again after the payment, and only
        // then is the content view awaited.
        controller.pause().resume()
        val content = activity.findViewById<View>(R.id.sub_renewal_content)
        waitFor { content.visibility == View.VISIBLE }
        assertEquals("连续包月", activity.findViewById<TextView>(R.id.sub_renewal_name).text.toString())
        assertEquals("支付宝", activity.findViewById<TextView>(R.id.sub_renewal_channel).text.toString())

        activity.findViewById<View>(R.id.sub_renewal_cancel).performClick()
        // The cancel button opens a dialog, and its confirm button is looked up on the latest
        // dialog shown.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sub_cancel_renewal_confirm).performClick()
        waitFor { activity.findViewById<View>(R.id.sub_renewal_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, content.visibility)

        // The order stays among the open records.
        activity.findViewById<RadioButton>(R.id.rbOpenRecord).isChecked = true
        // The list is looked up as nullable because it may not exist until its tab is shown; the
        // wait ends once its adapter holds exactly the one order.
        waitFor { activity.findViewById<RecyclerView?>(R.id.sub_record_list)?.adapter?.itemCount == 1 }
    }

    @Test
    fun withoutASubscriptionTheManagerShowsNone() {
        val activity = Robolectric.buildActivity(SubDefaultRenewalManagerActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.sub_renewal_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.sub_renewal_content).visibility)
    }
}
