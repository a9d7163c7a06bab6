/*
 * Sets up the about page: insets, the version label, one background coroutine tied to the
 * activity, and a set of click targets. Each click target gets its own handler object holding this
 * activity. Six views go through `ClickUtils.click` with a 500 ms argument. `clickableView` gets a
 * plain listener, `ClickDispatcher3`, instead. `tapCount` is public state that is set back to 0
 * when the activity is destroyed.
 */
package com.alvolor.android.menu.module.setting

import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.R
import com.raltevo.simple.AboutUsCoroutine
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickDispatcher3
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.AboutUsCloseAction
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.OpenExperiencePlanLambda
import com.raltevo.simple.SixthLinkClickAction
import com.raltevo.simple.TopInsetPadder
import com.raltevo.simple.ActivityAboutUsBinding

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>(R.layout.activity_about_us) {

    var tapCount: Int = 0

    override fun setupViews() {
        binding?.rootLayout?.let { rootLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, TopInsetPadder(rootLayout, 0))
        }

        binding?.versionView?.text = "3.1.4"
        // The coroutine is launched in `lifecycleScope`, so it is cancelled when the activity is
        // destroyed.
        CoroutineLauncher.launch(lifecycleScope, null, 0, { AboutUsCoroutine(this@AboutUsActivity).run() }, 3)

        binding?.firstLinkView?.let { ClickUtils.click(500L, it, AboutUsFirstLinkListener(this)) }
        binding?.secondLinkView?.let { ClickUtils.click(500L, it, AboutUsSecondLinkListener(this)) }
        binding?.thirdLinkView?.let { ClickUtils.click(500L, it, AboutUsThirdLinkListener(this)) }
        binding?.fourthLinkView?.let { ClickUtils.click(500L, it, AboutUsFourthLinkListener(this)) }
        binding?.fifthLinkView?.let { ClickUtils.click(500L, it, OpenExperiencePlanLambda(this)) }

        binding?.sixthLinkView?.let { ClickUtils.click(500L, it, SixthLinkClickAction(this)) }
        binding?.backImage?.let { ClickUtils.click(500L, it, AboutUsCloseAction(this)) }
        // This view skips `ClickUtils.click`, so every tap goes straight to `ClickDispatcher3`.
        binding?.clickableView?.setOnClickListener(ClickDispatcher3(this, 5))
    }

    override fun onDestroy() {
        // The counter is cleared before the base class runs its own teardown.
        tapCount = 0
        super.onDestroy()
    }

}
