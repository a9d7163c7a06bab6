package com.alvolor.android.menu.module.vip

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.HandlerCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.R
import com.alvolor.android.menu.event.MsgEvent
import com.raltevo.simple.ActivityVipSingleItemBinding
import com.raltevo.simple.AgreeClickAction
import com.raltevo.simple.AppConstants
import com.raltevo.simple.AppPreferences
import com.raltevo.simple.BannerAdapter
import com.raltevo.simple.BannerScrollRunnable
import com.raltevo.simple.BaseActivity
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.CountdownListener
import com.raltevo.simple.CountdownTimer
import com.raltevo.simple.EventReporter
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.LottieAnimatorListener
import com.raltevo.simple.MainHandler
import com.raltevo.simple.PriceTextDelegate
import com.raltevo.simple.PriceUpdater
import com.raltevo.simple.PriceUtils
import com.raltevo.simple.ProductRepository
import com.raltevo.simple.ProtocolClickAction
import com.raltevo.simple.PurchaseErrorCallback
import com.raltevo.simple.PurchaseSuccessCallback
import com.raltevo.simple.ReportManager
import com.raltevo.simple.ReportUtils
import com.raltevo.simple.SingleProductInfo
import com.raltevo.simple.SkuItem
import com.raltevo.simple.ViewClickExt
import com.raltevo.simple.VipDialogs
import com.raltevo.simple.VipInsetsListener
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipSingleItemActivity : BaseActivity<ActivityVipSingleItemBinding>(R.layout.activity_vip_single_item) {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun startPurchase(
            activity: VipSingleItemActivity,
            sku: SkuItem,
            sourceType: String,
            isPushPage: Boolean
        ) {
            val skuId = sku.productId

            // Both purchase callbacks receive this same Ref, so they see whatever value it holds
            // when they run.
            val priceRef = Ref.ObjectRef<String>()
            priceRef.element = sku.showPrice.toString()
            val updatePrice = PriceUpdater(priceRef)
            updatePrice.invoke(PriceUtils.changeF2Y(sku.showPrice.toString()))

            // A push page always reports "single_product_page" as its source. Otherwise the extra
            // read in setupViews is used, and it is empty when that extra was absent.
            val sourcePage = if (isPushPage) "single_product_page" else activity.sourcePage

            val bundle = Bundle().apply {
                putString("page", sourceType)
                putString("source", sourcePage)
                putString("product_id", skuId)
            }
            // The click is logged before purchase() is called, so it is counted even if the
            // purchase fails.
            EventReporter.logEvent(AppConstants.appContext, "pay_click_btn", bundle)

            ProductRepository.purchase(
                activity = activity,
                sku = sku,
                onSuccess = PurchaseSuccessCallback(activity, sku, sourceType, sourcePage, skuId, priceRef),
                onError = PurchaseErrorCallback(activity, sku, sourceType, sourcePage, skuId, priceRef)
            )
        }

        @JvmStatic
        fun invertSelection(activity: VipSingleItemActivity): Boolean {
            // A null binding counts as unselected, so the result is true.
            val selected = activity.binding?.ivAgree?.isSelected ?: false
            return selected.not()
        }
    }

    var viewModel: VipSingleViewModel? = null
    var sourcePage = ""

    var loadingFragment: LoadingDialogFragment? = null
    var countdownTimer: CountdownTimer? = null
    var pendingTimer: CountdownTimer? = null
    var isPendingPayment = false
    var isCancelled = false
    var isPageFinishing = false

    override fun setupViews(savedInstanceState: Bundle?) {
        viewModel = getViewModel(VipSingleViewModel::class.java)

        sourcePage = intent?.getStringExtra("fromSource").orEmpty()
        EventBus.getDefault().register(this)

        binding?.clContainer?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, VipInsetsListener(this, view))
        }

        binding?.ivClose?.let { button ->
            ViewClickExt.setOnSingleClick(button, block = VipCloseClickAction(this))
        }

        binding?.redLottieView?.let { button ->
            ViewClickExt.setOnSingleClick(button, block = RedLottieClickAction(this))
        }

        binding?.ivAgree?.let { button ->
            ViewClickExt.setOnSingleClick(button, block = AgreeClickAction(this))
        }

        binding?.ivProtocol?.let { button ->
            ViewClickExt.setOnSingleClick(button, block = ProtocolClickAction(this))
        }

        val enableRedStyle = AppPreferences.getInstance().getPrefs().getBoolean("key_single_red_show", true)
        // Only when "key_single_red_show" is stored as false are the Lottie price group shown and
        // both price texts in the animation mapped to the product price. A missing key counts as
        // true.
        if (!enableRedStyle) {
            binding?.lottieGroup?.visibility = View.VISIBLE
            val textDelegate = PriceTextDelegate(binding?.lottiePrice)
            val product = SingleProductInfo.INSTANCE
            textDelegate.textMap["\u00a5200"] = "\u00a5${product.price}"
            textDelegate.animationView?.invalidate()

            textDelegate.textMap["\u00a5206"] = "\u00a5${product.price}"
            textDelegate.animationView?.invalidate()
            binding?.lottiePrice?.setTextDelegate(textDelegate)
            binding?.lottiePrice?.setSpeed(1.2f)

            binding?.lottiePrice?.addAnimatorListener(LottieAnimatorListener(this))
        }

        binding?.ivPay?.let { button ->
            ViewClickExt.setOnSingleClick(button, block = PayClickAction(this))
        }

        bannerIndicators.add(binding?.indicatorLayout?.ivIndicator1)
        bannerIndicators.add(binding?.indicatorLayout?.ivIndicator2)
        bannerIndicators.add(binding?.indicatorLayout?.ivIndicator3)
        bannerIndicators.add(binding?.indicatorLayout?.ivIndicator4)

        // Must run after the four indicators are added, because updateIndicator() takes the
        // position modulo the list size and an empty list would divide by zero.
        updateIndicator(0)

        binding?.bannerPager?.adapter = BannerAdapter()

        // Start far from position 0 so the banner can loop in both directions.
        val index = 1073741824
        binding?.bannerPager?.setCurrentItem(index, false)

        binding?.bannerPager?.registerOnPageChangeCallback(bannerPageListener)
        // First auto-scroll fires 3000 ms after setup, tagged "single_banner" so that onDestroy
        // and drag starts can remove it.
        HandlerCompat.postDelayed(MainHandler.handler, bannerAutoScroll, "single_banner", 3000)

        CoroutineLauncher.launch(lifecycleScope, null, 0, ProductCollectJob(this, null), 3, null)

        onBackPressedDispatcher.addCallback(this, VipBackPressedCallback(this))

        countdownTimer = CountdownTimer(3_000L, 1_000L)
        countdownTimer?.start(CountdownListener(this))
        viewModel?.dispatch(VipSingleAction.FetchProducts(sourcePage, false))

        val scene = ReportManager.reportPair
        val shouldTrackShow = ReportUtils.shouldReport(scene.first, scene.second)
        if (shouldTrackShow) {
            ReportManager.report("pay_show", null, true)
        }

        Bundle().apply {
            putString("page", "single_product_page")
            putString("source", sourcePage)
            EventReporter.logEvent(AppConstants.appContext, "subscribe_show", this)
        }
    }

    var isTransitioning = false

    val bannerIndicators = mutableListOf<AppCompatImageView?>()
    var currentBannerIndex = -1
    var bannerPageListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Auto-scroll waits while the user drags or the pager settles. Idle re-arms it 3000 ms
            // later, and every post and removal uses the "single_banner" token.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                HandlerCompat.postDelayed(MainHandler.handler, bannerAutoScroll, "single_banner", 3000)
            } else {
                MainHandler.handler.removeCallbacksAndMessages("single_banner")
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateIndicator(position)
        }
    }
    val bannerAutoScroll: Runnable = BannerScrollRunnable(this)

    override fun finish() {
        // Set on every finish, whether it comes from a purchase event, a close click or back.
        MainActivity.returnedFromVip = true
        super.finish()
    }

    fun updateIndicator(position: Int) {
        // Example: position 1073741826 % 4 gives 2, the third indicator. currentBannerIndex starts
        // at -1, so the first call always redraws.
        val targetIndex = position.rem(bannerIndicators.size)
        // Skips redrawing when the selected page maps to the indicator that is already shown.
        if (currentBannerIndex == targetIndex) return
        currentBannerIndex = targetIndex
        if (targetIndex == -1 || targetIndex >= bannerIndicators.size) return
        bannerIndicators.forEach { view ->
            view?.setImageResource(R.drawable.banner_indicator_unselected)
        }
        bannerIndicators[targetIndex]?.setImageResource(R.drawable.banner_indicator_selected)
    }

    fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            // One fragment is reused across calls. isDismissed is reset before every show(), and a
            // hide before the first show does nothing.
            if (loadingFragment == null) {
                loadingFragment = LoadingDialogFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("isCancelable", true)
                    }
                }
            }
            loadingFragment?.let { fragment ->
                fragment.isDismissed = false
                fragment.show(supportFragmentManager, "Loading")
            }
        } else {
            loadingFragment?.dismiss()
        }
    }

    fun setPriceTexts(priceList: List<String>) {
        // priceList needs at least four entries or this throws IndexOutOfBoundsException. Entries
        // past the fourth are ignored.
        binding?.apply {
            tvPriceFirst.text = priceList[0]
            tvPriceSecond.text = priceList[1]
            tvPriceThird.text = priceList[2]
            tvPriceFourth.text = priceList[3]
        }
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss is used because state may already be saved by the time the
        // activity is destroyed.
        VipDialogs.retentionDialog?.let { fragment ->
            if (fragment.isShowing()) {
                fragment.dismissAllowingStateLoss()
            }
        }
        VipDialogs.discountDialog?.let { fragment ->
            if (fragment.isShowing()) {
                fragment.dismissAllowingStateLoss()
            }
        }
        super.onDestroy()
        // Pairs with register() in setupViews. Timers and "single_banner" posts are cleared so
        // nothing touches this activity after destroy.
        EventBus.getDefault().unregister(this)
        countdownTimer?.cancel()
        pendingTimer?.cancel()
        binding?.bannerPager?.unregisterOnPageChangeCallback(bannerPageListener)
        MainHandler.handler.removeCallbacksAndMessages("single_banner")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMultipleProductBuySuccess(event: MsgEvent) {
        val tag = getLogTag()
        event.code
        // Only code 1 closes the page, and every other code is ignored.
        if (event.code == 1) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
