package com.raltevo.simple

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import java.util.concurrent.TimeUnit

/**
 * One callback object serves several unrelated sources. requestType picks the branch, and owner
 * must be the matching type or the cast throws ClassCastException.
 */
class ActivityResultDispatcher(
    private val owner: Any,
    private val requestType: Int
) : ActivityResultCallback<Any?>, ResultListener, OnSuccessListener, RomHelper.OaidListener {

    override fun onActivityResult(result: Any?) {
        // 0 is the background-location permission result, and any other value is a document picked
        // through an activity result.
        when (requestType) {
            0 -> {
                val host = owner as ActivityResultHost
                val granted = result as Boolean
                val pb = host.pb
                val task = host.task
                // With no permission bundle or task there is nothing to record or finish, so the
                // result is dropped.
                if (pb != null && task != null) {
                    if (granted) {
                        // Moving the permission into the granted set and out of both denied sets
                        // keeps the three sets disjoint before the task finishes.
                        pb.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                        pb.deniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                        pb.permanentDeniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                        task.finish()
                    } else {
                        // A denial leaves the sets untouched. The task finishes either way so the
                        // request chain does not stall.
                        host.shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION")
                        task.finish()
                    }
                }
            }

            else -> {
                val fragment = owner as DocumentTransFragment
                val arg = result as ActivityResult?
                if (arg != null && arg.resultCode == -1) {
                    val data: Intent? = arg.data
                    if (data != null) {
                        val uri: Uri? = data.data
                        if (uri != null) {
                            uri.toString()
                            // Only VIP users or those with the feature unlocked get the upload;
                            // everyone else sees the prompt instead.
                            if (!UserRepository.isVip() && !LanguageRepository.LanguageRepositoryHolder.getInstance().hasFreeQuota()) {
                                try {
                                    // requireActivity throws once the fragment is detached, and
                                    // the catch below absorbs that.
                                    val requireActivity = fragment.requireActivity()
                                    VipPromptDialog(
                                        requireActivity,
                                        "document_translator"
                                    ).show()
                                } catch (e: Exception) {
                                    // The prompt is optional; failures are ignored
                                }
                            } else {
                                val vm = fragment.viewModel
                                CoroutineLauncher.launch(
                                    vm.viewModelScope,
                                    null,
                                    0,
                                    UploadFileCoroutine(uri, vm, null),
                                    3
                                )
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * The refresh runs in the view model scope, so it is cancelled when that view model is
     * cleared.
     */
    override fun onResult(refreshLayout: HistoryCallback) {
        val viewModel = (owner as TextTranslationHistoryActivity).viewModelLazy.value as TextHistoryViewModel
        CoroutineLauncher.launch(
            viewModel.viewModelScope,
            null,
            0,
            RefreshHistoryCoroutine(viewModel, refreshLayout, null),
            3
        )
    }

    /**
     * owner must be a one-argument function; the result is passed to it unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(tResult: Any?) {
        (owner as (Any?) -> Any?).invoke(tResult)
    }

    /**
     * An empty id with isCallBackObj true triggers a retry. Otherwise the id goes straight to the
     * callback, if there is one.
     */
    override fun onOaidResult(isCallBackObj: Boolean, obj: String?) {
        val task = owner as OaidTask
        val empty = TextUtils.isEmpty(obj)
        val callback = task.callback
        if (empty && isCallBackObj) {
            // Retry with a growing delay (2s, 4s, 6s), at most three times
            val context = task.context
            // The retry count lives in shared preferences, so the three-retry limit holds across
            // process restarts. Counts 0, 1 and 2 give delays of 2, 4 and 6 seconds; a count of 3
            // or more stops retrying.
            val retryCount = context.getSharedPreferences("openid_sdk_oaid_spf", 0).getInt("key_retry_count", 0)
            var delay = 2
            if (retryCount != 0) {
                delay = if (retryCount == 1) 4 else if (retryCount == 2) 6 else 0
            }
            if (retryCount < 3) {
                try {
                    // The calling thread blocks for the whole delay before the task is resubmitted
                    // to the pool.
                    TimeUnit.SECONDS.sleep(delay.toLong())
                    context.getSharedPreferences("openid_sdk_oaid_spf", 0).edit()
                        .putInt("key_retry_count", retryCount + 1).apply()
                    OaidThreadPool.executor.execute(task)
                    return
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    if (callback == null) {
                        return
                    }
                }
            } else if (callback == null) {
                return
            }
            callback?.onGetOaid(null)
        } else if (callback != null) {
            callback.onGetOaid(obj)
        }
    }
}
