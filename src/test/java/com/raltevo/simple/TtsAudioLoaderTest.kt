package com.raltevo.simple

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TtsAudioLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val players = mutableListOf<ShadowMediaPlayer>()
    private var started = 0

    @Before
    fun setUp() {
        StandInServer.start()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    /** Speaks [text] the way the home screen's callback does: load, then play what was loaded. */
    private fun speak(code: String, text: String): String {
        var path: String? = null
        var failed = false
        TtsAudioLoader.requestTts(context, code, text, object : TtsAudioLoader.TtsCallback() {
            override fun onSuccess(text: String, filePath: String) {
                path = filePath
                AudioPlayManager.Holder.instance.play(context, filePath, object : MediaPlayerWrapper.DownloadCallback {
                    override fun onStart() {
                        started++
                    }

                    override fun onComplete() {}

                    override fun onError() {}
                })
            }

            override fun onComplete(filePath: String?) {
                failed = true
            }
        })
        val end = System.currentTimeMillis() + 10_000
        while (path == null && !failed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the speech request failed", failed)
        return path!!
    }

    @Test
    fun twoTextsAreFetchedCachedAndPlayed() {
        val hello = speak("en", "Hello")
        val morning = speak("en", "Good morning, everyone")

        assertNotEquals(hello, morning)
        // Each file is the stand-in's audio for its own text (a tenth of a second per character).
        assertEquals(44 + 8000 * 2 * 5 / 10, File(hello).length())
        assertEquals(44 + 8000 * 2 * 22 / 10, File(morning).length())
        assertEquals(listOf(DataSource.toDataSource(hello), DataSource.toDataSource(morning)), players.map { it.dataSource })
        assertEquals(2, started)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
    }

    @Test
    fun theSameTextAgainIsPlayedFromTheCache() {
        val first = speak("ja", "Cached text")
        File(first).writeText("kept")

        val second = speak("ja", "Cached text")

        assertEquals(first, second)
        assertEquals("kept", File(second).readText())
        assertTrue(players.last().dataSource == DataSource.toDataSource(second))
    }
}
