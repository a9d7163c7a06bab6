package com.alvolor.android.menu.module.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.alvolor.android.menu.bean.TranslateShowBean
import com.alvolor.android.menu.module.EditResultActivity
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import com.alvolor.android.menu.module.camera.result.CameraResultViewModel
import com.alvolor.android.menu.module.camera.result.TargetLanguageSelectListener
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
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

/**
 * The result screen as the camera screen opens it (the picture's path under "key_res_img_path"),
 * and the edit screen it leads to.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraResultTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun vipUser() {
        // The pay SDK starts as the app starts it; the user is stored as the pay layer stores it.
        PaySdk.init(app)
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply {
            id = "camera-user"
            isVip = true
        })
    }

    /** A picture whose upper half is dark and lower half light. */
    private fun picture(file: File, width: Int, height: Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        for (y in 0 until height / 2) for (x in 0 until width) bitmap.setPixel(x, y, Color.DKGRAY)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    private fun open(picture: String): CameraResultActivity {
        val intent = Intent(app, CameraResultActivity::class.java).putExtra("key_res_img_path", picture)
        return Robolectric.buildActivity(CameraResultActivity::class.java, intent).setup().get()
    }

    private fun viewModelOf(result: CameraResultActivity) = ViewModelProvider(result)[CameraResultViewModel::class.java]

    @Test
    fun anotherTargetLanguageTranslatesThePictureAgain() {
        val photo = picture(File(app.cacheDir, "photo.png"), 400, 300)
        val result = open(photo.absolutePath)
        val viewModel = viewModelOf(result)
        waitFor { viewModel.translatedText.isNotEmpty() }
        // The language sheet hands its pick to the screen's listener.
        TargetLanguageSelectListener(result).onLanguageSelected(Language("ja", "Japanese"), false)
        waitFor { viewModel.translatedText.startsWith("[ja]") }
        assertTrue(viewModel.translatedText, viewModel.translatedText.startsWith("[ja] Line 1 of "))
        assertEquals("Japanese", result.binding!!.subtitle.text.toString())
    }

    @Test
    fun editScreenPassesEditedTextToFullScreen() {
        val intent = Intent(app, EditResultActivity::class.java)
            .putExtra(EditResultActivity.EXTRA_NAME, TranslateShowBean("Line 1", "[zh-CHS] Line 1", "zh"))
        val edit = Robolectric.buildActivity(EditResultActivity::class.java, intent).setup().get()
        val binding = edit.binding!!
        assertEquals("Line 1", binding.sourceText.text.toString())
        assertEquals("[zh-CHS] Line 1", binding.targetText.text.toString())
        binding.targetText.setText("edited")
        binding.shareButton.performClick()
        val full = shadowOf(edit).nextStartedActivity
        assertEquals(LandscapeScreenShowActivity::class.java.name, full.component?.className)
        assertEquals("edited", full.getStringExtra("TranslatorContent"))
        assertEquals("zh", full.getStringExtra("LanguageCode"))
    }
}
