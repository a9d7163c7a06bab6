/*
 * Reports named analytics events through MobclickAgent, with string attributes when any exist; the
 * Bundle variant flattens extras into a string map and reuses the map path.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import androidx.annotation.NonNull
import com.umeng.analytics.MobclickAgent

object AnalyticsReporter {
    fun reportEvent(
        context: Context,
        @NonNull eventName: String // 对应统计平台定义的名称
        , valueMap: HashMap<String, String>?
    ) {
        // Null or empty maps fall back to the event-only call.
        valueMap.takeIf { !it.isNullOrEmpty() && it.keys.isNotEmpty() }?.let { map ->
            MobclickAgent.onEvent(context, eventName, map)
        } ?: MobclickAgent.onEvent(
            context, eventName
        )
    }

    fun reportEventWithBundle(context: Context, eventName: String, bundle: Bundle?) {
        if (bundle != null) {
            val map = HashMap<String, String>()
            for (key in bundle.keySet()) {
                // A null extra is recorded as the text "null".
                map[key] = bundle.get(key).toString()
            }
            reportEvent(context, eventName, map)
        } else {
            reportEvent(context, eventName, null)
        }
    }
}
