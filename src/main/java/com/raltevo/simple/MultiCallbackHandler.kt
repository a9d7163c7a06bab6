/*
 * One object serves as a Predicate, a load-more listener and a window-insets listener, whichever
 * callback fires. Each callback casts target to the type it needs, and mode picks the load-more
 * branch.
 */
package com.raltevo.simple

import android.content.ClipData
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Predicate
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.launch

class MultiCallbackHandler(private val target: Any?, private val mode: Int) :
    Predicate<Any?>,
    OnLoadMoreListener,
    OnApplyWindowInsetsListener {
    override fun test(t: Any?): Boolean {
        // Forwards to target as a platform Predicate over clipboard items; a target of any other
        // type throws ClassCastException.
        return (target as java.util.function.Predicate<ClipData.Item?>).test(t as ClipData.Item?)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val constraintLayout: ConstraintLayout = target as ConstraintLayout
        val marginLayoutParams = constraintLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Sets the layout's top margin to the top system window inset, so the content sits below
        // it.
        marginLayoutParams.topMargin = insets.systemWindowInsetTop
        constraintLayout.layoutParams = marginLayoutParams
        return insets
    }

   override fun onLoadMore(refreshLayout: RefreshLayout) {
       // Mode 6 loads the next collect page in the fragment's viewModelScope; any other mode loads
       // the next history page in the activity's lifecycleScope.
       when (mode) {
           6 -> {
               val fragment = target as HomeCollectFragment
               fragment.viewModel.viewModelScope.launch(
                   block = CollectPageLoader(
                       fragment.viewModel,
                       refreshLayout
                   )
               )
           }

           else -> {
               val activity = target as DocumentTranslationHistoryActivity
               activity.lifecycleScope.launch {
                   loadNextHistoryPage(activity.viewModel, refreshLayout)
               }
           }
       }
    }
}
