/*
 * Shows a notice screen under a transparent status bar. onCreate inflates the layout, checks that
 * three required child views exist, builds the binding from them, then sizes a placeholder view to
 * the top system inset and sets a click listener on the image.
 */
package com.base.subscribe.module.notice

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.raltevo.simple.AppUtils
import com.raltevo.simple.DialogClickListener2
import com.raltevo.simple.ItemImageBinding

class MemberNoticeActivity : AppCompatActivity() {

    lateinit var viewBinding: ItemImageBinding

    private fun initStatus() {
        val view = viewBinding.phColor
        // 状态栏占位视图的高度跟随系统顶部 inset
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // The height follows the top window inset each time insets are dispatched, so the
            // placeholder matches the status bar height.
            params.height = insets.systemWindowInsetTop
            view.layoutParams = params
            // Insets are returned unconsumed, so other views still receive them.
            insets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setTransparentStatusBar(window, false)
        val view = layoutInflater.inflate(R.layout.activity_member_notice, null, false)
        // id always holds the last ID looked up, so a failed lookup names that view; for example,
        // if back is found but toolbar is missing, the message reports R.id.toolbar.
        var id = R.id.back
        val back = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (back != null) {
            id = R.id.toolbar
            // The toolbar is only checked for presence and is not passed to the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.view_status
                val viewStatus = ViewBindings.findChildViewById<View>(view, id)
                if (viewStatus != null) {
                    viewBinding = ItemImageBinding(view as ConstraintLayout, back, viewStatus)
                    setContentView(viewBinding.root)
                    initStatus()
                    viewBinding.ivImage.setOnClickListener(DialogClickListener2(this, 1))
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        fun onBackClick(activity: MemberNoticeActivity, view: View) {
            activity.finish()
        }
    }
}
