/*
 * Shows translated text full screen in landscape, taking the text and language code from the
 * launching intent's extras. Launcher.start writes both extras under the same keys that setupViews
 * reads, so the keys must stay in step. A tap on the image closes the screen, and a tap on the
 * animation view hands the language code and text to LandscapeShareClickListener. The companion
 * functions let other code start or stop either animation view on a given activity instance.
 * onPause cancels the TTS upload and stops the shared audio player, and immersive flags are
 * reapplied each time the window regains focus.
 */
package com.alvolor.android.menu.module.landscapescreenshow

import android.content.Context
import android.content.Intent
import android.view.View
import com.alvolor.android.R
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.LandscapeFinishOnClick
import com.raltevo.simple.LandscapeShareClickListener
import com.raltevo.simple.LottieItemBinding
import com.raltevo.simple.AudioPlayManager
import com.raltevo.simple.TtsAudioLoader
import com.raltevo.simple.ViewClickHelper

/**
 * 横屏全屏展示 Activity
 */
class LandscapeScreenShowActivity :
    BaseBindingActivity<LottieItemBinding>(R.layout.activity_full_screen_show) {
    override fun setupViews() {
        // A 500 ms debounce makes a quick double tap fire the finish listener only once.
        binding?.image?.let { ViewClickHelper.setDebouncedClick(500L, it, LandscapeFinishOnClick(this)) }

        // Null when the activity was started without these extras, which leaves the label empty.
        val content = intent?.getStringExtra("TranslatorContent")
        binding?.label?.text = content
        val langCode = intent?.getStringExtra("LanguageCode")
        binding?.animation?.let { ViewClickHelper.setDebouncedClick(500L, it, LandscapeShareClickListener(this, langCode, content)) }
    }

    override fun onPause() {
        super.onPause()
        TtsAudioLoader.cancelUpload()
        // The player comes from a shared holder, so its listener is cleared here to stop further
        // player callbacks reaching this paused screen.
        val reader = AudioPlayManager.Holder.instance
        reader.stop()
        reader.player.listener = null
    }

    object Launcher {
        /**
         * A null context starts nothing, and no new-task flag is added here.
         */
        fun start(context: Context?,content: String?,code: String) {
            context?.run {
                val intent= Intent(context,LandscapeScreenShowActivity::class.java)
                intent.putExtra("TranslatorContent",content)
                intent.putExtra("LanguageCode",code)
                context.startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * When can is true, progress resets to 0 so the animation always replays from the start.
         * When it is false, the animation is cancelled and hidden through alpha 0, so the view
         * keeps its layout space.
         */
        fun toggleFirstAnimation(activity: LandscapeScreenShowActivity, can: Boolean) {
            activity.binding?.overlayAnimation?.run {
                if (can) {
                    progress = 0f
                    alpha = 1f
                    playAnimation()
                } else {
                    pauseAnimation()
                    cancelAnimation()
                    alpha = 0f
                }
            }
        }



        /**
         * Unlike toggleFirstAnimation, false only pauses the animation, so it keeps its current
         * frame and progress. True also forces VISIBLE in case the view was hidden.
         */
        fun toggleSecondAnimation(activity: LandscapeScreenShowActivity, can: Boolean) {
            activity.binding?.animation?.run {
                // Activated shows the speaker's playing colour while it plays.
                isActivated = can
                if (can) {
                    visibility = View.VISIBLE
                    alpha = 1f
                    playAnimation()
                } else {
                    alpha = 0f
                    pauseAnimation()
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 当窗口获得焦点时，重新应用沉浸式模式
        if (hasFocus) {
            // The LAYOUT_ flags let content draw behind the hidden bars without a relayout when
            // they reappear. IMMERSIVE_STICKY makes bars swiped in by the user transient.
            window.decorView.systemUiVisibility = (
                    android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }
}
