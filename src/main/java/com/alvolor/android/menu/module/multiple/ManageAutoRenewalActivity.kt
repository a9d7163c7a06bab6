package com.alvolor.android.menu.module.multiple

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.R
import com.raltevo.simple.ActionHolder
import com.raltevo.simple.ActivityManageAutoRenewalBinding
import com.raltevo.simple.ApiClient
import com.raltevo.simple.AppConstants
import com.raltevo.simple.AutoRenewalBlock
import com.raltevo.simple.BaseActivity
import com.raltevo.simple.CoroutineErrorHandler
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.InsetsPaddingListener
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.RenewalBackClickAction
import com.raltevo.simple.RenewalFailureCallback
import com.raltevo.simple.RenewalManageClickAction
import com.raltevo.simple.RenewalStartCallback
import com.raltevo.simple.RenewalSuccessCallback
import com.raltevo.simple.RequestCallbacks
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestJob
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.UserState
import com.raltevo.simple.ViewClickExt

class ManageAutoRenewalActivity : BaseActivity<ActivityManageAutoRenewalBinding>(R.layout.activity_manage_auto_renewal) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Built lazily on first access. Its block holds a reference back to this activity.
     */
    val viewModel: ActionHolder by lazy {
        ActionHolder().apply {
            block = AutoRenewalBlock(this@ManageAutoRenewalActivity)
        }
    }

    val loadingDialog by lazy { LoadingDialog(this) }

    override fun setupViews(savedInstanceState: Bundle?) {

        binding?.clRoot?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, InsetsPaddingListener(view, 3))
        }

        binding?.ivBack?.let { button ->
            ViewClickExt.setOnSingleClick(button, block = RenewalBackClickAction(this))
        }

        binding?.tvManage?.let { button ->
            ViewClickExt.setOnSingleClick(button, block = RenewalManageClickAction(this))
        }

        // A logged-out user gets a toast and an emptied screen, and no renewal request is sent.
        if (!UserState.isLoggedIn(AppConstants.appContext)) {
            ToastUtils.show(R.string.not_logged_in)
            binding?.contentView?.visibility = View.GONE
            binding?.bottomView?.visibility = View.GONE
        }else{
            // Checked so a second show() is never called on a dialog that is already visible.
            if (loadingDialog.isShowing.not()) {
                loadingDialog.show()
            }
            val service = ApiClient.service
            val callbacks = RequestCallbacks<Any?>().apply {
                onStart = RenewalStartCallback(null)
                onSuccess = RenewalSuccessCallback(this@ManageAutoRenewalActivity)
                onFailure = RenewalFailureCallback(this@ManageAutoRenewalActivity)
            }
            // Errors thrown by the request are routed to the same callbacks.
            CoroutineLauncher.launch(
                lifecycleScope,
                RequestExceptionHandler(CoroutineErrorHandler.Key.INSTANCE, callbacks),
                0,
                RequestJob(service, callbacks, null),
                2,
                null
            )
        }
    }

}
