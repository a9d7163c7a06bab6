/*
 * Single-product VIP purchase page. Setup reads the launch source, registers on the event bus and
 * wires debounced clicks. It starts a looping banner that advances every 3 seconds, hides the
 * close button for 3 seconds, and loads skus to fill the price texts and the Lottie price
 * animation. Buying runs payDefault, then startPurchase, then the pay SDK. On success, onPurchased
 * re-fetches user info before showing a dialog that closes the page. Every finish marks
 * MainActivity as returned from VIP, and onDestroy tears down timers, handler posts and listeners.
 */
package com.alvolor.android.menu.module.vip

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.HandlerCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.TextDelegate
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.R
import com.alvolor.android.menu.event.MsgEvent
import com.base.subscribe.PaySdkManager
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.module.web.WebClientActivity
import com.base.subscribe.utils.MyCountDownTimer
import com.raltevo.simple.ActivityVipSingleItemBinding
import com.raltevo.simple.AnalyticsReporter
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.BannerAdapter
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ExitRetainmentDialog
import com.raltevo.simple.InsetsApplyListener
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.LoginCallbackHelper
import com.raltevo.simple.PaySuccessDialog
import com.raltevo.simple.ForeverVipPaySuccessDialog
import com.raltevo.simple.UserRepository
import com.raltevo.simple.ViewClickHelper
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipSingleItemActivity : BaseBindingActivity<ActivityVipSingleItemBinding>(R.layout.activity_vip_single_item) {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Reports a pay_click_btn event with page, source and product id, then hands the sku to
         * the pay SDK. The callbacks route back to onPurchased or onPurchaseFailed on the given
         * activity.
         */
        @JvmStatic
        fun startPurchase(
            activity: VipSingleItemActivity,
            sku: Sku,
            sourceType: String,
            isPushPage: Boolean
        ) {
            val skuId = sku.id

            // The holder carries the formatted price into the success callback, where it becomes
            // the "price" field of the pay_success event.
            val priceRef = Ref.ObjectRef<String>()
            priceRef.element = sku.showPrice.toString()
            priceRef.element = LoginCallbackHelper.formatCents(sku.showPrice.toString())

            // A push-page purchase always reports "single_product_page" as its source; any other
            // purchase uses the source read from the launch intent.
            val sourcePage = if (isPushPage) "single_product_page" else activity.sourcePage

            val bundle = Bundle().apply {
                putString("page", sourceType)
                putString("source", sourcePage)
                putString("product_id", skuId)
            }
            AnalyticsReporter.reportEventWithBundle(activity, "pay_click_btn", bundle)

            PaySdk.pay(
                activity,
                sku,
                onSuccess = { activity.onPurchased(sku, sourceType, sourcePage, priceRef) },
                onFailure = { _, code, _ -> activity.onPurchaseFailed(code) }
            )
        }

        /**
         * Returns the negation of ivAgree's current selection. A missing binding counts as
         * unselected, so the result is true.
         */
        @JvmStatic
        fun invertSelection(activity: VipSingleItemActivity): Boolean {
            val selected = activity.binding?.ivAgree?.isSelected ?: false
            return selected.not()
        }
    }

    /**
     * Empty until the sku query in setupViews completes; index DEFAULT_INDEX is the sku every
     * purchase uses.
     */
    var skus: List<Sku> = emptyList()
    var sourcePage = ""

    var loadingFragment: LoadingDialogFragment? = null
    var retentionDialog: ExitRetainmentDialog? = null
    var countdownTimer: MyCountDownTimer? = null
    var pendingTimer: MyCountDownTimer? = null
    val mainHandler = Handler(Looper.getMainLooper())
    var isPendingPayment = false
    var isCancelled = false
    var isPageFinishing = false

    override fun setupViews() {

        // A missing extra becomes an empty string, which is what the analytics events then report.
        sourcePage = intent?.getStringExtra("fromSource").orEmpty()
        // Paired with unregister in onDestroy; registration lets onMultipleProductBuySuccess
        // receive MsgEvent on the main thread.
        EventBus.getDefault().register(this)

        binding?.clContainer?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, InsetsApplyListener(this, view))
        }

        binding?.ivClose?.let { button ->
            ViewClickHelper.setDebouncedClick(500L, button) { closeOrRetain() }
        }

        // The red animation and ivPay below run the same purchase path.
        binding?.redLottieView?.let { button ->
            ViewClickHelper.setDebouncedClick(500L, button) { payDefault() }
        }

        binding?.ivAgree?.let { button ->
            ViewClickHelper.setDebouncedClick(500L, button) { it.isSelected = invertSelection(this) }
        }

        binding?.ivProtocol?.let { button ->
            ViewClickHelper.setDebouncedClick(500L, button) { openVipProtocol() }
        }

        // The flag defaults to true. Only when it is stored as false is the Lottie price group
        // shown, with the price delegate attached and playback at 1.2x speed.
        val enableRedStyle = getSharedPreferences("vip_single", MODE_PRIVATE).getBoolean("key_single_red_show", true)
        if (!enableRedStyle) {
            binding?.lottieGroup?.visibility = View.VISIBLE
            binding?.lottiePrice?.setTextDelegate(priceDelegate)
            binding?.lottiePrice?.setSpeed(1.2f)
        }

        binding?.ivPay?.let { button ->
            ViewClickHelper.setDebouncedClick(500L, button) { payDefault() }
        }

        // Exactly four dots are added, and updateIndicator maps pager positions onto them by
        // remainder.
        bannerIndicators.add(binding?.indicatorLayout?.ivIndicator1)
        bannerIndicators.add(binding?.indicatorLayout?.ivIndicator2)
        bannerIndicators.add(binding?.indicatorLayout?.ivIndicator3)
        bannerIndicators.add(binding?.indicatorLayout?.ivIndicator4)

        updateIndicator(0)

        binding?.bannerPager?.adapter = BannerAdapter()

        // Start far from position 0 so the banner can loop in both directions.
        val index = 1073741824
        // 1073741824 is a multiple of 4, so with four dots the start page maps to dot 0, matching
        // the updateIndicator(0) call above.
        binding?.bannerPager?.setCurrentItem(index, false)

        binding?.bannerPager?.registerOnPageChangeCallback(bannerPageListener)
        // The token "single_banner" lets removeCallbacksAndMessages cancel this post; the page
        // listener repeats the post, which keeps the banner advancing.
        HandlerCompat.postDelayed(mainHandler, bannerAutoScroll, "single_banner", 3000)

        // Back presses are swallowed while the close button is hidden, which covers the first 3
        // seconds of the countdown.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding?.ivClose?.visibility == View.VISIBLE) closeOrRetain()
            }
        })

        // A 3-second countdown with 1-second ticks: the close button is invisible from start until
        // finish.
        countdownTimer = MyCountDownTimer(3_000L, 1_000L)
        countdownTimer?.start(object : MyCountDownTimer.DefaultTimerCallBack() {
            override fun onStart(startTime: Long) {
                binding?.ivClose?.visibility = View.INVISIBLE
            }

            override fun onFinish() {
                binding?.ivClose?.visibility = View.VISIBLE
            }
        })
        lifecycleScope.launch {
            toggleLoading(true)
            // A null result becomes an empty list, so a later pay tap shows the pay error toast
            // instead of buying.
            skus = PaySdk.querySkus(PaySdkManager.PAGE_SINGLE).orEmpty()
            skus.getOrNull(DEFAULT_INDEX)?.let { sku ->
                val price = LoginCallbackHelper.formatCents(sku.showPrice.toString())
                // Both placeholder price strings in the animation are replaced with the formatted
                // price of the default sku.
                priceDelegate.setText("\u00a5200", "\u00a5$price")
                priceDelegate.setText("\u00a5206", "\u00a5$price")
                // Only skuType 2 gets a renewal line; other skus get an empty string, so
                // setPriceTexts still receives four entries.
                val renewal = if (sku.skuType == 2) getString(R.string.vip_single_price_renew, LoginCallbackHelper.formatCents(sku.subscribePrice.toString())) else ""
                setPriceTexts(listOf(sku.name, "\u00a5$price", getString(R.string.vip_single_price_original, LoginCallbackHelper.formatCents(sku.price.toString())), renewal))
            }
            toggleLoading(false)
        }

        AppContextHolder.onEvent("pay_show", null, true)

        Bundle().apply {
            putString("page", "single_product_page")
            putString("source", sourcePage)
            AnalyticsReporter.reportEventWithBundle(this@VipSingleItemActivity, "subscribe_show", this)
        }
    }

    var isTransitioning = false

    val bannerIndicators = mutableListOf<AppCompatImageView?>()
    var currentBannerIndex = -1
    /**
     * Auto-scroll is cancelled while the user drags or the pager settles. It is reposted for 3
     * seconds later once the pager is idle, so each auto-advance leads to the next one.
     */
    var bannerPageListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                HandlerCompat.postDelayed(mainHandler, bannerAutoScroll, "single_banner", 3000)
            } else {
                mainHandler.removeCallbacksAndMessages("single_banner")
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateIndicator(position)
        }
    }
    /**
     * Moves forward one page with animation. Because the pager starts near 2^30, it can advance
     * for a very long time.
     */
    val bannerAutoScroll: Runnable = Runnable {
        binding?.bannerPager?.let { it.currentItem = it.currentItem + 1 }
    }
    /**
     * Created on first access, after the binding exists, so it wraps the inflated lottiePrice
     * view.
     */
    val priceDelegate by lazy { TextDelegate(binding?.lottiePrice) }

    /** The pay button and the red animation buy the page's default sku once the terms are agreed. */
    fun payDefault() {
        if (binding?.ivAgree?.isSelected != true) {
            Toast.makeText(this, R.string.sub_text_pay_agreement, Toast.LENGTH_SHORT).show()
            return
        }
        // Null when the sku query returned nothing or has not finished yet.
        val sku = skus.getOrNull(DEFAULT_INDEX)
        if (sku == null) {
            Toast.makeText(this, R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show()
            return
        }
        // Orders belong to the signed-in user: a signed-out user signs in first.
        if (!UserManager.isLogin()) {
            UserRepository.loginWithOneKey(this)
            return
        }
        startPurchase(this, sku, "single_product_page", false)
    }

    /** A paid order: only a user the server now reports as VIP is told so and the page closes. */
    fun onPurchased(sku: Sku, sourceType: String, sourcePage: String, priceRef: Ref.ObjectRef<String>) {
        // A payment success alone does not show the dialog; the refreshed user info decides
        // between the success dialog and the error toast.
        UserManager.fetchUserInfo { info ->
            if (info?.isVip == true) {
                AnalyticsReporter.reportEventWithBundle(this, "pay_success", Bundle().apply {
                    putString("page", sourceType)
                    putString("source", sourcePage)
                    putString("product_id", sku.id)
                    putString("price", priceRef.element)
                })
                // Closing the success dialog closes the page.
                val dialog: SubBasePaySuccessDialog = if (PaySdkManager.isForeverVipSku(sku)) ForeverVipPaySuccessDialog() else PaySuccessDialog()
                dialog.onClose = { finish() }
                dialog.show(supportFragmentManager, "pay_success")
            } else {
                Toast.makeText(this, R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** The exit offer shows once, and not to a VIP; the next close leaves the page. */
    fun closeOrRetain() {
        // retentionDialog is never reset, so after the offer has been shown once, every later
        // close calls finish.
        if (retentionDialog == null && !UserManager.isVip()) {
            retentionDialog = ExitRetainmentDialog().also { it.show(supportFragmentManager, "exit_detainment") }
        } else {
            finish()
        }
    }

    /** The VIP service protocol of the subscribe theme, as the member notice opens it. */
    fun openVipProtocol() {
        // The protocol URL is read from the subscribe theme configured in SubInitManager. The
        // attribute array is recycled before use, and a blank URL opens nothing.
        val array = theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, com.base.subscribe.R.styleable.SubscribeTheme)
        val url = array.getString(com.base.subscribe.R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
        array.recycle()
        if (url.isNotBlank()) {
            WebClientActivity.start(this, url, getString(com.base.subscribe.R.string.string_protocol_vip_service))
        }
    }

    fun onPurchaseFailed(code: Int) {
        // Code -2 shows the cancel message; any other code shows the generic pay error.
        Toast.makeText(this, if (code == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show()
    }

    override fun finish() {
        // Set on every close path, including the success dialog's close and the event-bus close.
        MainActivity.returnedFromVip = true
        super.finish()
    }

    fun updateIndicator(position: Int) {
        // Maps a pager position to a dot; for example, 1073741825 rem 4 = 1 selects the second
        // dot. When the dot is unchanged the method returns early, otherwise every dot is reset
        // and only the target is marked selected.
        val targetIndex = position.rem(bannerIndicators.size)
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
            // One fragment is reused across calls. A hide before the first show does nothing.
            if (loadingFragment == null) {
                loadingFragment = LoadingDialogFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("isCancelable", true)
                    }
                }
            }
            loadingFragment?.let { fragment ->
                fragment.show(supportFragmentManager, "Loading")
            }
        } else {
            loadingFragment?.dismiss()
        }
    }

    /**
     * The list needs at least four entries, in order: name, current price, original price and
     * renewal text; a shorter list throws.
     */
    fun setPriceTexts(priceList: List<String>) {
        binding?.apply {
            tvPriceFirst.text = priceList[0]
            tvPriceSecond.text = priceList[1]
            tvPriceThird.text = priceList[2]
            tvPriceFourth.text = priceList[3]
        }
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss can raise after the
        // activity's state has been saved.
        retentionDialog?.let { fragment ->
            if (fragment.isShowing) {
                fragment.dismissAllowingStateLoss()
            }
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        countdownTimer?.cancel()
        pendingTimer?.cancel()
        binding?.bannerPager?.unregisterOnPageChangeCallback(bannerPageListener)
        // Removes any pending auto-scroll, so the runnable cannot touch the pager after
        // destruction.
        mainHandler.removeCallbacksAndMessages("single_banner")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMultipleProductBuySuccess(event: MsgEvent) {
        val tag = getSimpleClassName()
        event.code
        // Code 1 closes this page through finish, so MainActivity is still marked as returned from
        // VIP.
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
