/*
 * These are the UI actions that the text translation screen sends to its view model's
 * handleViewAction. Data-class actions carry a snapshot of screen state taken when the event
 * fires, such as input text or a chosen language. Object actions are signals with no parameters.
 * Because the class is sealed, a when over it can cover every action.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.bean.Language

sealed class TextTranslationAction {
    /**
     * 输入区域TTS播放
     */
    data class InputAreaTtsPlayAction(val content: String?) : TextTranslationAction()

    /**
     * 输入区域清空输入内容
     */
    data class InputAreaPurgeClickAction(val inputContent: String?) : TextTranslationAction()

    /**
     * Unlike the target-language action, this one also carries the current input text along with
     * the chosen language.
     */
    data class SourceLanguageAfterSelectAction(
        val isRecentList: Boolean,
        val language: Language,
        val inputContent: String?,
    ) : TextTranslationAction()

    data class TargetLanguageAfterSelectAction(
        val isRecentList: Boolean,
        val language: Language,
    ) : TextTranslationAction()

    data class OnBackPressedAction(
        val currentContent: String,
        val isShowResult: Boolean
    ) : TextTranslationAction()

    data class EdInputFocusChangeAction(
        val isFocus: Boolean,
        val isHadSourceContent: Boolean,
        val content: String,
    ) : TextTranslationAction()

    data class EdInputAfterTextChangeAction(
        val isHadInputContent: Boolean,
        val content: String,
    ) : TextTranslationAction()

    /**
     * ClearButtonClickListener sends this on each click.
     */
    object ClickResultAction : TextTranslationAction()
    object BackToHomeAction : TextTranslationAction()

    object ResultDisplayAction : TextTranslationAction()

    object IdleAction : TextTranslationAction()

    object ClearInputAction : TextTranslationAction()
    object ShowFavoriteAction : TextTranslationAction()
    object ShowSettingsAction : TextTranslationAction()
    object ResetAction : TextTranslationAction()
    object ShowHistoryAction : TextTranslationAction()
    object RefreshAction : TextTranslationAction()
    data class ButtonTranslatorClickAction(val content: String) : TextTranslationAction()
    /**
     * Content is nullable here, as in InputAreaTtsPlayAction, while ButtonTranslatorClickAction
     * requires non-null text.
     */
    data class ResultAreaTtsPlayAction(val content: String?) : TextTranslationAction()
    data class ResultCollectAction(val isCollected: Boolean) : TextTranslationAction()
    object CopyResultAction : TextTranslationAction()
}
