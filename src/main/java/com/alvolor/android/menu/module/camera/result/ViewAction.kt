/*
 * Lists the inputs that the camera result screen sends to CameraResultViewModel.handleAction,
 * whose when handles all ten subclasses. Actions without data are singletons. The two after-select
 * actions carry the chosen Language and whether it came from the recent list, which decides
 * whether the history entry is moved to the top or added.
 */
package com.alvolor.android.menu.module.camera.result

import android.graphics.Bitmap
import com.alvolor.android.menu.bean.Language

sealed class ViewAction {
    /**
     * 拍照确定后传递的照片地址
     */
    data class ShowOriginalPhotoAction(val path: String) : ViewAction()

    /**
     * 拍照确定后进行orc解析
     */
    data class DoOcrAction(val bitmap: Bitmap?) : ViewAction()

    /**
     * 复制结果到剪切板
     */
    object CopyAction : ViewAction()

    /**
     * 分享结果
     */
    object ShareAction : ViewAction()

    /**
     * 编辑识别结果
     */
    object EditAction : ViewAction()

    /**
     * 交换语言
     */
    object SwapLanguagesAction : ViewAction()

    /**
     * 显示待翻译语言选择框
     */
    object ShowSourceLanguageAction : ViewAction()

    /**
     * 显示目标语言选择框
     */
    object ShowTargetLanguageAction : ViewAction()

    /**
     * 待翻译用户选定的语言进行处理
     */
    data class SourceLanguageAfterSelectAction(val isRecentList: Boolean, val language: Language) : ViewAction()

    /**
     * 目标语言用户选定的语言进行处理
     */
    data class TargetLanguageAfterSelectAction(val isRecentList: Boolean, val language: Language) : ViewAction()

}
