package com.raltevo.simple

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.module.product.MultProductFragment
import com.jywell.phonelogin.R
import kotlin.jvm.functions.Function0

/** 按类型重新拉取商品，或创建登录提示弹窗的视图绑定对象 */
class BindingInitializer(private val target: View.OnCreateContextMenuListener, private val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        // Type 0 needs a MultProductFragment target, any other type a LoginWarnDialog; a wrong
        // pairing throws ClassCastException.
        return when (type) {
            0 -> {
                val fragment = target as MultProductFragment
                fragment.viewModel.fetchProduct(fragment.mSource, true)
                // Returns Unit so both branches fit the Any result.
                Unit
            }
            else -> {
                // Inflated with no parent, so the root's XML layout params are not applied.
                val view = (target as LoginWarnDialog).layoutInflater
                    .inflate(R.layout.dialog_login_warn_layout, null, false)
                // id always holds the last ID looked up, so the error below names the first
                // missing view.
                var id = R.id.agree
                val agree: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                if (agree != null) {
                    id = R.id.cancel
                    val cancel: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                    if (cancel != null) {
                        id = R.id.tvLoginDialogInfo
                        val info: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                        if (info != null) {
                            return LoginWarnDialogBinding(view as FrameLayout, agree, cancel, info)
                        }
                    }
                }
                // Reached only when a lookup returned null.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".concat(resourceName))
            }
        }
    }
}
