package com.raltevo.simple

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.module.document.DocumentTransFragment
//waits import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

/**
 * One callback object serves several unrelated sources. requestType picks the branch, and owner
 * must be the matching type or the cast throws ClassCastException.
 */
class ActivityResultDispatcher(
    private val owner: Any,
    private val requestType: Int
) : ActivityResultCallback<Any?>
//waits , ResultListener
{

    override fun onActivityResult(result: Any?) {
        // Any value is a document picked through an activity result.
        when (requestType) {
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

//waits     /**
//waits      * The refresh runs in the view model scope, so it is cancelled when that view model is
//waits      * cleared.
//waits      */
//waits     override fun onResult(refreshLayout: HistoryCallback) {
//waits         val viewModel = (owner as TextTranslationHistoryActivity).viewModelLazy.value as TextHistoryViewModel
//waits         CoroutineLauncher.launch(
//waits             viewModel.viewModelScope,
//waits             null,
//waits             0,
//waits             RefreshHistoryCoroutine(viewModel, refreshLayout, null),
//waits             3
//waits         )
//waits     }
}
