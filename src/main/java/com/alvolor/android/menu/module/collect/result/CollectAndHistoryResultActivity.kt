/*
 * Shows one saved translation, source and result text, read from the shared HistoryHolder, and
 * wires copy, play, collect and result-click actions through listener objects. HistoryHolder.type
 * picks whether historyBean or collectBean is read, so the holder must be filled before this
 * screen starts, and onDestroy clears both beans. For a history entry the collect button's state
 * is resolved by a coroutine request launched in lifecycleScope, while a collection entry starts
 * selected. The two Lottie views are driven by toggleLottieFade and toggleLottieAnimation, and
 * onPause stops audio playback and any pending TTS upload.
 */
package com.alvolor.android.menu.module.collect.result

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.AppDatabase
import com.raltevo.simple.TtsAudioLoader
import com.raltevo.simple.AppContext
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.CollectAndHistoryResultBinding
import com.raltevo.simple.CollectResultCloseListener
import com.raltevo.simple.CollectResultErrorHandler
import com.raltevo.simple.CollectToggleLambda
import com.raltevo.simple.CopyDstContentHandler
import com.raltevo.simple.CopyResultClickListener
import com.raltevo.simple.RequestErrorHandler
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.CoroutineRequest
import com.raltevo.simple.HistoryCollectedChecker
import com.raltevo.simple.HistoryHolder
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.InsetsApplyListener
import com.raltevo.simple.PlayContentHandler
import com.raltevo.simple.AudioPlayManager
import com.raltevo.simple.RequestTask
import com.raltevo.simple.SelectedStateUpdater

class CollectAndHistoryResultActivity : BaseBindingActivity<CollectAndHistoryResultBinding>(
    R.layout.activity_collect_and_history_result
) {

    var pending = false
    /**
     * Built only on the first read of value, and nothing in setupViews reads it, so opening the
     * screen does not open the database.
     */
    val collectDaoLazy = lazy {
        AppDatabase.getDatabase(AppContext.getContext()).textTransCollectDao()
    }

    override fun setupViews() {
        binding?.rootLayout?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root, InsetsApplyListener(this, root))
        }

        binding?.backButton?.let { btn -> ClickUtils.click(500L, btn, CollectResultCloseListener(this)) }

        // type -1: opened from history, otherwise from the collection list
        binding?.srcText?.text =
            if (HistoryHolder.type == -1) HistoryHolder.historyBean?.srcContent else HistoryHolder.collectBean?.srcContent

        // Uses the same branch as srcText, and if the chosen bean is null both views get null
        // text.
        binding?.dstText?.text =
            if (HistoryHolder.type == -1) HistoryHolder.historyBean?.dstContent else HistoryHolder.collectBean?.dstContent

        binding?.copyDstButton?.let { btn ->
            ClickUtils.click(500L, btn, CopyDstContentHandler)
        }

        binding?.playButton?.let { btn ->
            ClickUtils.click(500L, btn, PlayContentHandler)
        }

        // A history entry may or may not also be collected, so its state is looked up
        // asynchronously rather than assumed. The block, onSuccess and onError are all set before
        // the launch, so the task starts with every callback in place.
        if (HistoryHolder.type == -1) {
            val mainDispatcher = MainDispatcher.dispatcher
            val request = CoroutineRequest<Boolean>()
            request.block = HistoryCollectedChecker(this, null)
            request.onSuccess = SelectedStateUpdater(this)
            request.onError = CollectResultErrorHandler(this)
            CoroutineLauncher.launch(
                lifecycleScope,
                RequestErrorHandler(request),
                0,
                RequestTask(mainDispatcher, request, null),
                2
            )
        } else {
            // An entry opened from the collection list is already collected, so no lookup is
            // needed.
            binding?.collectButton?.isSelected = true
        }

        binding?.collectButton?.let { btn ->
            ClickUtils.click(500L, btn, CollectToggleLambda(this@CollectAndHistoryResultActivity))
        }

        binding?.lottieHistory?.let { lottie ->
            ClickUtils.click(500L, lottie, CopyResultClickListener(this@CollectAndHistoryResultActivity))
        }
    }

    /**
     * When fadeIn is true the view is shown, made opaque and started. When it is false the view
     * only gets zero alpha and a pause, so it stays VISIBLE, keeps its layout space and holds its
     * current frame.
     */
    fun toggleLottieFade(fadeIn: Boolean) {
        binding?.lottieHistory?.apply {
            // Activated shows the speaker's playing colour while it runs.
            isActivated = fadeIn
            if (fadeIn) {
                visibility = View.VISIBLE
                alpha = 1f
                playAnimation()
            } else {
                alpha = 0f
                pauseAnimation()
            }
        }
    }

    fun toggleLottieAnimation(collected: Boolean) {
        binding?.lottieCollect?.apply {
            if (collected) {
                // Resetting progress to 0 replays the animation from its first frame on every
                // collect. The off path cancels as well as pauses, then hides the view by alpha.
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

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super so the shared holder does not carry this entry over to the next
        // screen that reads it.
        HistoryHolder.historyBean = null
        HistoryHolder.collectBean = null
    }

    override fun onPause() {
        super.onPause()
        // Stops the TTS upload and playback when the screen leaves the foreground. Nulling the
        // player's listener leaves the shared player holding none of this screen's callbacks.
        TtsAudioLoader.cancelUpload()
        AudioPlayManager.Holder.instance.let {
            it.stop()
            it.player.listener = null
        }
    }
}
