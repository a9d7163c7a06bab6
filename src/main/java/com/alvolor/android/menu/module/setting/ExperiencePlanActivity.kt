/*
 * Shows the experience-plan toggle. Its state is read once from `AudioControlSp` under
 * "key_experience_plan" and is false when nothing was stored. Taps on the toggle go to
 * `MultiPageClickRouter`, and the back image closes the page through `ClickUtils` with a 500 ms
 * argument.
 */
package com.alvolor.android.menu.module.setting

import androidx.core.view.ViewCompat
import com.alvolor.android.menu.R
import com.raltevo.simple.AudioControlSp
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.CloseActivityAction
import com.raltevo.simple.ActivityExperiencePlanBinding
import com.raltevo.simple.MultiCallbackHandler
import com.raltevo.simple.MultiPageClickRouter

// 布局资源 ID
class ExperiencePlanActivity : BaseBindingActivity<ActivityExperiencePlanBinding>(R.layout.activity_experience_plan) {
    override fun setupViews() {
        binding?.rootLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, MultiCallbackHandler(it, 8))
        }
        val isExperiencePlan = AudioControlSp.instance.getBoolean("key_experience_plan", false)
        // The stored flag is read only here, so the toggle shows the value from when the screen
        // was set up.
        binding?.planToggleView?.setSelected(isExperiencePlan)

        binding?.backImage?.let {
            ClickUtils.click(500L, it, CloseActivityAction(this))
        }
        binding?.planToggleView?.setOnClickListener(MultiPageClickRouter(this, 7))
    }

}
