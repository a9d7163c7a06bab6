package com.raltevo.simple

import android.database.ContentObserver
import android.os.Handler

/**
 * Reads the OAID again when the id service says it changed.
 */
class OaidObserver(handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        OaidHelper.load(0, null)
    }
}
