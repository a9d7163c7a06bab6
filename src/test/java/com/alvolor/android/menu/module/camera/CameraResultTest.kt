/*
 * Drives the camera result screen, started the way the camera screen starts it (the picture's path
 * under "key_res_img_path"), then the edit screen it opens and the full screen that one opens.
 * Each test saves a test image to the cache dir, builds the result screen from that path and waits
 * for its view model to hold a translation. The tests then check that a new target language
 * translates the picture again, that the picture fits inside the screen's width, and that edit,
 * share and full screen all carry the view model's translated text.
 */
package com.alvolor.android.menu.module.camera

import android.content.Intent
import com.alvolor.android.menu.StartDriver
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alvolor.android.menu.module.EditResultActivity
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import com.alvolor.android.menu.module.camera.result.CameraResultViewModel
import com.alvolor.android.menu.module.camera.result.TargetLanguageSelectListener
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.raltevo.simple.ActivityCameraResultBinding
import com.tools.pay.PaySdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The result screen as the camera screen opens it (the picture's path under "key_res_img_path"),
 * the edit screen it leads to and the full screen the edit screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraResultTest {

    /**
     * One application instance from Robolectric, shared by every helper and test in this class.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every result screen opens for a VIP user stored as camera-user.
     */
    @Before
    fun vipUser() {
        // The pay SDK starts as the app starts it; the user is stored as the pay layer stores it.
        PaySdk.init(app)
        // saveUserInfo runs after PaySdk.init, so the pay layer is ready when the user is written.
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply {
            id = "camera-user"
            isVip = true
        })
    }

    /** A picture whose upper half is dark and lower half light. */
    private fun picture(file: File, width: Int, height: Int): File {
        // Example: 400 by 300 makes rows 0 to 149 dark gray and rows 150 to 299 white.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        // The loop bound height / 2 uses integer division, so for an odd height the middle row
        // stays white.
        for (y in 0 until height / 2) for (x in 0 until width) bitmap.setPixel(x, y, Color.DKGRAY)
        file.parentFile?.mkdirs()
        // Quality 100 with PNG keeps the two halves exact, and use closes the stream after the
        // write.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Up to 200 rounds, each running the main looper's queued work and then sleeping 25 ms, about
     * 5 seconds in all. It returns quietly if the condition never holds, so the asserts that
     * follow are what report a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    /**
     * setup() takes the screen through create, start and resume, so its first translation has
     * begun when this returns.
     */
    private fun open(picture: String): CameraResultActivity {
        val intent = Intent(app, CameraResultActivity::class.java).putExtra("key_res_img_path", picture)
        return Robolectric.buildActivity(CameraResultActivity::class.java, intent).setup().get()
    }

    /**
     * Asking the activity's own ViewModelProvider for this class returns the same view model
     * instance the screen uses, so the test reads the screen's live state.
     */
    private fun viewModelOf(result: CameraResultActivity) = ViewModelProvider(result)[CameraResultViewModel::class.java]

    @Test
    fun anotherTargetLanguageTranslatesThePictureAgain() {
        // The file is rewritten in the cache dir each run, so an earlier test's picture never
        // leaks in.
        val photo = picture(File(app.cacheDir, "photo.png"), 400, 300)
        val result = open(photo.absolutePath)
        val viewModel = viewModelOf(result)
        // The first translation has to finish first, or the later "[ja]" wait could see the first
        // result overwritten.
        waitFor { viewModel.translatedText.isNotEmpty() }
        // The language sheet hands its pick to the screen's listener.
        TargetLanguageSelectListener(result).onLanguageSelected(Language("ja", "Japanese"), false)
        // The wait ends as soon as the new text starts with the code of the picked language.
        waitFor { viewModel.translatedText.startsWith("[ja]") }
        // The text is passed as the assertion message, so a failure shows what was actually
        // translated.
        assertTrue(viewModel.translatedText, viewModel.translatedText.startsWith("[ja] Line 1 of "))
        assertEquals("Japanese", result.binding!!.subtitle.text.toString())
    }

    /** Taps [view] as a user can: shown, enabled and with a size. */
    private fun tap(view: View) {
        StartDriver.tap(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editFromTheFittedResultSharesTheTranslationAndShowsItInLandscapeWithItsSpeaker() {
        // The picture is 1200 by 300, four times as wide as it is tall, so fitting it has to
        // narrow it rather than let it run off the sides.
        val photo = picture(File(app.cacheDir, "wide.png"), 1200, 300)
        val result = open(photo.absolutePath)
        val viewModel = viewModelOf(result)
        waitFor { viewModel.translatedText.isNotEmpty() }
        // The picture lies within the screen's sides.
        val box = result.binding!!.toolbar.image.parent as View
        // getLocationInWindow fills at[0] with the box's left edge. Left edge plus width must stay
        // within the decor view's width.
        val at = IntArray(2).also { box.getLocationInWindow(it) }
        // The message shows the left edge and width, so a failure reports how far the box reached.
        assertTrue("${at[0]} + ${box.width}", at[0] >= 0 && at[0] + box.width <= result.window.decorView.width)

        // The screen's buttons drop a click within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The cast to ActivityCameraResultBinding is needed to reach editText on the binding.
        tap((result.binding as ActivityCameraResultBinding).editText)
        // nextStartedActivity removes the intent from the queue, so every start is checked exactly
        // once.
        val editIntent = shadowOf(result).nextStartedActivity
        assertEquals(EditResultActivity::class.java.name, editIntent.component?.className)
        // The edit screen is built from the very intent the result screen sent, so it gets the
        // same extras.
        val edit = Robolectric.buildActivity(EditResultActivity::class.java, editIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = edit.binding!!
        assertEquals(viewModel.originalText, binding.sourceText.text.toString())
        assertEquals(viewModel.translatedText, binding.targetText.text.toString())

        // Sharing and the full screen send the translation the result screen gave.
        binding.targetText.setText("edited")
        // The target field was just changed to "edited", so this share check shows the shared text
        // is still the result screen's translation, not the field's contents.
        tap(binding.actionButton)
        val share = shadowOf(edit).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real send intent, which carries the text under EXTRA_TEXT.
        assertEquals(viewModel.translatedText, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        tap(binding.speakButton)
        val fullIntent = shadowOf(edit).nextStartedActivity
        assertEquals(LandscapeScreenShowActivity::class.java.name, fullIntent.component?.className)
        // The full screen receives its text under the "TranslatorContent" extra.
        assertEquals(viewModel.translatedText, fullIntent.getStringExtra("TranslatorContent"))

        // The full screen is built from the captured intent so its speaker view can be inspected.
        val full = Robolectric.buildActivity(LandscapeScreenShowActivity::class.java, fullIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The orientation comes from the activity info registered for the component, not from the
        // running window.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.packageManager.getActivityInfo(full.componentName, 0).screenOrientation)
        val speaker = full.binding!!.animation
        // All three conditions must hold: a speaker that is hidden, zero wide or without a
        // drawable fails.
        assertTrue(speaker.isShown && speaker.width > 0 && speaker.drawable != null)
    }
}
