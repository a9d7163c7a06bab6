/*
 * Clickable span in the given color. For type 0 a click calls clickProService on the fragment; for
 * any other type a click does nothing.
 */
package com.raltevo.simple

import android.view.View
import androidx.fragment.app.Fragment
import com.base.subscribe.module.product.MultProductFragment

class FragmentClickListener(val fragment: Fragment, color: Int, val type: Int) : ColoredClickableSpan(color) {


    /**
     * type 0 needs a MultProductFragment; a mismatched fragment throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                (this.fragment as MultProductFragment).clickProService()
            }
        }
    }
}
