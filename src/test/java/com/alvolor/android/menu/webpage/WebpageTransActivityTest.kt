/*
 * Tests the webpage translation screen, opened with a webpage_url extra. It checks that the screen
 * loads that address and registers webpageCreator as the jsCreator JavaScript interface. It also
 * checks that a finished page gets the script at scriptUrl evaluated. The second test checks that
 * the languages chosen in the two lists reach the page as JSON from getParams. Each test starts
 * StandInServer and initialises PaySdk first. choose lays out a list at 1080 pixels wide before
 * tapping a row, because a RecyclerView gives holders only for rows it has laid out.
 */
package com.alvolor.android.menu.webpage

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.bean.WebpageCreator
import com.google.gson.JsonParser
import com.tools.pay.PaySdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebpageTransActivityTest {

    @Before
    fun server() {
        StandInServer.start()
        PaySdk.init(RuntimeEnvironment.getApplication())
    }

    private fun open(url: String) = Robolectric.buildActivity(WebpageTransActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebpageTransActivity::class.java).putExtra("webpage_url", url)).setup().get()

    /** Taps the row of [lang] in [list], laid out first as a screen would. */
    private fun choose(list: RecyclerView, lang: String) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 2000)
        // The row position is the code's index in supportedLanguages, so the list must keep that
        // order. An unknown code gives -1 and a null holder, which fails the !!.
        list.findViewHolderForAdapterPosition(com.raltevo.simple.LanguageLabels.supportedLanguages.indexOf(lang))!!.itemView.performClick()
    }

    @Test
    fun loadsTheUrlAndInjectsTheScriptWhenThePageFinishes() {
        val activity = open("https://example.org/news")
        val web = shadowOf(activity.mWebView)
        assertEquals("https://example.org/news", web.lastLoadedUrl)
        assertSame(activity.webpageCreator, web.getJavascriptInterface("jsCreator"))

        // The page-finished callback is called directly, because no real page loads under
        // Robolectric.
        web.webViewClient.onPageFinished(activity.mWebView, "https://example.org/news")
        assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.contains(activity.scriptUrl))
        assertEquals("https://example.org/news", activity.binding!!.urlInput.text.toString())
    }

    @Test
    fun jsCreatorGivesTheLanguagesChosenOnTheScreen() {
        val activity = open("https://example.org/")
        val binding = activity.binding!!
        // The screen's buttons drop a click within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The language lists stay closed until a label opens them, so the page has the room.
        assertEquals(View.GONE, binding.langFromList.visibility)
        assertEquals(View.GONE, binding.langToList.visibility)
        assertTrue(binding.webContainer.height > 0)
        binding.langFromText.performClick()
        assertEquals(View.VISIBLE, binding.langFromList.visibility)
        choose(binding.langFromList, "ja")
        // Choosing a row closes its list again.
        assertEquals(View.GONE, binding.langFromList.visibility)
        binding.langToText.performClick()
        choose(binding.langToList, "fr")
        // The label shows the localised name string, not the language code.
        assertEquals(activity.getString(com.alvolor.android.menu.R.string.translator_japanese), binding.langFromText.text.toString())

        binding.launchText.performClick()
        // Runs the work posted by the launch tap before the params are read back.
        shadowOf(Looper.getMainLooper()).idle()
        // The interface is read back from the shadow WebView, the same object the page's script
        // calls by the name jsCreator.
        val param = JsonParser.parseString((shadowOf(activity.mWebView).getJavascriptInterface("jsCreator") as WebpageCreator).getParams()).asJsonObject
        assertEquals("ja", param.get("langFrom").asString)
        assertEquals("fr", param.get("langTo").asString)
    }
}
