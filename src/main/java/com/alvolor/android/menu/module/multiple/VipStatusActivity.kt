/*
 * Shows the VIP membership status screen. setupViews registers a back callback, an insets listener
 * and several click listeners. When UserRepository reports VIP, it reveals the container and fills
 * the avatar, name and expiry text from the fetched user info. observeVipState re-queries the
 * subscription status each time the activity reaches RESUMED and stores the result in isAutoRenew.
 * Launcher starts the screen with a fromSource extra.
 */
package com.alvolor.android.menu.module.multiple

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.subscribe.UserManager
import com.alvolor.android.menu.R
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CallbackDispatcher
import com.raltevo.simple.CancelClickListener
import com.raltevo.simple.ClickRouter
import com.raltevo.simple.ContainerClickAction
import com.raltevo.simple.ImageLoader
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.ThrottledClickListener
import com.raltevo.simple.TitleClickAction
import com.raltevo.simple.ToolbarItemBinding
import com.raltevo.simple.UserRepository
import com.raltevo.simple.VipStatusBackCallback
import com.raltevo.simple.ViewClickHelper
import com.raltevo.simple.toTimeString
import kotlinx.coroutines.launch

class VipStatusActivity:BaseBindingActivity<ToolbarItemBinding>(R.layout.activity_vip_status) {
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Stays false until the first subscription callback, and any result other than true, including
     * null, is stored as false.
     */
    var isAutoRenew = false
    override fun setupViews() {
        onBackPressedDispatcher.addCallback(this, VipStatusBackCallback(this))

        val fromSource = intent?.getStringExtra("fromSource")
        observeVipState()
        binding?.divider?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, CallbackDispatcher(it, 1))
        }

        binding?.run {

            // For non-VIP users nothing here changes the container's visibility or loads the
            // profile.
            if (UserRepository.isVip()) {
                loadUserInfo()
                container.visibility =View.VISIBLE
                // The row shows only for VIPs who are not forever VIPs according to UserManager.
                // The isVip check repeats the enclosing condition.
                actionRow.visibility = if (UserRepository.isVip() && !UserManager.isForeverVip()) View.VISIBLE else View.GONE
                actionRow.setOnClickListener(ClickRouter(this@VipStatusActivity, 7))
            }

        }

        binding?.icon?.setOnClickListener(CancelClickListener(this, 9))
       // This listener is throttled to 1000 ms, while the title uses a 500 ms debounce.
       binding?.container?.let { it.setOnClickListener(ThrottledClickListener(1000L, ContainerClickAction(this))) }


        binding?.titleText?.let {
            ViewClickHelper.setDebouncedClick(500L,  it,TitleClickAction(this))
        }
    }

    fun getTrackName() = "multi_p"

    fun loadUserInfo() {
        // userInfo may be null. The avatar then falls back to the default person drawable and the
        // name falls back to the not_logged string.
        UserRepository.fetchUserInfo { userInfo ->
            this@VipStatusActivity.run {
                binding?.avatar?.let {
                    ImageLoader.loadImage(it, userInfo?.headerImgUrl ?: R.drawable.icon_ts_person, R.drawable.icon_ts_person)
                }
                binding?.countText?.text = userInfo?.nickname ?: getString(R.string.not_logged)

                // A blank nickname is replaced by name, overriding the text set above. For
                // example, a nickname of "" shows name instead.
                userInfo?.let {
                    if (it.nickname.isNullOrBlank()) {
                        binding?.countText?.text = it.name
                    }
                }
                // The expiry time comes from UserManager, not from userInfo, and is shown only
                // when the user is not a forever VIP.
                val vipExpireTimeTimestamp = UserManager.vipExpireTimeTimestamp()

                // A null userInfo or a null isForeverVip falls through to the expiry-time branch.
                if (userInfo?.isForeverVip == true) {
                    binding?.subtitleText?.text = getString(R.string.vip_forever)
                } else {
                    binding?.subtitleText?.text = getString(R.string.vip_expire_time_tip, vipExpireTimeTimestamp.toTimeString())
                }
            }
        }
    }

    fun observeVipState() {
        lifecycleScope.launch {
            // The block restarts on every resume and is cancelled on pause, so the status is
            // re-checked each time the user returns to this screen.
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                UserRepository.checkSubscribeStatus{
                    isAutoRenew=it == true
                }
            }
        }
    }

    companion object Launcher {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?,fromSource:String) {
            context?.run {
                val intent = Intent(this, VipStatusActivity::class.java)
                intent.putExtra("fromSource",fromSource)
                startActivity(intent)
            }
        }
    }


}
