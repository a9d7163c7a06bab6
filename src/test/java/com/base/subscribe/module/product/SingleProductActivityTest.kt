/*
 * Drives the single-product subscription page under Robolectric for a signed-in unpaid user. The
 * test opens the page from a plain host activity, waits for the priced article and the Lottie
 * button, then taps subscribe. It checks the notice dialog's priced terms and its two agreement
 * links, agrees through the dialog, and checks that back finishes the activity only after the idle
 * period has passed. Every step reads the page fragment's nullable binding, so each read comes
 * after the waitFor that first needs that binding.
 */
package com.base.subscribe.module.product

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.airbnb.lottie.LottieDrawable
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.StartDriver.waitFor
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SingleProductActivityTest {

    @Test
    fun asksForTheAgreementBeforePayingAndClosesOnlyAfterTheCountdown() {
        StartDriver.signInUnpaid()
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        SingleProductActivity.launch(opener, "test")
        // launch only records the intent on the opener's shadow; nextStartedActivity takes that
        // intent back so StartDriver.show can build the page from it.
        val activity = StartDriver.show(SingleProductActivity::class.java, shadowOf(opener).nextStartedActivity)
        val page = activity.mFragment
        // page4 of the data file renews at 18 yuan.
        waitFor { page.mBinding!!.tvArticle.text.contains("18元/") }
        // The button says page4's button text, and the page's own texts show.
        val button = page.mBinding!!.btSubscribe
        waitFor { button.composition != null }
        // The text delegate holds what replaces the "$" placeholder in the animation, so
        // getTextInternal("$", "$") returns the label the button currently shows.
        assertEquals("立即开通", (button.drawable as LottieDrawable).textDelegate!!.getTextInternal("$", "$"))
        for (id in listOf(R.id.tvTitle, R.id.tv_vip_des_1, R.id.tv_vip_des_5, R.id.tv_vip_single_comment_content)) {
            val text = page.requireView().findViewById<TextView>(id)
            assertTrue(text.isShown && text.text.isNotEmpty())
        }

        StartDriver.tap(page.mBinding!!.btSubscribe)
        val notice = ShadowDialog.getLatestDialog() as MemberNoticeDialog
        // The renewal terms with the price, each agreement title a link to its page.
        val terms = notice.viewBinding.tvInfo.text as Spanned
        assertTrue(terms.toString(), terms.contains("18元/"))
        // The clickable spans are collected over the whole text, and each is mapped to the
        // substring between its start and end so the link texts can be compared as plain strings.
        val links = terms.getSpans(0, terms.length, ClickableSpan::class.java)
        assertEquals(listOf("《自动续费协议》", "《会员服务协议》"),
            links.map { terms.substring(terms.getSpanStart(it), terms.getSpanEnd(it)) })
        // Agreeing there ticks the box and pays; the stand-in pay answers unpaid.
        StartDriver.idle(10)
        StartDriver.tap(notice.viewBinding.tvGoPay)
        assertFalse(notice.isShowing)
        assertTrue(page.mBinding!!.ivAgree.isSelected)
        waitFor { ShadowToast.getTextOfLatestToast() == page.getString(R.string.sub_str_vip_pay_cancel) }

        // The test expects the first back press, made right after paying, to leave the activity
        // running; only after StartDriver.idle(3_100) does a second press finish it.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        StartDriver.idle(3_100)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
