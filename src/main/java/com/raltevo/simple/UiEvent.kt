/*
 * Closed set of UI events: three carry a visibility flag and two carry a list of Language items to
 * show.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language

/**
 * 模型類：UI層事件，定義UI層需要處理的事件類型
 */
sealed class UiEvent {
    data class ShowNetErrorEvent(val isShow: Boolean) : UiEvent()
    data class ShowEmptyLayoutEvent(val isShow: Boolean) : UiEvent()
    data class UpdateHeaderViewEvent(val isShow: Boolean) : UiEvent()
    data class ShowRecentListEvent(val list: List<Language>) : UiEvent()
    data class ShowSupportListEvent(val list: List<Language>) : UiEvent()
}
