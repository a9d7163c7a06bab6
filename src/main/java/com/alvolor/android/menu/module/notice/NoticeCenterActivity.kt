/*
 * Shows push messages in a paged list, with a tappable contact header above the messages.
 * `initViews` sets up window insets and the back button. It sets up load-more paging and builds
 * the recycler view with a spacing divider and a header adapter. Last, it requests page 1. The
 * page counter lives in `viewModel.currentPage`, and load-more raises it before each request, so
 * the first load must set it to 1. The header adapter wraps the same `MultiTypeAdapter` returned
 * by `getMessageAdapter`, so the binder and bind listener registered on it apply to the rows below
 * the header.
 */
package com.alvolor.android.menu.module.notice

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.pay.entity.PushMessage
import com.alvolor.android.R
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.ContactUsInfoRepository
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.CustomerServiceClickHandler
import com.raltevo.simple.DividerFactory
import com.raltevo.simple.FinishClickHandler
import com.raltevo.simple.HeaderFooterAdapter
import com.raltevo.simple.MessageBindListener
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.NoticeCenterLoadCoroutine
import com.raltevo.simple.NoticeCenterRxConfigurer
import com.raltevo.simple.PushMessageAdapter
import com.raltevo.simple.PushMessageViewModel
import com.raltevo.simple.RepeatOnLifecycleHelper
import com.raltevo.simple.TopInsetListener
import com.raltevo.simple.ViewBindingBase

/**
 * 通知中心页面，以列表展示推送消息。
 */
class NoticeCenterActivity : BaseBindingActivity<ViewBindingBase>(R.layout.activity_notice_center) {

    var selectedMsgId: String? = null
    var searchKeyword: String? = null

    /**
     * `viewModels()` gives an instance scoped to this activity, so the page counter it holds is
     * kept across configuration changes.
     */
    val viewModel: PushMessageViewModel by viewModels()

    /**
     * A lazy delegate generates a getter named `getMessageAdapter`, which would clash with the
     * explicit function below; the JvmName gives it another JVM name.
     */
    @get:JvmName("messageAdapterInstance")
    private val messageAdapter by lazy { MultiTypeAdapter<PushMessage>() }
    val itemBinder: PushMessageAdapter by lazy { PushMessageAdapter() }
    val dataSource: ContactUsInfoRepository = ContactUsInfoRepository()

    override fun initViews() {
        RepeatOnLifecycleHelper.launchOnState(
            lifecycleScope, this, Lifecycle.State.RESUMED, NoticeCenterRxConfigurer(this)
        )
        binding?.rootLayout?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root, TopInsetListener(root, 2))
        }
        binding?.backImage?.let { backImage ->
            ClickUtils.click(500L, backImage, FinishClickHandler(this))
        }

        binding?.refreshLayout?.apply {
            // Pull-to-refresh is off, so paging moves only forward through load-more.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                // The counter is raised before the request: after the first load at page 1, the
                // first load-more asks for page 2.
                viewModel.currentPage++
                viewModel.loadMessages(viewModel.currentPage)
            }
        }

        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The divider is drawn as a size-10 gap, and also before the first item and after the
            // last one.
            DividerFactory(recyclerView.context).apply {
                asSpace = true
                setDividerSize(10)
                drawFirst = true
                drawLast = true
            }.buildDivider().attachTo(recyclerView)
            val headerAdapter = HeaderFooterAdapter(getMessageAdapter())
            val headerView = LayoutInflater.from(recyclerView.context)
                .inflate(R.layout.menu_contact_header_layout, recyclerView, false)
            ClickUtils.click(500L, headerView, CustomerServiceClickHandler(this))
            headerAdapter.addHeader(headerView)
            // The binder and listener are set before the adapter is attached to the recycler view,
            // so the first bind already finds the PushMessage binder.
            getMessageAdapter().registerBinder(PushMessage::class.java, itemBinder)
            getMessageAdapter().bindListener = MessageBindListener(this, recyclerView)
            recyclerView.adapter = headerAdapter
        }
        CoroutineLauncher.launch(lifecycleScope, null, 0, NoticeCenterLoadCoroutine(this, null), 3)
        // This resets the counter so it matches the first request; later load-more calls count up
        // from 1.
        viewModel.currentPage = 1
        viewModel.loadMessages(1)
    }

    /**
     * The first call creates the adapter through the lazy delegate; every later call returns that
     * same instance.
     */
    fun getMessageAdapter(): MultiTypeAdapter<PushMessage> = messageAdapter

}
