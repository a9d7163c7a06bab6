/*
 * Debug click action that starts DocTransResultActivity from the DebugActivity with fixed
 * arguments: two page addresses, a PDF address, the name "我的.pdf" and false. The clicked view is
 * unused.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.DebugActivity
import com.alvolor.android.menu.module.document.DocTransResultActivity

class OpenPdfAction(val activity: DebugActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {

        DocTransResultActivity.Launcher.start(
            activity,
            "https://www.baidu.com/",
            "https://juejin.cn/android",
            "https://docs.spring.io/spring-framework/docs/4.2.0.RC1/spring-framework-reference/pdf//spring-framework-reference.pdf",
            "我的.pdf",
            false
        )
    }
}
