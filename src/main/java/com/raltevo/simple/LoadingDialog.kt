/*
 * Dialog that can't be cancelled. It inflates the permission layout and fills the title, message
 * and both buttons from string resources. Confirm clicks go to ClickDispatcher3 with code 3, and
 * cancel clicks go to ClickRouter with code 4. callback is a public slot for an owner to set; this
 * class never invokes it. show() does nothing when the host activity is finishing or destroyed,
 * and it ignores a BadTokenException.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil

class LoadingDialog(context: Context) :
    Dialog(context, com.alvolor.android.menu.R.style.BaseDialogStyle) {
    companion object {

        const val DEFAULT_CODE = 0
    }

    // 视图绑定
    private var binding: DialogPermissionCustomLayoutBinding? = null

    /**
     * 回调接口
     */
    interface Callback {
        fun onAction()
    }

    // 回调接收器
    var callback: Callback? = null

    // =============通用生命周期回调=================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 生成视图绑定器
        val view = layoutInflater.inflate(R.layout.dialog_permission_custom_layout, null)
        // If binding comes back null, the inflated view is still set as content. Every binding
        // access below then becomes a no-op.
        binding = DataBindingUtil.bind(view)
        val rootView = binding?.root ?: view
        // 设置主视图
        setContentView(rootView)
        // Neither an outside touch nor the back key dismisses it. It stays until code dismisses
        // it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // 标题内容
        binding?.titleText?.setText(R.string.seeing_new)
        // 描述内容
        binding?.messageText?.setText(R.string.access_camera)
        // 确认按钮内容
        binding?.confirmButton?.setText(R.string.go_to_grant)
        // 取消按钮内容
        binding?.cancelButton?.setText(R.string.cancel)
        // 确认按钮点击事件
        binding?.confirmButton?.setOnClickListener(ClickDispatcher3(this, 3))
        // 取消按钮点击事件
        binding?.cancelButton?.setOnClickListener(ClickRouter(this, 4))
    }

    override fun show() {
        // 生命周期判断
        if (context is Activity) {
            (context as Activity).apply {
                // This check applies only to an Activity context. For any other context, show()
                // goes straight to super.show().
                if (isFinishing || isDestroyed) return
            }
        }
        try {
            super.show()
        } catch (ex: WindowManager.BadTokenException) {

        }
    }
}
