/*
 * Shows saved translations in a paged list and plays their text-to-speech audio for one row at a
 * time. initView wires the list, adapter and listeners and starts the first load, and onResume
 * asks the view model for a page again. Playback state lives in currentPlay, the row index and
 * bean being fetched or played. ttsCallback, the player callback, stopPlayback and resetPlayState
 * read and clear this state. A finished TTS fetch starts the player only if its text still matches
 * currentPlay's bean and that bean is still pending play.
 */
package com.alvolor.android.menu.module.collect

import android.view.View
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.core.view.WindowInsetsCompat
import com.airbnb.lottie.LottieAnimationView
import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.dao.TextTransCollectDao
import com.raltevo.simple.MediaPlayerWrapper
import com.raltevo.simple.AppContext
import com.raltevo.simple.BaseViewHolder
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.FragmentHomeCollectLayoutBinding
import com.raltevo.simple.CollectViewModel
import com.raltevo.simple.DividerFactory
import com.raltevo.simple.FileShareUtils
import com.raltevo.simple.HistoryPopupWindow
import com.raltevo.simple.MultiCallbackHandler
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.AudioPlayManager
import com.raltevo.simple.TtsAudioLoader
import com.raltevo.simple.TypePool
import com.raltevo.simple.FileNameUtils
import com.raltevo.simple.loadCollects
import java.io.File
import kotlinx.coroutines.launch

/** Saved-translation list with TTS playback. */
class HomeCollectFragment : BaseBindingFragment<FragmentHomeCollectLayoutBinding>() {
    private val logTag = "HomeCollectFragment"

    val viewModel by viewModels<CollectViewModel>()
    val dao: TextTransCollectDao by lazy {
        AppDatabase.getDatabase(AppContext.context).textTransCollectDao()
    }
    /**
     * Registered with the adapter as its binder, so stopPlayback can walk its holders to reset
     * every row's animations.
     */
    val typePool: TypePool by lazy {
        TypePool()
    }
    var adapter: MultiTypeAdapter<TextTransCollectBean>? = null
    var popupWindow: HistoryPopupWindow? = null

    /**
     * When a track finishes, this only clears the flags. On an error it also deletes the cached
     * audio file, which is found by signing the bean's "dstCode|dstContent".
     */
    private val actionListener = object : MediaPlayerWrapper.DownloadCallback {
        override fun onComplete() {
            resetPlayState()
        }

        override fun onError() {
            val file = FileShareUtils.getAudioFile(requireContext(), FileNameUtils.sign("${currentPlay.data?.dstCode}|${currentPlay.data?.dstContent}"))
            FileShareUtils.deleteFile(requireContext(), file)
            resetPlayState()
        }
    }

    /**
     * Clears the three flags on the current bean and redraws its row; while pos is -1, no row is
     * redrawn.
     */
    private fun resetPlayState(){
        currentPlay.data?.isPlaying = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPendPlay = false
        currentPlay.pos.takeIf { it != INITIAL_FLAG }?.let { position ->
            adapter?.notifyItemChanged(position)
        }
    }

    private var flag = false
    var insetsApplied = false
    override fun initView(view: View) {
        // Only the first insets pass pads the list below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(this.view as View) { v, compat ->
            if (!insetsApplied) {
                v.setPadding(0, compat.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                insetsApplied = true
            }
            compat
        }
        binding?.backButton?.setOnClickListener(ClickHandler(this, 2))
        binding?.refreshLayout?.apply {
            // Pull-to-refresh is off, so only the load-more gesture is handled.
            setEnableRefresh(false)
            setOnLoadMoreListener(MultiCallbackHandler(this@HomeCollectFragment, 6))
        }
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Change animations are switched off first and then the animator is dropped entirely,
            // so notifyItemChanged from playback redraws rows in place.
            recyclerView.itemAnimator = null
            DividerFactory(recyclerView.context).apply {
                asSpace = true
                setDividerSize(14)
                drawFirst = true
                drawLast = true
            }.buildDivider().attachTo(recyclerView)
            adapter = MultiTypeAdapter()
            adapter?.registerBinder(TextTransCollectBean::class.java, typePool)
            // Gets this fragment so that the play and long-click handlers it attaches to each
            // holder can reach it.
            adapter?.bindListener = ConfirmClickListener(recyclerView, this)
            recyclerView.adapter = adapter
        }
        // Runs in lifecycleScope, so the first load is cancelled together with the fragment's
        // lifecycle.
        lifecycleScope.launch { loadCollects(this@HomeCollectFragment) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_collect_layout

    @Keep
    data class CurrentPlayBean(var pos: Int = INITIAL_FLAG, val data: TextTransCollectBean? = null)

    /**
     * -1 equals INITIAL_FLAG, meaning no row is selected.
     */
    var currentPlay = CurrentPlayBean(-1, null)

    companion object {
        const val INITIAL_FLAG = -1
    }

    /**
     * Cancels any pending TTS upload, stops the player, clears the bean's flags, resets every
     * pooled holder's animations and forgets the row index.
     */
    fun stopPlayback() {
        TtsAudioLoader.cancelUpload()
        try {
            // Any exception from stop() is swallowed, so the flag and view resets below still run.
            AudioPlayManager.Holder.instance.stop()
        } catch (e: Exception) {
        }
        currentPlay.apply {
            data?.apply {
                isPendPlay = false
                isDowning = false
                isPlaying = false
            }
        }
        // Views are reset directly rather than through the adapter: loading stops at its end frame
        // and is hidden, pause is hidden and play is shown.
        typePool.holders.forEach {
            if (it is BaseViewHolder) {
                val loading = it.getView(R.id.download_loading) as LottieAnimationView
                val start = it.getView(R.id.playing_button) as LottieAnimationView
                val playing = it.getView(R.id.pause_play_button) as LottieAnimationView
                loading.cancelAnimation()
                loading.progress = 1.0f
                loading.alpha = 0.0f
                playing.alpha = 0.0f
                start.alpha = 1.0f
            }
        }
        // Only pos is cleared and data still points to the old bean. A late TTS result can still
        // match its text, but isPendPlay is now false, so nothing plays.
        currentPlay.pos = -1
    }

    internal val ttsCallback = object : TtsAudioLoader.TtsCallback() {
        override fun onSuccess(dstContent: String, filePath: String) {
            // A result for text other than the current bean's is ignored, e.g. when a fetch
            // finishes after another row was chosen.
            if (dstContent == currentPlay.data?.dstContent) {
                // Only a bean still waiting to play starts; if a stop came in between, isPendPlay
                // was cleared and the row is only redrawn.
                if (currentPlay.data?.isPendPlay == true) {
                    currentPlay.data?.isPlaying = true
                    currentPlay.data?.isDowning = false
                    currentPlay.data?.isPendPlay = false
                    filePath?.let {
                        try {
                            // Stops the previous track first so it doesn't keep playing alongside
                            // the new one.
                            AudioPlayManager.Holder.instance.stop()
                        } catch (e: Exception) {
                        }
                        AudioPlayManager.Holder.instance.play(requireContext(), it, actionListener)
                    }
                }
                if (currentPlay.pos != INITIAL_FLAG) {
                    adapter?.notifyItemChanged(currentPlay.pos)
                }
            }
        }

        // Deletes the file it is given, then clears the playing state and redraws the row.
        override fun onComplete(filePath: String?) {
            filePath?.let {
                FileShareUtils.deleteFile(requireContext(), File(it))
            }
            resetPlayState()
        }
    }

    /**
     * Closes the popup and stops playback while the views still exist. It then detaches the
     * player's listener so a late callback can't call requireContext on a detached fragment.
     */
    override fun onDestroyView() {
        popupWindow?.dismiss()
        stopPlayback()
        try {
            AudioPlayManager.Holder.instance.player.listener = null
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so the list is also refreshed when coming back from the result
        // screen.
        viewModel.loadCollectPage(binding?.refreshLayout)
    }
}
