/*
 * Exercises sign-in and account cancellation through the bind-account and logout screens. Each
 * login builds a fresh BindAccountActivity, sets the result PhoneLoginHelper will give next,
 * clicks bind and drains the main looper. The tests then wait on the stored user or on the latest
 * toast. Set-up clears the token and the stored user because both outlive a single test.
 */
package com.raltevo.simple

import com.alvolor.android.menu.StartDriver.waitFor
import android.os.Looper
import com.alvolor.android.menu.TranslateApplication
import com.alvolor.android.menu.module.bind.BindAccountActivity
import com.alvolor.android.menu.module.setting.LogoutActivity
import com.base.subscribe.sp.UserInfoSp
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.result.AuthAccount
import com.jy.nethelper.OkHttpClientHelper
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.PhoneLoginHelper.LoginResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun startServer() {
        StandInServer.start()
        // The user has agreed to the privacy terms: the app has started its SDKs.
        TranslateApplication.getInstance().initSdks()
        // The network helper's params and the user store live as long as the test process.
        OkHttpClientHelper.params.token = ""
        UserInfoSp.lazyHolder.value.clearAll()
    }

    /** "Bind" on the bind-account page, the login ending as [result]. */
    private fun login(result: LoginResult?, number: String? = null) {
        val activity = Robolectric.buildActivity(BindAccountActivity::class.java).setup().get()
        // The result is set before the click that starts the login; number stays null for results
        // that carry none.
        PhoneLoginHelper.setNextResult(result, number)
        activity.binding!!.bindButton.performClick()
        // Idling runs only the work already posted to the main looper, so later replies are
        // awaited by the waitFor calls in the tests.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun storedUser() = UserInfoSp.lazyHolder.value.getUserInfo()

    @Test
    fun oneKeyLoginStoresTheUserAndASecondUserReplacesTheFirst() {
        login(LoginResult.ONE_KEY_SUCCESS, "13800000001")
        // The stored name is the number with its middle four digits masked, so 13800000001 becomes
        // 138****0001.
        waitFor { storedUser()?.name == "138****0001" }
        assertTrue(UserRepository.isLoggedIn())
        val first = storedUser()!!.id

        login(LoginResult.ONE_KEY_SUCCESS, "13900000002")
        waitFor { storedUser()?.name == "139****0002" }
        // A different number yields a different id, which shows that the second login replaced the
        // first stored user.
        assertNotEquals(first, storedUser()!!.id)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancelledOrFailedLoginsLeaveTheUserLoggedOut() {
        login(LoginResult.CANCEL)
        assertFalse(UserRepository.isLoggedIn())

        // A null result is expected to end in the toast for a device that cannot use one-key
        // login, with no user signed in.
        login(null)
        waitFor { ShadowToast.getTextOfLatestToast() == "本机暂不支持一键登录" }
        assertFalse(UserRepository.isLoggedIn())

        // The WeChat app is not on the phone.
        login(LoginResult.WECHAT_BUTTON)
        waitFor { ShadowToast.getTextOfLatestToast() == "登录失败，请重试" }
        assertFalse(UserRepository.isLoggedIn())
    }

    @Test
    fun huaweiLoginSignsInWithThePhonesHuaweiId() {
        ShadowBuild.setManufacturer("HUAWEI")
        // With no device account set, the Huawei-button login is expected to fail with the retry
        // toast; once an account is set, it signs in with that account's nickname.
        AccountAuthManager.setDeviceAccount(null)
        login(LoginResult.HUAWEI_BUTTON)
        waitFor { ShadowToast.getTextOfLatestToast() == "登录失败，请重试" }
        assertFalse(UserRepository.isLoggedIn())

        AccountAuthManager.setDeviceAccount(AuthAccount("hw-open-1", "Li Lei"))
        login(LoginResult.HUAWEI_BUTTON)
        waitFor { storedUser()?.nickname == "Li Lei" }
        assertTrue(UserRepository.isLoggedIn())
        // The device account is held statically by AccountAuthManager, so it is cleared for later
        // tests.
        AccountAuthManager.setDeviceAccount(null)
    }

    @Test
    fun confirmIsDisabledUntilTheAgreementIsTickedAndConfirmingLogsOut() {
        login(LoginResult.ONE_KEY_SUCCESS, "13700000003")
        waitFor { UserRepository.isLoggedIn() }
        val id = storedUser()!!.id

        val activity = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        val binding = activity.binding!!
        // The button toggles the agreement: the logout text starts disabled, is enabled after one
        // click and disabled again after a second.
        assertFalse(binding.logoutText.isEnabled)
        binding.button.performClick()
        assertTrue(binding.logoutText.isEnabled)
        binding.button.performClick()
        assertFalse(binding.logoutText.isEnabled)

        // A third click ticks the agreement again so that the logout text can be clicked.
        binding.button.performClick()
        binding.logoutText.performClick()
        waitFor { activity.isFinishing }
        assertFalse(UserRepository.isLoggedIn())

        // The account is gone: the same number signs in to a new one.
        login(LoginResult.ONE_KEY_SUCCESS, "13700000003")
        waitFor { UserRepository.isLoggedIn() }
        // The same number gets a new id, which shows that the logout removed the old account.
        assertNotEquals(id, storedUser()!!.id)
    }

    @Test
    fun cancellationWithoutASessionFailsAndKeepsTheScreen() {
        // No login happens in this test, and set-up cleared the token and stored user, so the
        // logout runs without a session.
        val activity = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        activity.binding!!.button.performClick()
        activity.binding!!.logoutText.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "注销失败，请重试" }
        assertFalse(activity.isFinishing)
    }
}
