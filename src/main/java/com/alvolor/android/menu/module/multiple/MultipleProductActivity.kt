/*
 * Opens the multiple product screen with FLAG_SECURE set on its window, which blocks screenshots
 * and display on non-secure outputs.
 */
package com.alvolor.android.menu.module.multiple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.alvolor.android.R
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.BaseBinding

class MultipleProductActivity : BaseBindingActivity<BaseBinding>(R.layout.activity_multiple_product) {
    override fun setupViews() {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, MultipleProductActivity::class.java)
            
            // A non-Activity context, such as an application context, needs FLAG_ACTIVITY_NEW_TASK
            // to start an activity, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            
            context.startActivity(intent)
        }
    }


}
