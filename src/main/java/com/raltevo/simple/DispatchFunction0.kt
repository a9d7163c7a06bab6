/*
 * One Function0 that picks its action by type and casts target to the class that action needs, so
 * a mismatched target throws ClassCastException. Type 0 ticks the agreement checkbox and then
 * calls login, type 1 reloads product data, and any other type inflates the note-code layout and
 * returns a binding built from it; the first two return Unit.
 */
package com.raltevo.simple

import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SingleProductFragment
import com.jywell.phonelogin.R
import com.jywell.phonelogin.page.PlNoteLoginActivity
import androidx.constraintlayout.widget.ConstraintLayout

class DispatchFunction0(
    private val target: Any,
    private val type: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (type) {
            0 -> {
                val activity = target as ALiLoginActivity
                activity.viewBinding.agreeCheckBox.isChecked = true
                activity.login()
                Unit
            }
            1 -> {
                val fragment = target as SingleProductFragment
                fragment.initData(true)
                Unit
            }
            else -> {
                val activity = target as PlNoteLoginActivity
                // Binds activity_pl_note_code by hand.
                val view = activity.layoutInflater.inflate(R.layout.activity_pl_note_code, null, false)
                val navHostId = R.id.pl_nav_host_fragment
                // findChildViewById yields null when the inflated layout lacks this id, and the
                // exception then names the missing resource.
                val navHost = ViewBindings.findChildViewById<FragmentContainerView>(view, navHostId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(navHostId)
                    )
                val root = view as ConstraintLayout
                PlNoteCodeBinding(root, navHost, root)
            }
        }
}
