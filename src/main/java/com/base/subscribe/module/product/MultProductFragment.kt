/*
 * Runs a product purchase page inside a hosting activity. onViewCreated wires the back, close and
 * retry listeners, starts the close countdown, shows the loading view and asks the view model for
 * the products of mSource. The product list then reaches initProductList, which picks a default
 * row. Each selection passes through parseSelectedProduct, which stores the product and the pay
 * channel that clickPay later reads, and rebuilds the agreement links. newInstance must fill
 * mSource, bannerInfos, payChanelConfig and subCallback before the view is created, because
 * onViewCreated and parseSelectedProduct read them.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.bean.BannerInfo
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog
import com.base.subscribe.module.web.WebClientActivity
import com.base.subscribe.utils.MyCountDownTimer
import com.raltevo.simple.ActionLambda
import com.raltevo.simple.ActionRunnable
import com.raltevo.simple.AutoRenewalSpan
import com.raltevo.simple.BackPressHandler
import com.raltevo.simple.BannerLambda
import com.raltevo.simple.BindingInitializer
import com.raltevo.simple.ClickDispatcher3
import com.raltevo.simple.ClickRouter
import com.raltevo.simple.CloseIconCountdownCallback
import com.raltevo.simple.ExitRetainmentDialog
import com.raltevo.simple.FragmentClickListener
import com.raltevo.simple.FragmentMultProductBinding
import com.raltevo.simple.PayFailedHandler
import com.raltevo.simple.PaySuccessAction
import com.raltevo.simple.ForeverVipPaySuccessAction
import com.raltevo.simple.PaySuccessDialog
import com.raltevo.simple.ForeverVipPaySuccessDialog
import com.raltevo.simple.PayConfigs
import com.raltevo.simple.ProductClickListener
import com.raltevo.simple.ProServiceClickSpan
import com.raltevo.simple.ProductListUpdater
import com.raltevo.simple.ProductSelectLambda
import com.raltevo.simple.PurchaseUserInfoCallback
import com.raltevo.simple.SkuTagLogger
import com.raltevo.simple.UserRepository
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

/**
 * The subscription library's page of several products: it lists the pay server's products of
 * page1, pays the selected one on its channel and reports the outcome to [subCallback]. The close
 * button shows after a 3 second countdown; leaving unpaid offers the exit dialog once.
 */
class MultProductFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, any access before the view exists throws.
     */
    lateinit var viewBinding: FragmentMultProductBinding
    /**
     * Created on first access through a ViewModelProvider scoped to this fragment, so the same
     * instance comes back for as long as the fragment's ViewModelStore lives.
     */
    val viewModel: MultProductViewModel by lazy { ViewModelProvider(this)[MultProductViewModel::class.java] }
    /**
     * Built with the fragment rather than its view, so it outlives onDestroyView and is attached
     * to each new RecyclerView in onViewCreated.
     */
    val productAdapter = ProductAdapter()

    /**
     * Filled by newInstance. mSource goes to fetchProduct, and bannerInfos decides whether the
     * banner call in onViewCreated runs.
     */
    var subCallback: SubCallback? = null
    var mSource: String = ""
    var bannerInfos: List<BannerInfo> = ArrayList()
    /**
     * Starts as the library default and is replaced in newInstance; parseSelectedProduct matches
     * product channels against its supportPayChanelList.
     */
    private var payChanelConfig: PayChanelConfig = PayConfigs.defaultPayConfig

    /** Set when the close countdown ends; back and close do nothing before. */
    @JvmField
    var mIsCanClose = false
    /**
     * Exposed as a plain Java field, like mIsCanClose, so callers outside Kotlin read and write it
     * directly.
     */
    @JvmField
    var isShowCloseIcon = true
    /**
     * Non-null once tryShowExitDialog has run, which is how isShowExitDetainmentDialog limits the
     * dialog to one showing per fragment instance.
     */
    var mExitDialog: ExitRetainmentDialog? = null

    /** When the user last asked to retry the product request. */
    var netRetryTimeStamp = 0L
    /**
     * Written by parseSelectedProduct and read by clickPay at the moment of paying; it stays 0
     * until a product is selected.
     */
    @JvmField
    var currentSelectedPayChanel = 0
    /**
     * Null until a product has been parsed; clickPay does nothing while it is null.
     */
    private var mSelectedProduct: ProductEntity? = null
    /**
     * Kept so that onDestroyView can cancel it; otherwise the countdown would keep calling back
     * after the view is gone.
     */
    private var mCloseTimer: MyCountDownTimer? = null

    fun getCurrentSelectedPayChanel(): Int = currentSelectedPayChanel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with attachToRoot false, as a fragment must, and leaves it to the framework to
        // add the returned root.
        viewBinding = FragmentMultProductBinding.bind(inflater.inflate(R.layout.fragment_mult_product, container, false))
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner, so the callback is removed with the view and
        // added again with each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this, 0))
        viewBinding.closeView.setOnClickListener(ClickDispatcher3(this, 0))
        // Three seconds, ticking once a second. start cancels any earlier run of this timer before
        // it reports to the callback.
        mCloseTimer = MyCountDownTimer(3000L, 1000L).also { it.start(CloseIconCountdownCallback(this)) }
        productAdapter.onItemClick = ProductClickListener(this)
        productAdapter.onItemSelected = ProductSelectLambda(this)
        viewBinding.productRecyclerView.adapter = productAdapter
        viewBinding.payButton.setOnClickListener { clickPay() }
        viewBinding.networkErrorView.setOnClickListener(ClickRouter(this, 1))
        // Runs only when banner data was passed in, always with position 0; an empty list leaves
        // the banner untouched.
        if (bannerInfos.isNotEmpty()) BannerLambda(this, 1).invoke(0)
        // Collection is tied to the view's lifecycle scope and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { collectProductActions() }
        // Loading is shown before the request; initProductList hides it again once products
        // arrive.
        showLoading()
        viewModel.fetchProduct(mSource, false)
    }

    /**
     * A user who became VIP meanwhile (signed in as one) has nothing to buy here; a purchase made
     * here closes the page through its success dialog instead.
     */
    override fun onResume() {
        super.onResume()
        // pay_success is the tag that showBuySuccessDialog uses, so a user who has just paid here
        // keeps that dialog and the posted action is skipped. With no view, nothing is posted.
        if (UserManager.isVip() && childFragmentManager.findFragmentByTag("pay_success") == null) {
            view?.post(ActionRunnable(this, 0))
        }
    }

    override fun onDestroyView() {
        // Cancelled before super, so no countdown callback reaches a destroyed binding.
        mCloseTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Finishes the host activity at once; a detached fragment, whose activity is null, does
     * nothing.
     */
    fun closeActivityDelay() {
        activity?.finish()
    }

    fun showLoading() {
        viewBinding.loadingView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        viewBinding.loadingView.visibility = View.GONE
    }

    fun showNetworkError(show: Boolean) {
        viewBinding.networkErrorView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun initProductList(products: List<ProductEntity>) {
        hideLoading()
        // Selects the first product flagged isDefaultSelected. indexOfFirst gives -1 when no
        // product is flagged, and coerceAtLeast turns that into 0. For example, flags [false,
        // false, true] select 2 and flags [false, false] select 0; an empty list also passes 0.
        productAdapter.setProducts(products, products.indexOfFirst { it.isDefaultSelected }.coerceAtLeast(0))
        ProductListUpdater(this, products).invoke()
    }

    /** Up to three products share one row; more scroll sideways. */
    fun getProductLayoutManager(products: List<*>): RecyclerView.LayoutManager =
        if (products.size in 1..3) GridLayoutManager(context, products.size)
        else LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /** The selected product decides the pay channel and the agreements shown under the button. */
    fun parseSelectedProduct(product: ProductEntity?) {
        // A null product leaves the previous selection and channel unchanged.
        mSelectedProduct = product ?: return
        // Takes the first channel the product supports that payChanelConfig also allows, and
        // otherwise the SKU's own payChannel. For example, product channels [2, 1] with allowed
        // [1] give 1, while with allowed [3] they give sku.payChannel.
        currentSelectedPayChanel = product.supportPayChannel().firstOrNull { it in payChanelConfig.supportPayChanelList }
            ?: product.sku.payChannel
        PaySdkManager.getSkuTag(product.sku, SkuTagLogger)
        // The channel is stored before this check, so a detached fragment still keeps the selected
        // channel but skips building the text.
        val ctx = context ?: return
        val color = ContextCompat.getColor(ctx, R.color.binding_accent)
        val service = getString(R.string.ts_multiple_vip_protocol)
        val text: SpannableString
        // Subscription products show two links, service and auto-renewal; one-off products show
        // only the service link.
        if (product.isSubProduct()) {
            val renewal = getString(R.string.sub_text_auto_renew_protocol)
            text = SpannableString(getString(R.string.vip_service_protocol_tips_msg, service, renewal))
            setSpan(text, service, ProServiceClickSpan(color, 0, this))
            setSpan(text, renewal, AutoRenewalSpan(this))
        } else {
            text = SpannableString(getString(R.string.sub_vip_protocol_hint, service))
            setSpan(text, service, FragmentClickListener(this, color, 0))
        }
        viewBinding.protocolView.text = text
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not react to
        // taps.
        viewBinding.protocolView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setSpan(text: SpannableString, part: String, span: ClickableSpan) {
        // Links only the first occurrence of part. If the formatted string lacks it, indexOf
        // returns -1 and the text is left without that link instead of throwing.
        val start = text.indexOf(part)
        if (start >= 0) text.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Orders belong to the signed-in user: a signed-out user signs in first. */
    fun clickPay() {
        // With nothing selected, or with the fragment detached on the next line, no payment
        // starts.
        val product = mSelectedProduct ?: return
        val act = activity ?: return
        if (!UserManager.isLogin()) {
            // Returns once sign-in has been started; the user has to tap pay again afterwards.
            UserRepository.loginWithOneKey(act)
            return
        }
        val payType = currentSelectedPayChanel
        // The SKU that is actually paid is rebuilt for the chosen channel, and that same SKU and
        // channel go to both result callbacks.
        val sku = product.createRealPayProductEntity(payType).sku
        PaySdk.pay(act, sku, PurchaseUserInfoCallback(payType, product, this, sku), PayFailedHandler(payType, product, this, sku))
    }

    fun clickProService() {
        val ctx = context ?: return
        val bundle = Bundle().apply {
            // WebClientActivity reads exactly these two extra keys; renaming either one leaves the
            // page without its url or title.
            putString("url", ctx.getString(R.string.yh_vip_url))
            putString("title", ctx.getString(R.string.yh_vip_title))
        }
        // launch adds FLAG_ACTIVITY_NEW_TASK when ctx is not an Activity.
        WebClientActivity.launch(ctx, bundle)
    }

    fun showAutoRenewalNoticeDialog() {
        AutoRenewalNoticeDialog().show(childFragmentManager, "auto_renewal_notice")
    }

    /** The exit offer shows once, and not to a VIP. */
    fun isShowExitDetainmentDialog(): Boolean = mExitDialog == null && !UserManager.isVip()

    fun tryShowExitDialog() {
        // Stored before show, so a second close tap already finds the dialog recorded.
        val dialog = ExitRetainmentDialog()
        mExitDialog = dialog
        dialog.show(childFragmentManager, "exit_detainment")
    }

    /** Closing the success dialog closes the page and reports the purchase. */
    fun showBuySuccessDialog(product: ProductEntity) {
        val dialog: SubBasePaySuccessDialog
        // Both dialog types are SubBasePaySuccessDialog, so onClose can be set on either;
        // forever-VIP purchases get their own dialog and close action.
        if (product.isForeverVip()) {
            dialog = ForeverVipPaySuccessDialog()
            dialog.onClose = ForeverVipPaySuccessAction(this, product)
        } else {
            dialog = PaySuccessDialog()
            dialog.onClose = PaySuccessAction(this, product)
        }
        // onResume checks this same tag to tell a fresh purchase from an existing VIP.
        dialog.show(childFragmentManager, "pay_success")
    }

    companion object {
        /** Leaving by the close icon tells the host the purchase was cancelled. */
        fun handleClick(fragment: MultProductFragment, view: View) {
            // Taps are ignored until the countdown has set mIsCanClose.
            if (fragment.mIsCanClose) {
                // The first eligible close shows the exit dialog. Once that dialog has been shown,
                // or when the user is a VIP, ActionLambda(fragment, 0) runs instead.
                if (fragment.isShowExitDetainmentDialog()) fragment.tryShowExitDialog() else ActionLambda(fragment, 0).invoke()
            }
        }

        /** The network error asks the server again. */
        fun onViewClick(fragment: MultProductFragment, view: View) {
            // Stamped on every tap, so netRetryTimeStamp always holds the time of the latest
            // retry.
            fragment.netRetryTimeStamp = System.currentTimeMillis()
            fragment.showNetworkError(false)
            fragment.showLoading()
            // The error view is hidden and loading is shown before the retry call is made.
            BindingInitializer(fragment, 0).invoke()
        }

        fun newInstance(
            source: String,
            bannerInfos: ArrayList<BannerInfo>,
            payChanelConfig: PayChanelConfig,
            callback: SubCallback?
        ): MultProductFragment = MultProductFragment().apply {
            // These are set on the new instance before it is attached, which is the order
            // onViewCreated relies on.
            mSource = source
            this.bannerInfos = bannerInfos
            this.payChanelConfig = payChanelConfig
            subCallback = callback
        }
    }
}
