/*
 * Tests the voice translation screen end to end under Robolectric, from hold-to-talk recording
 * through translation, saved database rows and playback. setUp initialises the SDKs, starts
 * StandInServer, grants the audio and storage permissions and saves English as the source and
 * Chinese as the target, in that order. record feeds a square wave to ShadowAudioRecord while it
 * holds the recorder down, and rows reads the saved translations off the main thread. The tests
 * then poll with waitFor, which idles the main looper. tearDown clears the static audio source so
 * that no test's wave reaches the next one.
 */
package com.alvolor.android.menu.module.voice

import android.Manifest
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import com.alvolor.android.menu.R
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.widget.AudioRecorderTextView
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.google.gson.Gson
import com.raltevo.simple.AudioControlSp
import com.raltevo.simple.VoiceLanguageSp
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class VoiceTranslationTest {
    /**
     * This is a getter, so each use reads the application of the test that is running now, and
     * Robolectric makes a new one for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // What the splash does once the user has agreed to the privacy terms.
        com.alvolor.android.menu.TranslateApplication.getInstance().initSdks()
        StandInServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The languages are saved as Gson JSON of Language. The en source and zh target are what
        // give the srcCode values and the [zh] and [en] prefixes checked in the first test.
        VoiceLanguageSp.instance.putString("voice_source_language", Gson().toJson(Language("en", "English")))
        VoiceLanguageSp.instance.putString("voice_target_language", Gson().toJson(Language("zh", "Chinese")))
    }

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun vipUserRecordsTwiceAndGetsTwoSavedRowsFromTheRecordings() {
        signIn(vip = true)
        // With auto-play on (Settings), each new translation is spoken.
        AudioControlSp.instance.putBoolean("key_is_auto_play", true)
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every player reports a 200 ms duration with no preparation delay, so playback can go on
        // to STARTED without real media.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        // Each created player is collected, so the test can check whether any of them started, or
        // whether the newest one did.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val fragment = openVoiceScreen()
        val binding = fragment.binding!!
        // The hold-to-talk buttons lie wholly on the screen, and the empty hint below the header.
        for (recorder in listOf(binding.sourceRecorder, binding.targetRecorder)) {
            val seen = Rect()
            // getGlobalVisibleRect fills seen with the part of the view that is on screen, so
            // equal heights mean no part of the button is cut off.
            assertTrue(recorder.isShown && recorder.height > 0 && recorder.getGlobalVisibleRect(seen) && seen.height() == recorder.height)
        }
        // Both values are y coordinates in the window. The hint's top must lie at or below the
        // bottom edge of the target label.
        assertTrue(windowTop(binding.emptyLayout.root) >= windowTop(binding.targetLanguageText) + binding.targetLanguageText.height)

        record(binding.sourceRecorder, amplitude = 16000)
        waitFor { rows().size == 1 }
        waitFor { !binding.emptyLayout.root.isShown }
        // Auto-play is on at this point, so a player should start for the first translation
        // without any tap.
        waitFor { players.any { it.state == ShadowMediaPlayer.State.STARTED } }
        assertEquals(rows().single().dstContent, fragment.currentPlay.data!!.dstContent)
        // Auto-play is turned off before the second recording, so a player started later does not
        // come from auto-play.
        AudioControlSp.instance.putBoolean("key_is_auto_play", false)
        record(binding.targetRecorder, amplitude = 4000)
        waitFor { rows().size == 2 }

        // The rows are sorted by id, so the first recording is at index 0 whatever order getAll
        // returns.
        val rows = rows().sortedBy { it.id }
        // The recogniser stand-in names each recording by its loudness: 20·log10(16000) = 84 dB and
        // 20·log10(4000) = 72 dB.
        assertTrue(rows[0].srcContent, rows[0].srcContent.matches(Regex("Speech 1: \\d\\.\\d s at 84 dB")))
        // A row from the source recorder has srcCode en, a [zh]-prefixed translation and isLeft
        // true. The target recorder's row mirrors each of these.
        assertEquals("en", rows[0].srcCode)
        assertEquals("[zh] " + rows[0].srcContent, rows[0].dstContent)
        assertTrue(rows[0].isLeft)
        assertTrue(rows[1].srcContent, rows[1].srcContent.matches(Regex("Speech 1: \\d\\.\\d s at 72 dB")))
        assertEquals("zh", rows[1].srcCode)
        assertEquals("[en] " + rows[1].srcContent, rows[1].dstContent)
        assertEquals(false, rows[1].isLeft)
        waitFor { fragment.adapter!!.itemCount == 2 }
        // A tap on the first row's speaker plays that row's translation again.
        val row = fragment.adapter!!.data.indexOfFirst { it.dstContent == rows[0].dstContent }
        binding.recyclerView.scrollToPosition(row)
        // A holder exists only once the RecyclerView has laid that row out after the scroll, so
        // the test idles until it appears.
        waitFor { binding.recyclerView.findViewHolderForAdapterPosition(row) != null }
        val speaker = binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.collect_click)
        assertTrue(speaker.isShown && speaker.isEnabled && speaker.width > 0)
        speaker.performClick()
        // The wait ends only when the playing item is the first row and the newest player has
        // started.
        waitFor { fragment.currentPlay.data?.dstContent == rows[0].dstContent && players.last().state == ShadowMediaPlayer.State.STARTED }
    }

    @Test
    fun userWhoIsNotLoggedInIsAskedToLogInAndNothingIsRecorded() {
        StartDriver.signOut()
        val fragment = openVoiceScreen()
        val recorder = fragment.binding!!.sourceRecorder

        // Only ACTION_DOWN is sent, with no long press and no ACTION_UP. For a signed-out user the
        // press must still be consumed, and the login flow must start.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        val consumed = recorder.dispatchTouchEvent(down)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(consumed)
        // The one-key login starts; the login stand-in has no SIM card, so it ends as on such a phone.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.phone_not_supported) }
        assertEquals(fragment.STATE_IDLE, fragment.recordState)
        assertEquals(0, rows().size)
    }

    @Test
    fun choosingASourceLanguageInTheDialogSetsItAndKeepsItInTheRecentList() {
        val fragment = openVoiceScreen()
        fragment.binding!!.sourceLanguageText.performClick()
        // The elvis treats a missing dialog or adapter as zero items. The wait goes on until the
        // list holds more than two entries.
        waitFor { dialogList(fragment)?.adapter?.itemCount ?: 0 > 2 }

        // Only the languages the recogniser takes are offered, e.g. Japanese but not Arabic.
        val list = dialogList(fragment)!!
        // Only positions the RecyclerView has bound give a holder, so mapNotNull drops rows that
        // lie outside the 1000 by 4000 layout.
        val items = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
        val japanese = items.first { it.findViewById<android.widget.TextView>(R.id.textName)?.text == "Japanese" }
        assertTrue(items.none { it.findViewById<android.widget.TextView>(R.id.textName)?.text == "Arabic" })
        japanese.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ja", fragment.sourceLanguage!!.language)
        assertEquals("Japanese", fragment.binding!!.sourceLanguageText.text)
        // sourceHistory is expected to hold the newly chosen language at its front.
        assertEquals("ja", fragment.sourceHistory.first().language)
    }

    private fun dialogList(fragment: VoiceTranslationFragment): androidx.recyclerview.widget.RecyclerView? {
        shadowOf(Looper.getMainLooper()).idle()
        // The first child fragment is taken to be the language dialog. Any other fragment makes
        // the safe cast null, so the wait keeps polling.
        val dialog = fragment.childFragmentManager.fragments.firstOrNull() as? com.raltevo.simple.LangChoiceDialog
        // The list is measured with zero specs and laid out at 1000 by 4000, so it creates holders
        // for its rows without a real window.
        return dialog?.binding?.recyclerView?.also { it.measure(0, 0); it.layout(0, 0, 1000, 4000) }
    }

    private fun signIn(vip: Boolean) {
        // The user is saved with a fixed id and the given VIP flag, directly in UserInfoSp.
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply {
            id = "user-1"
            isVip = vip
        })
    }

    private fun openVoiceScreen(): VoiceTranslationFragment {
        // setup takes the activity through create, start and resume. The idle then runs posted
        // work, so the fragment is attached before it is looked up.
        val activity = Robolectric.buildActivity(VoiceTranslationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as VoiceTranslationFragment
    }

    /** Presses and holds the recorder while a square wave of the amplitude plays, then releases it. */
    private fun record(recorder: AudioRecorderTextView, amplitude: Int) {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Writes 16-bit little-endian samples, low byte first, and flips the sign on each
                // sample. For example, 16000 is 0x3E80, so it writes 0x80 then 0x3E.
                for (i in 0 until sizeInBytes / 2) {
                    val sample = if (i % 2 == 0) amplitude else -amplitude
                    audioData[offsetInBytes + 2 * i] = sample.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (sample shr 8).toByte()
                }
                // Only whole two-byte samples are reported, so a request of 7 bytes returns 6.
                return sizeInBytes - sizeInBytes % 2
            }
        })
        recorder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // ACTION_DOWN followed by a long click acts as the press and hold on the recorder.
        recorder.performLongClick()
        // The hold lasts 1.2 s of wall time, and the main looper is idled every 20 ms so that
        // main-thread work posted while recording runs.
        val end = System.currentTimeMillis() + 1200
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // ACTION_UP releases the hold, and the idle after it runs the work that the release posts.
        recorder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Index 1 of the location array is the view's y coordinate in the window.
     */
    private fun windowTop(view: android.view.View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /**
     * Each call makes a fresh single-thread executor, runs getAll on it and blocks on get() until
     * the list returns.
     */
    private fun rows(): List<VoiceTransBean> = Executors.newSingleThreadExecutor().submit<List<VoiceTransBean>> {
        AppDatabase.getDatabase(app).voiceTransDao().getAll()
    }.get()

    /**
     * Polls the condition, idling the main looper and sleeping 20 ms between tries. It fails with
     * "timed out" once 10 s have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
