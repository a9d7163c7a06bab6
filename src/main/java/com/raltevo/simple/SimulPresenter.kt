package com.raltevo.simple

import androidx.fragment.app.FragmentActivity

/**
 * The recogniser as the voice and simultaneous screens drive it (YoudaoSpeechRecognizer).
 */
interface SimulPresenter {
    fun prepare(fragmentActivity: FragmentActivity)

    fun setLanguages(strArr: Array<String>?)

    fun start()

    fun stop()

    fun onDestroy()
}
