package com.raltevo.simple

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.tools.pay.entity.User
import com.alvolor.android.menu.dialog.language.SearchData

/**
 * One Runnable type serves several deferred actions; kind picks the branch and decides how target
 * and argument are cast.
 */
class DispatchRunnable4(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val dialog = target as LangChoiceDialog
                val content = argument as String
                val viewModel = dialog.viewModel
                // Cancel any search still running, so an earlier, slower query cannot post its
                // result after a newer one.
                viewModel.searchJob?.cancel(null)
                // An empty query starts no job; it only posts the cleared result.
                if (content.isEmpty()) {
                    // An empty query clears the search result
                    viewModel.searchData.value = SearchData(null, -1)
                } else {
                    viewModel.searchJob = viewModel.viewModelScope.launch {
                        LanguageSearchLambda(viewModel, content)(this)
                    }
                }
            }
            else -> {
                // Every kind other than 3 lands here. A null callback is skipped and a null
                // user counts as non-VIP.
                val function = target as Function1<Boolean, Any?>?
                val user = argument as User?
                function?.invoke(user != null && user.isVip)
            }
        }
    }
}
