package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment

class SettingErrorLogger(val mRecorder: SettingFragment) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // The error is dropped without being logged
    }
}
