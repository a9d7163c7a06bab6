/*
 * Shows an exit-retention dialog with one of two layouts, chosen at creation by whether the exit
 * product's sku is on trial. onCreateView inflates and checks both layouts and fills both binding
 * fields. onProductInfoBound then fills the chosen layout with prices, a countdown tag, protocol
 * links or pay-channel selectors. The payChannel field holds the channel picked in the VIP layout,
 * and getPayChannel falls back to the sku's own channel when the product cannot take it. onLogin
 * starts one-key login, and each successful login path ends in handleLoginResult, which finishes
 * the activity for VIP users or resumes payment otherwise.
 */
package com.raltevo.simple

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.alvolor.android.menu.R
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.manager.ProductDownTimeManager
import com.jywell.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import com.tools.pay.utils.PayUtils
import com.alvolor.android.menu.widget.HomeRedLottieView
import kotlinx.coroutines.launch

/**
 * 退出挽留
 */
class ExitRetainmentDialog : SubBaseRetainDialog() {


    /**
     * Set only in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException, so the binding helpers below must not run before the
     * view exists.
     */
    private lateinit var vipExitViewBinding: VipExitDialogBinding
    /**
     * Filled in onCreateView together with the VIP binding, even when the VIP layout is the one
     * shown.
     */
    lateinit var trialExitViewBinding: TrialExitBinding

    /**
     * Decided once in onCreateView. bindExitTexts and onProductInfoBound read it to pick a
     * binding, so they always follow the layout that was returned.
     */
    private var isTrialUser = false
    private val logTag = "ExitRetainmentDialog"
    /**
     * The loading dialog is built on first access to value, using requireContext(), so it needs
     * the fragment to be attached at that moment.
     */
    private val loadingDialog = lazy { LoadingDialog(requireContext()) }
    /**
     * Starts at 1. onProductInfoBound resets it to 0 or 1 from the sku, and it is internal so
     * click handlers outside this class can change it.
     */
    internal var payChannel: Int = 1

    // 最小文案数量
    private val minItemCount = 4

    /**
     * The local copy shadows the field, so the fallback never overwrites the user's choice. For
     * example, with the field at 0 and a product whose supported channels are only [1], the result
     * is the sku's own payChannel.
     */
    override fun getPayChannel(): Int {
        var payChannel = payChannel
        val exitProduct = getExitProduct()
        // 当前商品不支持所选渠道时，改用商品自身的支付渠道
        if (exitProduct != null && !exitProduct.supportPayChannel().contains(payChannel)) {
            payChannel = exitProduct.sku.payChannel
        }
        return payChannel
    }

    /**
     * Builds a dialog that fills the whole window over an 80% dim. statusBarColor only takes
     * effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which is why the flag is added just
     * before the transparent colour.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.8f)
        dialog.window?.setGravity(Gravity.CENTER)
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.window?.attributes = layoutParams

        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.window?.statusBarColor = Color.TRANSPARENT;
        return dialog
    }

    // 查找布局中必需的子 View，缺失时抛出异常
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    /**
     * Both layouts are inflated and checked on every call, and both binding fields are set before
     * either root is returned. Each root is cast to ConstraintLayout, so a layout whose root is
     * another type throws ClassCastException here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val exitProduct1 = getExitProduct()
        val mTrial = exitProduct1?.sku
        // A null product or sku counts as not on trial, so the VIP layout is used.
        isTrialUser = mTrial?.isOnTrial() == true
        val trialView = inflater.inflate(R.layout.trial_exit_dialog_layout, container, false)
        // Calls whose result is dropped only assert that the view exists in the trial layout.
        // Removing one of those ids from the XML makes this method throw.
        trialView.requireChildView<ConstraintLayout>(com.alvolor.android.menu.R.id.content_layout)
        trialView.requireChildView<ConstraintLayout>(R.id.view_0184)
        trialView.requireChildView<ConstraintLayout>(R.id.view_0185)
        trialView.requireChildView<ConstraintLayout>(R.id.view_0186)
        trialView.requireChildView<ConstraintLayout>(R.id.view_0187)
        trialView.requireChildView<ConstraintLayout>(R.id.view_0191)
        trialView.requireChildView<AppCompatTextView>(R.id.view_0194)
        trialView.requireChildView<AppCompatTextView>(R.id.view_0195)
        trialView.requireChildView<AppCompatTextView>(R.id.view_0196)
        trialView.requireChildView<AppCompatTextView>(R.id.view_0197)
        trialView.requireChildView<AppCompatImageView>(R.id.view_0199)
        trialView.requireChildView<AppCompatImageView>(R.id.view_01bc)
        trialView.requireChildView<AppCompatImageView>(R.id.view_01bd)
        trialView.requireChildView<AppCompatImageView>(R.id.view_01be)
        trialView.requireChildView<AppCompatImageView>(R.id.view_01bf)
        trialView.requireChildView<AppCompatImageView>(R.id.view_01c0)
        trialView.requireChildView<AppCompatImageView>(R.id.view_01c1)
        trialView.requireChildView<AppCompatImageView>(R.id.view_01c2)
        trialView.requireChildView<AppCompatImageView>(R.id.view_01c3)
        trialView.requireChildView<Guideline>(R.id.view_01d4)
        trialView.requireChildView<HomeRedLottieView>(R.id.view_0454)
        trialView.requireChildView<AppCompatImageView>(R.id.view_0456)
        trialView.requireChildView<AppCompatCheckBox>(R.id.sub_renewal_check_box)
        trialView.requireChildView<TextView>(R.id.view_0469)
        val trialText1 = trialView.requireChildView<AppCompatTextView>(R.id.view_04b0)
        val trialText2 = trialView.requireChildView<TextView>(R.id.view_04ba)
        trialView.requireChildView<AppCompatTextView>(R.id.view_04be)
        trialView.requireChildView<ConstraintLayout>(R.id.view_04bf)
        trialView.requireChildView<AppCompatImageView>(R.id.view_04c0)
        trialView.requireChildView<LinearLayout>(R.id.view_04c1)
        val trialText3 = trialView.requireChildView<AppCompatTextView>(R.id.view_04c2)
        val trialText4 = trialView.requireChildView<AppCompatTextView>(R.id.view_04c3)
        val trialText5 = trialView.requireChildView<AppCompatTextView>(R.id.view_04c4)
        val trialText6 = trialView.requireChildView<AppCompatTextView>(R.id.view_04c5)
        val trialText7 = trialView.requireChildView<TextView>(R.id.view_04bb)
        trialView.requireChildView<TextView>(R.id.view_04bc)
        trialView.requireChildView<TextView>(R.id.view_04bd)

        // Only the views passed here can be reached later through trialExitViewBinding. The others
        // were checked above but are not kept.
        val trialDialogBinding: TrialExitBinding = TrialExitBinding(
            trialView as ConstraintLayout,
            trialText1,
            trialText2,
            trialText3,
            trialText4,
            trialText5,
            trialText6,
            trialText7
        )
        trialExitViewBinding = trialDialogBinding
        // Inflated even for trial users, so vipExitViewBinding is never left uninitialised once
        // onCreateView has returned.
        val vipView: View = inflater.inflate(R.layout.vip_exit_detainment_dialog_layout, container, false)
        vipView.requireChildView<ConstraintLayout>(com.alvolor.android.menu.R.id.content_layout)
        val vipText1 = vipView.requireChildView<AppCompatTextView>(R.id.view_0126)
        val vipText2 = vipView.requireChildView<AppCompatTextView>(R.id.view_0127)
        vipView.requireChildView<AppCompatImageView>(R.id.view_015c)
        vipView.requireChildView<AppCompatTextView>(R.id.view_0183)
        vipView.requireChildView<ConstraintLayout>(R.id.view_0184)
        vipView.requireChildView<ConstraintLayout>(R.id.view_0185)
        vipView.requireChildView<ConstraintLayout>(R.id.view_0186)
        vipView.requireChildView<ConstraintLayout>(R.id.view_0187)
        val vipText3 = vipView.requireChildView<AppCompatTextView>(R.id.view_0189)
        val vipText4 = vipView.requireChildView<AppCompatTextView>(R.id.view_018a)
        val vipText5 = vipView.requireChildView<AppCompatTextView>(R.id.view_018b)
        vipView.requireChildView<AppCompatImageView>(R.id.view_018c)
        val vipLayout1 = vipView.requireChildView<LinearLayout>(R.id.view_018d)
        val vipLayout2 = vipView.requireChildView<LinearLayout>(R.id.view_018e)
        vipView.requireChildView<LinearLayout>(R.id.view_018f)
        vipView.requireChildView<AppCompatImageView>(R.id.view_0190)
        vipView.requireChildView<ConstraintLayout>(R.id.view_0191)
        val vipText6 = vipView.requireChildView<AppCompatTextView>(R.id.view_0192)
        val vipText7 = vipView.requireChildView<AppCompatTextView>(R.id.view_0193)
        vipView.requireChildView<AppCompatTextView>(R.id.view_0194)
        vipView.requireChildView<AppCompatTextView>(R.id.view_0195)
        vipView.requireChildView<AppCompatTextView>(R.id.view_0196)
        vipView.requireChildView<AppCompatTextView>(R.id.view_0197)
        vipView.requireChildView<LinearLayout>(R.id.view_0198)
        vipView.requireChildView<AppCompatImageView>(R.id.view_0199)
        val vipText8 = vipView.requireChildView<AppCompatTextView>(R.id.view_019a)
        val vipText9 = vipView.requireChildView<AppCompatTextView>(R.id.view_019b)
        val vipText10 = vipView.requireChildView<AppCompatTextView>(R.id.view_019c)
        val vipText11 = vipView.requireChildView<AppCompatTextView>(R.id.view_019d)
        vipView.requireChildView<AppCompatImageView>(R.id.view_01bc)
        vipView.requireChildView<AppCompatImageView>(R.id.view_01bd)
        vipView.requireChildView<AppCompatImageView>(R.id.view_01be)
        vipView.requireChildView<AppCompatImageView>(R.id.view_01bf)
        vipView.requireChildView<AppCompatImageView>(R.id.view_01c0)
        vipView.requireChildView<AppCompatImageView>(R.id.view_01c1)
        vipView.requireChildView<AppCompatImageView>(R.id.view_01c2)
        vipView.requireChildView<AppCompatImageView>(R.id.view_01c3)
        vipView.requireChildView<Guideline>(R.id.view_01d4)
        vipView.requireChildView<Guideline>(R.id.view_01d5)
        vipView.requireChildView<AppCompatImageView>(R.id.view_0234)
        vipView.requireChildView<AppCompatImageView>(R.id.view_02aa)
        vipView.requireChildView<AppCompatTextView>(R.id.view_02ab)
        vipView.requireChildView<AppCompatTextView>(R.id.view_02ac)
        vipView.requireChildView<HomeRedLottieView>(R.id.view_0454)
        vipView.requireChildView<AppCompatImageView>(R.id.view_0456)
        val vipImage1 = vipView.requireChildView<AppCompatImageView>(R.id.view_05cb)
        val vipImage2 = vipView.requireChildView<AppCompatImageView>(R.id.view_05cc)
        val vipDialogBinding: VipExitDialogBinding = VipExitDialogBinding(
            vipView as ConstraintLayout,
            vipText1,
            vipText2,
            vipText3,
            vipText4,
            vipText5,
            vipLayout1,
            vipLayout2,
            vipText6,
            vipText7,
            vipText8,
            vipText9,
            vipText10,
            vipText11,
            vipImage1,
            vipImage2
        )
        vipExitViewBinding = vipDialogBinding

        // Only one of the two inflated roots is attached. The other binding stays valid but is
        // never shown.
        if (isTrialUser) {
            return trialDialogBinding.getRoot()
        } else {
            return vipDialogBinding.getRoot()
        }
    }

    // 一键登录
    override fun onLogin() {
        val activity = activity ?: return
        val supportHuaweiPay = PaySdkManager.isSupportHuaweiPay()
        PhoneLoginHelper.setBottomBtnShow(
            Pair(first = supportHuaweiPay, second = supportHuaweiPay),
            null,
            Pair(first = !supportHuaweiPay, second = !supportHuaweiPay)
        )
        //  华为状态下，显示隐私协议弹窗
        PhoneLoginHelper.setShowPrivateDialogForHuawei(supportHuaweiPay)
        val listener = object : OneKeyLoginCallback() {
            override fun onOneKeyError(type: String, code: String, reason: String, msg: String) {
                super.onOneKeyError(type, code, reason, msg)
                // A one_key_login error always maps to the agreement message. Any other type is
                // keyed by code and reason joined with an underscore: code "401" and reason
                // "H4002" give "401_H4002". A pair with no match falls back to the generic failure
                // text.
                val messageId = when (type) {
                    "one_key_login" -> R.string.sub_text_login_failure_agreement

                    else -> {
                        when ("${code}_$reason") {
                            "-1_net_err" -> R.string.sub_toast_network_error
                            "401_H4002" -> R.string.sub_text_login_failure_ticket_not_found
                            "300_H3017" -> R.string.sub_text_login_failure_ticket_invalid
                            else -> R.string.sub_text_login_failure
                        }
                    }
                }
                showToast(messageId)
            }

            // Closes the one-key page before the separate login starts. A null user counts as not
            // VIP, so that case goes on to payment.
            override fun onWeChatLogin(type: String) {
                PhoneLoginHelper.closeLoginPage()
                PaySdk.loginWeChat("YOUR_WECHAT_APP_ID", object : LoginListener {
                    override fun onSuccess(user: User?) {
                        UserManager.updateUserInfo(user) { _ ->
                            NonEmptyToastUtil.show(R.string.sub_text_login_success)
                            handleLoginResult(this@ExitRetainmentDialog, activity, user?.isVip() == true)
                        }
                    }

                    override fun onStart() {
                    }

                    // Shows only a toast. The retention dialog stays open, so the user can try
                    // again.
                    override fun onError(code: Int, messageInfo: String, message: String) {
                        NonEmptyToastUtil.show(R.string.sub_text_login_failure)
                    }
                })
            }


            // Shadows the outer activity and reads it again, returning early if the fragment lost
            // its activity. The loading dialog is shown only when it is not already visible, and
            // both the success and error listeners dismiss it.
            override fun onHuaweiLogin(type: String) {
                val activity = this@ExitRetainmentDialog.activity ?: return
                PhoneLoginHelper.closeLoginPage()
                if (!loadingDialog.value.isShowing) loadingDialog.value.show()
                PaySdkManager.loginHuaWei(activity, object : LoginListener {
                    // The loading dialog is dismissed before the user update. handleLoginResult
                    // dismisses it again afterwards, which matters only if it was shown again in
                    // between.
                    override fun onSuccess(user: User?) {
                        loadingDialog.value.dismiss()
                        UserManager.updateUserInfo(user) { _ ->
                            NonEmptyToastUtil.show(R.string.sub_text_login_success)
                            handleLoginResult(this@ExitRetainmentDialog, activity, user?.isVip() == true)
                        }
                    }

                    override fun onStart() {

                    }

                    override fun onError(code: Int, messageInfo: String, message: String) {
                        loadingDialog.value.dismiss()
                        showToast(R.string.sub_text_login_failure)
                    }
                })
            }

            // Runs in the fragment's lifecycleScope, so the user query is cancelled if the
            // fragment is destroyed. The success toast is shown before the query, and a null user
            // is treated as not VIP.
            override fun onOneKeyLogin(type: String) {
                lifecycleScope.launch {
                    NonEmptyToastUtil.show(R.string.sub_text_login_success)
                    val user = UserManager.queryUser()
                    val isUserVip = user != null && user.isVip
                    handleLoginResult(this@ExitRetainmentDialog, activity, isUserVip)
                }
            }
        }
        // The callback must be registered before startOneKeyLogin so that the login page's events
        // reach the listener above.
        PhoneLoginHelper.setLoginCallBack(listener)
        PhoneLoginHelper.startOneKeyLogin(activity)
    }

    /**
     * Every successful login path ends here. A VIP user gets a toast and the whole host activity
     * is finished, not only the dialog. Anyone else continues the payment through
     * continuePayAfterLogin on the given dialog.
     */
    private fun handleLoginResult(
        exitRetainmentDialog: ExitRetainmentDialog,
        activity: FragmentActivity,
        isVip: Boolean
    ) {
        loadingDialog.value.dismiss()
        if (isVip) {
            // 如果是vip
            showToast(R.string.sub_text_have_vip_already)
            activity.finish()
        } else {
            // 如果不是vip，跳转到支付
            exitRetainmentDialog.continuePayAfterLogin()
        }
    }

    /**
     * Does nothing when the fragment is detached, because a Toast needs a context.
     */
    private fun showToast(messageId: Int) {
        context?.let { Toast.makeText(it, messageId, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Writes the first four strings into whichever binding matches isTrialUser. It returns
     * silently when the dialog is not showing or when fewer than minItemCount items are given: a
     * list of 3 changes nothing, and a list of 5 uses items 0 to 3 and ignores the last.
     */
    fun bindExitTexts(items: List<String>) {
        val dialog = dialog
        if (dialog?.isShowing != true) return
        if (items.size < minItemCount) return
        if (isTrialUser) {
            trialExitViewBinding.text1.text = items[0]
            trialExitViewBinding.text2.text = items[1]
            trialExitViewBinding.text3.text = items[2]
            trialExitViewBinding.text4.text = items[3]
        } else {
            vipExitViewBinding.titleText1.text = items[0]
            vipExitViewBinding.titleText2.text = items[1]
            vipExitViewBinding.titleText3.text = items[2]
            vipExitViewBinding.titleText4.text = items[3]

        }
    }


    /**
     * 商品信息绑定后刷新界面
     */
    override fun onProductInfoBound() {
        // Both branches return early when there is no exit product, leaving the layout as
        // inflated.
        super.onProductInfoBound()
        if (isTrialUser) {
            // 试用
            val exitProduct = getExitProduct() ?: return
            bindExitTexts(ProductDownTimeManager.END_TIME)
            // The callback holds this dialog and the product. It is handed over each time product
            // info is bound, so repeated binding asks for the timer tag again.
            PaySdkManager.getTimerTag(
                exitProduct.sku,
                PaySdkManager.PAGE_EXIT_DIALOG,
                TimerTagCallback(this, exitProduct)
            )
            // Trial days are passed as a string argument into the format resource.
            val string = getString(R.string.sub_text_trial_days, exitProduct.sku.trialDays.toString())
            trialExitViewBinding.price.text = string
            val sku = exitProduct.sku
            val priceSetter = TrialPriceSetter(this)
            if (sku != null) {
                // The price is formatted from showPrice and passed to TrialPriceSetter. Nothing is
                // set when the sku is null.
                val showPrice = LoginCallbackHelper.formatCents(sku.showPrice.toString())
                priceSetter.invoke(showPrice)
            }
            // The two names are wrapped in 《》 before formatting. The same bracketed strings are
            // then searched for in the result, so the spans cover the brackets too.
            val privacyTitle = "《" + getString(R.string.sub_text_privacy_protocol) + "》"
            val showText = "《" + getString(R.string.ts_multiple_vip_protocol) + "》"
            val description = getString(R.string.sub_text_trial_protocol, privacyTitle, showText)
            val spannableString = SpannableString(description)
            // Both bracketed names must appear in the formatted description. Otherwise indexOf
            // returns -1 and setSpan throws.
            val startIndex1: Int = description.indexOf(showText, 0)
            val startIndex2 = description.indexOf(privacyTitle, 0)
            val protocolSpan = WebLinkClickListener(this)
            val privacySpan = ExitDialogPrivacySpan(this)
            spannableString.setSpan(protocolSpan, startIndex1, showText.length + startIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(privacySpan, startIndex2, privacyTitle.length + startIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A transparent highlight stops the tapped link from being tinted. LinkMovementMethod,
            // set two lines down, is what lets taps in this text reach clickable spans.
            trialExitViewBinding.protocolText.highlightColor = ContextCompat.getColor(
                trialExitViewBinding.protocolText.getContext(),
                R.color.transparent
            )
            trialExitViewBinding.protocolText.setText(spannableString)
            trialExitViewBinding.protocolText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // vip
            val exitProduct = getExitProduct() ?: return
            bindExitTexts(ProductDownTimeManager.END_TIME)
            PaySdkManager.getTimerTag(
                exitProduct.sku,
                PaySdkManager.PAGE_EXIT_DIALOG,
                TimerTagCallback(this, exitProduct)
            )
            // Each pay option row is shown only if the product supports that channel. A product
            // supporting neither 0 nor 1 hides both rows.
            val payChannel = exitProduct.supportPayChannel()
            // 0 微信，1 支付宝
            vipExitViewBinding.exitDialogLlPayWx.visibility =
                if (payChannel.contains(0)) View.VISIBLE else View.GONE
            vipExitViewBinding.exitDialogLlPayZfb.visibility =
                if (payChannel.contains(1)) View.VISIBLE else View.GONE

            val wechatSelectIcon = vipExitViewBinding.vipExitDialogIvWeChat
            val zhifubaoSelectIcon = vipExitViewBinding.vipExitDialogIvZhiFuBao
            // Any sku channel other than 1, such as 5, selects channel 0 here. getPayChannel may
            // still replace it later if the product does not support 0.
            if (exitProduct.sku.payChannel == 1) {
                wechatSelectIcon.isSelected = false
                zhifubaoSelectIcon.isSelected = true
                this.payChannel = 1
            } else {
                this.payChannel = 0
                wechatSelectIcon.isSelected = true
                zhifubaoSelectIcon.isSelected = false
            }
            // 支付方式切换
            ViewClickHelper.setDebouncedClick(500L,
                wechatSelectIcon,
                WxCheckClickListener(this, zhifubaoSelectIcon)
            )
            ViewClickHelper.setDebouncedClick(500L,
                zhifubaoSelectIcon,
                ZfbCheckClickListener(this, wechatSelectIcon)
            )
            // Prices are divided by 100 for display. A price of 3800 and a show price of 1800 give
            // a discount of 20, a list price of 38 and an after-discount value of 18, and the
            // formula text reads 38-20 = ¥.
            val skuPrice = exitProduct.sku.price
            val skuShowPrice = exitProduct.sku.showPrice
            val renewalPeriod = exitProduct.renewalPeriod
            val centsPerYuan = 100L
            val discount = (skuPrice - skuShowPrice) / centsPerYuan
            vipExitViewBinding.discountText.text = "优惠" + "$discount"
            vipExitViewBinding.reduceText.text = "直降" + "$discount"
            val mIAPPrice = skuPrice / centsPerYuan
            val mPrice = "¥" + mIAPPrice
            vipExitViewBinding.priceText.text = mPrice
            vipExitViewBinding.priceText2.text = mPrice
            vipExitViewBinding.formulaText.text = "$mIAPPrice-$discount = ¥"
            vipExitViewBinding.periodText.text = "/" + renewalPeriod
            val mSubscriptionPrice = skuShowPrice / centsPerYuan
            vipExitViewBinding.priceValueText.text = mSubscriptionPrice.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    // 如果是华为设备，则支持华为支付（5 华为，1 支付宝，0 微信）
    override fun payChanelConfig(): PayChanelConfig {
        // Devices that report Huawei pay support are offered only channel 5. All others get 1 and
        // 0, in that order. This check uses PayUtils, while onLogin asks PaySdkManager.
        val channelList: List<Int> = if (PayUtils.isSupportHuaweiPay()) {
            listOf(5)
        } else {
            listOf(1, 0)
        }
        return PayChanelConfig(channelList) // 下单支持支付类型
    }

    /**
     * Returns a new protocol dialog on every call.
     */
    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        return RenewalProtocolDialog()
    }

    /**
     * The fixed page key handed to the base class when it binds products for this dialog.
     */
    override fun onBindProductPage(): String {
        return "page2"
    }
}
