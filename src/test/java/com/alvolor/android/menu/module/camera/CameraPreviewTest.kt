/*
 * Robolectric tests of the camera screen, drawn with native graphics so the test pictures have
 * real pixels. The helpers build each step: signIn stores a user with or without VIP, openCamera
 * opens the screen and returns its one camera fragment, and picture writes a half-dark PNG.
 * regionsOfResult then opens the result screen that was started and polls its view model for the
 * recognised text. The tests cover a photo and an album picture for a VIP, the VIP page for
 * others, picking a source language, and refusing the camera. The language list is a shared
 * singleton, so it is cleared after each test.
 */
package com.alvolor.android.menu.module.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.camera.preview.CameraTranslationActivity
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import com.alvolor.android.menu.module.camera.result.CameraResultViewModel
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.raltevo.simple.LanguageFactory
import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.PermissionDialog
import com.raltevo.simple.PhotoSavedCallback
import com.tools.pay.PaySdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The camera screen: a VIP user's photo and album picture open the result screen with regions of
 * that picture; a user without VIP who presses the album button is sent to the VIP page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraPreviewTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * CameraX never finishes starting on Robolectric's camera service, and a start left pending
     * fails in whatever test runs later; so the camera permission stays ungranted (the screen asks
     * for it and starts no preview) and the tests hand the capture's saved file to its callback.
     */
    @Before
    fun payLayer() {
        // Only storage is granted; the camera permission is left ungranted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The pay SDK is set up with this test's application before any screen opens.
        PaySdk.init(app)
    }

    private fun signIn(vip: Boolean) {
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply {
            id = "camera-user"
            isVip = vip
        })
    }

    private fun openCamera(): CameraTranslationFragment {
        val activity = Robolectric.buildActivity(CameraTranslationActivity::class.java).setup().get()
        // Runs the pending main-thread work, so the fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails the test if there are no camera fragments or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<CameraTranslationFragment>().single()
    }

    /** A picture whose upper half is dark and lower half light. */
    private fun picture(file: File, width: Int, height: Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        // For the 400x300 photo, rows 0 to 149 are dark grey and rows 150 to 299 stay white.
        for (y in 0 until height / 2) for (x in 0 until width) bitmap.setPixel(x, y, Color.DKGRAY)
        // The external files directory may not exist yet.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Opens the result screen that the camera screen started and waits for its regions. */
    private fun regionsOfResult(camera: Activity): String {
        val intent = shadowOf(camera).nextStartedActivity
        assertEquals(CameraResultActivity::class.java.name, intent.component?.className)
        val result = Robolectric.buildActivity(CameraResultActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(result)[CameraResultViewModel::class.java]
        // The loop polls up to 200 times with a 25 ms sleep, roughly five seconds. It returns
        // whatever text is there, possibly empty, which makes the caller's check fail.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.originalText.isNotEmpty()) break
            Thread.sleep(25)
        }
        return viewModel.originalText
    }

    @Test
    fun vipPhotoAndAlbumPictureOpenResultsWithTheirRegions() {
        signIn(vip = true)
        val fragment = openCamera()
        val camera = fragment.requireActivity()
        // The file the capture writes, handed to the saved-photo callback as the capture hands it.
        val photo = picture(File(app.getExternalFilesDir("camera_translator_temp"), "1.png"), 400, 300)
        // The callback gets the capture button and the file's Uri, as a finished capture would
        // give them.
        PhotoSavedCallback(fragment, photo, fragment.binding!!.preview.captureButton)
            .onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()
        val photoRegions = regionsOfResult(camera)
        assertTrue(photoRegions, photoRegions.startsWith("Line 1 of "))

        // For a VIP, switchCameraButton opens the album with ACTION_PICK. For a non-VIP it opens
        // the VIP page, as the next test shows.
        fragment.binding!!.preview.switchCameraButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val album = picture(File(app.cacheDir, "album.png"), 300, 600)
        // The picked picture's Uri comes back as a RESULT_OK answer to that pick request.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(album)))
        shadowOf(Looper.getMainLooper()).idle()
        val albumRegions = regionsOfResult(camera)
        assertTrue(albumRegions, albumRegions.startsWith("Line 1 of "))
        assertNotEquals(photoRegions, albumRegions)
    }

    @Test
    fun nonVipAlbumButtonOpensVipPage() {
        signIn(vip = false)
        val fragment = openCamera()
        // Same button as the VIP album path, but this user has no VIP.
        fragment.binding!!.preview.switchCameraButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(MultipleProductActivity::class.java.name, next.component?.className)
    }

    @After
    fun clearLanguages() = LanguageFactory.LanguageUtilsHolder.getInstance().items.clear()

    @Test
    fun sourceLanguagePickedFromTheListShowsOnTheButton() {
        signIn(vip = true)
        // The list is filled before the screen opens, so the dialog has rows to show.
        LanguageFactory.LanguageUtilsHolder.getInstance().items
            .addAll(listOf(Language("en", "English"), Language("fr", "French")))
        val fragment = openCamera()
        val button = fragment.binding!!.sourceLanguageText
        assertTrue(button.isShown && button.width > 0)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<LanguageSelectDialog>().single()
        val list: RecyclerView = dialog.binding!!.recyclerView
        // Only the rows laid out as children are searched. The row must be the only one named
        // "French".
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(com.base.subscribe.R.id.textName)?.text == "French" }
        assertTrue(row.isShown && row.height > 0)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("French", fragment.binding!!.sourceLanguageText.text.toString())
    }

    @Test
    fun refusingTheCameraPointsToTheSettings() {
        signIn(vip = true)
        val fragment = openCamera()
        val camera = fragment.requireActivity()
        // The camera permission was never granted, so opening the screen asked for it.
        val request = shadowOf(camera).lastRequestedPermission!!
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // The denial is fed back as the answer to that same request code.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is PermissionDialog)
    }
}
