/*
 * Calls the translation and language network adapters against the local server started before each
 * test. The tests run inside runBlocking and read the values captured by the callbacks right after
 * the calls return, so they expect the callbacks to have run by then.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.bean.TextTranslatorBean
import com.alvolor.android.menu.bean.TextTranslatorRequestParams
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TranslatorNetAdapterTest {

    @Before
    fun startServer() {
        StandInServer.start()
    }

    @Test
    fun translateSendsTheTextAndReturnsTheServersTranslation() = runBlocking {
        var result: TextTranslatorBean? = null
        var failed = false
        // The expected translation is the source text prefixed with the target code in brackets,
        // so "你好，世界" to "en" gives "[en] 你好，世界".
        TranslatorNetAdapter().translate(TextTranslatorRequestParams("zh", "en", "你好，世界"), { result = it }, { failed = true })

        assertEquals(false, failed)
        assertEquals(TextTranslatorBean("你好，世界", "[en] 你好，世界"), result)
    }

    @Test
    fun languageListComesFromTheServersDataFile() = runBlocking {
        var languages: List<Language>? = null
        LanguageNetAdapter().loadLanguages("zh", object : LanguageNetAdapter.LanguageCallback {
            override fun onSuccess(languages2: List<Language>) {
                languages = languages2
            }

            override fun onError() {}

            override fun onNoResponse() {}
        })

        // The path is relative to the test's working directory. The expected codes are each
        // entry's "language" field in file order, and the first name expected is that entry's "zh"
        // value, which matches the requested locale.
        val file = JSONArray(File("stubs/standin/data/languages.json").readText())
        assertEquals(List(file.length()) { file.getJSONObject(it).getString("language") }, languages?.map { it.language })
        assertEquals(file.getJSONObject(0).getJSONObject("name").getString("zh"), languages!![0].name)
    }
}
