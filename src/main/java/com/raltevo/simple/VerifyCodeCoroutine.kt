/*
 * Requests a login SMS verification code for a phone number and reacts to the result while a
 * loading indicator is shown. The request uses an API created from PhoneLoginHelper's Retrofit. A
 * missing Retrofit or a thrown exception gives a null result, which is handled as a network
 * failure. Code 200 shows a success toast, notifies the callback and navigates on with the extra
 * phone number. Any other code reports the failure to the callback and shows a toast.
 */
package com.raltevo.simple

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.R
import com.jywell.phonelogin.data.OneKeyLoginRequestBean
import com.jywell.phonelogin.data.OneKeyLoginResultBean
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import android.os.Bundle

suspend fun verifyCodeCoroutine(
    frag: PlPhoneInputFrag,
    phone: String,
    extraPhone: String
) {
    frag.showLoading()

    val oneKeyLoginRequestBean = OneKeyLoginRequestBean()
    oneKeyLoginRequestBean.phoneNumber = phone
    LogcatLogger.log(
        "PhoneLoginHelper",
        "phone-get-verify:${oneKeyLoginRequestBean.phoneNumber}"
    )

    // A missing Retrofit instance and an exception from the call both end as a null bean.
    val bean: OneKeyLoginResultBean? = try {
        val retrofit = PhoneLoginHelper.mRetrofit
        val api = retrofit?.create(OneKeyLoginApi::class.java)
        val res = if (retrofit != null && api != null) {
            api.sendLoginSms(
                PhoneLoginHelper.params.appKey,
                PhoneLoginHelper.params.deviceId,
                "android",
                8,
                oneKeyLoginRequestBean
            )
        } else {
            null
        }
        res
    } catch (e: Exception) {
        null
    }

    // -100 is only used for the log line, because the null check below handles a missing bean or
    // message first.
    val code = bean?.message?.code ?: -100
    LogcatLogger.log(
        "PhoneLoginHelper",
        "phone-getVerifyResultCode:$code"
    )

    if (bean == null || bean.message == null) {
        Toast.makeText(
            frag.requireContext(),
            R.string.str_pl_verify_fail,
            Toast.LENGTH_SHORT
        )
            .show()

        // A network failure passes "-1" for both codes and "net_err" as the third argument.
        PhoneLoginHelper.mPlCallback?.onFail("-1", "-1", "net_err")
    } else {

        when (code) {
            200 -> {
                Toast.makeText(
                    frag.requireContext(),
                    R.string.str_pl_verify_suc,
                    Toast.LENGTH_SHORT
                )
                    .show()

                PhoneLoginHelper.mPlCallback?.onSendVerifyCodeSuccess()

                // Any exception from finding the controller or navigating is swallowed, leaving
                // the user on this screen.
                try {
                    val navController = frag.findNavController()
                    val argument = Bundle()
                    argument.putString("extra_phone", extraPhone)
                    navController.navigate(R.id.pn_power_to_target_survey, argument)
                } catch (e: Exception) {

                }

            }
            else -> {

                // The callback gets the numeric code as a string and the server's messageInfo, or
                // an empty string when that is absent.
                PhoneLoginHelper.mPlCallback
                    ?.onFail(
                        code.toString(),
                        bean.message?.messageInfo ?: "",
                        ""
                    )

                when (code) {
                    // Only a 401 whose messageInfo equals H4002 shows
                    // str_pl_verify_time_space_short_text; all other failures show the generic
                    // verify-fail toast.
                    401 -> if (bean.message?.messageInfo == "H4002") {
                        Toast.makeText(
                            frag.requireContext(),
                            R.string.str_pl_verify_time_space_short_text,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        Toast.makeText(
                            frag.requireContext(),
                            R.string.str_pl_verify_fail,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    else ->
                        Toast.makeText(
                            frag.requireContext(),
                            R.string.str_pl_verify_fail,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                }
            }
        }
    }

    // Reached after both the failure branches and the success branch, including when navigation
    // throws.
    frag.hideLoading()
}
