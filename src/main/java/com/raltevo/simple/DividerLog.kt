package com.raltevo.simple

import android.util.Log

/**
 * Where the divider classes report a misconfiguration; null keeps them silent.
 */
object DividerLog {
    var logger: ((String) -> Unit)? = { Log.w("Divider", it) }
}
