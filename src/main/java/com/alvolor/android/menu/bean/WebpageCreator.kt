/*
 * Bridge object whose annotated methods page JavaScript can call; the report and first-success
 * callbacks do nothing.
 */
package com.alvolor.android.menu.bean

import android.webkit.JavascriptInterface

class WebpageCreator(var param: String) {

    /**
     * 页面上报回调，目前不做处理
     */
    @JavascriptInterface
    fun doReport(id: String, param: String) {
    }

    /**
     * Reads the current param on each call, so reassigning param changes what later page calls
     * receive.
     */
    @JavascriptInterface
    fun getParams() = param

    /**
     * 第一次翻译成功时调用此回调
     */
    @JavascriptInterface
    fun onFirstTransSuc() {
    }

    companion object {
        const val TAG = "WebpageCreator"
    }
}
