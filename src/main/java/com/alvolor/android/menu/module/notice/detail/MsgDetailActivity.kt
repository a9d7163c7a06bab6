/*
 * Shows one push message passed in the intent. If the message is unread, a mark-as-read request
 * goes out once during setup. The message arrives as a Parcelable extra under
 * "msg_detail_push_message". If the extra is missing, the text views keep their layout contents
 * and no request is made. The request is a `CoroutineRequest` given a block, a success logger and
 * an error logger. It runs as a `RequestTask` on the main dispatcher in the view model's scope,
 * with `RequestErrorHandler` wrapping the same request.
 */
package com.alvolor.android.menu.module.notice.detail

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.tools.pay.entity.PushMessage
import com.alvolor.android.R
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.AppViewModel
import com.raltevo.simple.BackClickHandler
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.RequestErrorHandler
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.CoroutineRequest
import com.raltevo.simple.ItemLayoutBinding
import com.raltevo.simple.MarkAsReadCoroutine
import com.raltevo.simple.MsgDetailErrorLogger
import com.raltevo.simple.MsgDetailInsetsListener
import com.raltevo.simple.MsgDetailTagLogger
import com.raltevo.simple.RequestTask

class MsgDetailActivity : BaseBindingActivity<ItemLayoutBinding>(R.layout.activity_msg_detail) {

    var viewModel: AppViewModel? = null
    var isMarkedRead = false

    override fun initViews() {
        // `ViewModelProvider(this)` returns the instance scoped to this activity, created on first
        // use and reused after recreation.
        viewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        binding?.root?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView, MsgDetailInsetsListener(this, rootView))
        }
        binding?.iconView?.let { iconView ->
            ClickUtils.click(500L, iconView, BackClickHandler(this))
        }

        // This yields null when there are no extras or the key is absent, and that skips the whole
        // block below.
        val pushMessage = intent.extras?.getParcelable<PushMessage>("msg_detail_push_message")
        if (pushMessage != null) {
            // The subtitle shows the time, the title view shows the message body and the action
            // view shows the message title.
            binding?.subtitleView?.text = pushMessage.noticeTime
            binding?.titleView?.text = pushMessage.msg
            binding?.actionView?.text = pushMessage.title
            viewModel?.let { model ->
                if (!pushMessage.isRead) {
                    // 未读消息：在主线程调度器上发起标记已读请求
                    val mainDispatcher = MainDispatcher.dispatcher
                    val request = CoroutineRequest<Boolean?>()
                    request.block = MarkAsReadCoroutine(pushMessage, null)
                    request.onSuccess = MsgDetailTagLogger
                    request.onError = MsgDetailErrorLogger
                    // The request runs in `viewModelScope`, so it is cancelled when the view model
                    // is cleared, not when the activity is only recreated.
                    CoroutineLauncher.launch(
                        model.viewModelScope,
                        RequestErrorHandler(request),
                        0,
                        RequestTask(mainDispatcher, request, null),
                        2
                    )
                }
            }
        }
    }

}
