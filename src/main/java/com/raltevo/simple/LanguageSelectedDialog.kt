/*
 * Bottom-sheet fragment for picking a language. showDialog stores the source type, the selected
 * code and any earlier picks, then shows the sheet, so it must be called before the sheet is
 * shown. onStart asks the view model to search with these values, and the collector started in
 * onCreate loads each returned list into the adapter. onCreateDialog builds the view: it sizes the
 * sheet, wires the close, clear, search and confirm buttons, and wraps the language adapter with a
 * header and footer. onDestroy detaches the search watcher and cancels callbacks posted under the
 * search token.
 */
package com.raltevo.simple

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvolor.android.menu.bean.Language
import kotlinx.coroutines.launch

class LanguageSelectedDialog : BottomSheetDialogFragment() {
    interface OnLanguageSelectedListener {
        fun onLanguageSelected(language: Language, isSelected: Boolean)
    }

    /**
     * Receives the result of the confirm button; if it is null, confirming only dismisses the
     * sheet.
     */
    var listener: OnLanguageSelectedListener? = null

    @JvmField
    var binding: SearchBarBinding? = null

    private var viewModel: LanguageSelectViewModel? = null

    // adapter
    private var languageAdapter: MultiTypeAdapter<Language>? = null

    private var adapter: HeaderFooterAdapter? = null

    // Header view
    private var headerView: View? = null
    private var headerContainer: FrameLayout? = null

    // Footer view
    private var footerView: View? = null

    // search watcher, created on first use
    private var searchWatcher: LanguageSelectedSearchWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置样式，使用自定义的 Theme
        setStyle(STYLE_NORMAL, R.style.LanguageSelectedDialogStyle)

        // Scoped to this fragment, so the instance lives as long as the fragment's ViewModelStore.
        viewModel = ViewModelProvider(this)[LanguageSelectViewModel::class.java]

        lifecycleScope.launch {
            viewModel?.events?.collect { event ->
                if (event !is UiEvent.ShowSupportListEvent) return@collect
                languageAdapter?.setItems(event.list)
                // The RecyclerView is given the wrapping adapter, so that is the one notified.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_language_layout, null)

        // If bind returns null, every binding?. call below does nothing and the sheet shows the
        // bare layout.
        binding = DataBindingUtil.bind(view)

        dialog.setContentView(view)

        context?.let {
            // The height is the screen width minus the dp2px(40f) margin: a 1080px-wide screen
            // with a 120px margin gives 960px.
            val height = it.resources.displayMetrics.widthPixels - ScreenUtils.dp2px(40f)
            binding?.contentContainer?.layoutParams?.height = height
        }

        (dialog as? BottomSheetDialog)?.behavior?.run {
            // The peek height matches the content height, so the sheet opens showing the whole
            // container.
            peekHeight = dialog.context.resources.displayMetrics.widthPixels - ScreenUtils.dp2px(40f)
            state = BottomSheetBehavior.STATE_EXPANDED
            setDraggable(true)
        }

        dialog.window?.run {
            setDimAmount(0.6f)
        }

        // set title
        val titleId = if(sourceType == defaultFlag) {
            R.string.translate_source
        } else {
            R.string.translation
        }
        binding?.titleText?.text = AppContext.getString(titleId)

        // set close click
        binding?.closeIcon?.click {
            dismiss()
        }

        // The one watcher instance is kept so that onDestroy removes the same object that was
        // added here.
        if (searchWatcher == null) {
            searchWatcher = LanguageSelectedSearchWatcher(this@LanguageSelectedDialog)
        }
        binding?.searchInput?.addTextChangedListener(searchWatcher)
        binding?.clearIcon?.click {
            binding?.searchInput?.setText("")
        }

        binding?.searchButton?.click {
            // Results of this search come back through the events collector set up in onCreate,
            // not as a return value.
            KeyboardUtils.hideKeyboardFromView(it)
            val keyword = binding?.searchInput?.text.toString().trim()
            viewModel?.search(
                LanguageSelectParams.SearchRequestParams(
                    sourceType = sourceType,
                    selectedLanguageCode = selectedCode,
                    isMultipleSelect = isMultiSelect,
                    allSelectedLanguage = selectedLanguages,
                    keyword = keyword
                )
            )
        }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // Both adapters are rebuilt each time onCreateDialog runs, replacing the ones the
            // collector writes to.
            languageAdapter = MultiTypeAdapter<Language>().apply {
                register()
            }
            languageAdapter?.let {
                this@LanguageSelectedDialog.adapter = HeaderFooterAdapter(it)
            }

            headerView = LayoutInflater.from(context).inflate(R.layout.view_language_select_header, this, false)
            headerContainer = headerView?.findViewById(R.id.content_container)
            // The recent languages (the list showDialog was given) head the sheet; a tap on one
            // goes to the listener as a recent pick.
            if (selectedLanguages.isNotEmpty()) {
                val recentView = LayoutInflater.from(context).inflate(R.layout.dialog_recent_history, headerContainer, false)
                recentView.findViewById<RecyclerView>(R.id.dialog_recent_history_rv).apply {
                    layoutManager = LinearLayoutManager(context)
                    // The recent list uses LanguageItemClickListener, while the main list uses
                    // LanguageSelectListener through register().
                    adapter = MultiTypeAdapter<Language>().apply {
                        registerBinder(Language::class.java, LanguageItemBinder())
                        bindListener = LanguageItemClickListener(this@LanguageSelectedDialog)
                        setItems(selectedLanguages)
                    }
                }
                headerContainer?.addView(recentView)
            }
            headerView?.run {
                this@LanguageSelectedDialog.adapter?.addHeader(this)
            }

            footerView = LayoutInflater.from(context).inflate(R.layout.empty_layout, this, false)
            footerView?.run {
                this@LanguageSelectedDialog.adapter?.addHeader(this)
            }

            // Inside apply, the bare adapter is RecyclerView.adapter, so the fragment field needs
            // the qualified receiver.
            adapter = this@LanguageSelectedDialog.adapter
        }

        binding?.confirmButton?.click {
            // selectedCode is assigned only in showDialog, so confirming reports that code with an
            // empty second field and false.
            listener?.onLanguageSelected(Language(selectedCode, ""), false)
            dismiss()
        }

        return dialog
    }

    /**
     * Registers the item binder and a listener that is given this dialog, for the main language
     * list.
     */
    private fun MultiTypeAdapter<Language>.register() {
        // 注册数据绑定
        registerBinder(
            Language::class.java,
            LanguageItemBinder()
        )

        // 设置数据绑定监听
        bindListener = LanguageSelectListener(this@LanguageSelectedDialog)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any callbacks still pending under this token so that none run after the fragment
        // is gone.
        AnalyticsTracker.removeCallbacksByToken("search_delayed_token")
        binding?.searchInput?.removeTextChangedListener(searchWatcher)
    }

    /**
     * These defaults apply until showDialog overwrites them.
     */
    private var sourceType: Int = defaultFlag
    private var selectedCode: String = "-1"
    private val selectedLanguages = ArrayList<Language>()
    /**
     * This is read on each search, so changing it affects the next query.
     */
    var isMultiSelect = true
    /**
     * 展示弹窗
     *
     * @param manager FragmentManager
     * @param sourceType 语言类型
     * @param selectedCode 选中的语言code
     * @param selectedLanguages 已经选中的语言集合
     */
    fun showDialog(manager: FragmentManager,
                   sourceType: Int,
                   selectedCode: String,
                   selectedLanguages : ArrayList<Language>?) {
        this.sourceType = sourceType
        this.selectedCode = selectedCode
        // Appends without clearing, so calling showDialog twice on one instance repeats the
        // earlier languages.
        this.selectedLanguages.apply {
            if(!selectedLanguages.isNullOrEmpty()) {
                addAll(selectedLanguages)
            }
        }
        // The fields are already stored, but showing after the state is saved would throw, so it
        // stops here.
        if(manager.isStateSaved) return

        val oldDialog = dialog
        // When the sheet is already up, the new values are stored but nothing is shown again.
        if(oldDialog != null && oldDialog.isShowing) return

        show(manager, "LanguageSelectedDialog")
    }
    companion object {
        /**
         * The sourceType value that selects the translate_source title and serves as the default.
         */
        const val defaultFlag = 1900
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is fetched again without a keyword each time the sheet
        // becomes visible.
        viewModel?.search(
            LanguageSelectParams.SearchRequestParams(
                sourceType = sourceType,
                selectedLanguageCode = selectedCode,
                isMultipleSelect = isMultiSelect,
                allSelectedLanguage = selectedLanguages
            )
        )
    }
}
