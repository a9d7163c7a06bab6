package com.raltevo.simple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The notification switch of the about settings screen: -1 until the user acts, then 1 (on) or 0 (off).
 */
class SetAboutViewModel : ViewModel() {
    val state = MutableLiveData<Int?>(-1)
}
