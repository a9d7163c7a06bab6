/*
 * Strikes through text enclosed by a pair of marker strings: addDeleteLine finds each
 * marker-wrapped run with a regex and builds the struck-through span for it in the replaceSpan
 * callback.
 */
package com.base.subscribe.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import androidx.annotation.Keep
import com.base.subscribe.spannable.replaceSpan
import com.base.subscribe.spannable.setSpan
import com.raltevo.simple.LogcatLogger

/**
 * 文字沟通util封装类
 */
@Keep
object SubSpannableUtil {

    private const val TAG = "SubSpannableUtil"

    /**
     * 添加删除效果
     * @param sourceString: 原字符串
     * @param marker: 已存在的匹配符
     */
    fun addDeleteLine(sourceString: String, marker: String): CharSequence {
        // The lazy group pairs each marker with the nearest following one, so "~a~b~c~" with
        // marker "~" matches "~a~" and "~c~".
        return sourceString.replaceSpan(
            Regex("$marker(.*?)$marker"), false, 0
        ) { matchResult ->
            LogcatLogger.log(
                TAG, "addDeleteLine() matchResult  = ${matchResult.value}"
            )
            // Drops the markers themselves, so only the enclosed words get the strikethrough.
            val replaceValue = matchResult.value.replace(marker, "")
            SpannableString(replaceValue).setSpan(
                StrikethroughSpan(),
                //覆盖类型
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

}
