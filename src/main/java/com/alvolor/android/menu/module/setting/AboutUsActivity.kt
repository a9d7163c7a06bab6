package com.alvolor.android.menu.module.setting

import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.R
import com.raltevo.simple.AboutUsCoroutine
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickDispatcher3
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.CloseActivityAction2
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.SixthLinkClickAction
import com.raltevo.simple.ThirdLinkClickAction
import com.raltevo.simple.TopInsetPadder
import com.raltevo.simple.ActivityAboutUsBinding

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>(R.layout.activity_about_us) {

    /**
     * Starts at 0 and is set back to 0 in onDestroy.
     */
    var pendingPage: Int = 0

    override fun initView() {
        binding?.rootLayout?.let { rootLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, TopInsetPadder(rootLayout, 0))
        }

        // Fixed text; it is not read from the package info.
        binding?.versionView?.text = "3.1.4"
        CoroutineLauncher.launch(lifecycleScope, null, 0, AboutUsCoroutine(this, null), 3)

        // All link views and the back button use the same 500 ms interval with
        // ClickUtils.applyDelayedClick.
        binding?.firstLinkView?.let { ClickUtils.applyDelayedClick(500L, it, FirstLinkClickAction(this)) }
        binding?.secondLinkView?.let { ClickUtils.applyDelayedClick(500L, it, SecondLinkClickAction(this)) }
        binding?.thirdLinkView?.let { ClickUtils.applyDelayedClick(500L, it, ThirdLinkClickAction(this)) }
        binding?.fourthLinkView?.let { ClickUtils.applyDelayedClick(500L, it, FourthLinkClickAction(this)) }
        binding?.fifthLinkView?.let { ClickUtils.applyDelayedClick(500L, it, FifthLinkClickAction(this)) }

        binding?.sixthLinkView?.let { ClickUtils.applyDelayedClick(500L, it, SixthLinkClickAction(this)) }
        binding?.backImage?.let { ClickUtils.applyDelayedClick(500L, it, CloseActivityAction2(this)) }
        // A plain listener, without the 500 ms interval used for the other views.
        binding?.clickableView?.setOnClickListener(ClickDispatcher3(this, 5))
    }

    override fun onDestroy() {
        // Reset before super.onDestroy(), so base-class teardown already sees 0.
        pendingPage = 0
        super.onDestroy()
    }

}
