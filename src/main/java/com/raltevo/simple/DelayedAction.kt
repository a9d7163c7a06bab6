package com.raltevo.simple

import com.alvolor.android.menu.MainActivity

/**
 * Posted after the camera entry has opened its screen (kind 2): the bottom entries of MainActivity
 * are shown unselected again, as the other entries' follow-ups do.
 */
class DelayedAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as MainActivity).refreshState(false)
    }
}
