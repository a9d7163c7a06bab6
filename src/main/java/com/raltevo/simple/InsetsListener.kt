/*
 * One object serves four callback types, and each one casts target to what it needs. An activity
 * result tells an ActivityResultHost to handle it. A successful IAP start passes the result to HWA
 * with target as the Activity. Applied window insets set the target view's height.
 */
package com.raltevo.simple

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.StartIapActivityResult
import com.tools.pay.platform.HWA

class InsetsListener(
    val target: Any
) : ActivityResultCallback<ActivityResult>,
    OnSuccessListener<StartIapActivityResult>,
    OffsetHelper.OffsetListener,
    OnApplyWindowInsetsListener {

    override fun onActivityResult(result: ActivityResult) {
        (target as ActivityResultHost).handleActivityResult()
    }

    override fun onSuccess(result: StartIapActivityResult) {
        HWA.handleStartIapResult(target as Activity, result)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val container = target as View
        // Size the view to the status bar height
        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        params.height = insets.systemWindowInsetTop
        container.layoutParams = params
        // The insets are returned unconsumed so that child views still receive them.
        return insets
    }
}
