package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.ExperiencePlanActivity

class OpenExperiencePlanLambda(val mLogI: AboutUsActivity) : Function1<View, Unit> {
    /**
     * The clicked view is ignored; the activity is always started from mLogI.
     */
    override fun invoke(view: View) {
        val activity = mLogI
        activity.startActivity(Intent(activity, ExperiencePlanActivity::class.java))
    }
}
