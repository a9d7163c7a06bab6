/*
 * A long press moves the fragment from state 1 to 3 and refreshes its views; other states are
 * untouched.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousLongClickListener(private val fragment: SimultaneousTranslationFragment): View.OnLongClickListener{

    override fun onLongClick(v: View?): Boolean {
        if (fragment._state == 1) {
            fragment._state = 3
            fragment.updateViewState()
        }
        // Returning true consumes the long press, so no click fires on release.
        return true
    }
}
