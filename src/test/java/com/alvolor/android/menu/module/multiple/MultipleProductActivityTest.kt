/*
 * Exercises the multi-product subscription page for a signed-in user without VIP. It covers
 * listing and selecting products, an unpaid answer, WeChat Pay without its app, a paid answer
 * behind the renewal agreement, and the retention offer on leaving. Every test opens the page
 * through openPage, which waits until a product is selected. Tests that need a paid answer switch
 * it on before opening, and the answer is switched back off after each test.
 */
package com.alvolor.android.menu.module.multiple

import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.StartDriver.waitFor
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.base.subscribe.R
import com.tools.pay.PaySdk
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.sp.UserInfoSp
import com.raltevo.simple.ExitRetainmentDialog
import com.raltevo.simple.PaySuccessDialog
import com.raltevo.simple.PrivacyProtocolDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MultipleProductActivityTest {

    @Before
    fun signIn() {
        // A signed-in user of the pay server, not VIP.
        StartDriver.signInUnpaid()
        // Cleared so that each test loads the products afresh rather than reusing what an earlier
        // test left held.
        SkuDataHolder.clearAll()
    }

    @After
    fun unpaid() {
        PayTask.answerPaid(false)
    }

    private fun openPage(): SubMultiProductsFragment {
        val activity = Robolectric.buildActivity(MultipleProductActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SubMultiProductsFragment>().single()
        // A selected product means the product list has loaded, which every test needs before it
        // acts.
        waitFor { page.getCurSelectedProduct() != null }
        return page
    }

    private fun productList(page: SubMultiProductsFragment) = page.requireView().findViewById<RecyclerView>(R.id.sub_product_list)

    @Test
    fun listsThePageProductsAndSelectingAnotherChangesThePrice() {
        val page = openPage()
        val list = productList(page)
        // Laid out 1080 wide and 400 tall so the list creates view holders.
        // findViewHolderForAdapterPosition returns null for any row that is not laid out, so all
        // four rows must fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 400)

        // page1 of the data file: four products, each sold on Alipay and WeChat Pay.
        assertEquals(listOf("连续包月", "连续包季", "年度会员", "永久会员"),
            (0 until list.adapter!!.itemCount).map {
                list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.sub_product_name).text.toString()
            })
        val agreement = page.viewBinding!!.agreementText
        // The agreement text carries the selected product's price, so it changes with the
        // selection below.
        assertTrue(agreement.text.toString(), agreement.text.contains("18元/"))

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { page.getCurSelectedProduct()?.sku?.name == "连续包季" }
        assertTrue(agreement.text.toString(), agreement.text.contains("48元/"))
    }

    @Test
    fun anUnpaidAnswerLeavesTheUserWithoutVip() {
        val page = openPage()
        // Ticking the renewal box first skips the agreement dialog, so the click goes straight to
        // paying.
        page.viewBinding!!.subRenewalCheckBox.isChecked = true

        page.requireView().findViewById<View>(R.id.sub_pay_btn).performClick()
        waitFor { ShadowToast.getLatestToast() != null }

        assertEquals(page.getString(R.string.sub_str_vip_pay_cancel), ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isVip())
        // Both the local state and the user fetched from the server must show no VIP.
        assertFalse(runBlocking { UserManager.queryUser() }!!.isVip)
        assertTrue(page.childFragmentManager.fragments.none { it is PaySuccessDialog })
    }

    @Test
    fun weChatPayWithoutTheWeChatAppFails() {
        PayTask.answerPaid(true)
        val page = openPage()
        page.viewBinding!!.subRenewalCheckBox.isChecked = true
        page.viewBinding!!.rbWxPay.isChecked = true

        page.requireView().findViewById<View>(R.id.sub_pay_btn).performClick()
        waitFor { ShadowToast.getLatestToast() != null }

        // Only Alipay's stand-in may answer paid; WeChat Pay needs the WeChat app.
        assertEquals(page.getString(R.string.str_vip_pay_error), ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isVip())
    }

    @Test
    fun aPaidAnswerAfterTheRenewalAgreementMakesTheUserVip() {
        PayTask.answerPaid(true)
        val page = openPage()

        // The renewal agreement is not ticked: paying asks for it first.
        page.requireView().findViewById<View>(R.id.sub_pay_btn).performClick()
        // Idled so the agreement dialog's fragment is committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val agreement = page.childFragmentManager.fragments.filterIsInstance<PrivacyProtocolDialog>().single()
        agreement.requireView().findViewById<View>(R.id.sub_protocol_agree).performClick()

        waitFor { page.childFragmentManager.fragments.any { it is PaySuccessDialog } }
        // Agreeing ticks the renewal box and carries on to the payment, which ends in the success
        // dialog.
        assertTrue(page.viewBinding!!.subRenewalCheckBox.isChecked)
        assertTrue(UserManager.isVip())
    }

    @Test
    fun leavingUnpaidShowsTheRetentionOfferOnce() {
        val page = openPage()
        val activity = page.requireActivity()

        // Going back while unpaid shows the retention dialog instead of finishing the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val retain = page.childFragmentManager.fragments.filterIsInstance<ExitRetainmentDialog>().single()
        // The offer's product loads after the dialog appears, so its prices are read only once
        // that product is present.
        waitFor { retain.getExitProduct() != null }
        // page2's offer, listed at 38 and sold at 12: the list price and the discount.
        assertEquals("¥38", retain.requireView().findViewById<TextView>(R.id.view_018a).text.toString())
        // The discount is 38 minus 12, which is 26.
        assertEquals("优惠26", retain.requireView().findViewById<TextView>(R.id.view_0126).text.toString())
        assertFalse(activity.isFinishing)

        // Closing the offer lets the exit go ahead, so the activity starts finishing.
        retain.requireView().findViewById<View>(R.id.sub_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
