/*
 * Lists past text translations in a RecyclerView and plays or shares the audio for each translated
 * text. setupViews wires the insets, buttons, load-more and list adapter. It then starts two
 * coroutines: one watches the history and one loads it through the view model. currentPlay records
 * which row's audio is active. The TTS and player callbacks move that bean's isPendPlay, isDowning
 * and isPlaying flags and redraw its row. stopPlayback and resetPlayState clear these flags. The
 * row and menu listeners reach in through the internal members to delete rows and stop playback.
 */
package com.alvolor.android.menu.module.history

import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.raltevo.simple.MediaPlayerWrapper
import com.raltevo.simple.AudioPlayManager
import com.raltevo.simple.ActivityResultDispatcher
import com.raltevo.simple.AppContext
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.BaseViewHolder
import com.raltevo.simple.BlockClickListener
import com.raltevo.simple.CollectViewModel
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.DividerFactory
import com.raltevo.simple.FileNameUtils
import com.raltevo.simple.FileShareUtils
import com.raltevo.simple.ActivityTextTranslationHistoryLayoutBinding
import com.raltevo.simple.HistoryItemBinder
import com.raltevo.simple.HistoryLoadLambda
import com.raltevo.simple.HistoryPopupWindow
import com.raltevo.simple.TopInsetPadder
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.DispatchingClickListener
import com.raltevo.simple.observeHistory
import com.raltevo.simple.TtsAudioLoader
import java.io.File

class TextTranslationHistoryActivity : BaseBindingActivity<ActivityTextTranslationHistoryLayoutBinding>(R.layout.activity_text_translation_history_layout) {

    private val tag = "TextTranslationHistoryActivity"
    /**
     * Stays null until setupViews runs, so every use goes through a safe call.
     */
    internal var adapter: MultiTypeAdapter<TextTransHistoryBean>? = null
    internal val viewModel: CollectViewModel by viewModels()
    internal var popupWindow: HistoryPopupWindow? = null
    /**
     * Built on first use, so the database is not opened until the DAO is needed.
     */
    internal val historyDao by lazy {
        AppDatabase.getDatabase(AppContext.getContext()).textTransHistoryDao()
    }
    /**
     * One binder instance is registered with the adapter, and stopPlayback walks the holders it
     * keeps.
     */
    internal val binderFactory: HistoryItemBinder by lazy {
        HistoryItemBinder()
    }

    /**
     * A pos of -1 means no row is active. pos is a var so that deleting rows above it can shift it
     * down.
     */
    internal var currentPlay: CurrentPlayBean = CurrentPlayBean(-1, null)

    internal val ttsListener = object : TtsAudioLoader.TtsCallback() {
        override fun onSuccess(dstContent: String, audioPath: String) {
            // Results for any text other than the current bean's are ignored, so a late download
            // for an earlier row changes nothing.
            if (dstContent == currentPlay.data?.dstContent) {
                // Playback starts only while the bean still waits to play. Its flags switch from
                // downloading to playing before the player starts.
                if (currentPlay.data?.isPendPlay == true) {
                    currentPlay.data?.isPlaying = true
                    currentPlay.data?.isDowning = false
                    currentPlay.data?.isPendPlay = false
                    audioPath?.let {
                        // Errors from stopping the player are swallowed so that the new play call
                        // still runs.
                        try {
                            AudioPlayManager.Holder.instance.stop()
                        } catch (_: Exception) {}
                        AudioPlayManager.Holder.instance.play(this@TextTranslationHistoryActivity, it, shareListener)
                    }
                }
                // The row is redrawn only when a position is recorded.
                if (currentPlay.pos != -1) {
                    adapter?.notifyItemChanged(currentPlay.pos)
                }
            }
        }

        // Shares the audio file when a path is given, then clears the play flags either way.
        override fun onComplete(audioPath: String?) {
            audioPath?.also {
                FileShareUtils.shareFile(this@TextTranslationHistoryActivity, File(it))
            }
            resetPlayState(this@TextTranslationHistoryActivity)
        }
    }

    internal val shareListener = object : MediaPlayerWrapper.DownloadCallback {
        override fun onError() {
            val data = currentPlay.data
            // Looks up the stored audio by the signed key "dstCode|dstContent"; for code "en" and
            // text "hi" the key is "en|hi". When no file comes back, the method returns at once
            // and resetPlayState is not reached.
            FileShareUtils.shareFile(this@TextTranslationHistoryActivity, FileShareUtils.getAudioFile(this@TextTranslationHistoryActivity, FileNameUtils.sign("${data?.dstCode}|${data?.dstContent}")) ?: return)
            resetPlayState(this@TextTranslationHistoryActivity)
        }

        override fun onComplete() {
            resetPlayState(this@TextTranslationHistoryActivity)
        }
    }

    override fun setupViews() {
        binding?.rootLayout?.also { cs ->
            ViewCompat.setOnApplyWindowInsetsListener(cs, TopInsetPadder(cs, 5))
        }

        binding?.actionButton?.setOnClickListener(DispatchingClickListener(this, 6))
        binding?.retryButton?.setOnClickListener(BlockClickListener(this, 7))
        binding?.refreshLayout?.apply {
            // Pull-to-refresh is off; only load-more at the bottom fetches more history.
            setEnableRefresh(false)
            setOnLoadMoreListener(ActivityResultDispatcher(this@TextTranslationHistoryActivity, 3))
        }

        binding?.recyclerView?.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            val animator = recyclerView.itemAnimator
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }
            // With no animator, notifyItemChanged redraws a row in place with no change animation.
            recyclerView.itemAnimator = null
            // A spacing divider of size 14 that is also drawn before the first row and after the
            // last.
            DividerFactory(recyclerView.context).apply {
                asSpace = true
                setDividerSize(14)
                drawFirst = true
                drawLast = true
            }.buildDivider().attachTo(recyclerView)
            adapter = MultiTypeAdapter<TextTransHistoryBean>().apply {
                registerBinder(TextTransHistoryBean::class.java, binderFactory)
                bindListener = HistoryItemListener(this@TextTranslationHistoryActivity)
            }
            recyclerView.adapter = adapter
        }

        // This coroutine runs in lifecycleScope and is cancelled with the activity's lifecycle.
        CoroutineLauncher.launch(lifecycleScope, null, 0, { observeHistory(this@TextTranslationHistoryActivity) }, 3)

        val model = viewModel
        val layout = binding?.refreshLayout
        // This load runs in viewModelScope and gets the refresh layout, so it ties to the view
        // model rather than the activity.
        CoroutineLauncher.launch(model.viewModelScope, null, 0, HistoryLoadLambda(model, layout, null), 3)
    }

    /**
     * Cancels any pending TTS upload and stops the player. It then clears the bean's flags and
     * resets the indicators on every holder the binder tracks. pos is cleared last, and data is
     * kept.
     */
    internal fun stopPlayback() {
        TtsAudioLoader.cancelUpload()
        try {
            AudioPlayManager.Holder.instance.stop()
        } catch (_: Exception) {}
        currentPlay.data?.isPendPlay = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPlaying = false
        // Reset the play indicators of every bound item
        binderFactory.holders.forEach {
            (it as? BaseViewHolder)?.let { holder ->
                val downloadingView = holder.getView(R.id.download_loading) as LottieAnimationView
                val playingView = holder.getView(R.id.playing_button) as LottieAnimationView
                val pauseView = holder.getView(R.id.pause_play_button) as LottieAnimationView
                downloadingView.cancelAnimation()
                // Finishes the loading animation and hides it and the pause view, leaving only
                // playing_button visible.
                downloadingView.progress = 1.0f
                pauseView.alpha = 0.0f
                downloadingView.alpha = 0.0f
                playingView.alpha = 1.0f
            }
        }
        currentPlay.pos = -1
    }

    override fun onDestroy() {
        // The popup is dismissed and playback stopped before the listener is detached from the
        // shared player instance.
        popupWindow?.dismiss()
        stopPlayback()
        try {
            AudioPlayManager.Holder.instance.player.listener = null
        } catch (_: Exception) {}
        super.onDestroy()
    }

    companion object {
        /**
         * Clears the flags and redraws the row, but leaves the player and pos untouched.
         */
        internal fun resetPlayState(activity: TextTranslationHistoryActivity) {
            activity.currentPlay.data?.isPlaying = false
            activity.currentPlay.data?.isDowning = false
            activity.currentPlay.data?.isPendPlay = false
            if (activity.currentPlay.pos != -1) {
                activity.adapter?.notifyItemChanged(activity.currentPlay.pos)
            }
        }

        /**
         * Shows the empty view and hides the retry button.
         */
        internal fun showEmptyState(activity: TextTranslationHistoryActivity) {
            activity.binding?.emptyView?.visibility = View.VISIBLE
            activity.binding?.retryButton?.visibility = View.GONE
        }
    }

    @Keep
    data class CurrentPlayBean(
        var pos: Int = -1,
        val data: TextTransHistoryBean? = null,
    )
}
