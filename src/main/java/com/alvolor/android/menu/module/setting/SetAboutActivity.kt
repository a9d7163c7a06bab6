/*
 * A screen that keeps a notification switch in step with a view model and with stored settings.
 * setupViews attaches an insets listener, observes vm.state through SwitchingObserver feeding
 * NotificationSwitchCallback, and wires the action button and two debounced clicks. It also
 * launches SetAboutFlowCollector in lifecycleScope, so collection is cancelled when the activity
 * is destroyed. updateNotificationSwitch is the shared path that applies one switch value to the
 * view, AudioControlSp and PayPush.
 */
package com.alvolor.android.menu.module.setting

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.tools.pay.PayPush
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.InsetsAndResultListener
import com.raltevo.simple.NavigationClickListener
import com.raltevo.simple.NotificationSwitchCallback
import com.raltevo.simple.R
import com.raltevo.simple.SetAboutBackListener
import com.raltevo.simple.ActivitySetAboutBinding
import com.raltevo.simple.SetAboutFlowCollector
import com.raltevo.simple.SetAboutViewModel
import com.raltevo.simple.AboutUsClickHandler
import com.raltevo.simple.AudioControlSp
import com.raltevo.simple.SwitchingObserver
import com.raltevo.simple.ViewClickHelper
import kotlinx.coroutines.launch

class SetAboutActivity : BaseBindingActivity<ActivitySetAboutBinding>(R.layout.activity_set_about){

    companion object {
        const val DEFAULT_VALUE = 0x0

        @JvmStatic
        fun updateNotificationSwitch(activity: SetAboutActivity, isOpen: Boolean) {
            activity.binding?.notificationSwitch?.isSelected = isOpen
            AudioControlSp.instance.putBoolean("key_is_notification_open", isOpen)
            PayPush.setNotificationSwitch(isOpen)
        }
    }
    /**
     * Created lazily on first access and scoped to this activity, so the same view model is
     * returned across configuration changes.
     */
    val vm by viewModels<SetAboutViewModel>()

    override fun setupViews() {
        binding?.titleText?.let { ViewCompat.setOnApplyWindowInsetsListener(it, InsetsAndResultListener(this@SetAboutActivity, 2)) }

        vm.state.observe(this@SetAboutActivity, SwitchingObserver(0 ,NotificationSwitchCallback(this@SetAboutActivity)))

        binding?.actionButton?.setOnClickListener(NavigationClickListener(this@SetAboutActivity, 10))

        lifecycleScope.launch(block = SetAboutFlowCollector(this@SetAboutActivity))

        binding?.rootLayout?.let { ViewClickHelper.setDebouncedClick(500, it, AboutUsClickHandler(this@SetAboutActivity)) }
        binding?.backIcon?.let { ViewClickHelper.setDebouncedClick(500, it, SetAboutBackListener(this@SetAboutActivity)) }
    }

}
