package com.raltevo.simple

/**
 * What YoudaoSpeechRecognizer reports to the screen that records: a frame was heard, text was
 * recognised (with its translation; isEnd marks a finished sentence), the session stopped or failed.
 */
interface SpeechRecognizeListener {
    fun onAsrListening() {}

    fun onAsrResult(text: String, info: String, isEnd: Boolean)

    fun onAsrStop()

    fun onAsrError()
}
