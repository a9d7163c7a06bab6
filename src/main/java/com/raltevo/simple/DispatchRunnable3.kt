package com.raltevo.simple

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.alvolor.android.menu.utils.NetChangeObserver

class DispatchRunnable3(val target: Any, val arg: Any, val type: Int) : Runnable {
    override fun run() {
        // type decides the casts: 0 takes a policy and a violation, 1 takes a dialog and text, and
        // any other value takes an observer and a listener. A mismatched target or arg throws
        // ClassCastException.
        when (type) {
            0 -> FragmentStrictMode.a(target as FragmentStrictMode.Policy, arg as Violation)
            1 -> (target as LanguageSelectDialog).viewModel?.dispatch(LanguageSelectParams.TextMessage(arg as String))
            else -> (target as NetChangeObserver).stateListener = arg as NetChangeObserver.NetworkStateListener
        }
    }
}
