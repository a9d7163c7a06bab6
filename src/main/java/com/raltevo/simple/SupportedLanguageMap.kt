package com.raltevo.simple

import com.alvolor.android.menu.manager.VoiceLangeData

/**
 * The languages the speech recogniser takes, keyed by the app's language code: the recogniser's
 * code, the hint shown while the conversation is empty, and the label of the record button.
 */
object SupportedLanguageMap {
    val dataMap: Map<String, VoiceLangeData> = linkedMapOf(
        "zh" to VoiceLangeData("zh-CHS", "按住下方按钮说中文", "按住说中文"),
        "zh-TW" to VoiceLangeData("zh-CHT", "按住下方按鈕說中文", "按住說中文"),
        "en" to VoiceLangeData("en", "Hold the button below and speak English", "Hold to speak English"),
        "ja" to VoiceLangeData("ja", "下のボタンを押しながら日本語で話してください", "押して日本語で話す"),
        "ko" to VoiceLangeData("ko", "아래 버튼을 누른 채 한국어로 말하세요", "눌러서 한국어로 말하기"),
        "fr" to VoiceLangeData("fr", "Maintenez le bouton et parlez français", "Maintenir pour parler"),
        "de" to VoiceLangeData("de", "Taste halten und Deutsch sprechen", "Halten zum Sprechen"),
        "es" to VoiceLangeData("es", "Mantén el botón y habla en español", "Mantén para hablar"),
        "ru" to VoiceLangeData("ru", "Удерживайте кнопку и говорите по-русски", "Удерживайте и говорите"),
        "pt" to VoiceLangeData("pt", "Segure o botão e fale português", "Segure para falar"),
        "it" to VoiceLangeData("it", "Tieni premuto e parla italiano", "Tieni premuto per parlare")
    )
}
