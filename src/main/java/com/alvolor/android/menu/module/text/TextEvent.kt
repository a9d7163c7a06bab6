/*
 * Defines the closed set of UI events for the text translation screen, each a TextEvent subtype
 * carrying the data the view needs. They fall into three equality schemes. Plain data classes and
 * the objects compare by value, so equal events are interchangeable. Subtypes that override equals
 * and hashCode, and the field-less classes, compare only by instance, so every new event is
 * distinct. GoWebpageEvent and HideKeyboardEvent default a time field to the clock, so instances
 * from different milliseconds differ, while two built in the same millisecond are equal.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.database.bean.TextTransHistoryBean

/**
 * Being sealed, every subtype is declared in this file, so a when over TextEvent can be exhaustive
 * without an else branch.
 */
sealed class TextEvent {
    data class ShowToastEvent(val msg: String) : TextEvent() {
        /**
         * 重写equals，确保即使内容相同，对象也不会被认为相等
         */
        override fun equals(other: Any?): Boolean {
            // TextEvent does not override equals, so super resolves to Any.equals, which is true
            // only when other is this very instance; the data-class field comparison is replaced.
            return super.equals(other)
        }

        /**
         * 重写hashCode，使用内容哈希和当前时间戳，确保即使内容相同，hashCode也不同
         */
        override fun hashCode(): Int {
            // toInt keeps only the low 32 bits of the millisecond clock, and the Int sum wraps on
            // overflow. The clock part changes every millisecond, so the same instance can return
            // different values on separate calls.
            return msg.hashCode() + System.currentTimeMillis().toInt()
        }
    }

    /**
     * No overrides here: the generated equals compares both names, so two events with the same
     * pair are equal.
     */
    data class UpdateLanguageEvent(val sourceLanguageName: String, val targetLanguageName: String) :
        TextEvent()

    data class UpdateInputAreaStatusUIEvent(
        val sourceLanguage: String,
        val isSuccess: Boolean,
        val isNeedShowInputClose: Boolean // 是否需要显示输入区域关闭按钮
    ) : TextEvent()

    /**
     * 改变输入框焦点事件，isFocus 是否获取焦点
     */
    data class ChangeInputFocusEvent(val isFocus: Boolean = false) : TextEvent()

    /**
     * Compared by content, so two SetInputContentEvent instances with the same text are equal.
     */
    data class SetInputContentEvent(val content: String) : TextEvent()

    data class ShowInputPurgeContentEvent(val content: String) : TextEvent()

    data class ShowLanguageEvent(
        val targetLanguage: String,
        val sourceLanguage: String,
    ) : TextEvent()

    // 变更主导航栏
    data class ShowTopTitleEvent(
        val isShow: Boolean,
    ) : TextEvent()

    // 翻译按钮
    data class ShowButtonTranslatorEvent(
        val isShow: Boolean,
        val isSelected: Boolean,
    ) : TextEvent()

    // 结果区域
    data class ShowTranslatorResultEvent(
        val isShow: Boolean,
        val targetLanguage: String, // 目标语言
        val content: String
    ) : TextEvent()

    //显示源语言选择弹框
    data class ShowSourceLanguageSelectDialogEvent(
        val httpLanguageCode: String,    // 支持的语言
        val selectedLanguageCode: String,    // 选中的语言
    ) : TextEvent() {
        /**
         * 重写equals，确保即使内容相同，对象也不会被认为相等
         */
        override fun equals(other: Any?): Boolean {
            // Identity comparison again: two dialog events for the same codes stay distinct
            // objects.
            return super.equals(other)
        }

        /**
         * 重写hashCode，使用内容哈希和当前时间戳，确保即使内容相同，hashCode也不同
         */
        override fun hashCode(): Int {
            // Only selectedLanguageCode feeds the hash; httpLanguageCode is left out.
            return selectedLanguageCode.hashCode() + System.currentTimeMillis().toInt()
        }
    }

    //显示目标语言选择弹框
    data class ShowTargetLanguageSelectDialogEvent(
        val httpLanguageCode: String,    // 支持的语言
        val selectedLanguageCode: String,    // 选中的语言
    ) : TextEvent() {
        /**
         * 重写equals，确保即使内容相同，对象也不会被认为相等
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        /**
         * 重写hashCode，使用内容哈希和当前时间戳，确保即使内容相同，hashCode也不同
         */
        override fun hashCode(): Int {
            return selectedLanguageCode.hashCode() + System.currentTimeMillis().toInt()
        }
    }

    // 输入区域的 tts 播放
    data class InputAreaTtsPlayEvent(
        val languageCode: String,
        val content: String,
    ) : TextEvent() {
        /**
         * 重写equals，确保即使内容相同，对象也不会被认为相等
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        /**
         * 重写hashCode，使用内容哈希和当前时间戳，确保即使内容相同，hashCode也不同
         */
        override fun hashCode(): Int {
            // content feeds the hash; languageCode is not used.
            return content.hashCode() + System.currentTimeMillis().toInt()
        }

    }

    // 结果区域的 tts 播放
    data class ResultAreaTtsPlayEvent(
        val languageCode: String,
        val content: String,
    ) : TextEvent() {
        /**
         * 重写equals，确保即使内容相同，对象也不会被认为相等
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        /**
         * 重写hashCode，使用内容哈希和当前时间戳，确保即使内容相同，hashCode也不同
         */
        override fun hashCode(): Int {
            return content.hashCode() + System.currentTimeMillis().toInt()
        }

    }

    // 启动结果区域全屏
    data class StartResultFullScreenEvent(
        val languageCode: String,
    ) : TextEvent() {
        /**
         * 重写equals，确保即使内容相同，对象也不会被认为相等
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        /**
         * 重写hashCode，使用内容哈希和当前时间戳，确保即使内容相同，hashCode也不同
         */
        override fun hashCode(): Int {
            // languageCode is the only field, so it alone plus the clock forms the hash.
            return languageCode.hashCode() + System.currentTimeMillis().toInt()
        }

    }

    data class ShowLoadingEvent(val isShow: Boolean) : TextEvent() {

        /**
         * 重写equals，确保即使内容相同，对象也不会被认为相等
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        /**
         * 重写hashCode，使用内容哈希和当前时间戳，确保即使内容相同，hashCode也不同
         */
        override fun hashCode(): Int {
            // isShow hashes to 1231 for true or 1237 for false, and the clock value is then added,
            // so two show events are still told apart only by identity.
            return isShow.hashCode() + System.currentTimeMillis().toInt()
        }
    }

    /**
     * A plain class with no fields, so Any.equals already compares by identity; each new
     * DismissEvent differs from every other one.
     */
    class DismissEvent : TextEvent() {

        /**
         * 重写equals，确保对象不会被认为相等
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        /**
         * 重写hashCode，使用当前时间戳
         */
        override fun hashCode(): Int {
            // With no fields to hash, the result is just the truncated clock value.
            return System.currentTimeMillis().toInt()
        }
    }


    /**
     * Same identity-only scheme as DismissEvent.
     */
    class ClearInputEvent : TextEvent() {

        /**
         * 重写equals，确保对象不会被认为相等
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        /**
         * 重写hashCode，使用当前时间戳
         */
        override fun hashCode(): Int {
            return System.currentTimeMillis().toInt()
        }
    }

    data class ShowLastSuccessTranslatorUiEvent(
        val sourceLanguageName: String,
        val targetLanguageName: String,
        val lastSuccessTargetContent: String,
    ) : TextEvent()

    // VIP入口
    data class ShowVipEntryEvent(
        val isBannerShow: Boolean,
        val isCrownShow: Boolean
    ) : TextEvent()

    // VIP 倒计时 Area
    data class ShowVipTimingAreaEvent(
        val isShow: Boolean
    ) : TextEvent()

    // VIP 结束提示 Area
    data class ShowVipTimeEndAreaEvent(
        val isShow: Boolean
    ) : TextEvent()

    /**
     * timeList is left out of the hash, and equals is identity, so each countdown tick is a new
     * event even when its strings repeat.
     */
    data class UpdateVipCountDownTimeEvent(val timeList: List<String>) : TextEvent() {
        /**
         * 重写equals，确保即使内容相同，对象也不会被认为相等
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        /**
         * 重写hashCode，使用当前时间戳
         */
        override fun hashCode(): Int {
            return System.currentTimeMillis().toInt()
        }
    }

    /**
     * Same identity-only scheme as DismissEvent and ClearInputEvent.
     */
    class RefreshEvent : TextEvent() {

        /**
         * 重写equals，确保对象不会被认为相等
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        /**
         * 重写hashCode，使用当前时间戳
         */
        override fun hashCode(): Int {
            return System.currentTimeMillis().toInt()
        }
    }

    /**
     * Objects are singletons, so every OnStartEvent is the same instance and equal to itself; a
     * consumer that skips equal repeats would see it only once in a row.
     */
    object OnStartEvent : TextEvent()
    /**
     * Shares that singleton rule: repeated back events are one and the same object.
     */
    object OnBackEvent : TextEvent()

    // 显示历史记录
    data class ShowHistoryListEvent(
        val list: List<TextTransHistoryBean>,
        val isShow: Boolean // 显示历史列表
    ) : TextEvent()

    // 结果收藏
    data class ShowCollectResultEvent(
        val isSelected: Boolean
    ) : TextEvent()
    // 跳转到网页
    data class GoWebpageEvent(
        val time: Long = System.currentTimeMillis()
    ) : TextEvent()
    // 显示底部导航
    data class ShowBottomTabEvent(
        val isShow: Boolean
    ) : TextEvent()

    // 隐藏键盘
    data class HideKeyboardEvent(
        val time: Long = System.currentTimeMillis()
    ) : TextEvent()
}
