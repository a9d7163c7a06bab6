/*
 * A dialog fragment that shows a centered, endlessly looping Lottie loading animation in a
 * wrap-content window. The animation starts in onViewCreated and again after show, and stops in
 * onDestroy. Whether it can be cancelled comes from the "isCancelable" argument, which defaults to
 * true. noDimBehind and backListener change behaviour only if set before the dialog is created or
 * the key is pressed. show skips the call after state is saved or while the dialog is already
 * showing.
 */
package com.raltevo.simple

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.base.subscribe.R

class LoadingDialogFragment : DialogFragment(R.layout.loading_dialog_layout), DialogInterface.OnKeyListener {

    interface OnBackListener {
        fun onBack()
    }

    var loadingView: LottieAnimationView? = null
    /**
     * When set, onKey consumes back presses, so they reach this callback instead of cancelling the
     * dialog.
     */
    var backListener: OnBackListener? = null
    /**
     * This flag is read only in onCreateDialog, so it must be set before show.
     */
    var noDimBehind = false
    /**
     * Playing restarts from the first frame and loops forever; stopping pauses, then cancels. Does
     * nothing while loadingView is null, before onViewCreated has assigned it.
     */
    fun setAnimationPlaying(playing: Boolean) {
        if (playing) {
            loadingView?.progress = (0f)
            loadingView?.repeatCount = LottieDrawable.INFINITE
            loadingView?.playAnimation()
        } else {
            loadingView?.pauseAnimation()
            loadingView?.cancelAnimation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog with it.
        setStyle(STYLE_NORMAL, R.style.LoadingDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //return 创建一个展示对话框实例
        return super.onCreateDialog(savedInstanceState).apply {

            setOnKeyListener(this@LoadingDialogFragment)
            setCancelable(arguments?.getBoolean("isCancelable",true) ?: true) //点击返回键生效
            setCanceledOnTouchOutside(false)  //去掉 点击外部取消dialog
            window?.setDimAmount(0.2f) //设置背景透明度
            if (noDimBehind){
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) //设置背景透明
            }
            window?.setGravity(Gravity.CENTER)
            window?.attributes?.apply {
                // The edited attributes are assigned back to the window, so the wrap-content size
                // takes effect.
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }?.let { window?.attributes = it }

            var new_loading_root = findViewById<FrameLayout>(R.id.upload_loading_root)
            // This lookup can find nothing before the content view is set. onViewCreated assigns
            // loadingView again from the inflated view.
            loadingView = findViewById(R.id.animation_view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(R.id.animation_view)
        setAnimationPlaying(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        setAnimationPlaying(false)
    }

    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Both key events of a fresh back press are consumed, but onBack fires only on ACTION_UP,
        // so it runs once per press. Repeated events from a held key return false.
        return (backListener != null && keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0).also {
            if (it && event?.action == KeyEvent.ACTION_UP) backListener?.onBack()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing after state is saved would commit a fragment transaction that throws, so the
        // request is dropped.
        if (manager.isStateSaved){
            return
        }
        // This prevents a second show while the dialog is already visible.
        if (dialog != null && dialog!!.isShowing){
            return
        }
        super.show(manager, tag)
        // The view may not exist yet right after show. The call then does nothing, and
        // onViewCreated starts the animation instead.
        setAnimationPlaying(true)
    }

}
