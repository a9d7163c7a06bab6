package com.raltevo.simple

import android.content.ClipData
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Predicate
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
//waits import com.alvolor.android.menu.module.collect.HomeCollectFragment
//waits import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.launch

/**
 * Each callback casts target to the type it needs, so an instance works only as the callback
 * matching its target; any other use throws ClassCastException. mode is read only by onResult.
 */
class MultiCallbackHandler(private val target: Any?, private val mode: Int) :
    Predicate<Any?>,
    OnLoadMoreListener,
    OnApplyWindowInsetsListener {
    override fun test(t: Any?): Boolean {
        return (target as java.util.function.Predicate<ClipData.Item?>).test(t as ClipData.Item?)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val constraintLayout: ConstraintLayout = target as ConstraintLayout
        val marginLayoutParams = constraintLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the layout below the system window's top inset.
        marginLayoutParams.topMargin = insets.systemWindowInsetTop
        // Reassigning the params makes the view request a new layout.
        constraintLayout.layoutParams = marginLayoutParams
        // The insets are returned without being consumed.
        return insets
    }

   override fun onLoadMore(refreshLayout: RefreshLayout) {
       when (mode) {
           // Mode 6 loads the collect page for HomeCollectFragment; every other mode assumes a
           // DocumentTranslationHistoryActivity target.
//waits            6 -> {
//waits                val fragment = target as HomeCollectFragment
//waits                // Runs on viewModelScope, so loading is cancelled when the view model is cleared.
//waits                launch(
//waits                    (fragment.viewModel.value as CollectViewModel).viewModelScope,
//waits                    block = CollectPageLoader(
//waits                        (fragment.viewModel.value as CollectViewModel),
//waits                        refreshLayout
//waits                    )
//waits                )
//waits            }

//waits            else -> {
//waits                val activity = target as DocumentTranslationHistoryActivity
//waits                activity.viewModel.viewModelScope.launch {
//waits                    loadNextHistoryPage(activity.viewModel, refreshLayout)
//waits                }
//waits            }
       }
    }
}
