/*
 * Runs a text translation screen. initView attaches listeners to the bound views, and user input
 * becomes TextTranslationAction values passed to TextTranslationViewModel.handleViewAction. A
 * coroutine in the lifecycle scope collects the view model's events. The public methods set the
 * visibility, text, size and animations of the result panel, input box and history list. A global
 * layout listener on the activity's content view is kept in two fields so it can be detached
 * before a new one is added and again in onDestroy. Every view access goes through the nullable
 * binding, so a call made when no binding exists changes nothing.
 */
package com.alvolor.android.menu.module.text

import android.animation.ValueAnimator
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.utils.NetChangeObserver
import com.alvolor.android.menu.widget.ScrollLinearLayoutManager
import com.raltevo.simple.AnalyticsTracker
import com.raltevo.simple.ActionRunnable2
import com.raltevo.simple.RestoreTextSizeRunnable
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.CallbackDispatcher
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.DetainmentManager
import com.raltevo.simple.DispatchRunnable3
import com.raltevo.simple.HeightAnimatorListener
import com.raltevo.simple.HistoryItemListener
import com.raltevo.simple.HomeCrownClickHandler
import com.raltevo.simple.HomeTextFocusListener
import com.raltevo.simple.HomeTextNetObserver
import com.raltevo.simple.IdleHandlerWrapper
import com.raltevo.simple.KeyboardLayoutListener
import com.raltevo.simple.KeyboardUtils
import com.raltevo.simple.WarnDialog
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.MicClickListener
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.OriginalTextClickListener
import com.raltevo.simple.AudioPlayManager
import com.raltevo.simple.ScreenUtils
import com.raltevo.simple.ScrollToggleListener
import com.raltevo.simple.ResultPanelBinding
import com.raltevo.simple.TextCopyClickHandler
import com.raltevo.simple.TextHistoryItemBinder
import com.raltevo.simple.TtsAudioLoader
import com.raltevo.simple.UserRepository
import com.raltevo.simple.CountdownKeys
import com.raltevo.simple.HistoryPopupWindow
import com.raltevo.simple.WidthAnimationListener
import com.raltevo.simple.WindowInsetsListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeTextTranslationFragment : BaseBindingFragment<ResultPanelBinding>() {

    /**
     * Holds the frame container's current animator so animateFrameExpansion can cancel it before
     * starting a new one. Otherwise two animators could update the same layout params at once.
     */
    var resultHeightAnimator: ValueAnimator? = null
    @JvmField
    var viewModel: TextTranslationViewModel? = null
    var historyAdapter: MultiTypeAdapter<TextTransHistoryBean>? = null
    var languagePopup: HistoryPopupWindow? = null
    var warnDialog: WarnDialog? = null
    @JvmField
    var audioHelper: LoadingDialogFragment? = null

    var lastQuery: String = ""
    var firstStartTime: Long = 0L

    /**
     * These two fields are set and cleared together, so the listener is always removed from the
     * view it was added to. Both are null while no listener is registered.
     */
    private var contentLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var contentRootView: View? = null

    /**
     * TextLimitWatcher cuts input to this many characters.
     */
    val inputCharLimit: Int = 5000

    /**
     * Kept as one instance so onDestroy removes the same watcher object that initView added.
     */
    val textLimitWatcher: TextWatcher = TextLimitWatcher()
    val translationFocusListener: HomeTextFocusListener = HomeTextFocusListener(this)

    override fun getLayoutId(): Int = R.layout.fragment_text_translation_layout
    override fun getScreenName(): String {
        throw NullPointerException()
    }

    override fun initView(view: View) {
        // ViewModelProvider(this) scopes the view model to this fragment.
        viewModel = ViewModelProvider(this).get(TextTranslationViewModel::class.java)

        binding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(
                emptyStateLayout,
                WindowInsetsListener(
                    this@HomeTextTranslationFragment,
                    emptyStateLayout,
                    1
                )
            )

            inputEditText.addTextChangedListener(textLimitWatcher)
            inputEditText.onFocusChangeListener = translationFocusListener

            // Each handler is given the fragment itself, and each view goes through
            // ClickUtils.click with the same 500L value.
            ClickUtils.click(500L, frameContainer, InputChangedClick(this@HomeTextTranslationFragment))
            ClickUtils.click(500L, pronunciationText, SpeakTextClick(this@HomeTextTranslationFragment))
            ClickUtils.click(500L, wordCountText, ResetClick(this@HomeTextTranslationFragment))
            ClickUtils.click(500L, shareButton, OpenHistoryClick(this@HomeTextTranslationFragment))
            ClickUtils.click(500L, loadingView, CopyInputClick(this@HomeTextTranslationFragment))
            scrollView.setOnScrollChangeListener(ScrollToggleListener(this@HomeTextTranslationFragment))

            ClickUtils.click(500L, listeningAnimation, CopyResultClick(this@HomeTextTranslationFragment))
            // The result's copy view (between collect and full screen in the result's tools).
            ClickUtils.click(500L, saveButton, TextCopyClickHandler(this@HomeTextTranslationFragment))
            ClickUtils.click(500L, soundButton, SecondActionClickListener(this@HomeTextTranslationFragment))
            ClickUtils.click(500L, closeButton, SendTextClick(this@HomeTextTranslationFragment))
            ClickUtils.click(500L, errorText, FifthActionClickListener(this@HomeTextTranslationFragment))
            ClickUtils.click(500L, titleText, ClearButtonClickListener(this@HomeTextTranslationFragment))
            ClickUtils.click(500L, retryText, ThirdActionClickListener(this@HomeTextTranslationFragment))
            ClickUtils.click(500L, hintText, FourthActionClickListener(this@HomeTextTranslationFragment))
            ClickUtils.click(500L, cardView, ClearResultClickListener(this@HomeTextTranslationFragment))

            // The footer skips the handler classes and sends RefreshAction straight to the view
            // model. If the view model is null, nothing happens.
            ClickUtils.click(500L, footerLayout) {
                this@HomeTextTranslationFragment.viewModel?.handleViewAction(TextTranslationAction.RefreshAction)
            }
        }

        // The adapter is only created when a context exists. Without one, historyAdapter stays
        // null and updateHistory cannot fill the list.
        context?.let { ctx ->
            historyAdapter = MultiTypeAdapter()

            val layoutManager = ScrollLinearLayoutManager(ctx)
            layoutManager.verticalScrollEnabled = false
            binding?.resultRecycler?.setLayoutManager(layoutManager)

            // Maps TextTransHistoryBean items to TextHistoryItemBinder. This must be registered
            // before updateHistory calls setItems with beans.
            historyAdapter?.registerBinder<TextTransHistoryBean>(TextTransHistoryBean::class.java, TextHistoryItemBinder())

            binding?.resultRecycler?.setAdapter(historyAdapter)

            historyAdapter?.bindListener = HistoryItemListener(this)
        }
        binding?.originalText?.let { ClickUtils.click(500L, it, OriginalTextClickListener) }
        binding?.copyButton?.let {
            ClickUtils.click(500L, it, CollectClickListener(this))
        }
        binding?.micButton?.let { ClickUtils.click(500L, it, MicClickListener) }
        binding?.cameraAnimation?.let { ClickUtils.click(500L, it, HomeCrownClickHandler.instance) }
        binding?.swapButton?.let {
            // swapButton gets its own SendTextClick instance, so it does the same as closeButton.
            ClickUtils.click(500L, it, SendTextClick(this))
        }
        // lifecycleScope cancels this coroutine on destroy, which also cancels the pending 50 ms
        // delay.
        lifecycleScope.launch { revealAfterDelay() }
        // The collector applies the view model's events to the views while the fragment lives.
        lifecycleScope.launch { LifecycleStateCollector(this@HomeTextTranslationFragment).collectState() }
        // Sent after both launches. lifecycleScope runs on Dispatchers.Main.immediate, so each
        // launched coroutine has already run up to its first suspension.
        viewModel?.handleViewAction(TextTranslationAction.IdleAction)

        // Run once the main thread's message queue becomes idle
        val idleTask = ActionRunnable2(this, 3)
        // Looper.myQueue() returns the calling thread's queue. The check throws
        // IllegalStateException off the main thread, so the idle handler can only go on the main
        // queue.
        check(Looper.getMainLooper() == Looper.myLooper()) { "postIdle() must be main UI Thread" }
        Looper.myQueue().addIdleHandler(IdleHandlerWrapper(idleTask))

        // Passing the fragment as lifecycle owner makes the callback active only while the
        // fragment is started, and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            BackPressCallback(this)
        )
        AnalyticsTracker.postDelayed(1000L, DispatchRunnable3(NetChangeObserver(this), HomeTextNetObserver(this), 2))
        activity?.let { owner ->

            val keyboardListener = CallbackDispatcher(this, 4)

            owner.window?.apply {
                // FLAG_LAYOUT_NO_LIMITS lets a window extend past the screen. It is cleared, only
                // if set, before the content view is observed.
                if (attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
                    clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }
                val rootView = findViewById<FrameLayout>(android.R.id.content)
                // A one-element array gives the listener a shared, changeable slot. It starts with
                // the keyboard height read from this window.
                val heightRef = intArrayOf(KeyboardUtils.getKeyboardHeight(this))
                // Watches layout changes of the content view to track the soft keyboard
                val dispatcherListener = KeyboardLayoutListener(this, heightRef, keyboardListener)
                // Detaches any earlier listener first, so running initView again does not stack
                // listeners on the content view.
                removeContentLayoutListener()
                rootView.viewTreeObserver.addOnGlobalLayoutListener(dispatcherListener)
                contentLayoutListener = dispatcherListener
                contentRootView = rootView
                // removeContentLayoutListener clears this tag only while it still holds this
                // listener.
                rootView.setTag(-8, dispatcherListener)
            }
        }

    }
    companion object {
        const val STATE_EMPTY = 0
        /**
         * VIP users go to VipStatusActivity with the message, and everyone else goes to
         * MultipleProductActivity. Without a context, nothing starts.
         */
        fun openVipOrPurchase(fragment: HomeTextTranslationFragment, toastMsg: String) {
            fragment.context?.let { ctx ->
                if (UserRepository.isVip()) {
                    VipStatusActivity.Launcher.start(ctx, toastMsg)
                } else {
                    MultipleProductActivity.Launcher.start(ctx)
                }
            }
        }



        /**
         * The parameter names do not match the view names: errorText fills retryText and hintText,
         * and titleText fills the errorText and titleText views.
         */
        fun setResultTexts(
            fragment: HomeTextTranslationFragment,
            errorText: String,
            titleText: String
        ) {
            fragment.binding?.retryText?.text = errorText
            fragment.binding?.hintText?.text = errorText
            fragment.binding?.errorText?.text = titleText
            fragment.binding?.titleText?.text = titleText
        }

        /**
         * Showing also forces VISIBLE. Hiding only sets alpha to 0 and pauses, so the view keeps
         * its visibility and layout space. Compare toggleListeningAnimation, which never changes
         * visibility.
         */
        fun toggleLoadingAnimation(fragment: HomeTextTranslationFragment, show: Boolean) {
            fragment.binding?.loadingView?.apply {
                // Activated shows the speaker's playing colour while it plays.
                isActivated = show
                if (show) {
                    visibility = View.VISIBLE
                    alpha = 1.0f
                    playAnimation()
                } else {
                    alpha = 0.0f
                    pauseAnimation()
                }
            }
        }

        fun toggleListeningAnimation(fragment: HomeTextTranslationFragment, show: Boolean) {
            fragment.binding?.listeningAnimation?.apply {
                isActivated = show
                if (show) {
                    alpha = 1.0f
                    playAnimation()
                } else {
                    alpha = 0.0f
                    pauseAnimation()
                }
            }
        }
    }

    suspend fun revealAfterDelay() {
        // This runs 50 ms after the call in the fragment's lifecycle scope. The safe calls skip it
        // if the binding is gone by then.
        delay(50)
        binding?.separatorView?.visibility = View.VISIBLE
        binding?.pronunciationText?.visibility = View.VISIBLE
    }

    /**
     * Focus changes here reach translationFocusListener like user-driven focus does.
     */
    fun setInputFocus(focused: Boolean) {
        if (focused) binding?.inputEditText?.requestFocus() else binding?.inputEditText?.clearFocus()
    }

    /**
     * Returns the view to its rest state: animation cancelled, not activated, fully opaque, and
     * progress at 1.0f, the end of its range. Called from onPause.
     */
    fun resetLoadingAnimation() {
        binding?.loadingView?.apply {
            cancelAnimation()
            isActivated = false
            alpha = 1.0f
            progress = 1.0f
        }
    }

    /**
     * Turning on restarts from progress 0. Turning off pauses, cancels, then hides with alpha 0,
     * while visibility is left unchanged.
     */
    fun toggleDoneAnimation(toggle: Boolean) {
        binding?.doneAnimation?.apply {
            if (toggle) {
                progress = 0.0f
                alpha = 1.0f
                playAnimation()
            } else {
                pauseAnimation()
                cancelAnimation()
                alpha = 0.0f
            }
        }
    }

    /**
     * Works the same way as toggleDoneAnimation, on speakingAnimation.
     */
    fun toggleSpeakingAnimation(toggle: Boolean) {
        binding?.speakingAnimation?.apply {
            if (toggle) {
                progress = 0.0f
                alpha = 1.0f
                playAnimation()
            } else {
                pauseAnimation()
                cancelAnimation()
                alpha = 0.0f
            }
        }
    }

    fun resetListeningAnimation() {
        binding?.listeningAnimation?.apply {
            cancelAnimation()
            isActivated = false
            alpha = 1.0f
            progress = 1.0f
        }
    }

    /**
     * Returns at once when no listener is stored. Nulling both fields makes a second call do
     * nothing. The tag is cleared only if it still points to this listener, so a newer value under
     * key -8 is kept.
     */
    private fun removeContentLayoutListener() {
        val listener = contentLayoutListener ?: return
        contentRootView?.let { root ->
            root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            if (root.getTag(-8) === listener) root.setTag(-8, null)
        }
        contentLayoutListener = null
        contentRootView = null
    }

    /**
     * The dialog is dismissed and the layout listener detached before super.onDestroy(). The audio
     * upload is cancelled and the watcher removed after it.
     */
    override fun onDestroy() {
        warnDialog?.dismiss()
        removeContentLayoutListener()
        super.onDestroy()
        TtsAudioLoader.cancelUpload()
        binding?.inputEditText?.removeTextChangedListener(textLimitWatcher)
    }

    /**
     * Sends ShowFavoriteAction, stops shared audio playback, and stops or resets all four
     * animations so none keeps running while paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel?.handleViewAction(TextTranslationAction.ShowFavoriteAction)
        AudioPlayManager.Holder.instance.stop()
        toggleDoneAnimation(false)
        toggleSpeakingAnimation(false)
        resetLoadingAnimation()
        resetListeningAnimation()
    }

    override fun onResume() {
        super.onResume()
        // requireActivity() throws IllegalStateException when the fragment is detached. Catching
        // every Exception here means ShowHistoryAction is still sent.
        try {
            DetainmentManager.showDetainPageIfNeeded(requireActivity())
        } catch (e: Exception) {
            e.message
        }
        viewModel?.handleViewAction(TextTranslationAction.ShowHistoryAction)
    }

    /**
     * Expands only when the container is not VISIBLE and collapses only when it is VISIBLE, so
     * repeated calls start no extra animation. Selected and clickable states are only updated on
     * the selected branch.
     */
    fun setPanelSelected(selected: Boolean, clickable: Boolean) {
        if (selected) {
            val frameContainer = binding?.frameContainer
            if (frameContainer != null && frameContainer.visibility != View.VISIBLE) {
                animateFrameExpansion(true)
            }
            binding?.frameContainer?.setSelected(clickable)
            binding?.frameContainer?.isClickable = clickable
        } else {
            val frameContainer = binding?.frameContainer
            if (frameContainer != null && frameContainer.visibility == View.VISIBLE) {
                animateFrameExpansion(false)
            }
        }
    }

    /**
     * The true branch enters the result view. The false branch restores the input view and shows
     * the main navigation again.
     */
    fun showResult(sourceLang: String, targetLang: String, showResult: Boolean) {
        if (showResult) {
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.toolsLayout?.visibility = View.VISIBLE
            binding?.swapText?.text = sourceLang
            binding?.languageText?.text = targetLang
            binding?.contentLayout?.visibility = View.GONE
            // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the input text becomes 18sp.
            binding?.inputEditText?.setTextSize(1, 18.0f)

            binding?.secondScrollView?.apply {
                val lp = layoutParams
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Reassigning layoutParams makes the
                // view request a new layout.
                lp?.height = -2
                layoutParams = lp
            }

            setMainNavVisible(false)
            // An empty list with false hides bottomBar while the result is shown.
            updateHistory(ArrayList(), false)
        } else {
            binding?.toolsLayout?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.tabLayout?.visibility = View.GONE

            binding?.inputEditText?.let { editText ->
                val px = editText.context.resources.getDimensionPixelSize(R.dimen.home_input_text_size)
                // textSize is in pixels, so it is compared with the pixel dimension. For example,
                // 18sp at density 3 gives 54 px; if that differs from px, the restore runs 10 ms
                // later.
                val currentSize = editText.textSize.toInt()
                // Restore the default input text size after the result view is closed
                if (currentSize != px) {
                    val r = RestoreTextSizeRunnable(px, 0, editText)
                    AnalyticsTracker.postDelayed(10L, r)
                }
            }


            binding?.secondScrollView?.apply {
                val lp = layoutParams
                // In the input view the scroll area returns to a fixed 160dp height.
                lp?.height = ScreenUtils.dp2px(160.0f)
                layoutParams = lp
            }
            setMainNavVisible(true)
        }
    }

    /**
     * The list shows only when asked and toolsLayout is GONE, meaning no result is on screen.
     * Items are replaced only when shown, so a hidden call leaves the adapter's old items.
     */
    fun updateHistory(list: List<TextTransHistoryBean>, show: Boolean) {
        val shouldShow = show && binding?.toolsLayout?.visibility == View.GONE
        binding?.bottomBar?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) historyAdapter?.setItems(list)
    }

    /**
     * Empty text clears the existing Editable. Otherwise the cursor moves to the end. Either way
     * TextLimitWatcher runs and sends EdInputAfterTextChangeAction.
     */
    fun setInputText(text: String) {
        if (TextUtils.isEmpty(text)) {
            binding?.inputEditText?.text?.clear()
        } else {
            binding?.inputEditText?.setText(text)
            binding?.inputEditText?.setSelection(text.length)
        }
    }

    /**
     * contentGroup and swapButton always take opposite visibilities. cameraAnimation shows only
     * for non-VIP users with no result on screen.
     */
    fun updateGroupVisibility(show: Boolean) {
        binding?.contentGroup?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.swapButton?.visibility = if (show) View.GONE else View.VISIBLE

        binding?.cameraAnimation?.let { v ->
            val shouldShow = !UserRepository.isVip() && binding?.toolsLayout?.visibility == View.GONE
            v.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * This also sets cameraAnimation, so of this and updateGroupVisibility, whichever runs last
     * decides that view. Both footer and camera stay hidden while toolsLayout is not GONE.
     */
    fun updateFooterVisibility(shouldShow: Boolean, showFooter: Boolean) {
        val show = shouldShow && binding?.toolsLayout?.visibility == View.GONE
        binding?.footerLayout?.visibility = if (show) View.VISIBLE else View.GONE

        binding?.cameraAnimation?.let { v ->
            val shouldVisible = showFooter && binding?.toolsLayout?.visibility == View.GONE
            v.visibility = if (shouldVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Does nothing unless the host is a MainActivity. The red packet view shows only if it has not
     * played, show is true, the user is not VIP, and the countdown is active.
     */
    fun setMainNavVisible(show: Boolean) {
        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.binding?.mainNav?.visibility = if (show) View.VISIBLE else View.GONE
            MainActivity.homeRedPacketShown = show

            mainActivity.binding?.redPacketBinding?.root?.let { packetView ->
                val shouldShow = !mainActivity.redPacketPlayed &&
                        show &&
                        !UserRepository.isVip() &&
                        CountdownKeys.isCountdownActive
                packetView.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Expanding animates 23→46 and collapsing 46→0, both over 200 ms. Expanding decelerates and
     * collapsing accelerates. If frameContainer is missing, the animator is created but never
     * started.
     */
    fun animateFrameExpansion(expand: Boolean) {
        resultHeightAnimator?.cancel()

        resultHeightAnimator = if (expand) {
            ValueAnimator.ofFloat(23.0f, 46.0f)
        } else {
            ValueAnimator.ofFloat(46.0f, 0.0f)
        }

        resultHeightAnimator?.duration = 200L
        resultHeightAnimator?.interpolator = if (expand) DecelerateInterpolator() else AccelerateInterpolator()

        binding?.frameContainer?.let { view ->
            val lp = view.layoutParams
            resultHeightAnimator?.addUpdateListener(WidthAnimationListener(expand, view, lp))
            resultHeightAnimator?.start()
        }
    }

    fun animateResultHeight(targetHeight: Int, show: Boolean) {
        binding?.let { b ->
            val animator = ValueAnimator.ofInt(b.secondScrollView.height, targetHeight)
            val lp = b.secondScrollView.layoutParams
            animator.addUpdateListener(HeightAnimatorListener(lp, b, targetHeight, show, this))
            animator.duration = 200
            animator.start()
        }
    }

    /**
     * With showError true, message shows in translatedText and pronunciation and separator are
     * hidden. Otherwise message is ignored, and hidePronunciation picks INVISIBLE, which keeps
     * their space, or GONE for those two views.
     */
    fun showErrorState(message: String, showError: Boolean, hidePronunciation: Boolean) {
        if (showError) {
            binding?.pronunciationText?.visibility = View.GONE
            binding?.separatorView?.visibility = View.GONE
            binding?.translatedText?.let {
                it.visibility = View.VISIBLE
                it.text = message
            }
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.doneAnimation?.visibility = View.VISIBLE
        } else {
            binding?.translatedText?.visibility = View.GONE
            binding?.loadingView?.visibility = View.GONE
            binding?.doneAnimation?.visibility = View.GONE
            val fallbackVisibility = if (hidePronunciation) View.INVISIBLE else View.GONE
            binding?.pronunciationText?.visibility = fallbackVisibility
            binding?.separatorView?.visibility = fallbackVisibility
        }
    }

    /**
     * Trimmed length decides when to cut, but the cut keeps the first 5000 characters of the
     * untrimmed text. For example, pasting to 5003 characters leaves 5000, puts the cursor at 5000
     * and sends ShowSettingsAction. The setText call runs this watcher again, but 5000 is below
     * the threshold, so it stops.
     */
    inner class TextLimitWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s?.toString()?.trim()?.length ?: 0
            // A trimmed length of at least 5001 means the untrimmed string is at least that long,
            // so substring(0, 5000) is in range.
            if (length >= inputCharLimit + 1) {
                try {
                    val truncated = s.toString().substring(0, inputCharLimit)
                    binding?.inputEditText?.setText(truncated)
                    binding?.inputEditText?.setSelection(inputCharLimit)
                } catch (_: Exception) {
                    binding?.inputEditText?.setSelection(0)
                }
                viewModel?.handleViewAction(TextTranslationAction.ShowSettingsAction)
            }
        }
        override fun afterTextChanged(s: Editable?) {
            // hasText is false for blank or whitespace-only input. The action still receives the
            // untrimmed string.
            val hasText = s != null && !TextUtils.isEmpty(s.toString().trim())
            viewModel?.handleViewAction(TextTranslationAction.EdInputAfterTextChangeAction(hasText, s.toString()))
        }
    }
}
