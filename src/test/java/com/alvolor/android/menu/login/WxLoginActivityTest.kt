/*
 * Tests the WeChat login page. Without WeChat, tapping login shows the failed toast and the page
 * stays open. When WeChat's authorisation answer reaches RealWXEntryActivity, the page signs the
 * user in and finishes.
 */
package com.alvolor.android.menu.login

import android.content.Intent
import com.alvolor.android.menu.R
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.StartDriver.waitFor
import com.base.subscribe.UserManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tools.pay.ui.RealWXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WxLoginActivityTest {

    /** The WeChat user signed in here would stay signed in for the next tests. */
    @After
    fun signOut() {
        StartDriver.signOut()
    }

    @Test
    fun withoutWeChatTheLoginFailsAndWeChatsAuthorisationSignsIn() {
        StartDriver.signInUnpaid()
        StartDriver.signOut()
        val activity = StartDriver.show(WxLoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WxLoginActivity::class.java))
        val binding = activity.binding!!
        assertTrue(binding.agreementText.text.contains(activity.getString(R.string.ts_feedback_2)))

        // The button drops taps within a second of the clock's start.
        StartDriver.idle(1000)
        assertTrue(binding.loginButton.isShown && binding.loginButton.height > 0)
        binding.loginButton.performClick()
        // With no WeChat to ask, the tap ends in the failed-login toast, and the page stays open.
        assertEquals(activity.getString(R.string.ts_toast_login_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // WeChat answers the authorisation that the page asked for.
        Robolectric.buildActivity(RealWXEntryActivity::class.java).create().get()
            .onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code" })
        // waitFor lets the main thread run for up to about ten seconds while the code is exchanged
        // and the page closes.
        waitFor { activity.isFinishing }
        assertTrue(UserManager.isLogin())
    }
}
