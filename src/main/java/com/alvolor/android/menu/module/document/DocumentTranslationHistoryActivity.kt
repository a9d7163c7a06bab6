/*
 * Hosts the document-translation history list. initViews sets up window insets, the back and clear
 * buttons, a refresh layout that only loads more, and a RecyclerView whose adapter renders
 * DocumentTransHistoryBean rows through a lazily created binder and sends row events to
 * DocumentHistoryListener. It then starts two coroutines in lifecycleScope: one collects history,
 * and the other loads a page with the view model and refresh layout. DocumentHistoryListener's
 * delete path uses the public historyDao and adapter, and it calls the companion's updateEmptyView
 * when the list is empty.
 */
package com.alvolor.android.menu.module.document

import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.ActivityDocumentTranslationHistoryLayoutBinding
import com.raltevo.simple.AppContext
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickDispatcher4
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.DividerFactory
import com.raltevo.simple.DocumentHistoryViewModel
import com.raltevo.simple.DocumentLanguageBinder
import com.raltevo.simple.MultiCallbackHandler
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.TopInsetListener
import com.raltevo.simple.collectHistoryOnLifecycle
import com.raltevo.simple.loadHistoryPageCoroutine
import kotlinx.coroutines.launch

class DocumentTranslationHistoryActivity : BaseBindingActivity<ActivityDocumentTranslationHistoryLayoutBinding>(R.layout.activity_document_translation_history_layout) {


    val tag = "DocumentTranslationHistoryActivity"
    val viewModel by viewModels<DocumentHistoryViewModel>()
    /**
     * This is a Lazy object rather than a delegated property, so callers read historyDao.value,
     * and the database is only opened on the first such read.
     */
    val historyDao = lazy {
        AppDatabase.getDatabase(AppContext.context).documentTransHistoryDao()
    }
    /**
     * It stays null until initViews runs, so the delete path's safe calls do nothing before then.
     */
    var adapter: MultiTypeAdapter<DocumentTransHistoryBean>? = null


    val binder: Lazy<DocumentLanguageBinder> = lazy { DocumentLanguageBinder() }

    override fun initViews() {
        // 处理窗口插入
        binding?.rootLayout?.let { rootLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, TopInsetListener(rootLayout, 1))
        }

        binding?.backButton?.setOnClickListener(ClickDispatcher4(this, 5))
        binding?.clearButton?.setOnClickListener(ClickHandler(this, 3))
        binding?.refreshLayout?.apply {
            // Pull-to-refresh is turned off, so only the load-more gesture reaches the listener
            // below.
            setEnableRefresh(false)
            setOnLoadMoreListener(MultiCallbackHandler(this@DocumentTranslationHistoryActivity, 7))
        }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // The divider draws blank space of size 14 between rows and also before the first row
            // and after the last.
            DividerFactory(context).apply {
                asSpace = true
                setDividerSize(14)
                drawFirst = true
                drawLast = true
            }.buildDivider().attachTo(this)
            adapter = MultiTypeAdapter<DocumentTransHistoryBean>().also {
                // Inside this apply block a plain adapter refers to the RecyclerView's property,
                // so the activity's field has to be qualified to be set.
                this@DocumentTranslationHistoryActivity.adapter = it
                it.registerBinder(DocumentTransHistoryBean::class.java, binder.value)
                it.bindListener = DocumentHistoryListener(this@DocumentTranslationHistoryActivity)
            }

        }
        // The two coroutines are launched separately so that the page load does not wait for the
        // collector to return.
        lifecycleScope.launch { collectHistoryOnLifecycle() }
        val model = viewModel
        val layout: SmartRefreshLayout? = binding?.refreshLayout
        // Runs in lifecycleScope, so it is cancelled when this activity instance is destroyed;
        // the layout may be null if binding is null.
        lifecycleScope.launch { loadHistoryPageCoroutine(model, layout) }

    }



    companion object {
        const val DEFAULT_VALUE = 0

        // 列表为空时显示空视图并隐藏清空按钮
        fun updateEmptyView(activity: DocumentTranslationHistoryActivity) {
            activity.binding?.emptyView?.visibility = View.VISIBLE
            activity.binding?.clearButton?.visibility = View.GONE

        }
    }
}
