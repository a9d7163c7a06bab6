/*
 * Runs the document-translation screen: it restores the saved source and target languages, lets
 * the user pick a PDF or Word file, and shows past translations in a list. The translation status
 * is polled until a translated file is ready. View-model LiveData carries the languages, the
 * selected file and the history into observer callbacks, while EventBus messages remove history
 * rows or reset the selection. The fragment registers with EventBus in initView and unregisters in
 * onDestroyView, so each created view must be paired with one destroyed view.
 */
package com.alvolor.android.menu.module.document

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.DocTransQueryBean
import com.alvolor.android.menu.bean.DocUploadFileInfo
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.event.MsgAnyEvent
import com.raltevo.simple.ActivityResultDispatcher
import com.raltevo.simple.AppContext
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.ClickDispatcher
import com.raltevo.simple.ClickRouter
import com.raltevo.simple.DocumentHistoryAdapter
import com.raltevo.simple.DocTransLangPrefs
import com.raltevo.simple.DocumentActionClick
import com.raltevo.simple.DocumentClearAction
import com.raltevo.simple.DocumentFileCallback
import com.raltevo.simple.DocumentTransAnimatorListener
import com.raltevo.simple.DocumentTransResetAction
import com.raltevo.simple.DocumentTransViewModel
import com.raltevo.simple.FragmentAnimationListener
import com.raltevo.simple.CallbackObserver
import com.raltevo.simple.ValueCallbackObserver
import com.raltevo.simple.HistoryLoader
import com.raltevo.simple.HistoryListCallback
import com.raltevo.simple.TopInsetHeightListener
import com.raltevo.simple.LangChoiceDialog
import com.raltevo.simple.LanguageList
import com.raltevo.simple.LanguageSelectCallback
import com.raltevo.simple.DocTargetLanguageObserver
import com.raltevo.simple.LiveDataObserverWrapper
import com.raltevo.simple.SpinnerDialog
import com.raltevo.simple.LocaleUtils
import com.raltevo.simple.PopupShowLambda
import com.raltevo.simple.SourceLanguageCallback
import com.raltevo.simple.DocTargetLanguageClickListener
import com.raltevo.simple.TargetTextClickAction
import com.raltevo.simple.DocumentBinding
import com.raltevo.simple.fetchVip
import com.raltevo.simple.TransPopupWindow
import com.raltevo.simple.ThrottledClickListener
import com.raltevo.simple.NonEmptyToastUtil
import com.raltevo.simple.UiTaskRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DocumentTransFragment : BaseBindingFragment<DocumentBinding>() {

    companion object {
        const val STATE_IDLE = 0
    }

    val viewModel by viewModels<DocumentTransViewModel>()
    /**
     * Start as English and only become the restored values once the language observers registered
     * in initView fire.
     */
    var targetLanguage = Language("en", AppContext.getString(R.string.ts_yd_doc_en))
    var sourceLanguage = Language("zh-CHS", AppContext.getString(R.string.ts_yd_doc_zh))
    var uploadFileInfo: DocUploadFileInfo? = null
    var popupWindow: TransPopupWindow? = null
    var hasResult = false
    var queryResult: DocTransQueryBean? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Multiplier for the wait between status queries; pollTranslationStatus resets it to 1 and
     * caps it at 2.
     */
    var pollAttempt = 1
    val pollRunnable: UiTaskRunnable = UiTaskRunnable(this, 5)
    var translateJob: Job? = null
    /**
     * lazy stores its first result, including null, so an access before the fragment is attached
     * (requireContext throws) leaves the dialog null from then on.
     */
    val loadingDialog = lazy {
        try {
            SpinnerDialog(requireContext())
        } catch (e: Exception) {
            null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_document_translation_layout
    }

    /**
     * registerForActivityResult must run before the fragment reaches CREATED, which is why the
     * launcher is set up in a field initializer rather than in initView.
     */
    @Suppress("UNCHECKED_CAST")
    val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 2) as ActivityResultCallback<ActivityResult>)

    var historyAdapter: DocumentHistoryAdapter? = null

    override fun initView(view: View) {
        val eventBus = EventBus.getDefault()
        // EventBus throws if the same subscriber registers twice, so a view recreated without an
        // unregister would crash without this check.
        val isRegistered = synchronized(eventBus) {
            eventBus.isRegistered(this)
        }
        if (!isRegistered) {
            EventBus.getDefault().register(this)
        }

        viewModel.sourceLanguage.observe(viewLifecycleOwner, LiveDataObserverWrapper(SourceLanguageCallback(this)))

        viewModel.targetLanguage.observe(viewLifecycleOwner, LiveDataObserverWrapper(DocTargetLanguageObserver(this)))

        val systemLanguageCode: String = LocaleUtils.getLanguageName()
        val savedSourceJson = DocTransLangPrefs.instance.getString("doc_source_language", "")
        // An empty saved source becomes zh-CHS, while the target below defaults to English, as in
        // the field initial values above.
        val fromJsonClass = if (savedSourceJson.isEmpty()) {
            Language("zh-CHS", AppContext.getString(R.string.ts_yd_doc_zh))
        } else {
            Gson().fromJson(savedSourceJson, Language::class.java)
        }
        viewModel.sourceLanguage.value = fromJsonClass

        val savedTargetJson = DocTransLangPrefs.instance.getString(
            "doc_target_language", Gson().toJson(
                Language(
                    "en",
                    AppContext.getString(R.string.ts_yd_doc_en)
                )
            )
        )
        val targetFromJson = Gson().fromJson(savedTargetJson, Language::class.java)
        viewModel.targetLanguage.value = targetFromJson

        // Match the saved languages against the supported list, falling back to English
        val languageList = LanguageList.languages
        var defaultSource = viewModel.sourceLanguage.value
        var defaultTarget = viewModel.targetLanguage.value
        // This lookup uses an empty name, so it finds English only if Language equality ignores
        // the display name; if it finds nothing, an unmatched saved language is kept as it is.
        val defaultSourceIndex = languageList.indexOf(Language("en", ""))
        val sourceIndex = languageList.indexOf(defaultSource)
        if (sourceIndex != -1) {
            defaultSource = languageList[sourceIndex]
        } else if (defaultSourceIndex != -1) {
            defaultSource = languageList[defaultSourceIndex]
        }
        // Both source and target fall back to the same English entry, so an unsupported saved
        // source together with a saved English target leaves the two sides equal.
        viewModel.saveLanguage(defaultSource, true)
        val targetIndex = languageList.indexOf(defaultTarget)
        if (targetIndex != -1) {
            defaultTarget = languageList[targetIndex]
        } else if (defaultSourceIndex != -1) {
            defaultTarget = languageList[defaultSourceIndex]
        }
        viewModel.saveLanguage(defaultTarget, false)

        val ctx = this.context
        if (ctx != null) {
            val docTransAdapter = DocumentHistoryAdapter(ctx)
            docTransAdapter.longClickListener = PopupShowLambda(this)
            historyAdapter = docTransAdapter
            binding?.recyclerView?.layoutManager = LinearLayoutManager(ctx)
            binding?.recyclerView?.adapter = historyAdapter
        }
        // Runs in the view-model's scope, so the history load continues across view recreation;
        // its results arrive through the historyList observer registered below.
        viewModel.viewModelScope.launch {
            HistoryLoader(viewModel).load()
        }

        viewModel.selectedFile.observe(viewLifecycleOwner, CallbackObserver(DocumentFileCallback(this)))
        viewModel.historyList.observe(viewLifecycleOwner, ValueCallbackObserver(HistoryListCallback(this)))

        // The inset listener is set on the divider view, and the 0 passed in is fixed by this
        // call.
        binding?.divider?.let { divider ->
            ViewCompat.setOnApplyWindowInsetsListener(divider, TopInsetHeightListener(0, divider))
        }

        // Every new view starts idle, even if the view model still holds a selected file; the
        // selectedFile observer may change this state afterwards.
        updateUiState(STATE_IDLE)

        binding?.loadingAnimation?.addAnimatorUpdateListener(FragmentAnimationListener(this))
        binding?.loadingAnimation?.addAnimatorListener(DocumentTransAnimatorListener(this))

        // Each ThrottledClickListener ignores repeat taps within 500 ms, so a double tap cannot
        // start two uploads, resets or clears.
        binding?.title?.setOnClickListener(ThrottledClickListener(500L, DocumentActionClick(this)))
        binding?.actionButton?.setOnClickListener(ThrottledClickListener(500L, DocumentTransResetAction(this)))
        binding?.clearButton?.setOnClickListener(ThrottledClickListener(500L, DocumentClearAction(this)))
        binding?.icon?.setOnClickListener(ClickRouter(this, 6))
        // The arrow between the labels shares the target label's listener (both were number 8).
        binding?.speakButton?.setOnClickListener(DocTargetLanguageClickListener(this))
        binding?.phoneticText?.setOnClickListener(ClickDispatcher(this, 10))
        binding?.romanizationText?.setOnClickListener(DocTargetLanguageClickListener(this))
        binding?.targetText?.setOnClickListener(ThrottledClickListener(500L, TargetTextClickAction(this)))
    }

    // Queries the document status until it finishes or fails, waiting pollAttempt * 1500 ms between queries
    suspend fun pollTranslationStatus(token: String) {
        pollAttempt = 1
        while (true) {
            val response = withContext(Dispatchers.IO) {
                fetchVip(token)
            }

            if (response == null || !response.isSuccessful) {
                showTranslateFailed()
                return
            }

            // The status alone does not mark completion; only both the translated file and its
            // preview URL being non-blank end the loop successfully.
            val data = response.result as DocTransQueryBean
            if (data.status < 0) {
                showTranslateFailed()
                return
            }

            if (!data.translatedFile.isNullOrBlank() && !data.translatedPreUrl.isNullOrBlank()) {
                // The result is stored before the animation resumes, so the animation listeners
                // can read it when the loading animation runs on.
                queryResult = data
                hasResult = true

                // Resuming only when the animation is paused avoids restarting an animation that
                // is still playing.
                binding?.loadingAnimation?.takeIf { !it.isAnimating }?.resumeAnimation()
                return
            }
            val delayMillis = pollAttempt * 1500L
            delay(delayMillis)
            val nextAttempt = pollAttempt + 1
            pollAttempt = nextAttempt
            // nextAttempt is at least 2 after any increment, so from the second wait on
            // pollAttempt stays fixed at 2.
            if (nextAttempt >= 2) {
                pollAttempt = 2
            }
        }
    }

    /**
     * Returns the screen to state 1, so the chosen file stays and the user can tap to translate
     * again.
     */
    fun showTranslateFailed() {
        resetAnimation()
        updateUiState(1)
        NonEmptyToastUtil.show(R.string.loading_failed)
    }

    /**
     * State 0 means no file is chosen, 1 means a file is ready to translate, and 2 means
     * translation is in progress. Any other value leaves the views unchanged.
     */
    fun updateUiState(state: Int) {
        when (state) {
            STATE_IDLE -> {
                binding?.progressBar?.progress = 0
                binding?.container?.visibility = View.GONE
                binding?.clearButton?.visibility = View.VISIBLE
                binding?.title?.setText(R.string.select_doc_file)
                binding?.title?.isSelected = false
            }

            1 -> {
                binding?.progressBar?.progress = 0
                binding?.container?.visibility = View.VISIBLE
                binding?.clearButton?.visibility = View.GONE
                binding?.title?.setText(R.string.start_translate_file)
                binding?.title?.isSelected = false
                binding?.actionButton?.visibility = View.VISIBLE
            }

            // The progress bar is left as it is here, so progress set during translation is not
            // cleared; states 0 and 1 reset it to 0.
            2 -> {
                binding?.container?.visibility = View.VISIBLE
                binding?.clearButton?.visibility = View.GONE
                binding?.title?.setText(R.string.pls_wait)
                binding?.title?.isSelected = true
                binding?.actionButton?.visibility = View.INVISIBLE
            }
        }
    }

    fun openFilePicker() {
        // ACTION_OPEN_DOCUMENT returns a content URI that the result callback reads;
        // CATEGORY_OPENABLE restricts the picker to documents that can be opened as a stream.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "application/pdf",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            )
        )
        intent.type = "application/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        filePickerLauncher.launch(intent)
    }

    fun resetAnimation() {
        binding?.loadingAnimation?.let {
            if (it.isAnimating) {
                it.pauseAnimation()
            }
            // Setting progress to 0 after pausing shows the first frame again, ready for the next
            // translation run.
            it.progress = 0.0f
        }
    }

    fun showLanguagePicker(tag: String, isSource: Boolean) {
        val dialog = LangChoiceDialog()
        val args = Bundle()
        // The dialog receives one mode value for the source side and another for the target side;
        // LanguageSelectCallback is told the same side through isSource.
        args.putInt("lang_mode", if (isSource) 1900 else 1901)
        args.putString("from_page", "from_page_document")
        dialog.arguments = args
        dialog.listener = LanguageSelectCallback(this, isSource)
        // The child fragment manager ties the dialog to this fragment, so it is removed together
        // with the fragment.
        dialog.showWithLanguages(childFragmentManager, tag, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTabAndVp2(msgEvent: MsgAnyEvent) {
        // Code 4 resets the selected file, the UI and the animation, code 3 edits the history
        // list, and every other code is ignored.
        if (msgEvent.code != 3) {
            if (msgEvent.code == 4) {
                viewModel.selectedFile.value = null
                updateUiState(0)
                resetAnimation()
            }
            return
        }
        // A history bean as the payload removes that single row; a String payload clears the whole
        // list, whatever its content.
        if (msgEvent.any is DocumentTransHistoryBean) {
            val index = historyAdapter?.items?.indexOf(msgEvent.any as DocumentTransHistoryBean) ?: -1
            if (index != -1) {
                historyAdapter?.let {
                    it.items.removeAt(index)
                    it.notifyItemRemoved(index)
                    // The rows after the removed one are rebound so that any position-based
                    // content they show stays correct.
                    it.notifyItemRangeChanged(index, it.itemCount - index)
                }
                // Once the last row is removed the result section is hidden, matching what the
                // clear-all branch does.
                if (historyAdapter?.itemCount == 0) {
                    binding?.resultLayout?.visibility = View.GONE
                }
            }
        } else if (msgEvent.any is String) {
            historyAdapter?.let {
                it.items.clear()
                it.notifyDataSetChanged()
            }
            binding?.resultLayout?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        popupWindow?.dismiss()
        // Drops any posted pollRunnable so that it cannot run against a destroyed view.
        handler.removeCallbacks(pollRunnable)
        // This balances the guarded registration in initView, so the next initView registers
        // again.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
