/*
 * Shows a single subscription product and drives its purchase. onViewCreated runs initView, which
 * starts a 3-second close timer and wires the close, subscribe and agreement views. It then runs
 * initData, which queries skus off the lifecycle scope, stores the match in mCurrentProduct, and
 * lets setView fill the description, the animated Lottie button and a terms line with two tappable
 * protocol spans. A pay tap checks the network, forced login and the agreement toggle, then either
 * shows MemberNoticeDialog or calls goPay, which prices the sku and hands it to PaySdk.pay.
 * mCurrentProduct is the state nearly every method reads, so the view-filling and pay methods only
 * act once initData has set it.
 */
package com.base.subscribe.module.product

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.TextDelegate
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.SubNetErrorDialog
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.base.subscribe.module.web.WebClientActivity
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.utils.rxLaunch
import com.base.subscribe.widget.StatusBar
import com.base.subscribe.widget.SubLottieView
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.CloseTimerCallback
import com.raltevo.simple.SpinnerDialog
import com.raltevo.simple.LoginAndSubClickRouter
import com.raltevo.simple.NetworkChecker
import com.raltevo.simple.PaySuccessDialog
import com.raltevo.simple.ForeverVipPaySuccessDialog
import com.raltevo.simple.LoginCallbackHelper
import com.raltevo.simple.EventLogger
import com.raltevo.simple.FragmentSingleProductBinding
import com.raltevo.simple.MemberNoticeAction
import com.raltevo.simple.PaySuccessCallback
import com.raltevo.simple.PurchaseResultToast
import com.raltevo.simple.RenewProtocolClickListener
import com.raltevo.simple.ServiceProtocolClickListener
import com.raltevo.simple.UserRepository

class SingleProductFragment : Fragment() {

    private var mPage = "single_product_page"

    /**
     * Empty by default, and set in onCreate only when arguments exist. A missing "source" key
     * gives an empty string.
     */
    var mSource: String = ""

    /**
     * Lazy because requireContext() throws before the fragment is attached; the first showLoading
     * call, made from initData after the view exists, creates the dialog.
     */
    private val mLoadingDialog by lazy { SpinnerDialog(requireContext()) }

    /**
     * Holds the timer started in initView so that onDestroy can cancel it.
     */
    private var mCloseTimer: MyCountDownTimer? = null

    /**
     * Gate read by onBackPress: the activity is finished only while this is true. Nothing shown
     * here sets it, so it stays false unless outside code changes it.
     */
    var mIsCanClose = false

    /**
     * Kept so a second tap while the notice is showing does not stack another dialog.
     */
    private var mMemberNoticeDialog: MemberNoticeDialog? = null

    /**
     * Protocol URLs read from the theme in onCreate. They stay empty if the context or theme is
     * missing at that point, and clickServiceProtocol and clickRenewProtocol then open an empty
     * URL.
     */
    private var vipServiceProtocol = ""
    private var vipRenewalProtocol = ""

    /**
     * Set by the initData request and again in its onSuccess. setBottomTvArticle dereferences it
     * with !!, so it must be non-null before setView runs.
     */
    internal var mCurrentProduct: ProductEntity? = null
    private var mPrice = ""

    /**
     * Null until onCreateView succeeds, which is why every view access goes through ?.
     */
    var mBinding: FragmentSingleProductBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): SingleProductFragment {
            val fragment = SingleProductFragment()
            // A null bundle leaves arguments unset, so onCreate skips reading "source" and mSource
            // stays empty.
            bundle?.let {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mSource = it.getString("source") ?: ""
            EventLogger.log("SingleProductFragment", "mSource = $mSource")
        }
        // The elvis return skips the protocol reads entirely when there is no context or theme,
        // which leaves both URLs empty.
        val array = context?.theme?.obtainStyledAttributes(
            SubInitManager.subConfig.themeRes,
            R.styleable.SubscribeTheme
        ) ?: return
        vipServiceProtocol = array.getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
        vipRenewalProtocol = array.getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
        // The TypedArray is returned to the pool once both strings are copied out, so it must not
        // be read after this line.
        array.recycle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root's layout_* attributes are not applied. The
        // container supplies the layout instead.
        val view = layoutInflater.inflate(R.layout.fragment_single_product, null, false)
        // Every child below is required; the first one missing is reported by its id
        var id = R.id.clBottom
        // The do/while(false) is used only as a breakable block: any missing child breaks out with
        // id still naming it, and the throw after the loop reports that id.
        do {
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) break
            id = R.id.iv_agree
            val ivAgree = ViewBindings.findChildViewById<ImageView>(view, id) ?: break
            id = R.id.iv_vip_single_bg
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) break
            id = R.id.iv_vip_single_comment_avatar
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) break
            id = R.id.iv_vip_single_comment_star_1
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) break
            id = R.id.iv_vip_single_comment_star_2
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) break
            id = R.id.iv_vip_single_comment_star_3
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) break
            id = R.id.iv_vip_single_comment_star_4
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) break
            id = R.id.iv_vip_single_comment_star_5
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) break
            id = R.id.statusbar
            if (ViewBindings.findChildViewById<StatusBar>(view, id) == null) break
            id = R.id.tvTitle
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break
            id = R.id.tv_vip_des_1
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.tv_vip_des_2
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.tv_vip_des_3
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.tv_vip_des_4
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.tv_vip_des_5
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = R.id.tv_vip_single_comment_content
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break
            id = R.id.tv_vip_single_comment_nickname
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) break
            id = R.id.tv_vip_single_content
            val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break
            id = R.id.view_vip_single_comment_bg
            if (ViewBindings.findChildViewById<View>(view, id) == null) break
            id = R.id.vipBtSubscribe
            val btSubscribe = ViewBindings.findChildViewById<SubLottieView>(view, id) ?: break
            id = R.id.vipBtSubscribeRightHint
            val tvSubscribeHint = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break
            id = R.id.vipBtSubscribeRightHintArea
            if (ViewBindings.findChildViewById<CardView>(view, id) == null) break
            id = R.id.vipSingleBottomTvArticle
            val tvArticle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break
            id = R.id.vipSingleIvClose
            val vipSingleIvClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break
            id = R.id.vipSingleRoot
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) break
            id = R.id.vipSingleTvCloseTimer
            val tvCloseTimer = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break
            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            val root = view as FrameLayout
            mBinding = FragmentSingleProductBinding(
                root,
                ivAgree,
                tvContent,
                btSubscribe,
                tvSubscribeHint,
                tvArticle,
                vipSingleIvClose,
                tvCloseTimer
            )
            // Returning from inside the block is the only way past the throw below.
            return root
        } while (false)
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onDestroy() {
        // Stops the close countdown before teardown so that CloseTimerCallback does not fire into
        // a destroyed fragment.
        mCloseTimer?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: it creates the listeners and the timer, and initData then fills
        // the views once the skus arrive.
        initView()
        initData(false)
    }

    private fun initView() {
        EventLogger.log("XhReport", "event = pay_show")
        // pay_show goes to AppContextHolder.onEvent only when the stored application and
        // appContext() are the same object. The local log line above is written either way.
        val isShowPay =
            AppContextHolder.application == AppContextHolder.appContext()
        if(isShowPay){
            AppContextHolder.onEvent("pay_show", null, false)
        }
        startCloseTimer()
        mBinding?.vipSingleIvClose?.setOnClickListener {
            requireActivity().finish()
        }
        // The subscribe tap is handed to LoginAndSubClickRouter with this fragment and the value
        // 1.
        mBinding?.btSubscribe?.setOnClickListener(LoginAndSubClickRouter(this, 1))

        mBinding?.ivAgree?.apply {
            // The agreement toggle is hidden when offline. setView re-evaluates this once the
            // product loads.
            visibility =
                if (NetworkChecker.isConnected(requireContext())) View.VISIBLE else View.GONE
            setOnClickListener {
                // The selected state is the agreement flag that onPayClick reads.
                it.isSelected = !it.isSelected
            }
        }
    }

    fun onPayClick(v: View?) {
        // Offline taps stop here with a toast, before any event or login step.
        if (!NetworkChecker.isConnected(requireContext())) {
            Toast.makeText(context, R.string.string_network_error, Toast.LENGTH_SHORT)
                .show()
            return
        }
        EventLogger.log("XhReport", "event = pay_click")
        if (AppContextHolder.application == AppContextHolder.appContext()) {
            AppContextHolder.onEvent("pay_click", null, false)
        }
        val mCurrentProduct = mCurrentProduct
        // Decision table. Forced login and logged out leads to doLogin. Otherwise an unticked
        // agreement leads to the notice dialog, and a ticked one leads to goPay. A null binding
        // makes isSelected == false evaluate false, so goPay runs.
        if (SubInitManager.isForceLoginPay) {
            if (UserManager.isLogin()) {
                if (mBinding?.ivAgree?.isSelected == false) {
                    showMemberNoticeDialog()
                } else
                    goPay()
            } else {
                doLogin()
            }
        } else {
            if (mBinding?.ivAgree?.isSelected == false) {
                showMemberNoticeDialog()
            } else
                goPay()
        }
    }

    private fun setBottomSubscribeButton(btString: String) {
        // Replays the button animation forever at 1.4x speed, with every font family in the
        // animation drawn as bold.
        mBinding?.btSubscribe?.setAnimation("lottie_sub_vip_blue_botton.json")
        mBinding?.btSubscribe?.repeatCount = LottieDrawable.INFINITE
        mBinding?.btSubscribe?.speed = 1.4f
        mBinding?.btSubscribe?.playAnimation()
        mBinding?.btSubscribe?.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String?): Typeface {
                return Typeface.DEFAULT_BOLD
            }
        })
        // TextDelegate swaps any text layer whose content is exactly "$" for btString. For
        // example, btString "Subscribe now" replaces the "$" placeholder layer.
        val textDelegate = TextDelegate(mBinding?.btSubscribe)
        textDelegate.setText("$", btString)
        mBinding?.btSubscribe?.setTextDelegate(textDelegate)
    }

    private fun setBottomTvArticle() {
        val service = getString(R.string.sub_member_service_protocol)
        val autoRenew = getString(R.string.sub_auto_renew_protocol)
        // Builds "<formatted price><yuan>/<renewalPeriod>". A null sku gives the string "null" to
        // formatCents, because toString on a null receiver returns "null".
        val price =
            "${LoginCallbackHelper.formatCents(mCurrentProduct?.sku?.subscribePrice.toString())}${getString(R.string.string_yuan)}/${mCurrentProduct!!.renewalPeriod}"
        val bottomArticle = getString(R.string.sub_vip_single_article_str, price)
        val builder = bottomArticle.toSpannable()
        // Only the first occurrence of each protocol title is linked. If a title is absent from
        // the formatted text, indexOf gives -1 and setSpan rejects the negative start with an
        // exception.
        val serviceProtocolStart = bottomArticle.indexOf(service, 0)
        val renewProtocolStart = bottomArticle.indexOf(autoRenew, 0)
        val serviceProtocolStartSpan = ServiceProtocolClickListener(this)
        val renewProtocolStartSpan = RenewProtocolClickListener(this)
        builder.setSpan(
            serviceProtocolStartSpan,
            serviceProtocolStart,
            serviceProtocolStart + service.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            renewProtocolStartSpan,
            renewProtocolStart,
            renewProtocolStart + autoRenew.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        context?.run {
            // A transparent highlight stops the tapped span from flashing a background colour.
            mBinding?.tvArticle?.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        }
        mBinding?.tvArticle?.text = builder
        // LinkMovementMethod is what delivers taps on the text to the two spans set above.
        mBinding?.tvArticle?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Chooses among three prices. An interval below 0 uses the original price. Otherwise, a null
     * interval counts as 0; if ProductDownTimeManager.isTimeEnd is true the auto-subscribe price
     * is used, and if false the show price. Example: interval -1 gives the original price, while
     * interval null gives 0, which takes the timed branch.
     */
    private fun getCurPrice(product: ProductEntity, payChanel: Int): String {
        var price = ""
        if (product.external?.interval ?: 0 > -1) {
            var skuTag = ""
            val currentPaySku = getCurrentPaySku(payChanel)
            // Each PaySdkManager value arrives through a callback into a local variable. The
            // method returns whatever that local holds once the call returns, starting from an
            // empty string.
            PaySdkManager.getSkuTag(getCurrentPaySku(payChanel)) { skuTag = it }
            val isTimeEnd =
                ProductDownTimeManager.isTimeEnd(skuTag, product.external?.interval ?: 0)
            if (isTimeEnd) {
                var subscribePrice = ""
                PaySdkManager.getAutoSubPrice(currentPaySku) { subscribePrice = it }
                EventLogger.log("SingleProductFragment", "subscribePrice = $subscribePrice")
                price = subscribePrice
            } else {
                var showPrice = ""
                PaySdkManager.getShowPrice(currentPaySku) { showPrice = it }
                EventLogger.log("SingleProductFragment", "showPrice = $showPrice")
                price = showPrice
            }
        } else {
            var originalPrice = ""
            PaySdkManager.getOriginalPrice(getCurrentPaySku(payChanel)) { originalPrice = it }
            EventLogger.log("SingleProductFragment", "originalPrice = $originalPrice")
            price = originalPrice
        }
        return price
    }

    /**
     * Returns null when there is no product or it has no sku for the channel. goPay then does
     * nothing.
     */
    private fun getCurrentPaySku(payChanel: Int): Sku? {
        return mCurrentProduct?.getPaySku(payChanel)
    }

    private fun getCurrentSelectedPayChanel(): Int {
        // The channel is fixed at 1 for both pricing and payment.
        return 1
    }

    fun setView() {
        mBinding?.ivAgree?.apply {
            visibility =
                if (NetworkChecker.isConnected(requireContext())) View.VISIBLE else View.GONE
        }
        mCurrentProduct?.run {
            val sku = sku
            sku?.let { item ->
                PaySdkManager.getTimerTag(
                    item,
                    PaySdkManager.PAGE_SINGLE
                ) { productSkuTime ->
                    ProductDownTimeManager.saveStartTime(productSkuTime, System.currentTimeMillis())
                }
                // Missing detail, button text or tag fall back to empty strings. An empty tag
                // leaves the hint view as it is.
                val content = item.detail ?: ""
                val btnText = external?.btnText ?: ""
                val btnRightHint = external?.btnTag ?: ""
                showItemInfo(content, btnText, btnRightHint)
            }
        }
        // Runs even when the product has no sku. It needs mCurrentProduct non-null, which
        // onSuccess guarantees before calling setView.
        setBottomTvArticle()
    }

    private fun showItemInfo(content: String, btnText: String, btnRightHint: String) {
        mBinding?.tvContent?.text = content
        setBottomSubscribeButton(btnText)
        // The hint is only ever made visible here and never hidden again, so its layout visibility
        // applies when the tag is empty.
        if (!TextUtils.isEmpty(btnRightHint)) {
            mBinding?.tvSubscribeHint?.visibility = View.VISIBLE
            mBinding?.tvSubscribeHint?.text = btnRightHint
        }
    }

    /**
     * Shows the spinner, then runs the sku query. A null or empty result, or a product lookup that
     * returns null, yields null. Success with data renders the page; a null result or a thrown
     * error both end in the network error dialog, with the spinner hidden on every path.
     */
    fun initData(isRetry: Boolean) {
        showLoading()
        lifecycleScope.rxLaunch<ProductEntity?> {
            block = {
                EventLogger.debug("MultProductViewModel", "mSource = ${mSource}")
                EventLogger.debug("SingleProductFragment", "网络请求")
                val netList = PaySdk.querySkus(PaySdkManager.PAGE_SINGLE)
                EventLogger.debug("SingleProductFragment", "netList = $netList")
                var entity: ProductEntity? = null
                if (netList?.isNotEmpty() == true) {
                    // Written inside the request block and then assigned again in onSuccess with
                    // the same value.
                    mCurrentProduct = SkuDataHolder.findSingleSku(
                        PaySdkManager.PAGE_SINGLE, netList
                    )
                    entity = mCurrentProduct
                }
                entity
            }
            onSuccess = { data: ProductEntity? ->
                hideLoading()
                if (data != null) {
                    mCurrentProduct = data
                    setView()
                } else {
                    showNetErrorDialog()
                }
            }
            onError = {
                hideLoading()
                showNetErrorDialog()
            }
        }
    }

    fun showLoading() {
        // The isShowing checks make showLoading and hideLoading safe to call repeatedly.
        // showNetErrorDialog relies on this by hiding again after onError has already hidden the
        // spinner.
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    fun hideLoading() {
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.dismiss()
        }
    }

    fun showNetErrorDialog() {
        hideLoading()
        // Without a context the dialog is skipped and the page stays as it is.
        context?.let {
            SubNetErrorDialog(it, {
                EventLogger.log("MultProductViewModel", "挽留弹框操作")
                // The dialog's action only closes the activity when mIsCanClose is true. Otherwise
                // it has no visible effect here.
                onBackPress()
            }).show()
        }
    }

    fun goPay() {
        // Does nothing silently when there is no product or no channel-1 sku.
        mCurrentProduct?.let { product ->
            val currentPaySku = getCurrentPaySku(getCurrentSelectedPayChanel())
            currentPaySku?.let { paySku ->
                mPrice = getCurPrice(product, getCurrentSelectedPayChanel())
                PaySdk.pay(
                    requireActivity(),
                    paySku,
                    onSuccess = PaySuccessCallback(this, paySku),
                    onFailure = PurchaseResultToast(this),
                )
            }
        }
    }

    fun showSuccessDialog(sku: Sku?) {
        // Forever-VIP skus get ForeverVipPaySuccessDialog. Every other sku gets the auto-renewal
        // dialog.
        if (PaySdkManager.isForeverVipSku(sku)) {
            val dialog = ForeverVipPaySuccessDialog()
            dialog.show(parentFragmentManager, "pay_success")
        } else {
            val dialog = PaySuccessDialog()
            dialog.show(parentFragmentManager, "pay_success")
        }
    }

    private fun startCloseTimer() {
        // Runs for 3000 ms in total, ticking every 1000 ms, and reports back through
        // CloseTimerCallback. It is only started from initView.
        mCloseTimer = MyCountDownTimer(3000L, 1000L)
        mCloseTimer?.start(CloseTimerCallback(this))
    }

    private fun showMemberNoticeDialog() {
        if (mMemberNoticeDialog?.isShowing == true) {
            return
        }
        context?.run {
            // A new dialog is built on each call that finds a context and a product. Without a
            // product, any earlier dialog is shown again, and if none exists nothing appears.
            mCurrentProduct?.let { product ->
                mMemberNoticeDialog =
                    MemberNoticeDialog(this, product, MemberNoticeAction(this@SingleProductFragment))
            }
        }
        mMemberNoticeDialog?.show()
    }


    private fun doLogin() {
        // Starts one-key login on the host activity. onPayClick takes this path when forced login
        // is on and the user is logged out.
        UserRepository.loginWithOneKey(requireActivity())
    }

    fun clickServiceProtocol() {
        // Does nothing once the fragment is detached. The URL is the one read from the theme in
        // onCreate.
        WebClientActivity.launch(context ?: return, Bundle().apply { putString("url", vipServiceProtocol); putString("title", getString(R.string.string_protocol_vip_service)) })
    }

    fun clickRenewProtocol() {
        // Same as clickServiceProtocol but uses the renewal URL and title.
        WebClientActivity.launch(context ?: return, Bundle().apply { putString("url", vipRenewalProtocol); putString("title", getString(R.string.string_protocol_renewal)) })
    }

    fun onBackPress() {
        // Every back request is ignored while mIsCanClose is false.
        if (mIsCanClose)
            requireActivity().finish()
    }
}
