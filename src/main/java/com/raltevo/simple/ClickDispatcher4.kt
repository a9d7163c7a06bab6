/*
 * Handles a click by reading an integer action code and casting the stored target to the type that
 * code expects, so a mismatched pairing throws ClassCastException. Codes 4 to 7 agree to and close
 * a complaint dialog, finish the document history activity, remove an image from the complaints
 * report, or fetch user info for the settings screen. Every other code toggles a simultaneous
 * translation session. In that path, login state, VIP or free quota, the running voice animation,
 * permissions and the fragment's _state decide whether to log in, prompt for VIP, stop, request
 * permissions or start recording.
 */
package com.raltevo.simple

import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity
import com.alvolor.android.menu.module.setting.SettingFragment
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment
import kotlinx.coroutines.launch

class ClickDispatcher4(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.action) {
            4 -> {
                // onAgree runs before dismiss. With a null listener the dialog is only dismissed.
                val dialog = this.target as ComplaintDialog
                dialog.listener?.onAgree()
                dialog.dismiss()
            }
            5 -> {
                (this.target as DocumentTranslationHistoryActivity).finish()
            }
            6 -> {
                (this.target as ComplaintsReportActivity).removeImage(2)
            }
            7 -> {
                val fragment = this.target as SettingFragment
                // The fetched user info is passed to a LoginCheckLambda built around the fragment.
                UserRepository.fetchUserInfo(LoginCheckLambda(fragment))
            }
            else -> {
                // This branch also catches codes 0 to 3 and any code above 7, so those must come
                // with a SimultaneousTranslationFragment target.
                val fragment = this.target as SimultaneousTranslationFragment
                // A logged-out user only gets the one-key login on this click. No session starts
                // or stops.
                if (!UserRepository.isLoggedIn()) {
                    val activity = fragment.requireActivity()
                    UserRepository.loginWithOneKey(activity)
                } else {
                    // Either VIP status or remaining free quota is enough to use the translator.
                    val canUse = UserRepository.isVip() ||
                        LanguageRepository.LanguageRepositoryHolder.getInstance().hasFreeQuota()
                    if (!canUse) {
                        // Any exception, such as requireActivity throwing on a detached fragment,
                        // is swallowed, so the click then does nothing.
                        try {
                            val activity = fragment.requireActivity()
                            VipPromptDialog(activity, "simultaneous_translator").show()
                        } catch (e: Exception) {
                        }
                    } else if (fragment.binding?.voiceAnim?.isAnimating == true) {
                        // Stop a running session and show its result
                        fragment.binding?.voiceAnim?.cancelAnimation()
                        // The idle animation is reloaded and rewound to frame 0, so the button
                        // shows its resting look.
                        fragment.binding?.voiceAnim?.setAnimation("lottie_voice_xx.json")
                        fragment.binding?.voiceAnim?.progress = 0.0f
                        // The translator is stopped only when the state is 2, and the state is
                        // set back to 1, the value the start branch checks.
                        if (fragment._state == 2) {
                            fragment.speechRecognizer.stop()
                            fragment._state = 1
                        }
                        // The current source and translated text from simulVoice go to
                        // onPauseCustom before the view state is refreshed.
                        val entity = fragment.simulVoice
                        fragment.onPauseCustom(entity.srcContent, entity.dstContent)
                        fragment.updateViewState()
                    } else if (!(ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
                    ) {
                        // Missing audio or storage permission is requested in the fragment's
                        // lifecycleScope, which is cancelled when its lifecycle is destroyed.
                        // Errors go to ErrorLogHandler.
                        val lifecycleScope = fragment.lifecycleScope
                        val mainDispatcher = MainDispatcher.dispatcher
                        // The builder gets its block and error handler before launch. The same
                        // builder then goes to both the coroutine's error handler and its task.
                        val builder = CoroutineRequest<Any>()
                        builder.block = { RecordAudioPermissionCoroutine(fragment).invoke() }
                        builder.onError = ErrorLogHandler
                        lifecycleScope.launch(RequestErrorHandler(builder), block = RequestTask(mainDispatcher, builder, null))
                    } else {
                        // Start a new session
                        fragment.activity?.let { fragment.speechRecognizer.prepare(it) }
                        // A repeatCount of 0 means the animation plays once per start.
                        fragment.binding?.voiceAnim?.repeatCount = 0
                        fragment.binding?.voiceAnim?.playAnimation()
                        // Old update listeners are removed first, so repeated starts do not stack
                        // several LottieUpdateListeners.
                        fragment.binding?.voiceAnim?.removeAllUpdateListeners()
                        fragment.binding?.voiceAnim?.addAnimatorUpdateListener(
                            LottieUpdateListener(fragment)
                        )
                        // targetLanguage is asserted non-null. A null value throws here, after the
                        // animation has already started.
                        val languages = arrayOf(
                            fragment.srcLanguage.language,
                            fragment.targetLanguage!!.language
                        )
                        fragment.speechRecognizer.setLanguages(languages)
                        // Recording starts only from state 1, with prepare called again just
                        // before start.
                        if (fragment._state == 1) {
                            fragment.activity?.let { fragment.speechRecognizer.prepare(it) }
                            fragment.speechRecognizer.start()
                            fragment._state = 2
                        }
                        // startTime is set even when _state was not 1 and recording did not start.
                        fragment.startTime = System.currentTimeMillis()
                        fragment.updateViewState()
                    }
                }
            }
        }
    }
}
