/*
 * Screen for managing auto-renewing subscriptions. Setup applies window insets to the root view
 * and wires debounced back and manage clicks, then branches on login state. A signed-out user gets
 * a toast and hidden content. A signed-in user sees a loading dialog while the pay SDK's
 * subscription records are fetched on the IO dispatcher within the activity's lifecycle scope.
 * Results and errors go to callback objects that receive this activity.
 */
package com.alvolor.android.menu.module.multiple

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.R
import com.raltevo.simple.ActivityManageAutoRenewalBinding
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.CoroutineRequest
import com.raltevo.simple.DispatcherProvider
import com.raltevo.simple.InsetsApplyListener
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.RenewalBackClickAction
import com.raltevo.simple.RenewalFailureCallback
import com.raltevo.simple.RenewalManageClickAction
import com.raltevo.simple.RenewalSuccessCallback
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestTask
import com.raltevo.simple.ToastUtil
import com.raltevo.simple.UserRepository
import com.raltevo.simple.ViewClickHelper
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeRecord

class ManageAutoRenewalActivity : BaseBindingActivity<ActivityManageAutoRenewalBinding>(R.layout.activity_manage_auto_renewal) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Built lazily on first access. Its block asks the pay SDK for the user's subscription records.
     */
    val recordsRequest: CoroutineRequest<List<SubscribeRecord>> by lazy {
        CoroutineRequest<List<SubscribeRecord>>().apply {
            block = { PaySdk.querySubscribeRecords() }
        }
    }

    /**
     * Built on first use, so it is created only on the signed-in branch below.
     */
    val loadingDialog by lazy { LoadingDialog(this) }

    override fun setupViews() {

        binding?.clRoot?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, InsetsApplyListener(this, view))
        }

        // The back and manage buttons share the same 500 ms debounce window.
        binding?.ivBack?.let { button ->
            ViewClickHelper.setDebouncedClick(500L, button, RenewalBackClickAction(this))
        }

        binding?.tvManage?.let { button ->
            ViewClickHelper.setDebouncedClick(500L, button, RenewalManageClickAction(this))
        }

        // On the signed-out branch no request is launched, and both the content and bottom areas
        // are hidden.
        if (!UserRepository.isLoggedIn()) {
            ToastUtil.show(R.string.not_logged)
            binding?.contentView?.visibility = View.GONE
            binding?.bottomView?.visibility = View.GONE
        }else{
            // The guard keeps a dialog that is already showing from being shown again.
            if (loadingDialog.isShowing.not()) {
                loadingDialog.show()
            }
            // apply returns recordsRequest itself, so callbacks is the lazily built request with
            // its success and error handlers bound to this activity. Because it runs in
            // lifecycleScope, the request is cancelled when the activity is destroyed.
            val callbacks = recordsRequest.apply {
                onSuccess = RenewalSuccessCallback(this@ManageAutoRenewalActivity)
                onError = RenewalFailureCallback(this@ManageAutoRenewalActivity)
            }
            // Errors thrown by the request are routed to the same callbacks.
            CoroutineLauncher.launch(
                lifecycleScope,
                RequestExceptionHandler(callbacks),
                0,
                RequestTask(DispatcherProvider.io, callbacks, null),
                2,
                null
            )
        }
    }

}
