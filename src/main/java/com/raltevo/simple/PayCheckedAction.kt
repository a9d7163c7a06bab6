/*
 * Ticks the renewal checkbox on the helper's root view, or marks it selected when that view is not
 * a CheckBox, then starts payment for the product.
 */
package com.raltevo.simple

import android.view.View
import android.widget.CheckBox
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.SubBaseHelper

class PayCheckedAction(
    private val helper: SubBaseHelper, private val data: ProductEntity,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        val check = helper.rootView?.findViewById<View>(R.id.sub_renewal_check_box)
        if (check is CheckBox) {
            check.isChecked = true
        } else {
            check?.isSelected = true
        }
        // Payment starts even when the view is not found.
        helper.handlePay(data, position)
    }
}
