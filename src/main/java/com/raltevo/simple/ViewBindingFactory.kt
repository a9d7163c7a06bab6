/*
 * Creates a view, dialog or view binding for the host object, choosing the case by the type code.
 * Each case casts instance to one specific host class, so a mismatched pair throws
 * ClassCastException. Binding cases inflate without a parent and look up every required child.
 * They throw NullPointerException naming the first missing id, which matches the fail-fast style
 * of generated view bindings.
 */
package com.raltevo.simple

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.dialog.LoadDialog
import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.module.renewal.frag.OpenRecordFrag
import com.jywell.phonelogin.R
import com.jywell.phonelogin.page.PlNoteLoginActivity

class ViewBindingFactory(private val instance: View.OnCreateContextMenuListener, private val type: Int) :
    Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            // requireContext throws once the fragment is detached, and this case turns that, or
            // any other exception, into a null result.
            0 -> try {
                CcLayout2((instance as OpenRecordFrag).requireContext())
            } catch (e: Exception) {
                null
            }

            // requireActivity throws if the fragment is detached; unlike case 0, nothing is caught
            // here.
            1 -> LoadDialog((instance as SingleProductFragment).requireActivity())
            2 -> {
                val root = (instance as PlNoteLoginActivity).layoutInflater
                    .inflate(R.layout.pl_activity_no_sms, null, false)
                val id = R.id.pl_nav_host_fragment
                val navHost = ViewBindings.findChildViewById<FragmentContainerView>(root, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(id)
                    )
                // The root is passed twice, as both the binding root and its layout field.
                val layout = root as ConstraintLayout
                PlActivityNoSmsBinding(layout, navHost, layout)
            }

            else -> {
                // Any type other than 0, 1 or 2 lands here and expects a UserAgreementDialog.
                val root = (instance as UserAgreementDialog).layoutInflater
                    .inflate(R.layout.pl_dialog_verify_login_layout, null, false)
                // id tracks the view currently looked up, for the error message
                var id = R.id.agree
                // Lookups go in order agree, cancel, tvInfo, tvTitle, so if agree exists and
                // cancel is missing, the error names cancel.
                val agree = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                if (agree != null) {
                    id = R.id.cancel
                    val cancel = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                    if (cancel != null) {
                        id = R.id.tvInfo
                        val info = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                        if (info != null) {
                            id = R.id.tvTitle
                            val title = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                            if (title != null) {
                                return PlDialogVerifyLoginLayoutBinding(
                                    root as FrameLayout, agree, cancel, info, title
                                )
                            }
                        }
                    }
                }
                // Only reached when some lookup returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )
            }
        }
    }

}
