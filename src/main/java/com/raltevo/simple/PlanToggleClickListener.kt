package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.ExperiencePlanActivity

/**
 * The experience plan's toggle (moved out of MultiPageClickRouter, its kind 7).
 */
class PlanToggleClickListener(private val self: ExperiencePlanActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = self.binding as ActivityExperiencePlanBinding?
        val btn = binding?.planToggleView
        // Flips the toggle. With no binding, nothing flips and false is stored.
        btn?.apply { isSelected = !isSelected }
        AudioControlSp.instance.putBoolean("key_experience_plan", binding?.planToggleView?.isSelected == true)
    }
}
