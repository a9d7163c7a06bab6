package com.alvolor.android.menu.bean

import android.annotation.SuppressLint
import com.alvolor.android.R
import java.text.ParseException
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
data class NoticeBean(
    val msg: String,
    val title: String,
    val msgType: String,
    val noticeTime: String,
    var isRead: Int,
) {


    val date: String
        get() {
            try {
                val parsed = inputFormat.parse(noticeTime)
                return if (parsed != null) {
                    outputFormat.format(parsed);
                } else {
                    ""
                }
            } catch (e: ParseException) {
                e.printStackTrace();
            }
            return ""
        }

    // Sign success uses the same icon as unknown message types
    val icon: Int
        get() {
            return when (msgType) {
                ALI_AUTO_RENEWAL -> R.mipmap.ic_notice_auto
                ALI_UNSIGN_SUCCESS -> R.mipmap.ic_notice_unsign
                ALI_SIGN_SUCCESS -> {
                    R.mipmap.ic_notice_defaut
                }
                else -> {
                    R.mipmap.ic_notice_defaut
                }
            }
        }

    private val inputFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }
    private val outputFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy/MM/dd")
    }
}
