/*
 * Suspending helper that asks the NoticeCenterActivity's dataSource for contact-us information. If
 * the activity has both a non-empty selectedMsgId and a non-empty searchKeyword, it returns null
 * and sends no request. If only one of them is set, the request still goes out.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.alvolor.android.menu.bean.ContactUsInfoBean
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

/**
 * 获取联系我们信息的挂起任务
 */
class FetchContactUsCoroutine(private val activity: NoticeCenterActivity) {

    // 获取联系我们信息
    suspend fun fetch(): ContactUsInfoBean? {
        // 处于消息和关键词搜索状态时不请求
        if (!TextUtils.isEmpty(activity.selectedMsgId) && !TextUtils.isEmpty(activity.searchKeyword)) {
            val tag: String = activity.getSimpleClassName()
            // 搜索对应消息id
            val msgId: String = activity.selectedMsgId!!
            // 搜索关键词
            val keyword: String = activity.searchKeyword!!
            return null
        }
        val tag: String = activity.getSimpleClassName()
        return activity.dataSource.fetchContactUsInfo()
    }
}
