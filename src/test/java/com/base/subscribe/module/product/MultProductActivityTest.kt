/*
 * Tests the multi-product subscription screen. It is launched from a bare host Activity through
 * MultProductActivity.launch and then shown from the intent the host started. An unpaid user gets
 * a single MultProductFragment with a product list. A VIP gets a single SubFeatureFragment
 * instead, and the single() lookups fail if there is none or more than one. The tests cover an
 * unpaid payment and the exit offer, recreation, the member notice and the binding warning for a
 * VIP who is not signed in. shown requires a real size, and shownText searches a view tree for one
 * shown text.
 */
package com.base.subscribe.module.product

import android.app.Activity
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.StartDriver.waitFor
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.dialog.VipBindWarnDialog
import com.base.subscribe.sp.UserInfoSp
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.raltevo.simple.ExitRetainmentDialog
import com.raltevo.simple.PaySuccessDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MultProductActivityTest {

    @Test
    fun anUnpaidAnswerLeavesTheUserWithoutVip() {
        StartDriver.signInUnpaid()
        // SkuDataHolder is cleared, so sku data from an earlier test does not carry into this one.
        SkuDataHolder.clearAll()
        // A plain Activity acts as the launcher, and its shadow records the intent that launch
        // starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MultProductActivity.launch(host, "test")
        val activity = StartDriver.show(MultProductActivity::class.java, shadowOf(host).nextStartedActivity)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MultProductFragment>().single()
        // page1 of the stand-in server's data file; the page waits 10 ms between its states, so
        // the clock moves on. The stand-in pay answers unpaid.
        waitFor { StartDriver.idle(20); page.productAdapter.itemCount == 4 }
        // The list price shows struck through, without the marks around it.
        val item = page.viewBinding.productRecyclerView.findViewHolderForAdapterPosition(0) as ProductAdapter.BaseProductViewHolder
        // The cast to Spanned lets the spans be read, and it fails if the text is a plain String.
        val listPrice = item.tvOriginalPrice!!.text as Spanned
        assertEquals(page.getString(R.string.ts_string_money_tag) + "38", listPrice.toString())
        // Exactly one strikethrough span must lie on the price text.
        assertEquals(1, listPrice.getSpans(0, listPrice.length, StrikethroughSpan::class.java).size)

        StartDriver.tap(page.viewBinding.payButton)
        waitFor { ShadowToast.getLatestToast() != null }

        assertEquals(page.getString(R.string.sub_str_vip_pay_cancel), ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isVip())
        assertFalse(page.childFragmentManager.fragments.any { it is PaySuccessDialog })
        assertFalse(activity.isFinishing)

        // Leaving unpaid by the close icon, once its countdown is over, offers the exit deal.
        StartDriver.idle(3_100)
        assertTrue(shown(page.viewBinding.closeView))
        StartDriver.tap(page.viewBinding.closeView)
        waitFor { page.childFragmentManager.fragments.any { it is ExitRetainmentDialog } }
    }

    @Test
    fun aTurnedPageShowsOneProductList() {
        StartDriver.signInUnpaid()
        SkuDataHolder.clearAll()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MultProductActivity.launch(host, "test")
        val controller = Robolectric.buildActivity(MultProductActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // Turning the phone makes the activity anew from its saved state.
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<MultProductFragment>().size)
    }

    private fun shown(view: View) = view.isShown && view.width > 0 && view.height > 0

    /**
     * Searches depth first and returns true when any TextView under root has exactly this text and
     * is shown with a size. Any other kind of leaf view counts as false.
     */
    private fun shownText(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text && shown(root)
        is ViewGroup -> (0 until root.childCount).any { shownText(root.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun aVipSeesTheFeaturePageWhoseInstructionsOpenTheMemberNotice() {
        StartDriver.signInUnpaid()
        PayTask.answerPaid(true)
        StartDriver.payMonth()
        // The paid answer covers only the month purchase. It is reset at once, so the later steps
        // see unpaid answers.
        PayTask.answerPaid(false)
        // The user is queried again, so UserManager knows of the VIP state before the screen is
        // launched.
        runBlocking { UserManager.queryUser() }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MultProductActivity.launch(host, "test")
        val activity = StartDriver.show(MultProductActivity::class.java, shadowOf(host).nextStartedActivity)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SubFeatureFragment>().single()
        waitFor { StartDriver.idle(20); shown(page.viewBinding.vipManager) }

        // Both buttons carry their words, so they have a size to tap.
        assertEquals(page.getString(R.string.sub_text_renewal_manage), page.viewBinding.vipManager.text.toString())
        assertEquals(page.getString(R.string.sub_vip_instructions), page.viewBinding.vipInstructionsView.text.toString())
        assertTrue(shown(page.viewBinding.vipInstructionsView))
        StartDriver.tap(page.viewBinding.vipInstructionsView)
        // The instructions tap must start MemberNoticeActivity, whose decor view is then searched
        // for both texts.
        val notice = StartDriver.show(MemberNoticeActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertTrue(shownText(notice.window.decorView, notice.getString(R.string.sub_vip_instructions)))
        assertTrue(shownText(notice.window.decorView, notice.getString(R.string.sub_member_notice_content)))
    }

    @Test
    fun aVipWhoIsNotSignedInConfirmsTheBindingWarningBeforeSigningIn() {
        StartDriver.signInUnpaid()
        StartDriver.signOut()
        // A user with isVip true but no id is saved after signing out.
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply { isVip = true })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MultProductActivity.launch(host, "test")
        val activity = StartDriver.show(MultProductActivity::class.java, shadowOf(host).nextStartedActivity)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SubFeatureFragment>().single()
        assertTrue(shown(page.viewBinding.userInfoView))
        StartDriver.tap(page.viewBinding.userInfoView)
        // The cast fails the test if the tap opened any other kind of dialog.
        val warning = ShadowDialog.getLatestDialog() as VipBindWarnDialog
        // The short idle lets the dialog lay out before its confirm button is checked for a size.
        StartDriver.idle(50)
        val confirm = warning.findViewById<TextView>(R.id.sub_bind_warn_confirm)
        assertTrue(shown(confirm))
        StartDriver.tap(confirm)
        assertFalse(warning.isShowing)
        // The one-key login starts; the login stand-in has no SIM card, so it ends as on such a phone.
        waitFor { ShadowToast.getTextOfLatestToast() == page.getString(R.string.phone_not_supported) }
        // Signs out at the end, so this user is not left in the stores.
        StartDriver.signOut()
    }
}
