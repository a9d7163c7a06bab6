/*
 * Turns view-model output into changes on a text translation fragment, using coroutines tied to
 * the fragment's lifecycle. collectState must be called from a coroutine; its body runs each time
 * the fragment reaches CREATED and is cancelled when the fragment drops below it. Inside, two
 * child coroutines run side by side. One collects uiState and dispatches each TextEvent to
 * fragment methods, dialogs, TTS requests or activity launches. The other shows a VIP prompt
 * whenever requestFlow emits true. Several branches read and overwrite fields on the fragment
 * (audioHelper, warnDialog, firstStartTime, textLimitWatcher), so those fields are shared state
 * between this class and the fragment.
 */
package com.alvolor.android.menu.module.text

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.R
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.alvolor.android.menu.webpage.WebpageTransActivity
import com.raltevo.simple.CountdownKeys
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.LanguageSelectedDialog
import com.raltevo.simple.WarnDialog
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.AppConfigPrefs
import com.raltevo.simple.ScoreDialog
import com.raltevo.simple.NonEmptyToastUtil
import com.raltevo.simple.ResultTtsCallback
import com.raltevo.simple.TextTranslationListener
import com.raltevo.simple.TtsAudioLoader
import com.raltevo.simple.UserRepository
import com.raltevo.simple.VipPromptDialog
import com.raltevo.simple.KeyboardUtils
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every read and write goes through the wrapped fragment, its binding
 * and the fragment's fields.
 */
class LifecycleStateCollector(private val fragment: HomeTextTranslationFragment) {
    /**
     * Suspends until the lifecycle is destroyed, because repeatOnLifecycle only returns then, so
     * callers should launch it rather than await it inline.
     */
    suspend fun collectState() {
        val lifecycle = fragment.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // A null view model makes this pass launch nothing; the check runs again the next time
            // the lifecycle re-enters CREATED.
            val viewModelInner = fragment.viewModel ?: return@repeatOnLifecycle
            launch {
                // flowWithLifecycle with its default STARTED state narrows the outer CREATED gate,
                // so UI events are collected only while the fragment is at least started.
                viewModelInner.uiState
                    .flowWithLifecycle(fragment.lifecycle)
                    .collect {
                        // These two variables are scratch slots reused across branches, and they
                        // hold whatever the branch passes on, for example event content in the
                        // translator-result branch.
                        var targetLanguage: String
                        var sourceLanguage: String
                        when (it) {
                            is TextEvent.ShowToastEvent -> {
                                NonEmptyToastUtil.showText(it.msg)
                            }

                            is TextEvent.ShowLanguageEvent -> {
                                targetLanguage = it.targetLanguage
                                sourceLanguage = it.sourceLanguage
                                // setResultTexts is called on the fragment class and takes the
                                // fragment explicitly; UpdateLanguageEvent below routes its names
                                // through the same call.
                                HomeTextTranslationFragment.setResultTexts(fragment, targetLanguage, sourceLanguage)
                            }

                            is TextEvent.ShowTopTitleEvent -> {
                                val isShow = it.isShow
                                fragment.updateGroupVisibility(isShow)
                            }

                            is TextEvent.ShowButtonTranslatorEvent -> {
                                fragment.setPanelSelected(it.isShow, it.isSelected)
                            }

                            is TextEvent.ShowTranslatorResultEvent -> {
                                targetLanguage = it.targetLanguage
                                // The event's content, not a language, is passed in the second
                                // argument of showResult.
                                sourceLanguage = it.content
                                val isShow = it.isShow
                                fragment.showResult(targetLanguage, sourceLanguage, isShow)
                            }

                            is TextEvent.ChangeInputFocusEvent -> {
                                val isFocus = it.isFocus
                                fragment.setInputFocus(isFocus)
                            }

                            is TextEvent.UpdateInputAreaStatusUIEvent -> {
                                // The event's sourceLanguage is passed as the first argument of
                                // showErrorState, and isNeedShowInputClose as the third.
                                targetLanguage = it.sourceLanguage
                                val isSuccess = it.isSuccess
                                val hasInput = it.isNeedShowInputClose
                                fragment.showErrorState(targetLanguage, isSuccess, hasInput)
                            }

                            is TextEvent.SetInputContentEvent -> {
                                val inputContent = it.content
                                fragment.setInputText(inputContent)
                            }

                            is TextEvent.ShowInputPurgeContentEvent -> {
                                // Only the text is set here; the visibility of pronunciationText
                                // is decided in the DismissEvent branch.
                                fragment.binding?.pronunciationText?.text=it.content
                            }

                            is TextEvent.UpdateLanguageEvent -> {
                                targetLanguage = it.targetLanguageName
                                sourceLanguage = it.sourceLanguageName
                                HomeTextTranslationFragment.setResultTexts(fragment, targetLanguage, sourceLanguage)
                            }

                            is TextEvent.ShowSourceLanguageSelectDialogEvent -> {
                                // A new dialog is built on every event, with its own listener
                                // wrapping the fragment; the target branch below differs only in
                                // listener, numeric argument and recent-language list.
                                LanguageSelectedDialog().apply {
                                    listener = com.alvolor.android.menu.module.text.SourceLanguageSelected(fragment)
                                }.showDialog(
                                    fragment.childFragmentManager,
                                    1900,
                                    it.selectedLanguageCode,
                                    LanguageRepository.instance.sourceRecent
                                )
                            }

                            is TextEvent.ShowTargetLanguageSelectDialogEvent -> {
                                LanguageSelectedDialog().apply {
                                    listener = com.alvolor.android.menu.module.text.TargetLanguageSelected(fragment)
                                }.showDialog(
                                    fragment.childFragmentManager,
                                    1901,
                                    it.selectedLanguageCode,
                                    LanguageRepository.instance.targetRecent
                                )
                            }

                            is TextEvent.InputAreaTtsPlayEvent -> {
                                // A detached fragment has no context, so the event is dropped
                                // without any retry.
                                val context = fragment.context ?: return@collect
                                // When the user is not logged in, only one-key login starts; the
                                // TTS request is not queued, so the user must trigger playback
                                // again after logging in.
                                if (!UserRepository.isLoggedIn()) {
                                    UserRepository.loginWithOneKey(fragment.requireActivity())
                                    return@collect
                                } else {
                                    TtsAudioLoader.requestTts(
                                        context,
                                        it.languageCode,
                                        it.content,
                                        TextTranslationListener(fragment)
                                    )
                                }
                            }

                            is TextEvent.ResultAreaTtsPlayEvent -> {
                                val context = fragment.context ?: return@collect
                                if (!UserRepository.isLoggedIn()) {
                                    UserRepository.loginWithOneKey(fragment.requireActivity())
                                    return@collect
                                } else {
                                    // Same flow as the input-area branch; only the callback object
                                    // given to TtsAudioLoader differs.
                                    TtsAudioLoader.requestTts(
                                        context,
                                        it.languageCode,
                                        it.content,
                                        ResultTtsCallback(fragment)
                                    )
                                }
                            }

                            is TextEvent.StartResultFullScreenEvent -> {
                                val binding = fragment.binding ?: return@collect
                                val languageText = binding.languageText ?: return@collect
                                // The text sent to full screen is whatever languageText currently
                                // shows, not content from the event, which supplies only the
                                // language code.
                                LandscapeScreenShowActivity.Launcher.start(languageText.context,languageText.text.toString(),it.languageCode)
                            }

                            is TextEvent.ShowLoadingEvent -> {
                                val show = it.isShow
                                // One LoadingDialogFragment is created lazily and then reused for
                                // every later show and hide, because this code never resets
                                // audioHelper to null.
                                if (fragment.audioHelper == null) {
                                    val arguments = Bundle()
                                    arguments.putBoolean("isCancelable", true)
                                    fragment.audioHelper = LoadingDialogFragment()
                                    fragment.audioHelper!!.arguments = arguments
                                    fragment.audioHelper!!.backListener = com.alvolor.android.menu.module.text.DialogBackCallback(fragment)
                                }
                                // A true flag shows the dialog under the tag "Loading"; a false
                                // flag dismisses the same instance.
                                if (show) {
                                    fragment.audioHelper?.let { dialog ->
                                        dialog.show(
                                            fragment.childFragmentManager,
                                            "Loading"
                                        )
                                    }
                                } else {
                                    fragment.audioHelper?.dismiss()
                                }
                            }

                            is TextEvent.DismissEvent -> {
                                fragment.setMainNavVisible(true)
                                val textLimitWatcher = fragment.textLimitWatcher
                                // The watcher is detached before setInputText runs and reattached
                                // afterwards, so the programmatic rewrite of the input does not
                                // pass through it.
                                fragment.binding?.inputEditText?.removeTextChangedListener(textLimitWatcher)
                                val isEmptyInput = true
                                fragment.updateGroupVisibility(isEmptyInput)
                                val nowInputContent =
                                    fragment.binding?.inputEditText?.text?.toString()?.trim() ?: ""
                                fragment.setInputText(nowInputContent)
                                fragment.setInputFocus(false)
                                // With trimmed text "hi" the panel is shown and selected (true,
                                // true); with empty text both flags are false and the
                                // pronunciation and separator views are hidden.
                                val refreshBottomBar = !TextUtils.isEmpty(nowInputContent)

                                fragment.setPanelSelected(refreshBottomBar, refreshBottomBar)
                                fragment.binding?.translatedText?.visibility = View.GONE
                                fragment.binding?.loadingView?.visibility = View.GONE
                                fragment.binding?.doneAnimation?.visibility = View.GONE
                                fragment.binding?.pronunciationText?.visibility =
                                    if (!TextUtils.isEmpty(nowInputContent)) View.VISIBLE else View.GONE
                                fragment.binding?.separatorView?.visibility =
                                    if (!TextUtils.isEmpty(nowInputContent)) View.VISIBLE else View.GONE
                                // Scrolls the result area back to the top so the next translation
                                // does not open partway down.
                                fragment.binding?.secondScrollView?.scrollTo(0, 0)
                                fragment.binding?.inputEditText?.addTextChangedListener(textLimitWatcher)
                                // Both footer flags come from the same VIP check, so banner and
                                // crown are shown or hidden together.
                                fragment.updateFooterVisibility(
                                    CountdownKeys.isNotVip,
                                    CountdownKeys.isNotVip
                                )
                            }

                            is TextEvent.ClearInputEvent -> {
                                // A second press within 2 seconds closes the screen
                                if (System.currentTimeMillis() - fragment.firstStartTime > 2000L) {
                                    NonEmptyToastUtil.show(R.string.close_hint)
                                    fragment.firstStartTime = System.currentTimeMillis()
                                    return@collect
                                }
                                var isHarmonyOS = false
                                // Probes a static getOsBrand method by reflection; any failure,
                                // such as the class not existing, is swallowed and leaves
                                // isHarmonyOS false.
                                try {
                                    val harmonyBuildEx =
                                        Class.forName("com.huawei.system.BuildEx")
                                    val tos = harmonyBuildEx.getMethod("getOsBrand").invoke(harmonyBuildEx)
                                        .toString()
                                    if ("Harmony".equals(tos, ignoreCase = true)) {
                                        isHarmonyOS = true
                                    }
                                } catch (ignored: Throwable) {
                                }
                                if (isHarmonyOS) {
                                    // finishAndRemoveTask also removes the task from the
                                    // recent-apps list, while plain finish only ends the activity.
                                    fragment.activity?.finishAndRemoveTask()
                                } else {
                                    fragment.activity?.finish()
                                }
                            }

                            is TextEvent.ShowLastSuccessTranslatorUiEvent -> {
                                // Restores the last successful translation: collapses the title
                                // group, clears the panel, focus and history list, marks the input
                                // area as a success, shows the stored result and hides both footer
                                // and bottom navigation.
                                fragment.updateGroupVisibility(false)
                                fragment.setPanelSelected(false, false)
                                fragment.setInputFocus(false)
                                fragment.updateHistory(ArrayList(), false)
                                fragment.showErrorState(it.sourceLanguageName, true, true)
                                fragment.showResult(
                                    it.targetLanguageName,
                                    it.lastSuccessTargetContent,
                                    true
                                )
                                fragment.updateFooterVisibility(false, false)
                                fragment.setMainNavVisible(false)
                            }

                            is TextEvent.ShowVipEntryEvent -> {
                                fragment.updateFooterVisibility(
                                    it.isBannerShow,
                                    it.isCrownShow
                                )
                            }

                            is TextEvent.ShowVipTimingAreaEvent -> {
                                val show = it.isShow
                                fragment.binding?.viewModel?.root?.visibility =
                                    if (show == false) View.GONE else View.VISIBLE
                            }

                            is TextEvent.UpdateVipCountDownTimeEvent -> {
                                it.timeList.let { timeList ->
                                    if (timeList.size >= 4) {
                                        fragment.binding?.viewModel?.dayText?.text = timeList[0]
                                        fragment.binding?.viewModel?.hourText?.text = timeList[1]
                                        fragment.binding?.viewModel?.minuteText?.text = timeList[2]
                                        fragment.binding?.viewModel?.secondText?.text = timeList[3]
                                    }
                                }
                            }

                            is TextEvent.ShowVipTimeEndAreaEvent -> {
                                val show = it.isShow
                                fragment.binding?.header?.root?.visibility =
                                    if (show == false) View.GONE else View.VISIBLE
                            }

                            is TextEvent.RefreshEvent -> {
                                // Always passes the fixed source tag "text_translator", the same
                                // tag the VIP prompt below uses.
                                HomeTextTranslationFragment.openVipOrPurchase(fragment, "text_translator")
                            }

                            is TextEvent.OnBackEvent -> {
                                // The check stops a second warning dialog from stacking on one
                                // that is showing; otherwise a fresh WarnDialog replaces the
                                // stored one.
                                if (fragment.warnDialog?.isShowing==true)return@collect;
                                val context = fragment.context ?: return@collect;
                                fragment.warnDialog = WarnDialog(context)
                                fragment.warnDialog?.show();
                                fragment.warnDialog?.let { overflow ->

                                    val overflowTips =
                                        fragment.getString(R.string.ts_input_overflow_text);
                                    val overflowBtnText =
                                        fragment.getString(R.string.ts_know_text);
                                    // The texts are assigned after show(), through the dialog's
                                    // nullable binding, so nothing is set if that binding is null.
                                    overflow.binding?.primaryText?.text =
                                        overflowTips;
                                    overflow.binding?.secondaryText?.text =
                                        overflowBtnText;
                                }
                            }

                            is TextEvent.ShowHistoryListEvent ->{
                                fragment.updateHistory(it.list,it.isShow);
                            }
                            is TextEvent.ShowCollectResultEvent->{
                                fragment.binding?.copyButton?.isSelected = it.isSelected
                            }
                            is TextEvent.GoWebpageEvent ->{
                                // Whatever text the input field holds is forwarded as the page
                                // address without checks.
                                val url = fragment.binding?.inputEditText?.text.toString();
                                // requireContext throws if the fragment is detached at this point.
                                val activity = fragment.requireContext();
                                val intent = Intent(activity,
                                    WebpageTransActivity::class.java);
                                intent.putExtra("webpage_url", url);
                                ContextCompat.startActivity(activity, intent, null);

                            }
                            is TextEvent.ShowBottomTabEvent->{
                                val isShow = it.isShow
                                fragment.setMainNavVisible(isShow)
                            }
                            is TextEvent.HideKeyboardEvent -> {
                                KeyboardUtils.hideKeyboard(fragment.activity)
                            }
                            is TextEvent.OnStartEvent->{
                                val store = AppConfigPrefs.getInstance()
                                val pref = store.getPreferences()
                                // A missing preference reads as -1, so on first run now is
                                // greater, the difference is far over the limit, and the rating
                                // dialog shows at once.
                                val lastTime = pref.getLong("key_score_popup_time", -1L)
                                val now = System.currentTimeMillis()
                                // If the clock reads earlier than the stored time, the prompt is
                                // skipped and the stored time is not updated.
                                if (now > lastTime) {
                                    val diff = now - lastTime;
                                    // The limit is 30 days in milliseconds (2,592,000,000); the
                                    // new time is stored before the dialog opens, so a failing
                                    // dialog is still not retried sooner.
                                    if (diff > (30L * 24 * 60 * 60 * 1000)) {
                                        store.putLong("key_score_popup_time", now)
                                        ScoreDialog(fragment.requireActivity()).show()
                                    }
                                }
                            }
                        }
                    }
            }
            // Runs beside the UI collector and is gated only by the outer CREATED state, not by
            // the STARTED gate on uiState.
            launch {
                viewModelInner.requestFlow.collect{
                    // False values are ignored; each true value opens a new prompt, and any
                    // exception from requireActivity or show is swallowed, so the emission is
                    // simply lost.
                    if (it) {
                        try {
                            VipPromptDialog(fragment.requireActivity(),
                                "text_translator").show()
                        }catch (e:Exception){
                        }
                    }
                }
            }
        }
    }
}
