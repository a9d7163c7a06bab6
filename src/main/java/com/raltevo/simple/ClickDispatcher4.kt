package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.module.login.LoginAlterDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.jywell.phonelogin.page.fragment.PlNoSmsFrag
import com.jywell.phonelogin.web.PhoneLoginWebClientActivity
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.setting.SettingFragment
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * One listener serves several screens. The action picks the branch and target is cast to that
 * branch's type, so a mismatched pair throws ClassCastException.
 */
class ClickDispatcher4(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.action) {
            0 -> {
                LoginAlterDialog.onActionClick(this.target as LoginAlterDialog, v)
            }
            1 -> {
                ForeverVipBuySuccessDialog.onActionClick(this.target as ForeverVipBuySuccessDialog, v)
            }
            2 -> {
                PlNoSmsFrag.onActionClick(this.target as PlNoSmsFrag, v)
            }
            3 -> {
                (this.target as PhoneLoginWebClientActivity).finish()
            }
            4 -> {
                // The confirm callback runs before the dialog is dismissed.
                val dialog = this.target as ComplaintDialog
                dialog.callback?.onConfirm()
                dialog.dismiss()
            }
            5 -> {
                (this.target as DocumentTranslationHistoryActivity).finish()
            }
            7 -> {
                val fragment = this.target as SettingFragment
                UserRepository.handleAccountAction(SettingAccountCallback(fragment))
            }
            else -> {
                val fragment = this.target as SimultaneousTranslationFragment
                if (!UserRepository.isLogin) {
                    val activity = fragment.requireActivity()
                    UserRepository.startLogin(activity)
                } else {
                    val canUse = UserRepository.isVip ||
                        FreeUsageManager.Holder.getInstance().hasFreeUsage()
                    if (!canUse) {
                        // Failures while showing the guide are swallowed, including
                        // requireActivity on a detached fragment.
                        try {
                            val activity = fragment.requireActivity()
                            VipGuideDialog(activity, "simultaneous_translator").show()
                        } catch (e: Exception) {
                        }
                    } else if (fragment.binding?.voiceAnim?.isAnimating == true) {
                        // Stop a running session and show its result
                        fragment.binding?.voiceAnim?.cancelAnimation()
                        fragment.binding?.voiceAnim?.setAnimation("lottie_voice_xx.json")
                        fragment.binding?.voiceAnim?.progress = 0.0f
                        // The translator is stopped only when recordState is 2, and recordState is
                        // set back to 1, the value the start branch checks.
                        if (fragment.recordState == 2) {
                            fragment.speechTranslator.stop()
                            fragment.recordState = 1
                        }
                        val entity = fragment.simulVoiceEntity
                        fragment.updateContent(entity.srcContent, entity.dstContent)
                        fragment.refreshUi()
                    } else if (!(PermissionHelper.isGranted(fragment.context, "android.permission.RECORD_AUDIO")
                                && PermissionHelper.isGranted(fragment.context, "android.permission.WRITE_EXTERNAL_STORAGE"))
                    ) {
                        // Missing audio or storage permission is requested in the fragment's
                        // lifecycleScope, which is cancelled when its lifecycle is destroyed.
                        // Errors go to SimulPermissionErrorHandler.
                        val lifecycleScope = fragment.lifecycleScope
                        val mainDispatcher = MainDispatcherHolder.dispatcher
                        val builder = SafeLaunchBuilder<Any>()
                        builder.block = SimulPermissionRequestBlock(fragment, null)
                        builder.onError = SimulPermissionErrorHandler.INSTANCE
                        CoroutineLaunchers.launch(
                            lifecycleScope,
                            SafeLaunchExceptionHandler(builder),
                            block = SafeLaunchBlock(mainDispatcher, builder, null)
                        )
                    } else {
                        // Start a new session
                        fragment.activity?.let { fragment.speechTranslator.prepare(it) }
                        fragment.binding?.voiceAnim?.repeatCount = 0
                        fragment.binding?.voiceAnim?.playAnimation()
                        fragment.binding?.voiceAnim?.addAnimatorUpdateListener(
                            SimulVoiceAnimUpdateListener(fragment)
                        )
                        // sourceLanguage is asserted non-null. A null value throws here, after the
                        // animation has already started.
                        val languages = arrayOf(
                            fragment.sourceLanguage!!.language,
                            fragment.targetLanguage.language
                        )
                        fragment.speechTranslator.setLanguages(languages)
                        // Recording starts only from recordState 1, with prepare called again just
                        // before start.
                        if (fragment.recordState == 1) {
                            fragment.activity?.let { fragment.speechTranslator.prepare(it) }
                            fragment.speechTranslator.start()
                            fragment.recordState = 2
                        }
                        // The start time is reset even when recording did not start.
                        fragment.recordStartTime = System.currentTimeMillis()
                        fragment.refreshUi()
                    }
                }
            }
        }
    }
}
