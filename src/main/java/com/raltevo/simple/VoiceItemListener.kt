/*
 * Connects rows of the voice translation list to the fragment through the adapter's callback
 * interface. Both callbacks work only through state the fragment holds. A long press replaces the
 * fragment's popupWindow, and a speaker tap replaces its currentPlay before requesting speech.
 */
package com.raltevo.simple

import android.widget.LinearLayout
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.module.voice.CurrentPlayBean
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

/**
 * A row's long press opens the delete/copy popup over its bubble; a tap on its speaker plays the
 * translation.
 */
class VoiceItemListener(private val fragment: VoiceTranslationFragment) : VoiceTransAdapter.VoiceItemListener {
    override fun onItemClick(layout: LinearLayout, bean: VoiceTransBean, position: Int) {
        // The earlier popup is dismissed before its reference is overwritten. Otherwise it would
        // stay open with nothing left pointing to it.
        fragment.popupWindow?.dismiss()
        val popup = HistoryPopupWindow(layout.context)
        fragment.popupWindow = popup
        popup.listener = VoiceItemActionListener(bean, fragment, position)
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        val location = IntArray(2)
        layout.getLocationOnScreen(location)
        popup.showAnchored(layout, !bean.isLeft, location, 0, 0, layout.rootView.height)
    }

    override fun onItemAction(actionType: Int, bean: VoiceTransBean) {
        // Playback stops before the bean is flagged as downloading and pending play and recorded
        // with actionType; playTts comes last.
        fragment.stopPlayback()
        bean.isDowning = true
        bean.isPendPlay = true
        fragment.currentPlay = CurrentPlayBean(actionType, bean)
        fragment.playTts(bean)
    }
}
