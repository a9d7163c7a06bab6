package com.raltevo.simple

import com.alvolor.android.menu.bean.Language

/**
 * Language lists shared by the screens: languages is the translation list once loaded,
 * webpageLanguages those of webpage translation (filled on first use), documentLanguages the two
 * that document translation offers, and simVoiceLanguages those that
 * simultaneous interpretation recognises (the speech recogniser's codes).
 */
object LanguageList {
    val languages = mutableListOf<Language>()

    val webpageLanguages = mutableListOf<Language>()

    val documentLanguages: List<Language>
        get() = listOf(
            Language("zh-CHS", AppContext.getString(R.string.ts_yd_doc_zh)),
            Language("en", AppContext.getString(R.string.ts_yd_doc_en)),
        )

    val simVoiceLanguages: List<Language>
        get() = listOf(
            Language("zh-CHS", AppContext.getString(R.string.ts_main_chinese)),
            Language("en", AppContext.getString(R.string.ts_yd_en)),
            Language("ja", AppContext.getString(R.string.ts_yd_ja)),
            Language("ko", AppContext.getString(R.string.ts_yd_ko)),
            Language("fr", AppContext.getString(R.string.ts_yd_fr)),
            Language("de", AppContext.getString(R.string.ts_yd_de)),
            Language("es", AppContext.getString(R.string.ts_yd_es)),
            Language("ru", AppContext.getString(R.string.ts_yd_ru)),
        )
}
