package com.alvolor.android.menu.module.simultaneous

import android.Manifest
import android.content.ClipboardManager
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.StartDriver
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.Language
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.google.gson.Gson
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.PermissionDecDialog
import com.raltevo.simple.PermissionDialog
import com.raltevo.simple.TranslatorLanguageSp
import com.raltevo.simple.VipPromptDialog
import com.raltevo.simple.VoiceLanguageSp
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SimultaneousTranslationTest {
    @Before
    fun setUp() {
        // What the splash does once the user has agreed to the privacy terms.
        com.alvolor.android.menu.TranslateApplication.getInstance().initSdks()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        VoiceLanguageSp.instance.putString("sim_source_language", Gson().toJson(Language("zh-CHS", "Chinese")))
        VoiceLanguageSp.instance.putString("sim_target_language", Gson().toJson(Language("en", "English")))
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply {
            id = "user-1"
            isVip = false
        })
        // The free uses are counted in the text translator's preferences; none used yet.
        TranslatorLanguageSp.instance.getPreferences().edit().putInt("free_used_count", 0).commit()
        LanguageRepository.LanguageRepositoryHolder.getInstance().freeUsedCount = -1
    }

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun startAndStopCommitTheSpokenSegmentsAndConsumeTheFreeUses() {
        val fragment = openScreen()
        // Two stretches of speech with a pause longer than the recogniser's 1.5 s sentence end.
        speak(listOf(800 to 16000, 1800 to 0, 600 to 4000))

        fragment.binding!!.voiceAnim.performClick()
        assertEquals(2, fragment._state)
        shadowOf(Looper.getMainLooper()).idle()
        runFor(3400)
        // The host plays an endless animation once, quickly; on a device the listening animation
        // is still running when the user stops.
        fragment.binding!!.voiceAnim.resumeAnimation()
        fragment.binding!!.voiceAnim.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val items = fragment.adapter.items
        assertEquals(2, items.size)
        assertTrue(items[0].srcContent, items[0].srcContent!!.matches(Regex("Speech 1: \\d\\.\\d s at 84 dB")))
        assertEquals("[en] " + items[0].srcContent, items[0].dstContent)
        assertTrue(items[1].srcContent, items[1].srcContent!!.matches(Regex("Speech 2: \\d\\.\\d s at 72 dB")))
        assertEquals(1, fragment._state)
        // Each committed segment used one of the three free uses.
        assertEquals(1, LanguageRepository.LanguageRepositoryHolder.getInstance().getRemainingFreeCount())

        // A tap on a row starts selecting; the clear button, shown with its word, leaves it.
        shadowOf(Looper.getMainLooper()).idle()
        tap(fragment.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(3, fragment._state)
        assertEquals(fragment.getString(R.string.sim_clear_selection), fragment.binding!!.clearBtn.text.toString())
        tap(fragment.binding!!.clearBtn)
        assertEquals(1, fragment._state)
    }

    @Test
    fun fromTheLauncherASelectedRowIsCopiedWithItsToast() {
        // A first start: the user agrees to the privacy terms and opens simultaneous interpretation.
        StandInServer.start()
        StartDriver.freshStores()
        val splash = StartDriver.launch()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.agree))
        val main = StartDriver.show(MainActivity::class.java, StartDriver.nextStarted(splash)!!)
        tap(main.binding!!.simultaneousTab)
        val activity = StartDriver.show(SimultaneousTranslationActivity::class.java, StartDriver.nextStarted(main)!!)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as SimultaneousTranslationFragment
        speak(listOf(800 to 16000, 1800 to 0, 600 to 4000))

        tap(fragment.binding!!.voiceAnim)
        runFor(3400)
        // On a device the listening animation is still running when the user stops.
        fragment.binding!!.voiceAnim.resumeAnimation()
        tap(fragment.binding!!.voiceAnim)
        val rows = fragment.adapter.items
        assertEquals(2, rows.size)

        // A tap on a row starts selecting, a second one selects it; the copy control copies it.
        val row = fragment.binding!!.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        tap(row)
        tap(row)
        tap(fragment.binding!!.header.avatar)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(rows[1].srcContent + "\n" + rows[1].dstContent + "\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutTheMicrophoneStartExplainsItAndAsksTheSystemForIt() {
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(declared.contains(Manifest.permission.RECORD_AUDIO))
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val fragment = openScreen()

        tap(fragment.binding!!.voiceAnim)
        val explanation = fragment.childFragmentManager.findFragmentByTag("PermissionDecDialog") as PermissionDecDialog
        assertEquals(fragment.getText(R.string.f_record_audio_permission), explanation.nameText!!.text)
        val request = shadowOf(fragment.requireActivity()).lastRequestedPermission!!
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())
        assertEquals(1, fragment._state)

        // Once the user allows it (storage is held already) the explanation closes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        fragment.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(explanation.isAdded)
    }

    @Test
    fun nonVipUserPastTheFreeUsesSeesTheVipGuideAndNothingStarts() {
        TranslatorLanguageSp.instance.getPreferences().edit().putInt("free_used_count", 3).commit()
        val fragment = openScreen()

        fragment.binding!!.voiceAnim.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowDialog.getLatestDialog() is VipPromptDialog)
        assertEquals(1, fragment._state)

        // The guide's button takes a user without VIP to the product page (past its 500 ms guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvOpenVip).performClick()
        assertEquals("com.alvolor.android.menu.module.multiple.MultipleProductActivity",
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutStoragePermissionStartExplainsItAndAsksTheSystemFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val fragment = openScreen()

        fragment.binding!!.voiceAnim.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val explanation = fragment.childFragmentManager.findFragmentByTag("PermissionDecDialog") as PermissionDecDialog
        assertEquals(fragment.getText(R.string.public_permission_speech_anytime_anyworld), explanation.nameText!!.text)
        assertTrue(explanation.dialog!!.isShowing)
        assertEquals(1, fragment._state)
        val request = shadowOf(fragment.requireActivity()).lastRequestedPermission!!
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions.single())

        // A refusal points the user to the settings.
        fragment.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is PermissionDialog)
    }

    /** Taps [view] as a user can: shown, enabled and with a size. */
    private fun tap(view: android.view.View) {
        StartDriver.tap(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openScreen(): SimultaneousTranslationFragment {
        val activity = Robolectric.buildActivity(SimultaneousTranslationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The host never tells the window that the app is visible, as the system does on a device;
        // the animated start button only runs in a visible window.
        val root = activity.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as SimultaneousTranslationFragment
        return fragment
    }

    /** The microphone hears square waves: each pair is a length in ms and an amplitude (0 is silence). */
    private fun speak(script: List<Pair<Int, Int>>) {
        var sample = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                for (i in 0 until sizeInBytes / 2) {
                    var at = sample * 1000 / 16000
                    var amplitude = 0
                    for ((millis, level) in script) {
                        if (at < millis) {
                            amplitude = level
                            break
                        }
                        at -= millis
                    }
                    val value = if (sample % 2 == 0L) amplitude else -amplitude
                    audioData[offsetInBytes + 2 * i] = value.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (value shr 8).toByte()
                    sample++
                }
                return sizeInBytes - sizeInBytes % 2
            }
        })
    }

    private fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
