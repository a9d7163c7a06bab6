/*
 * Sends activity results and load-more events back to the screen that created this object, so one
 * callback class serves camera capture, document picking and history paging. The branch taken
 * depends on the owner it was built with and the integer request type. A camera result opens the
 * result screen with the image Uri as a string extra. A document result either shows a membership
 * prompt or starts an upload in the fragment's view-model scope. Load-more asks the history view
 * model for the next page. The owner is cast without a check on each path, so the owner and
 * request type must be paired correctly.
 */
package com.raltevo.simple

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * owner is typed Any because one class serves three kinds of screen; requestType only matters to
 * onActivityResult, and onLoadMore ignores it.
 */
class ActivityResultDispatcher(
    private val owner: Any,
    private val requestType: Int
) : ActivityResultCallback<Any?>
, OnLoadMoreListener
{

    override fun onActivityResult(result: Any?) {
        // 1 is a captured image Uri, and any other value is a document picked through an
        // activity result.
        when (requestType) {
            1 -> {
                // With request type 1 the owner must be the camera fragment and the result a
                // non-null Uri, otherwise these casts throw ClassCastException or
                // NullPointerException.
                val fragment = owner as CameraTranslationFragment
                val uri = result as Uri
                val context = fragment.context
                // A fragment without a context has no way to start an activity, so the captured
                // image is dropped without any message.
                if (context != null) {
                    val imgUri = uri.toString()
                    if (!TextUtils.isEmpty(imgUri)) {
                        val intent = Intent(context, CameraResultActivity::class.java)
                        intent.putExtra("key_res_img_path", imgUri)
                        context.startActivity(intent)
                        // This comes after startActivity so the zoom animation applies to the
                        // transition just started; it is skipped if the fragment has already lost
                        // its activity.
                        fragment.activity?.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_out)
                    }
                }
            }

            else -> {
                // Every request type other than 1 lands here, so the owner must then be the
                // document fragment.
                val fragment = owner as DocumentTransFragment
                val arg = result as ActivityResult?
                if (arg != null && arg.resultCode == -1) {
                    val data: Intent? = arg.data
                    if (data != null) {
                        val uri: Uri? = data.data
                        if (uri != null) {
                            uri.toString()
                            // Only a user who is neither a member nor holding free quota gets the
                            // prompt; a member, or anyone with quota left, goes straight to the
                            // upload.
                            if (!UserRepository.isVip() && !LanguageRepository.LanguageRepositoryHolder.getInstance().hasFreeQuota()) {
                                try {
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

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Assumes the listener was registered by the history activity; refreshLayout is handed to
        // loadPage so the page load works with the same layout that asked for it.
        val viewModel = (owner as TextTranslationHistoryActivity).viewModel
        CoroutineLauncher.launch(
            viewModel.viewModelScope,
            null,
            0,
            { viewModel.loadPage(refreshLayout) },
            3
        )
    }
}
