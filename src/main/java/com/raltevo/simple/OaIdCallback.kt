/*
 * Serves as a motion interpolator that delegates to Transition.e, and as an OAID listener. Kind 1
 * hands the id to OaidStore, and any other kind stores a non-empty id in AppConfigPrefs.
 */
package com.raltevo.simple

import android.text.TextUtils
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.tools.pay.OaidStore

class OaIdCallback(
    val kind: Int
) :Interpolator, OnOaidListener {

    override fun getInterpolation(p0: Float): Float {
        return Transition.e(p0)
    }

    override fun onGetOaid(p0: String?) {
        when (kind) {
            1 -> OaidStore.setOaid(p0)
            else -> {
                val prefs = AppConfigPrefs.getInstance()
                if (p0 != null && !TextUtils.isEmpty(p0)) {
                    prefs.putString2("setAppOaId", p0)
                }
            }
        }
    }
}
