package com.raltevo.simple

import com.alvolor.android.menu.bean.Language

/**
 * Language lists shared by the screens: languages is the translation list once loaded, and
 * documentLanguages the two that document translation offers.
 */
object LanguageList {
    val languages = mutableListOf<Language>()

    val documentLanguages: List<Language>
        get() = listOf(
            Language("zh-CHS", AppContextHolder2.getString(R.string.ts_yd_doc_zh)),
            Language("en", AppContextHolder2.getString(R.string.ts_yd_doc_en)),
        )
}
