package com.raltevo.simple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvolor.android.menu.bean.Language

/**
 * The two languages of the simultaneous screen.
 */
class SimulViewModel : ViewModel() {
    val srcLang = MutableLiveData<Language>()
    val tgtLang = MutableLiveData<Language>()
}
