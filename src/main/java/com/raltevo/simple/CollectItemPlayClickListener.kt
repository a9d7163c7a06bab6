package com.raltevo.simple

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.collect.HomeCollectFragment

class CollectItemPlayClickListener(
    val holder: BaseViewHolder,
    val fragment: HomeCollectFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewHolder = holder
        val homeFragment = fragment
        val data = viewHolder.getItem() as TextTransCollectBean
        val animation1 = viewHolder.getView(R.id.animation1) as LottieAnimationView
        val animation2 = viewHolder.getView(R.id.animation2) as LottieAnimationView
        val animation3 = viewHolder.getView(R.id.animation3) as LottieAnimationView
        // Taps are ignored while this item is loading or playing, so one item never starts two
        // requests.
        if (data.isDowning() || data.isPlaying()) {
            return
        }
        data.setDowning(true)
        data.setPendPlay(true)
        // Only the third animation stays visible while audio loads.
        animation1.setAlpha(0f)
        animation2.setAlpha(0f)
        animation3.setAlpha(1f)
        // Stops any current playback; errors from the player are ignored.
        try {
            AudioPlayManager.Holder.instance.stop()
        } catch (e: Exception) {
        }
        // Position -1 means nothing is tracked. Another item's flags are cleared and its row
        // redrawn, so only one item shows play state.
        if (homeFragment.currentPlay.getPos() != -1 && homeFragment.currentPlay.getPos() != viewHolder.getItemPosition()) {
            homeFragment.currentPlay.getData()?.setPendPlay(false)
            homeFragment.currentPlay.getData()?.setDowning(false)
            homeFragment.currentPlay.getData()?.setPlaying(false)
            homeFragment.adapter?.notifyItemChanged(homeFragment.currentPlay.getPos())
        }
        homeFragment.currentPlay = HomeCollectFragment.CurrentPlayBean(viewHolder.getItemPosition(), data)
        val context = homeFragment.activity
        if (context != null) {
            // Without login the user is sent to log in and no audio is requested, while the
            // downing and pend-play flags stay set.
            if (!UserRepository.isLogin()) {
                UserRepository.toLogin(context)
            } else {
                // getDstCode() must be non-null here or !! throws.
                TtsAudioLoader.requestTts(
                    homeFragment.requireContext(),
                    data.getDstCode()!!,
                    data.getDstContent(),
                    homeFragment.ttsListener
                )
            }
        }
    }
}
