package com.raltevo.simple

import com.alvolor.android.menu.utils.NetChangeObserver

class DispatchRunnable3(val target: Any, val arg: Any, val type: Int) : Runnable {
    override fun run() {
        // type decides the casts: 1 takes a dialog and text, and any other value takes an observer
        // and a listener. A mismatched target or arg throws ClassCastException.
        when (type) {
            1 -> (target as LanguageSelectDialog).viewModel?.dispatch(LanguageSelectParams.TextMessage(arg as String))
            else -> (target as NetChangeObserver).stateListener = arg as NetChangeObserver.NetworkStateListener
        }
    }
}
