/*
 * Serves as several unrelated callback interfaces at once, and each implementation casts the
 * shared target to the type it handles, so registering an adapter for a callback that doesn't
 * match its target throws ClassCastException. Only onApplyWindowInsets and attachCompleter branch
 * on kind; each of the other callbacks assumes a single target type.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

class MultiCallbackAdapter(
    val target: Any,
    val kind: Int
) : CallbackToFutureAdapter.Resolver<Any>, InputConnectionCompat.OnCommitContentListener, ActivityResultCallback<Any>, OnApplyWindowInsetsListener, LoadMoreListener, FailureListener {
    override fun onLoadMore(layout: RefreshView) {
        val activity = target as NoticeCenterActivity
        val textTranslationViewModel = activity.viewModel.value as NoticeCenterViewModel
        // The page is incremented before loading, so with currentPage 1 this call loads page 2.
        textTranslationViewModel.currentPage++
        textTranslationViewModel.loadMessages(textTranslationViewModel.currentPage)
    }

    override fun onActivityResult(o: Any) {
        val forwardMessage = target as ResultHost
        val result = o as ActivityResult
        forwardMessage.onResultReturned()
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            4 -> {
                val collectLayout = target as HomeCollectFragment
                // The flag limits this branch to its first call; later kind-4 calls just return
                // the insets unchanged.
                if (!collectLayout.insetsApplied) {
                    val insets = compat.getInsets(WindowInsetsCompat.Type.statusBars()).top

                    collectLayout.insetsApplied = true
                }
            }

            else -> {
                val layout = target as ConstraintLayout

                val lp = layout.getLayoutParams() as ViewGroup.MarginLayoutParams

                // Sets the top margin to the system window top inset, so a 72 px inset gives a 72
                // px margin; assigning layoutParams back applies the change.
                lp.topMargin = compat.systemWindowInsetTop
                layout.layoutParams = lp
            }
        }
        return compat
    }

    override fun onFailure(e: Exception) {
        val imageTranslationViewModel = target as com.alvolor.android.menu.module.text.HomeTextTranslationViewModel
        val channel = imageTranslationViewModel.uiEvent
        // The exception is ignored; every failure sends the same string-resource message through
        // the view model's uiEvent.
        channel.c(
            com.alvolor.android.menu.module.text.TextTranslationEvent.ShowMessage(
                StringResUtils.getString(2131755736)
            )
        )
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        // Kind 0 hands the completer to the Camera2CameraControl static helper and any other kind
        // to the YuvToJpegProcessor one; the helper's value is returned as the resolver's result.
        return when (kind) {
            0 -> Camera2CameraControl.f(target as Camera2CameraControl, completer)
            else -> YuvToJpegProcessor.a(target as YuvToJpegProcessor, completer)
        }
    }

    override fun onCommitContent(compat: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        // Delegates content commits to InputConnectionCompat with the target view and returns its
        // result.
        return InputConnectionCompat.a(target as View, compat, i, bundle)
    }
}
