/*
 * Lists the inputs the camera view model accepts. Stateless requests are singleton objects. The
 * two selection actions carry the picked language and whether it came from the recent list, which
 * decides between moving an existing history entry to the top and adding a new one.
 */
package com.alvolor.android.menu.module.camera.preview

import com.alvolor.android.menu.bean.Language

sealed class CameraViewAction {
    /**
     * Objects have no fields, so every dispatch of one kind is the same instance.
     */
    object InitAction : CameraViewAction()

    object SwapLanguagesAction : CameraViewAction()
    object SourceLanguageClickAction : CameraViewAction()
    object TargetLanguageClickAction : CameraViewAction()
    class SourceLanguageSelectedAction(
        val language: Language,
        val isRecentList: Boolean
    ) : CameraViewAction() {
        /**
         * Value equality on both fields; the language comparison relies on Language's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SourceLanguageSelectedAction) return false

            if (this.isRecentList != other.isRecentList) return false
            if (this.language != other.language) return false
            return true
        }

        /**
         * Example: isRecentList true gives 31 + language.hashCode(); false gives just
         * language.hashCode().
         */
        override fun hashCode(): Int {
            return (if (isRecentList) 1 else 0) * 31 + language.hashCode()
        }

        override fun toString(): String {
            return "SourceLanguageAfterSelectAction(isRecentList=$isRecentList, language=$language)"
        }
    }

    class TargetLanguageSelectedAction(
        val language: Language,
        val isRecentList: Boolean
    ) : CameraViewAction() {
        /**
         * Same value equality as the source action, over the target's language and recent-list
         * flag.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TargetLanguageSelectedAction) return false

            if (this.isRecentList != other.isRecentList) return false
            if (this.language != other.language) return false
            return true
        }

        override fun hashCode(): Int {
            return (if (isRecentList) 1 else 0) * 31 + language.hashCode()
        }

        override fun toString(): String {
            return "TargetLanguageAfterSelectAction(isRecentList=$isRecentList, language=$language)"
        }
    }

}
