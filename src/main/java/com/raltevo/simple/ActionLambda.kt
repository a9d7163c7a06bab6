package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.base.subscribe.module.product.MultProductFragment
import com.jywell.phonelogin.R
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import com.jywell.phonelogin.web.PhoneLoginWebClientActivity

/**
 * selectedLangIndex picks the branch and the type mUser must have; any value other than 0 or 1
 * falls to the PlPhoneInputFrag branch, and a wrong type throws ClassCastException.
 */
class ActionLambda(val mUser: Any, val selectedLangIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (selectedLangIndex) {
            0 -> {
                val fragment = mUser as MultProductFragment
                // The failure is reported before the activity finishes; a null subCallback skips
                // the report but the activity still finishes.
                fragment.subCallback?.payFailed(fragment.mSource, null, 4000, "cancel")
                fragment.activity?.finish()
                return Unit
            }

            1 -> {
                val activity = mUser as PhoneLoginWebClientActivity
                val root = activity.layoutInflater.inflate(R.layout.activity_pl_web_client, null as ViewGroup?, false)

                // id is reassigned before each lookup, so on failure it holds the first missing
                // view's ID for the error message.
                var id = R.id.back
                val back = ViewBindings.findChildViewById<AppCompatImageView>(root, id)
                if (back != null) {
                    id = R.id.place_holder
                    val placeHolder = ViewBindings.findChildViewById<AppCompatImageView>(root, id)
                    if (placeHolder != null) {
                        id = R.id.progress
                        val progress = ViewBindings.findChildViewById<ProgressBar>(root, id)
                        if (progress != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(root, id)
                            if (toolbar != null) {
                                id = R.id.tv_web_title
                                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                                if (tvTitle != null) {
                                    id = R.id.web_content
                                    val webContent = ViewBindings.findChildViewById<FrameLayout>(root, id)
                                    if (webContent != null) {
                                        // placeHolder must exist for the binding to be built, but
                                        // it is not kept in it.
                                        return PhoneLoginWebBinding(root as ConstraintLayout, back, progress, toolbar, tvTitle, webContent)
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when one of the six required views is missing.
                val resourceName = root.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> {
                val frag = mUser as PlPhoneInputFrag
                val binding = frag.binding
                val inputView: View? = binding?.inputView
                // A null binding skips the selection, but refreshInput still runs.
                inputView?.isSelected = true
                frag.refreshInput()
                return Unit
            }
        }
    }
}
