/*
 * Serves two roles: get() builds a PriorityScheduler from per-priority scheduling configs, and the
 * token callbacks handle one-key login results. The callbacks parse the JSON into TokenRet, report
 * to PhoneLoginHelper.mPlCallback and fall back to PlNoteLoginActivity. They share
 * AuthHelperHolder state: onTokenSuccess sets authPageOpened when code 600001 arrives, and
 * onTokenFailed reads it to choose between onEvent and onFailure and then resets it.
 */
package com.raltevo.simple

import android.app.Activity
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.data.OneKeyLoginRequestBean
import com.jywell.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import java.util.Arrays
import java.util.Collections

/**
 * context is Any? because get() casts it to ProviderSource and the login paths cast it to
 * Activity; with the no-arg constructor it must be assigned before any of these run.
 */
class OneKeyLoginTokenListener(var context: Any?) : SchedulerProvider, TokenResultListener {

    override fun get(): PriorityScheduler {
        val clock = (context as ProviderSource).get() as TimeSource?
        val configMap = HashMap<JobPriority, JobSchedulerConfig.SchedulerConfigEntry>()
        val defaultConfig = SchedulingConfig.SchedulingConfigBuilder()
        defaultConfig.flags = Collections.emptySet<JobSchedulerConfig.SchedulerFlag>()
            ?: throw NullPointerException("Null flags")
        // DEFAULT uses a 30_000 ms (30 s) interval within an 86_400_000 ms (24 h) window; HIGHEST
        // uses 1 s and VERY_LOW uses 24 h.
        defaultConfig.intervalMillis = 30_000L
        defaultConfig.windowMillis = 86_400_000L
        configMap[JobPriority.DEFAULT] = defaultConfig.build()
        val highestConfig = SchedulingConfig.SchedulingConfigBuilder()
        highestConfig.flags = Collections.emptySet<JobSchedulerConfig.SchedulerFlag>()
            ?: throw NullPointerException("Null flags")
        highestConfig.intervalMillis = 1_000L
        highestConfig.windowMillis = 86_400_000L
        configMap[JobPriority.HIGHEST] = highestConfig.build()
        val veryLowConfig = SchedulingConfig.SchedulingConfigBuilder()
        veryLowConfig.flags = Collections.emptySet<JobSchedulerConfig.SchedulerFlag>()
            ?: throw NullPointerException("Null flags")
        veryLowConfig.intervalMillis = 86_400_000L
        veryLowConfig.windowMillis = 86_400_000L
        // Replaces the empty set, so only VERY_LOW waits for an unmetered network and an idle
        // device.
        veryLowConfig.flags = Collections.unmodifiableSet(
            HashSet(
                Arrays.asList(
                    JobSchedulerConfig.SchedulerFlag.NETWORK_UNMETERED,
                    JobSchedulerConfig.SchedulerFlag.DEVICE_IDLE
                )
            )
        ) ?: throw NullPointerException("Null flags")
        configMap[JobPriority.VERY_LOW] = veryLowConfig.build()
        if (clock == null) {
            throw NullPointerException("missing required property: clock")
        }
        // Three priorities are configured, so this check passes only while JobPriority has no
        // further values.
        check(configMap.keys.size >= JobPriority.values().size) { "Not all priorities have been configured" }
        HashMap<Any, Any>()
        return PriorityScheduler(clock, configMap)
    }

    override fun onTokenFailed(error: String) {
        LoginLogger.error("PhoneLoginHelper", "onTokenFailed：$error")
        AuthHelperHolder.helper?.hideLoginLoading()
        try {
            val tokenRet = TokenRet.fromJson(error)
            // Code 700000 is reported as a cancel and is the only path that does not open the note
            // login page.
            if ("700000" == tokenRet?.code) {
                PhoneLoginHelper.mPlCallback?.onCancel("one_key_login")
            } else {
                // A null parse result falls back to "-2" and an empty message, for example
                // onFailure("-2", "") when the auth page was never opened.
                if (AuthHelperHolder.authPageOpened) {
                    PhoneLoginHelper.mPlCallback?.onEvent(
                        "one_key_login",
                        tokenRet?.code ?: "-2",
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                } else {
                    PhoneLoginHelper.mPlCallback?.onFailure(tokenRet?.code ?: "-2", tokenRet?.msg ?: "")
                }
                PlNoteLoginActivity.openLogin(context as Activity)
            }
        } catch (e: Exception) {
            // An exception from parsing or from a callback still ends on the note login page.
            e.printStackTrace()
            LoginLogger.error("PhoneLoginHelper", "onTokenFailed catch Exception：${e.message}")
            PlNoteLoginActivity.openLogin(context as Activity)
        }
        // Unless the catch block throws, the next attempt starts with the page marked closed and
        // no auth listener.
        AuthHelperHolder.authPageOpened = false
        AuthHelperHolder.helper?.quitLoginPage()
        AuthHelperHolder.helper?.setAuthListener(null)
    }

    /**
     * Codes other than 600001 and 600000 get no cleanup; tokenRet is used without a null check, so
     * a null parse result ends in the catch block.
     */
    override fun onTokenSuccess(response: String) {
        try {
            val tokenRet = TokenRet.fromJson(response)
            LoginLogger.debug("PhoneLoginHelper", "tokenRet ${tokenRet.msg} ${tokenRet.code}")
            if ("600001" == tokenRet.code) {
                PhoneLoginHelper.mPlCallback?.onAuthPage()
                LoginLogger.info("唤起授权页成功：$response")
                AuthHelperHolder.authPageOpened = true
            }
            if ("600000" == tokenRet.code) {
                LoginLogger.info("获取token成功")
                AuthHelperHolder.token = tokenRet.token
                val loginRequestBean = OneKeyLoginRequestBean().apply {
                    accessToken = AuthHelperHolder.token
                }
                // If mRetrofit is null no request is launched, but the auth listener is still
                // cleared below.
                PhoneLoginHelper.mRetrofit?.create(OneKeyLoginApi::class.java)?.let { api ->
                    val activity = context as Activity
                    val scope = DispatcherHolder.createScope()
                    val mainDispatcher = MainDispatcherProvider.dispatcher
                    // The same holder is filled with task, result handler and end action before
                    // launch and goes to both LoginTaskRunner and AwaitAndNotifySuspendLambda.
                    val taskHolder = LoginTaskHolder()
                    taskHolder.task = OneKeyLoginSuspendLambda(api, loginRequestBean)
                    taskHolder.resultHandler = OneKeyLoginResultHandler(activity)
                    taskHolder.endAction = LoginEndAction(activity, 1)
                    CoroutineLauncher.launch(
                        scope,
                        LoginTaskRunner(taskHolder),
                        0,
                        AwaitAndNotifySuspendLambda(mainDispatcher, taskHolder, null),
                        2
                    )
                }
                LoginLogger.debug("PhoneLoginHelper", "token = ***")
                AuthHelperHolder.helper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            LoginLogger.error("PhoneLoginHelper", "onTokenSuccess catch Exception ${e.message}")
            e.printStackTrace()
            PlNoteLoginActivity.openLogin(context as Activity)
        }
    }

    constructor() : this(null)
}
