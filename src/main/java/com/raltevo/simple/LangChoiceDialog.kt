/*
 * Bottom-sheet dialog for picking a source or target language, chosen by the lang_mode argument.
 * onCreateDialog inflates the layout and binds the close, clear, cancel, search and confirm
 * controls. It builds the list as a HeaderFooterAdapter around langAdapter, with a header holding
 * recent languages when opened from the voice page. The list then follows LanguageViewModel: its
 * languages flow fills the list, and searchData either shows search results or restores the full
 * list. showWithLanguages must set the selected code and recent list before show, since the dialog
 * reads them when it is built.
 */
package com.raltevo.simple

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvolor.android.menu.bean.Language
import kotlinx.coroutines.launch

class LangChoiceDialog : BottomSheetDialogFragment() {
    interface LanguageSelectListener {
        fun onLanguageSelected(language: Language)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    val viewModel by viewModels<LanguageViewModel>()
    var langAdapter: MultiTypeAdapter<Language>? = null
    var adapter: HeaderFooterAdapter? = null
    @JvmField
    var binding: SearchBarBinding? = null
    var listener: LanguageSelectListener? = null
    /**
     * 1900 selects the source-language title and any other value selects the target-language
     * title. onCreateDialog overwrites this from the arguments.
     */
    var langMode = 1900
    var selectedLangCode = "-1"

    var fromPage: String = "from_page_sim_voice"
    var recentAdapter: MultiTypeAdapter<Language>? = null
    var footerView: View? = null
    var recentContainer: FrameLayout? = null
    val recentLanguages = mutableListOf<Language>()
    /**
     * Copies recent into its own list rather than keeping the caller's list, so later changes to
     * that list don't reach the dialog. Null or empty input leaves it empty.
     */
    fun showWithLanguages(manager: FragmentManager, selectedLanguageCode: String, recent: List<Language>?) {
        this.selectedLangCode = selectedLanguageCode
        recentLanguages.clear()
        if (!recent.isNullOrEmpty()) {
            recentLanguages.addAll(recent)
        }
        show(manager, "SimLangChoiceDialog")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is created so the bottom-sheet theme applies to it.
        setStyle(DEFAULT_STYLE, R.style.BottomSheetDialogTheme)
    }
    var textWatcher: LangChoiceSearchWatcher? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Missing arguments fall back to source mode and the sim-voice page.
        this.langMode = arguments?.getInt("lang_mode") ?: 1900
        this.fromPage = arguments?.getString("from_page", "from_page_sim_voice") ?: "from_page_sim_voice"
        dialog.apply {
            this.setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The view is inflated without a parent because the dialog supplies the container,
            // hence the lint suppression.
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_language_layout, null)
            binding = DataBindingUtil.bind(view)
            setContentView(view)
            this@LangChoiceDialog.context?.let {
                // Content and peek height are the screen height minus 40dp, and the sheet opens
                // expanded. For example, a 2000px screen at 40dp = 120px gives 1880px.
                val contentHeight = DensityUtil.getScreenHeight(it) - ScreenUtils.dp2px(40f)
                binding?.contentContainer?.layoutParams?.height = contentHeight
            }
            if (this is BottomSheetDialog) {
                this.behavior.apply {
                    peekHeight = DensityUtil.getScreenHeight(dialog.context) - ScreenUtils.dp2px(40f)
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = true
                }
            }
            window?.setDimAmount(0.6f)
        }

        val title = if (langMode == 1900) R.string.choose_source_language
        else R.string.choose_target_language
        binding?.titleText?.text = AppContext.getString(title)
        binding?.closeIcon?.let { closeIcon ->
            ClickUtils.click(500L, closeIcon) {
                // The watcher is detached before dismissing so search edits stop reaching it.
                binding?.searchInput?.removeTextChangedListener(textWatcher)
                dismiss()
            }
        }
        // Created once per fragment instance and reused if the dialog is rebuilt.
        if (textWatcher == null)
            textWatcher = LangChoiceSearchWatcher(this)
        binding?.searchInput?.addTextChangedListener(textWatcher)

        binding?.clearIcon?.let { clearIcon ->
            ClickUtils.click(500L, clearIcon) {
                binding?.searchInput?.setText("")
            }
        }
        binding?.cancelText?.let { cancelText ->
            ClickUtils.click(500L, cancelText) {
                binding?.searchInput?.setText("")
                it.visibility = View.GONE
            }
        }

        binding?.recyclerView?.apply {
            this.layoutManager = LinearLayoutManager(this.context)
            langAdapter = MultiTypeAdapter<Language>().also {
                it.registerBinder(Language::class.java, LanguageItemBinder())
            }
            langAdapter?.bindListener = LanguageSelectAction(this@LangChoiceDialog)
            // HeaderFooterAdapter wraps langAdapter. Both this list and the recent list share a
            // LanguageSelectAction bound to this dialog.
            langAdapter?.let { languageAdapter ->
                this@LangChoiceDialog.adapter = HeaderFooterAdapter(languageAdapter)

                // The container is created and added as a header on every page. It gets the recent
                // list only for from_page_voice and otherwise stays empty.
                val container = LayoutInflater.from(this.context)
                    .inflate(R.layout.layout_header_view_recent_list_container, this, false) as FrameLayout
                recentContainer = container

                if (fromPage == "from_page_voice") {
                    recentLanguages.toString()
                    recentContainer?.apply container@{
                        // The container is filled only when empty, so the recent view is added
                        // once.
                        if (this.childCount == 0) {
                            val recentView = LayoutInflater.from(this@container.context)
                                .inflate(R.layout.dialog_recent_history, this@container, false)
                            recentView.findViewById<RecyclerView>(R.id.dialog_recent_history_rv)
                                .apply {
                                    layoutManager = LinearLayoutManager(this.context)
                                    recentAdapter = MultiTypeAdapter<Language>().also {
                                        it.registerBinder(Language::class.java, LanguageItemBinder())
                                    }
                                    recentAdapter?.bindListener = LanguageSelectAction(this@LangChoiceDialog)
                                    // Here adapter is the inner RecyclerView's property, as the
                                    // innermost receiver, not the dialog's adapter field.
                                    adapter = recentAdapter
                                }
                            this@container.addView(recentView)
                        }
                    }

                    recentAdapter?.setItems(recentLanguages)
                }

                // Headers are added in order: the recent container first, then the empty_layout
                // view, which is also added as a header.
                this@LangChoiceDialog.adapter?.addHeader(container)
                footerView = LayoutInflater.from(this.context)
                    .inflate(R.layout.empty_layout, this, false)
                footerView?.let { this@LangChoiceDialog.adapter?.addHeader(it) }
                this.adapter = this@LangChoiceDialog.adapter
            }

        }

        binding?.confirmButton?.let { translateButton ->
            ClickUtils.click(500L, translateButton, TranslateClickAction(this))
        }

        lifecycleScope.launch {
            viewModel.languages.collect { list ->
                langAdapter?.setItems(list)
            }
        }

        // Null search data is ignored. State -1 restores the full languages value, and any other
        // state shows data.list.
        lifecycleScope.launch { viewModel.searchData.collect { data -> if (data != null) langAdapter?.setItems(if (data.state == -1) viewModel.languages.value else data.list) } }
        // Loading starts only after both collectors are launched in lifecycleScope.
        viewModel.loadLanguages(fromPage)

        return dialog
    }
}
