package com.raltevo.simple

import com.airbnb.lottie.LottieAnimationView
import com.alvolor.android.menu.database.bean.TextTransCollectBean

/**
 * A row of the collect list, on the history row layout: both texts and the play state of the
 * row's speech. Every holder it binds is kept in holders, so playback can be reset on all.
 */
class TypePool : BaseBindingAdapter(R.layout.item_home_history_layout) {
    val holders = mutableSetOf<BaseViewHolder>()

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val bean = item as TextTransCollectBean
        holders.add(holder)
        holder.setText(R.id.tv_source, bean.srcContent)
        holder.setText(R.id.tv_result, bean.dstContent)
        (holder.getView(R.id.download_loading) as LottieAnimationView).alpha = if (bean.isDowning) 1f else 0f
        (holder.getView(R.id.pause_play_button) as LottieAnimationView).alpha = if (bean.isPlaying) 1f else 0f
        (holder.getView(R.id.playing_button) as LottieAnimationView).alpha = if (bean.isDowning || bean.isPlaying) 0f else 1f
    }
}
