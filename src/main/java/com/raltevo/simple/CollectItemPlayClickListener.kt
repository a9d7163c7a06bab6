/*
 * Handles a tap on the play button of a collected translation row. Taps are ignored while the row
 * is downloading or playing. Otherwise the row is marked as downloading and pending playback, only
 * the loading animation is shown, and any current audio is stopped. The fragment's currentPlay is
 * then pointed at this row, after a different row that held it is reset and redrawn. Logged-in
 * users get a TTS request whose result goes to the fragment's ttsCallback, and other users are
 * sent to log in.
 */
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
        val data = holder.item as TextTransCollectBean
        val animation1 = holder.getView(R.id.playing_button) as LottieAnimationView
        val animation2 = holder.getView(R.id.pause_play_button) as LottieAnimationView
        val animation3 = holder.getView(R.id.download_loading) as LottieAnimationView
        if (data.isDowning() || data.isPlaying()) {
            return
        }
        data.setDowning(true)
        data.setPendPlay(true)
        animation1.setAlpha(0f)
        animation2.setAlpha(0f)
        animation3.setAlpha(1f)
        try {
            // Any exception from stopping playback is swallowed so that the tap still goes on to
            // the request.
            AudioPlayManager.Holder.instance.stop()
        } catch (e: Exception) {
        }
        // A pos of -1 means no row is current. The same row is not reset, because its flags were
        // just set above.
        if (fragment.currentPlay.pos != -1 && fragment.currentPlay.pos != holder.bindingAdapterPosition) {
            fragment.currentPlay.data?.setPendPlay(false)
            fragment.currentPlay.data?.setDowning(false)
            fragment.currentPlay.data?.setPlaying(false)
            fragment.adapter?.notifyItemChanged(fragment.currentPlay.pos)
        }
        fragment.currentPlay = HomeCollectFragment.CurrentPlayBean(holder.bindingAdapterPosition, data)
        val context = fragment.activity
        if (context != null) {
            // Without login the user is sent to log in and no audio is requested, so the
            // downing and pend-play flags are cleared and the row is redrawn.
            if (!UserRepository.isLoggedIn()) {
                data.setDowning(false)
                data.setPendPlay(false)
                fragment.adapter?.notifyItemChanged(holder.bindingAdapterPosition)
                UserRepository.loginWithOneKey(context)
            } else {
                TtsAudioLoader.requestTts(
                    fragment.requireContext(),
                    data.getDstCode()!!,
                    data.getDstContent(),
                    fragment.ttsCallback
                )
            }
        }
    }
}
