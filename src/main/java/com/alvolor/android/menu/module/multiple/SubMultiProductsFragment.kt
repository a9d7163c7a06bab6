/*
 * Shows several purchasable products and lets the user pay for the selected one, by overriding the
 * hooks of SubBaseMultiFragment. When data loads or the selection changes, the fragment refreshes
 * the channel area, the pay-channel radio buttons, the agreement text with its clickable links and
 * the countdown area. All of these share the viewBinding set in onCreateView, and each one skips
 * its work while that binding is null. View setup also wires an auto-looping image banner with a
 * dots indicator. onLogin registers a login callback before starting login, so every login route
 * ends in handleLoginResult, which either closes the activity for a VIP or resumes payment.
 */
package com.alvolor.android.menu.module.multiple

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.utils.SubSpannableUtil
import com.base.subscribe.widget.VerticalImageSpan
import com.jywell.phonelogin.PhoneLoginHelper
import com.lib.banner.BannerDriver
import com.lib.banner.BaseRecyclerAdapter
import com.lib.banner.indictor.ViewPager2Pager
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import com.tools.pay.utils.PayUtils
import com.base.subscribe.module.web.WebClientActivity
import com.raltevo.simple.BannerAutoScrollCallback
import com.raltevo.simple.BannerData
import com.raltevo.simple.BannerIndicatorUpdater
import com.raltevo.simple.BaseBinding2
import com.raltevo.simple.CallbackDataObserver
import com.raltevo.simple.ColorClickableSpan
import com.raltevo.simple.ImageListAdapter
import com.raltevo.simple.SpinnerDialog
import com.raltevo.simple.LoginCallbackHelper
import com.raltevo.simple.NetworkChecker
import com.raltevo.simple.OneKeyLoginCallback
import com.raltevo.simple.PaySuccessDialog
import com.raltevo.simple.ForeverVipPaySuccessDialog
import com.raltevo.simple.PrivacyProtocolDialog
import com.raltevo.simple.ExitRetainmentDialog
import com.raltevo.simple.AutoSubscribeDialog
import com.raltevo.simple.ProductCountdownAction
import com.raltevo.simple.ProductPageAdapter
import com.raltevo.simple.R
import com.raltevo.simple.NonEmptyToastUtil
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

class SubMultiProductsFragment : SubBaseMultiFragment() {

    /**
     * Countdown timers keyed by string; onProductSelectChanged cancels every timer in it before
     * asking for a new countdown, so only the latest one keeps ticking.
     */
    val timerMap = ConcurrentHashMap<String, MyCountDownTimer>()
    /**
     * Null until onCreateView inflates the layout; every method reads it through a null check or
     * an early return.
     */
    var viewBinding: BaseBinding2? = null
    /**
     * Minimum number of prices bindPriceTexts needs before it fills price1Text to price4Text.
     */
    val pageItemCount = 4

    /**
     * Created on first access, and requireActivity() throws if the fragment is not attached at
     * that moment, so the first use has to happen while attached.
     */
    val loadingDialog by lazy {
        SpinnerDialog(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // closeDownTime is inherited; it is 0 when isSupportHuaweiPay() is true and 3 otherwise.
        closeDownTime = if (PayUtils.isSupportHuaweiPay()) 0L else 3L
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_sub_multi_products, container, false)
        return viewBinding?.root
    }

    override fun isUseLocalData(): Boolean {
        return true
    }

    /**
     * Both fetch outcomes dismiss the spinner that onViewCreated may have shown.
     */
    override fun onFetchDataFailed() {
        hideLoading()
    }

    override fun onFetchDataSuccess() {
        hideLoading()
        viewBinding?.huaweiPayArea?.let {
            // The channel area is shown only when the selected product's sku uses channel 5 and is
            // a subscription product; either condition failing hides it.
            val payHuawei = getCurSelectedProduct()?.sku?.payChannel == 5
                    && getCurSelectedProduct()?.isSubProduct() == true
            it.setVisibility(
                if (payHuawei) View.VISIBLE else View.GONE
            )
        }
        updateAgreementText()
        updatePayChannelViews()
    }

    override fun createSubSuccessDialog(): SubBasePaySuccessDialog {
        // Lifetime VIP products get ForeverVipPaySuccessDialog; all others get PaySuccessDialog.
        return if ((getCurSelectedProduct()?.isForeverVip() == true)) {
            ForeverVipPaySuccessDialog()
        } else {
            PaySuccessDialog()
        }
    }

    /**
     * Same visibility rule as onFetchDataSuccess, but applied to the newly picked product.
     */
    override fun onProductSelectChanged(product: ProductEntity, position: Int) {
        viewBinding?.huaweiPayArea?.visibility =
            if (product.sku.payChannel == 5 && product.isSubProduct()) View.VISIBLE else View.GONE
        updateAgreementText()
        updatePayChannelViews()
        viewBinding?.let { binding ->
            val skuExternal = product.external
            val bindingArea = binding.vipMultipleTimerArea
            // An interval of -1 hides the countdown area and leaves any running timers untouched;
            // any other interval, or no external data at all, cancels the existing timers and
            // starts a countdown through ProductCountdownAction.
            if (skuExternal != null && skuExternal.interval == -1) {
                bindingArea.visibility = View.GONE
            } else {
                for (value in timerMap.values) {
                    value.cancel()
                }
                bindingArea.visibility = View.VISIBLE
                PaySdkManager.getTimerTag(
                    product.sku, PaySdkManager.PAGE_MULTIPLE, ProductCountdownAction(
                        this,
                        product,
                        binding
                    )
                )
            }
        }
    }

    /**
     * Returns early with no change when the binding, the selected product or its supported channel
     * list is null.
     */
    fun updatePayChannelViews() {
        val binding = viewBinding?: return
        val product: ProductEntity = getCurSelectedProduct() ?: return
        val supportChannel = product.supportPayChannel() ?: return
        if (PayUtils.isSupportHuaweiPay()) {
            // In this mode the whole radio group is hidden and getPayChannel ignores it.
            binding.rgPayWay.visibility = View.GONE
        } else {
            binding.rgPayWay.visibility = View.VISIBLE
            // The WeChat radio and the separator line are hidden first and then shown again below
            // only if the channel list allows it.
            binding.rbWxPay.visibility = View.GONE
            binding.rbPayLine.visibility = View.GONE
            val supportAliPay = supportChannel.contains(1)
            binding.rbAliPay.visibility = if (supportAliPay) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.rbAliPay.isChecked = product.sku?.payChannel == 1
            val supportWxPay = supportChannel.contains(0)
            binding.rbWxPay.visibility = if (supportWxPay) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.rbWxPay.isChecked = product.sku?.payChannel == 0
            // The separator line appears only when both channels are offered. For example, a
            // supported list of [1] shows only rbAliPay, with no line.
            binding.rbPayLine.visibility = if (supportWxPay && supportAliPay) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun payChanelConfig(): PayChanelConfig {
        val payChannels =
            if (PayUtils.isSupportHuaweiPay())
                // The offered channel list is [5] in this mode and [1, 0] otherwise, matching the
                // values getPayChannel can return.
                listOf(5)
            else
                listOf(
                    1,
                    0
                )
        return PayChanelConfig(payChannels)
    }

    override fun getPayChannel(): Int {
        if (PayUtils.isSupportHuaweiPay()) {
            return 5
        } else {
            // Returns 0 only when rb_wx_pay is the checked radio button. Any other state,
            // including a null binding or no selection, yields 1.
            val rbId = viewBinding?.rgPayWay?.checkedRadioButtonId
            if (rbId != R.id.rb_wx_pay) return 1
            if (rbId == R.id.rb_wx_pay) {
                return 0
            }
            return 1
        }
    }

    override fun setDeleteLineText(sourceString: String): CharSequence {
        return SubSpannableUtil.addDeleteLine(sourceString, "&")
    }

    /**
     * Rebuilds the agreement line for the selected product and returns silently if the binding,
     * its agreementText view or the selected product is missing.
     */
    fun updateAgreementText() {
        val viewBinding = viewBinding ?: return
        val agreementText = viewBinding.agreementText ?: return
        val product = getCurSelectedProduct() ?: return
        // Non-subscription products make the checkbox INVISIBLE rather than GONE, so it still
        // takes up layout space.
        this.viewBinding?.subRenewalCheckBox?.visibility =
            if (product.isSubProduct()) View.VISIBLE else View.INVISIBLE
        // The protocol names are wrapped in 《》 brackets, and the indexOf lookups below search for
        // these exact bracketed strings.
        val agree1 = "《" + getString(R.string.sub_text_privacy_protocol) + "》"
        val agree2 = "《" + getString(R.string.sub_text_auto_renew_protocol) + "》"
        if (product.isSubProduct()) {
            val price1 = LoginCallbackHelper.formatCents(product.sku.subscribePrice.toString())
            val str = getString(
                R.string.sub_text_details, agree2, agree1,
                price1, product.renewalPeriod
            )
            // Uses the same price and renewal period as the details text, so it can be found
            // inside str.
            val renewalText = getString(R.string.sub_text_mayday, price1, product.renewalPeriod)
            val spannableString = SpannableString(str)

            // The formatted strings must contain agree1, agree2 and renewalText. indexOf returns -1
            // otherwise, and setSpan rejects a negative start.
            val privacyStart = str.indexOf(agree1, 0)
            val autoRenewStart = str.indexOf(agree2, 0)
            val renewalStart = str.indexOf(renewalText, 0)
            // With no context there is no drawable, and the tag image and its dialog span below
            // are both skipped.
            val drawable = context?.let { contextContext ->
                val drawable =
                    contextContext.getResources().getDrawable(R.drawable.ic_automatic_renewal_tag)
                return@let VerticalImageSpan(drawable)
            }
            spannableString.setSpan(
                object : ColorClickableSpan("#007AFF") {
                    override fun onClick(widget: View) {
                        widget.context?.let { context ->
                            val bundle = Bundle().apply {
                                putString("title", context.getString(R.string.sub_text_privacy_protocol))
                                putString("url", context.getString(R.string.sub_text_privacy_protocol_url))
                            }
                            WebClientActivity.WebClientLauncher.launch(context, bundle)
                        }
                    }
                }, privacyStart, privacyStart + agree1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                object : ColorClickableSpan("#007AFF") {
                    override fun onClick(widget: View) {
                        widget.context?.let { context ->
                            val bundle = Bundle().apply {
                                putString("title", context.getString(R.string.sub_text_auto_renew_protocol_title))
                                putString("url", context.getString(R.string.sub_text_auto_renew_protocol_url))
                            }
                            WebClientActivity.WebClientLauncher.launch(context, bundle)
                        }
                    }
                }, autoRenewStart, autoRenewStart + agree2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Black span with an empty onClick over the renewal sentence, so it stays black
            // instead of taking the link colour.
            spannableString.setSpan(
                object : ColorClickableSpan("#000000") {
                    override fun onClick(widget: View) {
                    }
                }, renewalStart, renewalStart + renewalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (drawable != null) {
                // The image span replaces the final character of str, and a second clickable span
                // over that same character opens AutoSubscribeDialog when tapped.
                spannableString.setSpan(
                    drawable, str.length - 1, str.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            AutoSubscribeDialog(agreementText.context).show()
                        }
                    }, spannableString.length - 1,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            // A transparent highlight keeps tapped links from flashing a selection colour.
            agreementText.highlightColor =
                ContextCompat.getColor(agreementText.context, com.tools.pay.R.color.transparent)
            agreementText.text = spannableString
            // Without LinkMovementMethod, the ClickableSpan taps would not be dispatched.
            agreementText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // Non-subscription products get only the privacy-protocol link, with no renewal text
            // or image tag.
            val hintText = getString(R.string.sub_vip_protocol_hint, agree1)
            val spannableString3 = SpannableString(hintText)
            val privacyStart = hintText.indexOf(agree1, 0)
            spannableString3.setSpan(
                object : ColorClickableSpan("#007AFF") {
                    override fun onClick(widget: View) {
                        widget.context?.let { context ->
                            val bundle = Bundle().apply {
                                putString("title", context.getString(R.string.sub_text_privacy_protocol))
                                putString("url", context.getString(R.string.sub_text_privacy_protocol_url))
                            }
                            WebClientActivity.WebClientLauncher.launch(context, bundle)
                        }
                    }
                }, privacyStart, privacyStart + agree1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            agreementText.text = spannableString3
            agreementText.highlightColor =
                ContextCompat.getColor(agreementText.context, com.tools.pay.R.color.transparent)
            agreementText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        // Returns no retention dialog when isSupportHuaweiPay() is true.
        if (PayUtils.isSupportHuaweiPay()) {
            return null
        }
        return ExitRetainmentDialog()
    }

    override fun createSubAdapter(): SubBaseProductAdapter {
        return ProductPageAdapter()
    }

    override fun onBindPage(): String {
        // The same "page1" key is passed to SkuDataHolder.isLocalMultiHadData in onViewCreated.
        return "page1"
    }

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        return PrivacyProtocolDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is shown only when no local data exists for "page1"; onFetchDataSuccess and
        // onFetchDataFailed dismiss it.
        if (!SkuDataHolder.isLocalMultiHadData("page1")) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
        }
        viewBinding?.bannerPager?.let { bannerPager ->
            bannerPager.adapter = ImageListAdapter(BannerData.items)
            val mediator = BannerDriver(bannerPager)
            val viewPager = mediator.viewPager
            // Attach the dots indicator to the banner pager
            viewBinding?.bannerIndicator?.let { indicator ->
                check(!indicator.attached) { "Indicator is already attached" }
                val indicatorAdapter = viewPager.adapter as? BaseRecyclerAdapter
                    ?: throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
                val onChanged = BannerIndicatorUpdater(indicator)
                indicatorAdapter.registerAdapterDataObserver(CallbackDataObserver(onChanged))
                indicator.pager = ViewPager2Pager(viewPager, indicatorAdapter)
                indicator.refreshDots()
                indicator.attached = true
            }
            mediator.bindLifecycle(this)
            // Attach the mediator and start looping from the first real page
            check(!mediator.attached) { "BannerMediator is already attached" }
            mediator.adapter?.let { adapter ->
                mediator.attached = true
                val realCount = adapter.getRealCount()
                // The page limit is clamped to the number of real pages. For example, a limit of 3
                // with 2 real items becomes 2, and the clamped value is copied to an existing
                // page-change callback.
                if (mediator.pageLimit > realCount) {
                    mediator.pageLimit = realCount
                    mediator.adapter?.let {
                        val count = it.getRealCount()
                        if (mediator.pageLimit > count) {
                            mediator.pageLimit = count
                        }
                    }
                    mediator.pageChangeCallback?.pageLimit = mediator.pageLimit
                }
                // The handler, callback and data observer are each created only when absent, so
                // values already set on the mediator are kept and then registered.
                if (mediator.handler == null) {
                    mediator.handler =
                        Handler(Looper.getMainLooper(), BannerAutoScrollCallback(mediator, adapter))
                }
                if (mediator.pageChangeCallback == null) {
                    val callback = BannerDriver.PageChangeCallback(adapter, mediator.handler)
                    callback.loopInterval = mediator.loopInterval
                    callback.autoLoop = mediator.autoLoop
                    callback.pageLimit = mediator.pageLimit
                    mediator.pageChangeCallback = callback
                }
                mediator.pageChangeCallback?.let {
                    viewPager.registerOnPageChangeCallback(it)
                }
                if (mediator.dataObserver == null) {
                    mediator.dataObserver = mediator.DataObserver()
                }
                mediator.dataObserver?.let {
                    adapter.registerAdapterDataObserver(it)
                }
                // Picks the starting page from the counts. With 3 real items and more total items,
                // it starts at 3. With 1 real item it starts at 1 only when there are at least 3
                // items in total; otherwise startItem stays -1.
                var startItem = -1
                mediator.adapter?.let {
                    val realItemCount = it.getRealCount()
                    val itemCount = it.itemCount
                    if (itemCount > 0) {
                        if (realItemCount == 1) {
                            if (itemCount >= 3) {
                                startItem = 1
                            }
                        } else {
                            startItem = realItemCount
                        }
                    }
                }
                viewPager.setCurrentItem(startItem, false)
                mediator.startLoop()
                Unit
            } ?: throw IllegalStateException("BannerMediator attached before ViewPager2 has an adapter")
        }
        context?.let {
            // The radio group is visible only when the network is connected, the user is not VIP
            // and isSupportHuaweiPay() is false; updatePayChannelViews may later change this.
            viewBinding?.rgPayWay?.visibility = if (
                NetworkChecker.isConnected(it) &&
                !UserManager.isVip() && !PayUtils.isSupportHuaweiPay()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun hideLoading() {
        loadingDialog.dismiss()
    }

    fun showToast(resId: Int) {
        context?.let {
            Toast.makeText(it, resId, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPayFailed(errorCode: Int, msg: String) {
        super.onPayFailed(errorCode, msg)
    }

    override fun onPaySuccess(product: ProductEntity) {
        super.onPaySuccess(product)
    }

    override fun onLogin() {
        val act = activity ?: return
        val isSupportLogin = PaySdkManager.isSupportHuaweiPay()
        // The first and third pairs are always set to opposite values, both driven by
        // PaySdkManager.isSupportHuaweiPay().
        PhoneLoginHelper.setBottomBtnShow(
            Pair(isSupportLogin, isSupportLogin), null,
            Pair(!isSupportLogin, !isSupportLogin), null
        )
        PhoneLoginHelper.setShowPrivateDialogForHuawei(isSupportLogin)
        // The callback is registered before startOneKeyLogin at the end of this method, so every
        // login route reports back into this fragment.
        PhoneLoginHelper.setLoginCallBack(object : OneKeyLoginCallback() {
            override fun onLoginError(type: String, code: String, reason: String, msg: String) {
                super.onLoginError(type, code, reason, msg)
                // Errors of type "one_key_login" always show the agreement toast. Other types
                // build a key from code and reason: code "300" with reason "H3017" gives
                // "300_H3017" and the ticket-invalid message, and any key not listed falls back to
                // the generic failure text.
                if (type == "one_key_login") {
                    showToast(R.string.sub_text_login_failure_agreement)
                } else {
                    val id = when ("${code}_${reason}") {
                        "300_H3017" -> R.string.sub_text_login_failure_ticket_invalid
                        "401_H4002" -> R.string.sub_text_login_failure_ticket_not_found
                        "-1_net_err" -> R.string.sub_toast_network_error
                        else -> R.string.sub_text_login_failure
                    }
                    showToast(id)
                }
            }

            override fun onWeChatLogin(type: String) {
                // Closes the login page before the WeChat login starts; a success first updates
                // the stored user and then hands off to handleLoginResult, and a null user counts
                // as not VIP.
                PhoneLoginHelper.closeLoginPage()
                val wechatAppId = "YOUR_WECHAT_APP_ID"
                PaySdk.loginWeChat(wechatAppId, object : LoginListener {
                    override fun onStart() {
                    }

                    override fun onError(code: Int, messageInfo: String, message: String) {
                        NonEmptyToastUtil.show(R.string.sub_text_login_failure)
                    }

                    override fun onSuccess(user: User?) {
                        UserManager.updateUserInfo(user) { _ ->
                            NonEmptyToastUtil.show(R.string.sub_text_login_success)
                            val isVip = (user != null) && user.isVip
                            handleLoginResult(this@SubMultiProductsFragment, act, isVip)
                        }
                    }

                })
            }

            override fun onOneKeyLogin(type: String) {
                // Runs in lifecycleScope, so the work is cancelled if the fragment's lifecycle
                // ends. The success toast appears before the user is queried, and a null result
                // counts as not VIP.
                lifecycleScope.launch {
                    NonEmptyToastUtil.show(R.string.sub_text_login_success)
                    val userInfo = UserManager.queryUser()
                    val isVip = (userInfo != null) && userInfo.isVip
                    handleLoginResult(this@SubMultiProductsFragment, act, isVip)
                }
            }

            override fun onHuaweiLogin(type: String) {
                // Does nothing if the fragment has no activity. The spinner shown here is
                // dismissed on both error and success before any further handling.
                activity?.let { fragmentActivity ->
                    PhoneLoginHelper.closeLoginPage()
                    if (!loadingDialog.isShowing) {
                        loadingDialog.show()
                    }
                    PaySdkManager.loginHuaWei(fragmentActivity, object : LoginListener {
                        override fun onStart() {
                        }

                        override fun onError(code: Int, messageInfo: String, message: String) {
                            hideLoading()
                            showToast(R.string.sub_text_login_failure)
                        }

                        override fun onSuccess(user: User?) {
                            hideLoading()
                            UserManager.updateUserInfo(user) { _ ->
                                NonEmptyToastUtil.show(R.string.sub_text_login_success)
                                val isVip = (user != null) && user.isVip
                                handleLoginResult(this@SubMultiProductsFragment, fragmentActivity, isVip)
                            }
                        }

                    })
                }
            }
        })
        PhoneLoginHelper.startOneKeyLogin(act)
    }

    /**
     * Common end of every successful login. It always dismisses the spinner, then either finishes
     * the activity for a VIP user or calls continuePayAfterLogin to resume the pending purchase.
     */
    fun handleLoginResult(
        it: SubMultiProductsFragment,
        act: FragmentActivity,
        isVip: Boolean
    ) {
        it.hideLoading()
        if (isVip) {
            it.showToast(R.string.sub_text_have_vip_already)
            act.finish()
        } else {
            it.continuePayAfterLogin()
        }
    }

    companion object {
        @JvmStatic
        fun bindPriceTexts(
            fragment: SubMultiProductsFragment,
            product: ProductEntity,
            prices: List<CharSequence>
        ) {
            val viewBinding = fragment.viewBinding
            if (viewBinding == null) return
            val price1Text = viewBinding.priceText
            val priceValue = product.sku.price
            // Shows the absolute difference between price and showPrice. For example, price 1990
            // and showPrice 2990 give "1000", which is passed to formatCents.
            val ownPrice =
                LoginCallbackHelper.formatCents(
                    abs(priceValue - product.sku.showPrice).toString()
                )
            price1Text.text = price1Text.resources.getString(R.string.sub_text_price_with_product, ownPrice)
            // priceText is always set, but the four per-item price texts are filled only when at
            // least pageItemCount prices are given; otherwise they keep their previous values.
            if (prices.size < fragment.pageItemCount) return
            viewBinding.price1Text.text = prices[0]
            viewBinding.price2Text.text = prices[1]
            viewBinding.price3Text.text = prices[2]
            viewBinding.price4Text.text = prices[3]
        }
    }
}
