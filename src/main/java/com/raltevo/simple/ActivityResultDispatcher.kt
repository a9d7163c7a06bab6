package com.raltevo.simple

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
//waits import com.alvolor.android.menu.module.document.DocumentTransFragment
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
//waits             else -> {
//waits                 val fragment = owner as DocumentTransFragment
//waits                 val arg = result as ActivityResult?
//waits                 if (arg != null && arg.resultCode == -1) {
//waits                     val data: Intent? = arg.data
//waits                     if (data != null) {
//waits                         val uri: Uri? = data.data
//waits                         if (uri != null) {
//waits                             uri.toString()
//waits                             // Only VIP users or those with the feature unlocked get the upload;
//waits                             // everyone else sees the prompt instead.
//waits                             if (!UserRepository.isVip() && !LanguageRepository.LanguageRepositoryHolder.getInstance().hasFreeQuota()) {
//waits                                 try {
//waits                                     // requireActivity throws once the fragment is detached, and
//waits                                     // the catch below absorbs that.
//waits                                     val requireActivity = fragment.requireActivity()
//waits                                     VipPromptDialog(
//waits                                         requireActivity,
//waits                                         "document_translator"
//waits                                     ).show()
//waits                                 } catch (e: Exception) {
//waits                                     // The prompt is optional; failures are ignored
//waits                                 }
//waits                             } else {
//waits                                 val vm = fragment.viewModel
//waits                                 CoroutineLauncher.launch(
//waits                                     vm.viewModelScope,
//waits                                     null,
//waits                                     0,
//waits                                     UploadFileCoroutine(uri, vm, null),
//waits                                     3
//waits                                 )
//waits                             }
//waits                         }
//waits                     }
//waits                 }
//waits                 return
//waits             }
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
