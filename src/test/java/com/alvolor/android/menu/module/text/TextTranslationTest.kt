package com.alvolor.android.menu.module.text

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.raltevo.simple.AllLanguageSp
import com.raltevo.simple.AppDataHolder
import com.raltevo.simple.CountdownKeys
import com.raltevo.simple.LanguageFactory
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.LanguageSelectedDialog
import com.raltevo.simple.PrefsHolder
import com.raltevo.simple.ScoreDialog
import com.raltevo.simple.TranslatorLanguageSp
import com.raltevo.simple.VipPromptDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {

    private lateinit var main: MainActivity
    private lateinit var fragment: HomeTextTranslationFragment
    private val viewModel get() = fragment.viewModel!!
    private val views get() = fragment.binding!!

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
        main = StartDriver.show(MainActivity::class.java, StartDriver.nextStarted(splash)!!)
        fragment = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeTextTranslationFragment
        waitFor { viewModel.targetLanguageCode != "-1" }
    }

    /** The next test class starts signed out again. */
    @After
    fun signOut() = UserInfoSp.lazyHolder.value.clearAll()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            StartDriver.idle(10)
            Thread.sleep(10)
        }
        StartDriver.idle(10)
        assertTrue("timed out; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ", query " + viewModel.lastQuery + ", result " + views.languageText.text, condition())
    }

    /** Types the text and taps the translate button; the result area's text once it answers. */
    private fun translate(text: String): String {
        views.inputEditText.setText(text)
        // Past the button's 500 ms guard against double taps.
        StartDriver.idle(600)
        views.frameContainer.performClick()
        waitFor { viewModel.lastQuery == text && views.languageText.text.endsWith(text) }
        return views.languageText.text.toString()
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
        views.inputEditText.setText("   ")
        StartDriver.idle(600)
        views.frameContainer.performClick()
        StartDriver.idle(100)

        assertEquals("", viewModel.lastQuery)
        assertEquals(before, history())
        assertTrue(LanguageRepository.instance.hasFreeQuota() && LanguageRepository.instance.getRemainingFreeCount() == 3)
    }

    @Test
    fun theFourthTranslationOfANonVipUserShowsTheVipGuide() {
        translate("one")
        translate("two")
        translate("three")
        assertTrue(ShadowDialog.getLatestDialog() !is VipPromptDialog)

        views.inputEditText.setText("four")
        StartDriver.idle(600)
        views.frameContainer.performClick()
        waitFor { ShadowDialog.getLatestDialog() is VipPromptDialog }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("three", viewModel.lastQuery)
    }

    @Test
    fun closingAResultAsksForARatingAtMostOnceInThirtyDays() {
        translate("good morning")
        StartDriver.idle(600)
        views.closeButton.performClick()
        waitFor { ShadowDialog.getLatestDialog() is ScoreDialog }
        val score = ShadowDialog.getLatestDialog() as ScoreDialog
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        score.findViewById<View>(R.id.tv_go_score).performClick()
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity.dataString)
        assertTrue(!score.isShowing)

        translate("see you")
        StartDriver.idle(600)
        views.closeButton.performClick()
        StartDriver.idle(100)
        assertEquals(listOf(score), ShadowDialog.getShownDialogs().filterIsInstance<ScoreDialog>())
    }

    @Test
    fun aTargetLanguageChosenInTheSheetIsSent() {
        // The target language label opens the language sheet.
        views.retryText.performClick()
        val sheet = { fragment.childFragmentManager.fragments.filterIsInstance<LanguageSelectedDialog>().firstOrNull() }
        val french = { sheet()?.binding?.recyclerView?.children?.firstOrNull { (it as? ViewGroup)?.findViewById<TextView>(R.id.textName)?.text == "French" } }
        waitFor { french() != null }

        french()!!.performClick()
        StartDriver.idle(100)

        assertEquals("[fr] thank you", translate("thank you"))
        assertEquals("fr", LanguageRepository.instance.targetRecent.first().language)
    }

    @Test
    fun speechOfTheInputNeedsALoginAndOfTheResultVip() {
        UserInfoSp.lazyHolder.value.clearAll()
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        translate("good night")

        // The input's speaker asks a signed-out user to sign in first (a phone without a SIM
        // says it cannot), and speaks nothing.
        views.loadingView.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.phone_not_supported) }
        assertTrue(players.isEmpty())
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply { id = "home-user" })
        StartDriver.idle(600)
        views.loadingView.performClick()
        waitFor { players.isNotEmpty() }

        // The result's speaker sends a signed-in user without VIP to the VIP products.
        while (shadowOf(main).nextStartedActivity != null) Unit
        views.listeningAnimation.performClick()
        assertEquals(MultipleProductActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(1, players.size)
    }

    @Test
    fun fromItsSecondShowingThePageCountsTheOfferDownAndItsCrownOffersVip() {
        // The splash fetched the page4 offer, which counts down a day.
        assertTrue(CountdownKeys.isCountdownActive)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().pause().resume().get()
        val page = (home.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeTextTranslationFragment).binding!!
        StartDriver.idle(100)

        assertEquals(View.VISIBLE, page.viewModel.root.visibility)
        assertEquals("23", page.viewModel.dayText.text)
        page.cameraAnimation.performClick()
        assertEquals(MultipleProductActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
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
        repeat(30) { StartDriver.idle(10); Thread.sleep(10) }

        assertEquals("-1", viewModel.sourceLanguageCode)
        assertEquals("[$target] bonjour tout le monde", translate("bonjour tout le monde"))
    }
}
