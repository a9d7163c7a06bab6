package com.raltevo.simple

import com.alvolor.android.menu.bean.TextTranslatorBean
import com.alvolor.android.menu.bean.TextTranslatorRequestParams
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        TranslatorNetAdapter().translate(TextTranslatorRequestParams("zh", "en", "你好，世界"), { result = it }, { failed = true })

        assertEquals(false, failed)
        assertEquals(TextTranslatorBean("你好，世界", "[en] 你好，世界"), result)
    }

    @Test
    fun languageListComesFromTheServersDataFile() = runBlocking {
        val api = ApiClient.instance.getRetrofit().create(TranslatorApi::class.java)
        val answer = api.getLanguages("zh")

        assertTrue(answer.toString(), answer is NetworkResult.Success)
        val languages = (answer as NetworkResult.Success).body.result.languages
        val file = JSONArray(File("stubs/standin/data/languages.json").readText())
        assertEquals(List(file.length()) { file.getJSONObject(it).getString("language") }, languages.map { it.language })
        assertEquals(file.getJSONObject(0).getJSONObject("name").getString("zh"), languages[0].name)
    }
}
