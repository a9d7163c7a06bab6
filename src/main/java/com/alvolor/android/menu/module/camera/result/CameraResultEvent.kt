/*
 * Defines the events that CameraResultViewModel sets on its state flow, one subclass for each
 * screen effect: showing the photo, the rendered OCR image, a toast, a copy, a share, an edit, the
 * language labels, an empty result, or a language dialog. Most are data classes, so two events
 * with equal fields compare equal, and a state flow does not deliver a new value that equals its
 * current one. StartEditedEvent, ShowEmptyResultEvent and the two dialog events are plain classes
 * that compare by identity, so each new instance differs from the flow's current value.
 */
package com.alvolor.android.menu.module.camera.result

import java.util.Objects

sealed class CameraResultEvent {
    /**
     * 显示原图
     */
    data class ShowOriginalPhotoEvent(val uri: String) : CameraResultEvent()

    /**
     * 识别有道翻译好的图片
     */
    data class ShowYouDaoOcrResultEvent(val ocrUrl: String) : CameraResultEvent()

    /**
     * 复制的内容
     */
    data class CopyResultEvent(val content: String) : CameraResultEvent()

    /**
     * 分享的结果
     */
    data class ShareResultEvent(val content: String) : CameraResultEvent()


    /**
     * 展示目标语言
     */
    data class ShowLanguageEvent(val targetLanguageName: String, val sourceLanguageName: String) : CameraResultEvent()

    /**
     * 开始编辑
     */
    class StartEditedEvent(val imgContent: String, val tranContent: String, val ttsCode: String) : CameraResultEvent() {
        /**
         * Mixes the fields' hash with the current time in milliseconds. equals is not overridden,
         * so equality stays by identity.
         */
        override fun hashCode(): Int {
            return (Objects.hash(imgContent, tranContent, ttsCode).toLong() + System.currentTimeMillis()).toInt()
        }

        /**
         * Written by hand because a plain class has no generated toString.
         */
        override fun toString(): String {
            return "StartEditedEvent(imgContent=$imgContent, tranContent=$tranContent, ttsCode=$ttsCode)"
        }
    }

    /**
     * 显示提示
     */
    data class ShowToastEvent(val msg: String) : CameraResultEvent()

    /**
     * 没有内容
     */
    class ShowEmptyResultEvent : CameraResultEvent() {

        /**
         * Returns the current time truncated to Int. With no fields and no equals override, two
         * instances are still never equal.
         */
        override fun hashCode(): Int {
            return System.currentTimeMillis().toInt()
        }
    }

    /**
     * 选择待翻译语言
     */
    class ShowSourceLanguageSelectDialogEvent(val selectedLanguageCode: String) : CameraResultEvent() {
        override fun toString(): String {
            return "ShowSourceLanguageSelectDialogEvent(selectedLanguageCode=$selectedLanguageCode)"
        }

        /**
         * Same pattern as StartEditedEvent: the code's hash plus the clock, with equality by
         * identity.
         */
        override fun hashCode(): Int {
            return (selectedLanguageCode.hashCode().toLong() + System.currentTimeMillis()).toInt()
        }
    }
    /**
     * 选择目标语言
     */
    class ShowTargetLanguageSelectDialogEvent(val selectedLanguageCode: String) : CameraResultEvent() {
        override fun toString(): String {
            return "ShowTargetLanguageSelectDialogEvent(selectedLanguageCode=$selectedLanguageCode)"
        }
        /**
         * Same clock-mixed hash as the source-dialog event.
         */
        override fun hashCode(): Int {
            return (selectedLanguageCode.hashCode().toLong() + System.currentTimeMillis()).toInt()
        }
    }
}
