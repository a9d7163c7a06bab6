package com.alvolor.android.menu.module.text

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.Language
import com.raltevo.simple.LanguageSelectedDialog
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.StartDriver
import com.raltevo.simple.AllLanguageSp
import com.raltevo.simple.AppDataHolder
import com.raltevo.simple.PrefsHolder
import com.raltevo.simple.TranslatorLanguageSp
import com.raltevo.simple.LanguageFactory
import com.raltevo.simple.LanguageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {

    private lateinit var viewModel: TextTranslationViewModel
    private val guides = mutableListOf<Boolean>()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun openHome() {
        StandInServer.start()
        StartDriver.freshStores()
        TranslatorLanguageSp.instance.preferences = null
        AllLanguageSp.instance.preferences = null
        LanguageRepository.instance.freeUsedCount = -1
        LanguageRepository.instance.targetRecent.clear()
        LanguageFactory.LanguageUtilsHolder.getInstance().items.clear()
        // The app starts as a user with consent given would: splash, SDKs, then the home screen.
        PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
        val splash = StartDriver.launch()
        StartDriver.show(MainActivity::class.java, StartDriver.nextStarted(splash)!!)

        viewModel = TextTranslationViewModel(RuntimeEnvironment.getApplication())
        scope.launch { viewModel.requestFlow.collect { guides.add(it) } }
        viewModel.handleViewAction(TextTranslationAction.IdleAction)
        waitFor { viewModel.targetLanguageCode != "-1" }
    }

    @After
    fun close() = scope.cancel()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", condition())
    }

    private fun translate(text: String): String {
        viewModel.handleViewAction(TextTranslationAction.ButtonTranslatorClickAction(text))
        waitFor { viewModel.lastQuery == text }
        return viewModel.translatedText
    }

    private fun history() = AppDataHolder.textTransHistoryDao.getAll().map { it.srcContent to it.dstContent }

    @Test
    fun twoTextsAreTranslatedByTheServerAndBothSavedToHistory() {
        val target = viewModel.targetLanguageCode
        assertEquals("[$target] good morning", translate("good morning"))
        assertEquals("[$target] see you", translate("see you"))

        waitFor { history().size >= 2 }
        // The language list the start fetched is kept for the next start.
        assertTrue(AllLanguageSp.instance.getString("all_language_list", "")!!.contains("\"fr\""))
        assertTrue(history().containsAll(listOf("good morning" to "[$target] good morning", "see you" to "[$target] see you")))
    }

    @Test
    fun blankInputSendsNothing() {
        val before = history()
        viewModel.handleViewAction(TextTranslationAction.ButtonTranslatorClickAction("   "))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", viewModel.lastQuery)
        assertEquals(before, history())
        assertTrue(LanguageRepository.instance.hasFreeQuota() && LanguageRepository.instance.getRemainingFreeCount() == 3)
    }

    @Test
    fun theFourthTranslationOfANonVipUserShowsTheVipGuide() {
        translate("one")
        translate("two")
        translate("three")
        assertTrue(guides.isEmpty())

        viewModel.handleViewAction(TextTranslationAction.ButtonTranslatorClickAction("four"))
        waitFor { guides.isNotEmpty() }

        assertEquals(listOf(true), guides)
        assertEquals("three", viewModel.lastQuery)
    }

    @Test
    fun aTargetLanguageChosenInTheSheetIsSent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = LanguageSelectedDialog()
        sheet.listener = object : LanguageSelectedDialog.OnLanguageSelectedListener {
            override fun onLanguageSelected(language: Language, isSelected: Boolean) =
                viewModel.handleViewAction(TextTranslationAction.TargetLanguageAfterSelectAction(isSelected, language))
        }
        sheet.showDialog(activity.supportFragmentManager, 1901, viewModel.targetLanguageCode, ArrayList())
        val list = { sheet.binding!!.recyclerView }
        waitFor { sheet.binding != null && list().children.any { (it as? ViewGroup)?.findViewById<TextView>(R.id.textName)?.text == "French" } }

        list().children.first { (it as? ViewGroup)?.findViewById<TextView>(R.id.textName)?.text == "French" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("[fr] thank you", translate("thank you"))
        assertEquals("fr", LanguageRepository.instance.targetRecent.first().language)
    }

    @Test
    fun withoutALanguageModelDetectionFallsBackToAnOpenSource() {
        // On a device the manifest's MlKitInitProvider does this; Robolectric starts no providers.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val target = viewModel.targetLanguageCode
        viewModel.handleViewAction(
            TextTranslationAction.SourceLanguageAfterSelectAction(false, Language("-1", "Detect"), "bonjour tout le monde")
        )
        // The thin model has no Play services to run on here, so identification ends in its failure.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertEquals("-1", viewModel.sourceLanguageCode)
        assertEquals("[$target] bonjour tout le monde", translate("bonjour tout le monde"))
    }
}
