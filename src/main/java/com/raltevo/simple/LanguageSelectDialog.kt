/*
 * Shows a bottom sheet for choosing a source or target language, with a search box, a header and a
 * footer around the language list. showDialog stores the language type, the excluded code and any
 * preselected languages before showing the sheet. onCreateDialog builds the views and adapters.
 * onStart then dispatches a search request with those stored values to TranslationViewModel. The
 * resulting list comes back through the view-model state that has been collected since onCreate,
 * and it is pushed into the language adapter inside the header/footer wrapper.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvolor.android.menu.bean.Language
import kotlinx.coroutines.launch

/**
 * 语言选择弹窗
 */
class LanguageSelectDialog : BottomSheetDialogFragment() {

    private var rootView: View? = null
    private var headerContainer:FrameLayout? = null

    @JvmField
    var binding: SearchBarBinding? = null
    private var headerFooterAdapter: HeaderFooterAdapter? = null
    var viewModel: TranslationViewModel? = null
    private var languageAdapter: MultiTypeAdapter<Language>? = null

    //语言选择回调
    var listener: OnLanguageSelectedListener? = null


    //搜索输入监听
    private var textWatcher: LanguageSelectSearchWatcher? = null

    //语言类型
    private var languageType = 1900

    //排除选择的语言
    private var excludeCode = "-1"

    //选择的语言
    private val selectedLanguages = ArrayList<Language>()


    /**
     * The fields are set before show() because onCreateDialog reads languageType for the title and
     * onStart sends all three values in its request. Preselected languages are appended to the
     * existing list, not replacing it.
     */
    fun showDialog(
        manager: FragmentManager,
        languageType: Int,
        excludeCode: String,
        selectedLanguages: ArrayList<Language>?,
    ) {
        this.languageType = languageType
        this.excludeCode = excludeCode
        if (!selectedLanguages.isNullOrEmpty()){
            this@LanguageSelectDialog.selectedLanguages.addAll(selectedLanguages)
        }
        // Showing after the manager has saved its state would throw. In that case, or while the
        // dialog is already visible, the call only updates the fields.
        if (manager.isStateSaved) return

        val isShowing = dialog?.isShowing ?: false
        if (isShowing) return

        show(manager, "LanguageSelectedDialog")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

        //初始化viewModel
        viewModel = ViewModelProvider(this).get(TranslationViewModel::class.java)
        // Only ShowSupportListEvent is handled. The safe calls drop any list that arrives before
        // onCreateDialog has created the adapters. The wrapper is notified because it owns the
        // header and footer positions.
        lifecycleScope.launch {
            viewModel?.state?.collect { event ->
                if (event !is UiEvent.ShowSupportListEvent) return@collect
                languageAdapter?.setItems(event.list)
                headerFooterAdapter?.notifyDataSetChanged()
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        //内容区域
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_language_layout, null)
        binding = DataBindingUtil.bind(contentView)
        dialog.setContentView(contentView)

        //初始化最大高度
        context?.apply {
            // The content area is capped at the screen height minus 40dp. For example, on a 2000px
            // screen at density 3 this is 2000 - 120 = 1880px.
            val height = DensityUtil.getScreenHeight(this) - ScreenUtils.dp2px(40f)
            binding?.contentContainer?.layoutParams?.height = height
        }
        if (dialog is BottomSheetDialog) {
            dialog.behavior.apply {
                // The peek height uses the same value and the sheet starts expanded, so it opens
                // at full height instead of half-way.
                peekHeight = DensityUtil.getScreenHeight(dialog.context) - ScreenUtils.dp2px(40f)
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true //滑动关闭
            }

        }
        //背景变暗
        dialog.window?.setDimAmount(0.6f)

        //适配语言选择标题
        val titleStringId =if (languageType == 1900) R.string.choose_source_language else R.string.choose_target_language
        // A languageType of 1900, which is the default, shows the source-language title. Any other
        // value shows the target-language title.
        binding?.titleText?.text = AppContext.getString(titleStringId)


        //返回监听
        binding?.closeIcon?.let { ClickUtils.click(500L, it, LanguageSelectDismissClick(this)) }

        //搜索框内容变化监听
        if (textWatcher == null) {
            textWatcher = LanguageSelectSearchWatcher(this)
        }
        // The watcher is created once and reused, and onDestroy removes this same instance from
        // the input.
        binding?.searchInput?.addTextChangedListener(textWatcher)

        //清空搜索框内容
        binding?.clearIcon?.let { ClickUtils.click(500L, it, ClearTextClickListener(this)) }
        //清除搜索内容
        binding?.cancelText?.let { ClickUtils.click(500L, it, ClearSearchAction(this)) }


        // The language adapter is wrapped in HeaderFooterAdapter, and the wrapper is what the
        // RecyclerView receives. Header and footer are inflated with the RecyclerView as parent
        // but not attached, so they get its layout params.
        binding?.recyclerView?.apply recycler@{
            layoutManager = LinearLayoutManager(context)
            //设置适配器
            languageAdapter = MultiTypeAdapter()
            languageAdapter?.registerBinder(Language::class.java, LanguageItemBinder())
            languageAdapter?.bindListener = LanguageSelectItemListener(this@LanguageSelectDialog)

            languageAdapter?.apply {
                headerFooterAdapter = HeaderFooterAdapter(this)

                //添加一个头部视图
                this@LanguageSelectDialog.rootView = LayoutInflater.from(context).inflate(
                    R.layout.view_language_select_header, this@recycler, false
                )

                headerContainer = this@LanguageSelectDialog.rootView?.findViewById(R.id.content_container)
                this@LanguageSelectDialog.rootView?.apply {
                    headerFooterAdapter?.addHeader(this)
                }

                //脚布局
                footerView = LayoutInflater.from(context).inflate(
                    R.layout.empty_layout, this@recycler, false
                )


                footerView?.apply {
                    headerFooterAdapter?.addFooter(this)
                }

                //最终设置适配器
                adapter = headerFooterAdapter
            }
        }


        //取消按钮
        ClickUtils.click(500L, binding?.confirmButton ?: return dialog, LanguageSelectDismissClick(this))

        return dialog
    }


    //语言选择适配器
    private var secondaryAdapter: MultiTypeAdapter<Language>? = null

    //脚布局
    private var footerView: View? = null

    /**
     * Sent with every search request in onStart, so changing it only takes effect for the next
     * request.
     */
    var allowMultiple = true
    override fun onDestroy() {
        super.onDestroy()
        // Cancels work queued with HandlerUtils under this token and detaches the search watcher,
        // so neither runs against a destroyed dialog.
        HandlerUtils.cancel("search_delayed_token")
        binding?.searchInput?.removeTextChangedListener(textWatcher)
    }

    override fun onStart() {
        super.onStart()

        // Runs on each start, so the list is requested again whenever the dialog becomes visible.
        viewModel?.dispatch(
            LanguageSelectParams.SearchRequestParams(languageType, excludeCode, allowMultiple, selectedLanguages)
        )
    }


    //语言选择回调
    interface OnLanguageSelectedListener {
        fun onLanguageSelected(language: Language, allowMultiple: Boolean)
    }


    companion object {
        const val MODE_DEFAULT = 0
    }
}
