/*
 * Drives a settings screen: initView binds the view to stored preferences, attaches click, seek
 * and scroll handlers, and starts coroutines that run while the fragment is resumed. Login, SKU
 * purchase and VIP pages are reached from row clicks, and results come back through callbacks that
 * call updateVipStatus, showUserInfo and setCardVisible. The destroyed flag is cleared in initView
 * and set in onDestroyView, and setCardVisible checks it. The playback speed read at setup becomes
 * originalSpeed, and onPause reports it with adjustedSpeed when shouldReport is set.
 */
package com.alvolor.android.menu.module.setting

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.UserInfo
import com.jywell.phonelogin.PhoneLoginHelper
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.raltevo.simple.AnalyticsTracker
import com.raltevo.simple.AudioControlSp
import com.raltevo.simple.BackIconClickAction
import com.raltevo.simple.BlockClickListener
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.ContactUsInfoRepository
import com.raltevo.simple.DensityUtil
import com.raltevo.simple.DetainCountDownTimer
import com.raltevo.simple.DetainmentManager
import com.raltevo.simple.DispatchingClickListener
import com.raltevo.simple.HistoryRowClickAction
import com.raltevo.simple.LanguageRowClickAction
import com.raltevo.simple.LifecycleLauncher
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.OpenAboutUsAction
import com.raltevo.simple.OpenComplaintsAction
import com.raltevo.simple.RadioModeListener
import com.raltevo.simple.ScrollChangeListener
import com.raltevo.simple.SeekProgressListener
import com.raltevo.simple.SettingBinding
import com.raltevo.simple.SettingCollector
import com.raltevo.simple.SettingAboutLambda
import com.raltevo.simple.SettingDebugClickListener
import com.raltevo.simple.SettingDialogClickListener
import com.raltevo.simple.SettingLaunchBlock
import com.raltevo.simple.SettingLoginCallback
import com.raltevo.simple.SettingRenewalClickAction
import com.raltevo.simple.SettingStateCollector
import com.raltevo.simple.TopInsetPadder
import com.raltevo.simple.SkuPurchaseLambda
import com.raltevo.simple.SubtitleClickAction
import com.raltevo.simple.UserRepository
import com.raltevo.simple.VipStatusUpdater
import com.raltevo.simple.LoginChecker
import com.bumptech.glide.Glide
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltevo.simple.ViewClickHelper
import kotlinx.coroutines.launch

class SettingFragment: BaseBindingFragment<SettingBinding>() {
    val contactUsRepository = ContactUsInfoRepository()
    
    /**
     * Built on first access, not at construction; requireContext throws if the fragment is not
     * attached at that moment.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    var selectedIndex: Int? = -1
    var skuDetail: SkuDetail? = null // Store the skuDetail for later use

    // Scroll distance of 50dp
    val thresholdPx: Float = DensityUtil.dpToPx(50f).toFloat()

    var cachedText: String? = null
    var extraText: String? = null

    override fun initView(view: View) {
        // The same fragment instance can get a new view after onDestroyView set this flag, so it
        // is cleared here before any card update checks it.
        destroyed = false
        binding?.clearIcon?.let { ViewClickHelper.setDebouncedClick(500L, it, SettingDialogClickListener(this)) }
        // The root view is cast to ConstraintLayout, so a layout with a different root type makes
        // this line throw ClassCastException.
        ViewCompat.setOnApplyWindowInsetsListener(this.view as View, TopInsetPadder(this.view as ConstraintLayout, 0))
        // Hidden at setup; its debounced click is attached further down but cannot fire while the
        // row is gone.
        binding?.targetRow?.visibility = View.GONE
        val um = AudioControlSp.instance
        // Falls back to 1f when the key was never written; the same value seeds the seek bar and
        // the originalSpeed used by the pause report.
        val speed = um.getPreferences().getFloat("key_play_speed", 1f)
        originalSpeed = speed
        val context = this.context
        // When the fragment has no context, the seek bar keeps its default configuration and only
        // the listeners below are attached.
        if (context != null) {
            binding?.fontSizeSeekBar?.apply {
                getConfigBuilder()?.apply {
                    // The range 0.5 to 2 split into sectionCount 6 gives steps of 0.25: 0.5, 0.75,
                    // 1.0 and so on up to 2.0.
                    minValue = .5f
                    maxValue = 2f
                    progressValue = speed
                    isFloatMode = true
                    sectionDotSize = DensityUtil.dpToPx(4f)
                    thumbSize = DensityUtil.dpToPx(12f)
                    sectionTextSpacing = DensityUtil.dpToPx(12f)
                    showThumbText = true
                    textColor = ContextCompat.getColor(context, R.color.text_primary)
                    // trackColor copies textColor, and the bubble colors copy trackFillColor;
                    // thumbColor is assigned twice, and the later white value at the end is the
                    // one that applies.
                    trackColor = textColor
                    trackFillColor = ContextCompat.getColor(context, R.color.colorPrimary)
                    thumbColor = trackFillColor
                    bubbleColor = trackFillColor
                    bubbleColorActive = trackFillColor
                    thumbColor = ContextCompat.getColor(context, com.base.subscribe.R.color.color_white)
                    sectionCount = 6
                    isShowSectionText = true
                    isShowSectionDot = true
                }?.build()
            }
        }
        lifecycleScope.launch(block = SettingLaunchBlock(this))
        val b = AudioControlSp.instance
            .getBoolean("key_is_auto_play", false)
        binding?.closeIcon?.isSelected = b
        binding?.closeIcon?.setOnClickListener(DispatchingClickListener(this, 8))

        binding?.shareIcon?.let {
            ViewClickHelper.setDebouncedClick(500L, it, OpenAboutUsAction(this))
        }
        binding?.subtitleText?.let { target ->
            ViewClickHelper.setDebouncedClick(500L, target, SubtitleClickAction(this))
        }
        binding?.titleText?.let { target ->
            ViewClickHelper.setDebouncedClick(500L, target, SubtitleClickAction(this))
        }
        binding?.targetRow?.let { target ->
            ViewClickHelper.setDebouncedClick(500L, target, SettingDebugClickListener(this))
        }
        // The root layout gets a plain, non-debounced listener, unlike the rows above that go
        // through ViewClickHelper with a 500 ms window.
        binding?.rootLayout?.setOnClickListener(BlockClickListener(this, 9))

        // Swap row click - start one-key login
        binding?.swapRow?.setOnClickListener { startOneKeyLogin() }

        // Content layout click - purchase SKU
        binding?.contentLayout?.setOnClickListener { purchaseSku() }

        // Login/user info click
        binding?.sourceText?.setOnClickListener { startOneKeyLogin() }
        binding?.historyRow?.let { target ->
            ViewClickHelper.setDebouncedClick(500L, target, HistoryRowClickAction(this))
        }
        binding?.languageRow?.let { target ->
            ViewClickHelper.setDebouncedClick(500L, target, LanguageRowClickAction(this))
        }
        binding?.fontSizeSeekBar?.setOnProgressChangedListener(SeekProgressListener(this))
        binding?.backIcon?.let { target ->
            ViewClickHelper.setDebouncedClick(500L, target, BackIconClickAction)
        }
        binding?.scrollContainer?.setOnScrollChangeListener(ScrollChangeListener(this))
        binding?.copyIcon?.let { target ->
            ViewClickHelper.setDebouncedClick(500L, target, SettingRenewalClickAction(this))
        }
        binding?.modeGroup?.setOnCheckedChangeListener(RadioModeListener(this))
        binding?.toolbarRow?.let { target ->
            ViewClickHelper.setDebouncedClick(500L, target, SettingAboutLambda(this))
        }
        binding?.sourceRow?.let { target ->
            ViewClickHelper.setDebouncedClick(500L, target, OpenComplaintsAction(this))
        }

        val state = Lifecycle.State.RESUMED
        // Both collectors receive the same RESUMED state, so each is started through
        // LifecycleLauncher with this fragment as its lifecycle owner.
        LifecycleLauncher.launchOnLifecycle(lifecycleScope, this, state, SettingStateCollector(this))
        LifecycleLauncher.launchOnLifecycle(lifecycleScope, this, state, SettingCollector(this))

        observeAutoPlay()
    }

    fun startOneKeyLogin() {
        // Returns silently when the fragment is not attached to an activity.
        val activity = activity ?: return

        // Check huawei pay support
        val canHuawei = PaySdkManager.isSupportHuaweiPay()

        PhoneLoginHelper.run {
            // The first and third pairs always hold opposite values: with Huawei pay support the
            // first is (true, true) and the third is (false, false), and without it they swap.
            setBottomBtnShow(
                Pair(canHuawei,canHuawei),
                null,
                Pair(!canHuawei,!canHuawei),
                null
            )
            setShowPrivateDialogForHuawei(canHuawei)

            // The callback holds both this fragment and the activity captured above.
            setLoginCallBack(SettingLoginCallback(this@SettingFragment, activity))

            startOneKeyLogin(activity)
        }
    }

    fun purchaseSku(){
        // Does nothing until skuDetail has been assigned.
        val skuDetail = skuDetail ?: return
        // A checked manualRadio selects pay SKU 0; an unchecked one, or a missing binding that
        // falls back to false, selects index 1.
        val isAutoPay = binding?.manualRadio?.isChecked ?: false
        val sku = if (isAutoPay) skuDetail.getPaySku(0) else skuDetail.getPaySku(1)
        sku ?: return
        try {
            // Any exception from the check is dropped, including the IllegalStateException that
            // requireActivity throws when the fragment is detached.
            LoginChecker.checkLogin(requireActivity(), SkuPurchaseLambda(this, sku))
        }catch (_ : Exception) {
        }

    }

    fun openVipPage() {
        // VIP users open the status page tagged "setting_page", the same name getScreenName
        // returns; other users open the product page only when a context exists.
        if (UserRepository.isVip()) {
            VipStatusActivity.start(context, "setting_page")
        } else {
            context?.let {
                MultipleProductActivity.start(it)
            }
        }
    }

    fun setCardVisible(b: Boolean) {
        // The stored detain end time is reset to 0 on every hide, even after the view is
        // destroyed, because the destroyed check comes after it.
        if (!b) {
            DetainmentManager.store.putLong("key_detain_end_tine", 0L)
        }
        if (destroyed) return
        binding?.cardContainer?.visibility = if (b) View.VISIBLE else View.GONE
    }

    fun updateVipStatus(b: Boolean) {
        // True shows the speak icon and requests full user info through VipStatusUpdater; false
        // hides the footnote and speak icon and resets the version text.
        if (b) {
            binding?.speakIcon?.run {
                visibility = View.VISIBLE
            }
            binding?.sourceLabel?.text = ("点击查看")
            // 获取完整的用户信息
            UserRepository.fetchUserInfo(VipStatusUpdater(this))
        } else {
            binding?.footnoteText?.visibility = View.GONE
            binding?.sourceLabel?.text = ("解锁功能")
            binding?.versionText?.text = getString(R.string.about_app)
            binding?.speakIcon?.visibility = View.GONE
        }
    }

    fun showUserInfo(userInfo: UserInfo?) {
        // Load avatar
        binding?.avatarImage?.let {
            // A null user or a null URL loads the default person drawable, and a failed load falls
            // back to the same drawable.
            Glide.with(it).load(userInfo?.headerImgUrl ?: R.drawable.icon_ts_person_set)
                .error(R.drawable.icon_ts_person_set).into(it)
        }

        // Set name
        binding?.targetText?.text = userInfo?.nickname ?: getString(R.string.unlogged)

        // This branch sets only the text, so a sourceText hidden by an earlier VIP call stays
        // hidden.
        if (userInfo == null) {
            // 未登录
            binding?.sourceText?.text = getString(R.string.login)
        } else {
            // A null or blank nickname falls back to userInfo.name.
            if (userInfo.nickname.isNullOrBlank()) {
                binding?.targetText?.text = userInfo.name
            }
            binding?.sourceText?.visibility = View.VISIBLE

            // A null or empty openId shows the login text; with an openId, isVip equal to true
            // hides the label, and false or null shows the other-login text.
            if (TextUtils.isEmpty(userInfo.openId)) {
                binding?.sourceText?.text = getString(R.string.login)
            } else {
                if (userInfo.isVip == true) {
                    binding?.sourceText?.visibility = View.GONE

                } else {
                    // 显示其他登录方式
                    binding?.sourceText?.text = getString(R.string.other_login_method)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Tracks the subscription state while the fragment is resumed
     */
    fun observeAutoPlay() {
        lifecycleScope.launch {
            // The block is cancelled on each pause and restarted on each resume, so the
            // subscription status is checked again every time the screen returns.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                UserRepository.checkSubscribeStatus { isSubscribed ->
                    renewalEnabled = isSubscribed == true
                }
            }
        }
    }

    var autoPlay = false
    var isTickPaused = false
    var isPayHandled = false
    var renewalEnabled = false
    var payType = -1
    var phoneNumber: String? = null
    var onlineTime: String? = null
    /**
     * Set in onDestroyView and cleared in initView; setCardVisible returns early while it is true.
     */
    var destroyed = false
    /**
     * Cancelled in onDestroyView, so a running timer does not outlive the view.
     */
    var countDownTimer: DetainCountDownTimer? = null

    override fun onDestroyView() {
        destroyed = true
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    var originalSpeed = 0f
    var adjustedSpeed = 0f
    /**
     * Within this class it is only read in onPause, and nothing here resets it, so every later
     * pause reports again.
     */
    var shouldReport = false
    override fun onPause() {
        super.onPause()
        if (shouldReport) {
            // LinkedHashMap keeps the insertion order key, originalRate, adjustRate; for example,
            // speeds of 1.0 and 1.5 are sent as the strings "1.0" and "1.5".
            val map = LinkedHashMap<String, String>()
            map["key"] = "translator_rate_setup"
            map["originalRate"] = originalSpeed.toString()
            map["adjustRate"] = adjustedSpeed.toString()
            AnalyticsTracker.report(map)
        }
    }

    override fun getLayoutId(): Int {
        // Supplies the layout for the base fragment to inflate into the binding used above.
        return R.layout.fragment_setting
    }

    override fun getScreenName(): String {
        return "setting_page"
    }
}
