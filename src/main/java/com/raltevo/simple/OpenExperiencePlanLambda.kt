package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.ExperiencePlanActivity

class OpenExperiencePlanLambda(val activity: AboutUsActivity) : Function1<View, Unit> {
    /**
     * The clicked view is ignored; the activity is always started from activity.
     */
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, ExperiencePlanActivity::class.java))
    }
}
