package com.alvolor.android.menu.module.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.camera.core.ImageCapture
import androidx.lifecycle.ViewModelProvider
import com.alvolor.android.menu.bean.TranslateShowBean
import com.alvolor.android.menu.module.EditResultActivity
import com.alvolor.android.menu.module.camera.preview.CameraTranslationActivity
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import com.alvolor.android.menu.module.camera.result.CameraResultViewModel
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.raltevo.simple.PhotoSavedCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTranslationTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun signIn(vip: Boolean) {
        val user = UserInfo()
        user.id = "u1"
        user.isVip = vip
        UserInfoSp.lazyHolder.value.saveUserInfo(user)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun openCamera(): CameraTranslationFragment {
        val activity = Robolectric.buildActivity(CameraTranslationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<CameraTranslationFragment>().single()
    }

    /** A picture whose upper half is dark and lower half light, written where the path points. */
    private fun picture(file: File, width: Int, height: Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        for (y in 0 until height / 2) for (x in 0 until width) bitmap.setPixel(x, y, Color.DKGRAY)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Opens the result screen that the camera screen started and waits for its OCR result. */
    private fun resultOf(camera: Activity): CameraResultViewModel {
        val intent = shadowOf(camera).nextStartedActivity
        assertEquals(CameraResultActivity::class.java.name, intent.component?.className)
        val result = Robolectric.buildActivity(CameraResultActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(result)[CameraResultViewModel::class.java]
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.originalText.isNotEmpty()) break
            Thread.sleep(50)
        }
        return viewModel
    }

    private fun photoRegions(): String {
        signIn(vip = true)
        val fragment = openCamera()
        val shutter = fragment.binding!!.preview.captureButton
        // The file the capture writes: camera_translator_temp/<time>.png in the app's files.
        val file = picture(File(app.getExternalFilesDir("camera_translator_temp"), "1.png"), 400, 300)
        PhotoSavedCallback(fragment, file, shutter).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        return resultOf(fragment.requireActivity()).originalText
    }

    @Test
    fun vipPhotoOpensResultWithRegionsOfThatPhoto() {
        val regions = photoRegions()
        assertTrue(regions, regions.startsWith("Line 1 of "))
        assertTrue(regions, regions.contains("brightness"))
    }

    @Test
    fun albumImageGivesOtherRegions() {
        val photo = photoRegions()
        val fragment = openCamera()
        fragment.binding!!.preview.switchCameraButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = fragment.requireActivity()
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val album = picture(File(app.cacheDir, "album.png"), 300, 600)
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(album)))
        shadowOf(Looper.getMainLooper()).idle()
        val regions = resultOf(camera).originalText
        assertTrue(regions, regions.startsWith("Line 1 of "))
        assertNotEquals(photo, regions)
    }

    @Test
    fun nonVipAlbumButtonOpensVipPage() {
        signIn(vip = false)
        val fragment = openCamera()
        fragment.binding!!.preview.switchCameraButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(MultipleProductActivity::class.java.name, next.component?.className)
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
