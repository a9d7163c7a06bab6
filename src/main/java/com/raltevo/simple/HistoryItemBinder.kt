package com.raltevo.simple

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

/**
 * A row of the text history screen: both texts and the play state (loading, playing or idle) of
 * the row's speech. Every holder it binds is kept in holders, so playback can be reset on all.
 */
class HistoryItemBinder : BaseBindingAdapter(R.layout.item_home_history_layout) {
    val holders = mutableSetOf<BaseViewHolder>()

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val bean = item as TextTransHistoryBean
        holders.add(holder)
        holder.setText(R.id.tv_source, bean.srcContent)
        holder.setText(R.id.tv_result, bean.dstContent)
        val loading = holder.getView(R.id.download_loading) as LottieAnimationView
        val playing = holder.getView(R.id.playing_button) as LottieAnimationView
        val pause = holder.getView(R.id.pause_play_button) as LottieAnimationView
        loading.alpha = if (bean.isDowning) 1f else 0f
        pause.alpha = if (bean.isPlaying) 1f else 0f
        playing.alpha = if (bean.isDowning || bean.isPlaying) 0f else 1f
        playing.setOnClickListener { v -> play(v, holder, bean) }
    }

    /** Asks for the row's speech; TextTranslationHistoryActivity.ttsListener plays it when it comes. */
    private fun play(view: View, holder: BaseViewHolder, bean: TextTransHistoryBean) {
        val activity = view.context as? TextTranslationHistoryActivity ?: return
        activity.stopPlayback()
        bean.isPendPlay = true
        bean.isDowning = true
        activity.currentPlay = TextTranslationHistoryActivity.CurrentPlayBean(holder.bindingAdapterPosition, bean)
        activity.adapter?.notifyItemChanged(holder.bindingAdapterPosition)
        TtsAudioLoader.requestTts(activity, bean.dstCode, bean.dstContent, activity.ttsListener)
    }
}
