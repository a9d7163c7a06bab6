/*
 * Holds the document-translation screen's state as LiveData: source and target languages, the
 * selected file and the history list. saveLanguage updates one language's LiveData and also stores
 * it as JSON in DocTransLangPrefs so it persists.
 */
package com.raltevo.simple

import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.bean.SAFFileInfo
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean

class DocumentTransViewModel : ViewModel() {
    val sourceLanguage = MutableLiveData<Language?>()
    val targetLanguage = MutableLiveData<Language?>()

    /**
     * 当前选中的文档文件
     */
    val selectedFile = MutableLiveData<SAFFileInfo?>()

    /**
     * 历史记录列表
     */
    val historyList = MutableLiveData<List<DocumentTransHistoryBean>?>()

    fun saveLanguage(language: Language?, isSource: Boolean) {
        // A null language is ignored, leaving both the LiveData value and the stored preference
        // unchanged.
        language ?: return
        if (isSource) {
            sourceLanguage.value = language
            DocTransLangPrefs.instance.putString(
                "doc_source_language", Gson().toJson(language)
            )
        } else {
            targetLanguage.value = language
            DocTransLangPrefs.instance.putString(
                "doc_target_language", Gson().toJson(language)
            )
        }
    }

    /**
     * Shared lookup data: the OpenableColumns to query for a picked file's name and size, and the
     * accepted extensions.
     */
    companion object {
        /**
         * 获取文件信息需要的字段
         */
        val queryColumns = arrayOf(
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE
        )

        val supportedExtensions = arrayListOf("doc", "docx", "pdf")
    }
}
