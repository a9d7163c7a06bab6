package com.alvolor.android.menu.module.text

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.R
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/**
 * The qualifiers give every test a screen of 411 by 891 dp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TextTranslationTest {

    /**
     * Set in openHome before each test. The two getters below read the fragment's view model and
     * binding with !!, so they throw if either is gone.
     */
    private lateinit var main: MainActivity
    private lateinit var fragment: HomeTextTranslationFragment
    private val viewModel get() = fragment.viewModel!!
    private val views get() = fragment.binding!!

    @Before
    fun openHome() {
        StandInServer.start()
        StartDriver.freshStores()
        // These singletons keep state between tests in one process. This line and the four after
        // it reset that state so each test starts from the fresh stores.
        TranslatorLanguageSp.instance.preferences = null
        AllLanguageSp.instance.preferences = null
        LanguageRepository.instance.freeUsedCount = -1
        LanguageRepository.instance.targetRecent.clear()
        LanguageFactory.LanguageUtilsHolder.getInstance().items.clear()
        // The app starts as a user with consent given would: splash, SDKs, then the home screen.
        PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
        // Consent is stored before launch, as for a user who agreed earlier.
        val splash = StartDriver.launch()
        main = StartDriver.show(MainActivity::class.java, StartDriver.nextStarted(splash)!!)
        fragment = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeTextTranslationFragment
        // Tests build expected results from the target code, so setup waits until it is something
        // other than "-1".
        waitFor { viewModel.targetLanguageCode != "-1" }
    }

    /** The next test class starts signed out again. */
    @After
    fun signOut() = UserInfoSp.lazyHolder.value.clearAll()

    /**
     * Polls for up to 10 seconds, idling the looper 10 ms and sleeping 10 ms each round, then
     * idles once more. The loop itself never throws; the final assertion fails with the latest
     * toast, the last query and the result text.
     */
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
        // The frame container is the translate button.
        StartDriver.tap(views.frameContainer)
        // Waits until the view model saw the query and the result area ends with the text. For
        // "good morning" that is a result reading "[code] good morning".
        waitFor { viewModel.lastQuery == text && views.languageText.text.endsWith(text) }
        return views.languageText.text.toString()
    }

    /**
     * Each history row as a pair of source and result, read straight from the history DAO.
     */
    private fun history() = AppDataHolder.textTransHistoryDao.getAll().map { it.srcContent to it.dstContent }

    @Test
    fun twoTextsAreTranslatedByTheServerAndBothSavedToHistory() {
        val target = viewModel.targetLanguageCode
        assertEquals("[$target] good morning", translate("good morning"))
        assertEquals("[$target] see you", translate("see you"))

        // History is written after the result shows, so the test waits for at least two rows
        // rather than checking at once.
        waitFor { history().size >= 2 }
        // The language list the start fetched is kept for the next start.
        assertTrue(AllLanguageSp.instance.getString("all_language_list", "")!!.contains("\"fr\""))
        // containsAll ignores order, so the two rows may be stored in either order.
        assertTrue(history().containsAll(listOf("good morning" to "[$target] good morning", "see you" to "[$target] see you")))
    }

    @Test
    fun blankInputSendsNothing() {
        // A snapshot of history taken before the blank input, compared below.
        val before = history()
        views.inputEditText.setText("   ")
        StartDriver.idle(600)
        StartDriver.tap(views.frameContainer)
        StartDriver.idle(100)

        // Spaces alone are not sent. The last query stays empty, history is unchanged and all
        // three free uses remain.
        assertEquals("", viewModel.lastQuery)
        assertEquals(before, history())
        assertTrue(LanguageRepository.instance.hasFreeQuota() && LanguageRepository.instance.getRemainingFreeCount() == 3)
    }

    @Test
    fun theFourthTranslationOfANonVipUserShowsTheVipGuide() {
        translate("one")
        translate("two")
        translate("three")
        // The three free uses pass without the VIP guide.
        assertTrue(ShadowDialog.getLatestDialog() !is VipPromptDialog)

        views.inputEditText.setText("four")
        StartDriver.idle(600)
        StartDriver.tap(views.frameContainer)
        // On the fourth attempt the guide shows and the last query is still "three", so the fourth
        // text was never sent.
        waitFor { ShadowDialog.getLatestDialog() is VipPromptDialog }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("three", viewModel.lastQuery)
    }

    @Test
    fun closingAResultAsksForARatingAtMostOnceInThirtyDays() {
        translate("good morning")
        StartDriver.idle(600)
        StartDriver.tap(views.closeButton)
        waitFor { ShadowDialog.getLatestDialog() is ScoreDialog }
        val score = ShadowDialog.getLatestDialog() as ScoreDialog
        val app = RuntimeEnvironment.getApplication()
        // Clears earlier starts so the check sees only the rating button's start.
        shadowOf(app).clearNextStartedActivities()
        score.findViewById<View>(R.id.tv_go_score).performClick()
        // The rating button opens the store page for this app's own package and then closes the
        // dialog.
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity.dataString)
        assertTrue(!score.isShowing)

        // A second close right after the first must not ask again. Every ScoreDialog ever shown is
        // still just the first one, as the thirty-day limit requires.
        translate("see you")
        StartDriver.idle(600)
        StartDriver.tap(views.closeButton)
        StartDriver.idle(100)
        assertEquals(listOf(score), ShadowDialog.getShownDialogs().filterIsInstance<ScoreDialog>())
    }

    @Test
    fun closingAResultShowsTheBottomBarAndTheHistoryInsteadOfIt() {
        // The home lists the history of a signed-in user.
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply { id = "home-user" })
        // A signed-in user is used because the home lists history only for one.
        translate("good morning")
        // While a result shows, the main navigation bar is hidden.
        assertTrue(views.languageText.isShown && !main.binding!!.mainNav.isShown)
        StartDriver.idle(600)
        StartDriver.tap(views.closeButton)
        StartDriver.idle(100)

        // After closing, the result is hidden, the bar and the history are shown and the input is
        // empty.
        assertTrue(!views.languageText.isShown && main.binding!!.mainNav.isShown && views.originalText.isShown)
        assertEquals("", views.inputEditText.text.toString())
    }

    @Test
    fun clearThenUndoThenClearAgain() {
        views.inputEditText.setText("good morning")
        // The same control alternates. The first tap clears "good morning" and relabels to
        // ts_main_quash, the second restores the text with ts_main_purge, and the third clears it
        // again.
        for ((input, label) in listOf("" to R.string.ts_main_quash, "good morning" to R.string.ts_main_purge, "" to R.string.ts_main_quash)) {
            StartDriver.idle(600)
            StartDriver.tap(views.pronunciationText)
            assertEquals(input, views.inputEditText.text.toString())
            assertEquals(main.getString(label), views.pronunciationText.text.toString())
        }
    }

    @Test
    fun aVipCopiesTheResult() {
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply { id = "home-vip"; isVip = true })
        val result = translate("good evening")
        StartDriver.idle(600)
        // For a VIP the save button copies the result; the clip must equal the shown result text.
        StartDriver.tap(views.saveButton)
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals(result, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aCopiedTextIsOfferedOnTheCardAndATapTranslatesIt() {
        // The clip is set before a second MainActivity is built, because the home offers a new
        // clip when it opens.
        main.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", "good luck"))
        // The home offers a new clip when it opens.
        val home = StartDriver.show(MainActivity::class.java, Intent(main, MainActivity::class.java))
        val page = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeTextTranslationFragment
        waitFor { page.viewModel!!.targetLanguageCode != "-1" && page.binding!!.cardView.isShown }
        // The card shows the clipped text, and the tap below translates it.
        assertEquals("good luck", page.binding!!.tipText.text.toString())

        StartDriver.tap(page.binding!!.cardView)
        waitFor { page.binding!!.languageText.text.endsWith("good luck") }
    }

    /**
     * The language sheet open in the fragment, or null when none is shown.
     */
    private val sheet get() = fragment.childFragmentManager.fragments.filterIsInstance<LanguageSelectedDialog>().firstOrNull()

    /** The row of the language in the sheet's list, or in its recent list when recent is set. */
    private fun row(name: String, recent: Boolean = false): View? {
        // A missing sheet or binding gives null, so a wait on it keeps polling.
        val list = sheet?.binding?.recyclerView ?: return null
        // With recent set, rows come from the nested recent list found by id. Only rows that are
        // laid out are children, which is why choose scrolls.
        val rows = if (recent) list.findViewById<RecyclerView>(R.id.dialog_recent_history_rv)?.children else list.children
        // A row matches when it is a view group whose name text equals name; other children are
        // skipped.
        return rows?.firstOrNull { (it as? ViewGroup)?.findViewById<TextView>(R.id.textName)?.text == name }
    }

    /** Taps the label that opens the sheet, then the language's row once it is listed. */
    private fun choose(label: View, name: String, recent: Boolean = false) {
        StartDriver.idle(600)
        StartDriver.tap(label)
        // A user scrolls the sheet's list down to a language further on.
        waitFor { row(name, recent)?.isShown == true || sheet?.binding?.recyclerView?.scrollBy(0, 100) == null && false }
        // In the wait above, the second operand runs only while the row is not shown. It scrolls
        // the list 100 px and always yields false, so only the row showing ends the wait.
        StartDriver.tap(row(name, recent)!!)
        StartDriver.idle(100)
    }

    @Test
    fun aTargetLanguageChosenInTheSheetIsSentAndListedAsRecent() {
        // The target language label opens the language sheet.
        choose(views.retryText, "French")
        // After French is chosen, the server answers with fr.
        assertEquals("[fr] thank you", translate("thank you"))
        choose(views.retryText, "German")
        // targetRecent lists the newest first, so after French and then German it starts de, fr.
        assertEquals(listOf("de", "fr"), LanguageRepository.instance.targetRecent.take(2).map { it.language })

        // The sheet heads its list with the recent languages; French from there is sent again.
        choose(views.retryText, "French", recent = true)
        assertEquals("[fr] see you", translate("see you"))
        // Choosing French from the recent list moves it back to the front.
        assertEquals("fr", LanguageRepository.instance.targetRecent.first().language)
    }

    @Test
    fun speechOfTheInputNeedsALoginAndOfTheResultVip() {
        // Starts signed out so the input's speaker hits the sign-in step.
        UserInfoSp.lazyHolder.value.clearAll()
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every source has a 200 ms length, and each created player is recorded so the test can
        // count speech.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        translate("good night")

        // The input's speaker asks a signed-out user to sign in first (a phone without a SIM
        // says it cannot), and speaks nothing.
        StartDriver.tap(views.loadingView)
        // Without a SIM the sign-in attempt ends in the phone_not_supported toast, and no player
        // was created.
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.phone_not_supported) }
        assertTrue(players.isEmpty())
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply { id = "home-user" })
        StartDriver.idle(600)
        // Signed in and past the tap guard, the same tap creates a player.
        StartDriver.tap(views.loadingView)
        waitFor { players.isNotEmpty() }

        // The result's speaker sends a signed-in user without VIP to the VIP products.
        while (shadowOf(main).nextStartedActivity != null) Unit
        // The loop above empties the queue of started activities, so the check below sees only the
        // start from the result's speaker.
        StartDriver.tap(views.listeningAnimation)
        assertEquals(MultipleProductActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Still one player, so the result's speaker played nothing.
        assertEquals(1, players.size)
    }

    @Test
    fun fromItsSecondShowingThePageCountsTheOfferDownAndItsCrownOffersVip() {
        // The splash fetched the page4 offer, which counts down a day.
        assertTrue(CountdownKeys.isCountdownActive)
        // pause() and resume() give the page its second showing, from which the offer counts down.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().pause().resume().get()
        val page = (home.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeTextTranslationFragment).binding!!
        StartDriver.idle(100)

        assertEquals(View.VISIBLE, page.viewModel.root.visibility)
        assertEquals("23", page.viewModel.dayText.text)
        // The crown sends a user without VIP to the products page.
        StartDriver.tap(page.cameraAnimation)
        assertEquals(MultipleProductActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutALanguageModelDetectionFallsBackToAnOpenSource() {
        val target = viewModel.targetLanguageCode
        // The text is typed before the source sheet opens, so detection runs on it.
        views.inputEditText.setText("bonjour tout le monde")
        // The source language label opens the sheet, whose first entry detects the language.
        choose(views.errorText, main.getString(R.string.auto_lookup))
        // The thin model has no Play services to run on here, so identification ends in its failure.
        repeat(30) { StartDriver.idle(10); Thread.sleep(10) }

        // After the failed detection the source stays "-1", and translation still goes through to
        // the target.
        assertEquals("-1", viewModel.sourceLanguageCode)
        assertEquals("[$target] bonjour tout le monde", translate("bonjour tout le monde"))
    }
}
