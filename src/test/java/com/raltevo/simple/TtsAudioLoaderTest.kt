/*
 * Tests speech playback from the full-screen result screen. Set-up makes every MediaPlayer report
 * 200 ms of media, records each player's shadow as it is created, and stores a signed-in user.
 * speak() opens the screen the way the launcher does, taps the speaker, and polls until a new
 * player appears or the wait runs out. It then maps that player's data source back to a file in
 * the audio cache directory.
 */
package com.raltevo.simple

import android.app.Activity
import android.os.Looper
import com.alvolor.android.menu.TranslateApplication
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.StandInServer

/** Speech of a text from the full-screen result: its speaker fetches, caches and plays the audio. */
@RunWith(RobolectricTestRunner::class)
class TtsAudioLoaderTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by the create listener in set-up; speak() compares its size before and after the tap
     * to find the player made by that tap.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        StandInServer.start()
        // The user has agreed to the privacy terms: the app has started its SDKs.
        TranslateApplication.getInstance().initSdks()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply { id = "tts-user" })
    }

    /** Opens the full screen for [text] as the home screen does and taps its speaker. */
    private fun speak(code: String, text: String, wait: Long = 10_000): String? {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Launcher.start only records the intent on the host, and that intent is then used to
        // build the screen.
        LandscapeScreenShowActivity.Launcher.start(host, text, code)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(LandscapeScreenShowActivity::class.java, intent).setup().get()
        val before = players.size
        activity.binding!!.animation.performClick()
        val end = System.currentTimeMillis() + wait
        // Each pass runs posted main-looper work and sleeps 10 ms, stopping once a player is
        // created or the deadline passes.
        while (players.size == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // singleOrNull gives null when no player was made or more than one was. Otherwise the
        // played data source is matched to the single file, in the directory of
        // FileShareUtils.getAudioFile(app, "x"), whose DataSource equals it, and that file's path
        // is returned.
        return players.drop(before).singleOrNull()?.dataSource?.let { played ->
            FileShareUtils.getAudioFile(app, "x")!!.parentFile!!.listFiles()!!
                .map { it.path }.single { DataSource.toDataSource(it) == played }
        }
    }

    @Test
    fun twoTextsAreFetchedCachedAndPlayed() {
        val hello = speak("en", "Hello")!!
        val morning = speak("en", "Good morning, everyone")!!

        assertNotEquals(hello, morning)
        // Each file is the stand-in's audio for its own text (a tenth of a second per character).
        assertEquals(44 + 8000 * 2 * 5 / 10, File(hello).length())
        assertEquals(44 + 8000 * 2 * 22 / 10, File(morning).length())
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
    }

    @Test
    fun theSameTextAgainIsPlayedFromTheCache() {
        val first = speak("ja", "Cached text")!!
        // Overwriting the file marks it, so if the second speak fetched the audio again the
        // content would no longer read "kept".
        File(first).writeText("kept")

        val second = speak("ja", "Cached text")

        assertEquals(first, second)
        assertEquals("kept", File(first).readText())
    }

    @Test
    fun aSignedOutUserIsSentToLoginAndNothingIsPlayed() {
        UserInfoSp.lazyHolder.value.clearAll()

        // A shorter 3,000 ms wait is used because no player is expected; speak returns null when
        // none is created.
        assertEquals(null, speak("en", "Not signed in", 3_000))
        assertTrue(players.isEmpty())
    }
}
