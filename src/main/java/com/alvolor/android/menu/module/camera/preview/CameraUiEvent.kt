/*
 * Defines the three event kinds the camera view model posts to its state flow: a pair of language
 * names to display, and requests to open the source or target language dialog with the current
 * code preselected. Equality drives whether the flow emits. Name events compare by value, so an
 * unchanged pair is dropped. Dialog events compare by identity, so every new instance is emitted.
 */
package com.alvolor.android.menu.module.camera.preview

sealed class CameraUiEvent {
    /**
     * Target name first, then source, matching the argument order used everywhere in the view
     * model.
     */
    class ShowLanguagesEvent(val targetLanguageName: String, val sourceLanguageName: String) :
        CameraUiEvent() {
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("ShowLanguageEvent").append("(")
            sb.append("targetLanguageName=").append(targetLanguageName)
            sb.append(", ")
            sb.append("sourceLanguageName=").append(sourceLanguageName)
            sb.append(")")
            return sb.toString()
        }

        /**
         * Value equality on both names is what lets the state flow drop an event that repeats the
         * current one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowLanguagesEvent) return false

            if (this.targetLanguageName != other.targetLanguageName) return false
            if (this.sourceLanguageName != other.sourceLanguageName) return false
            return true
        }

        /**
         * Standard 31-multiplier combination. Example: hashes 3 and 5 give 31 * 3 + 5 = 98.
         */
        override fun hashCode(): Int {
            var result = targetLanguageName.hashCode()
            result = 31 * result + sourceLanguageName.hashCode()
            return result
        }

    }

    class ShowSourceLanguageDialogEvent(val selectedLanguageCode: String) :
        CameraUiEvent() {
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("ShowSourceLanguageSelectDialogEvent").append("(")
            sb.append("selectedLanguageCode=").append(selectedLanguageCode)
            sb.append(")")
            return sb.toString()
        }

        /**
         * Inherited equals is identity, so two events with the same code are still different
         * values to the flow.
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return selectedLanguageCode.hashCode().toLong().plus(System.currentTimeMillis())
                .toInt()
        }
    }

    class ShowTargetLanguageDialogEvent(val selectedLanguageCode: String) : CameraUiEvent() {
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("ShowTargetLanguageSelectDialogEvent").append("(")
            sb.append("selectedLanguageCode=").append(selectedLanguageCode)
            sb.append(")")
            return sb.toString()
        }

        /**
         * Identity equality, as in the source dialog event, so each click re-emits.
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return selectedLanguageCode.hashCode().toLong().plus(System.currentTimeMillis())
                .toInt()
        }
    }
}
