package com.alvolor.android.menu

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File

/**
 * The README's start tool, not one of the tests: opens the app from the launcher as on a first
 * start on a phone-sized screen (411x891 dp), shows the privacy dialog and agrees, and for each screen it reaches saves a picture
 * (PNG files in target/screens) and prints the screen's visible text (also kept in
 * target/screens/tour.txt, since surefire sends printed lines to its report file). Run it with
 * `mvn -B -q -o test -Dtest=StartTour -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartTour {
    private val screens = File("target/screens").apply { mkdirs() }
    private val text = File(screens, "tour.txt").apply { writeText("") }
    private var count = 0

    private fun say(line: String) {
        println(line)
        text.appendText(line + "\n")
    }

    @Test
    fun tour() {
        say("stand-in server: " + StandInServer.start())
        val splash = StartDriver.launch()
        save("splash", splash.window.decorView)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            save("privacy-dialog", dialog.window!!.decorView)
            say("-> Agree")
            dialog.findViewById<View>(R.id.agree).performClick()
        }
        val next = StartDriver.nextStarted(splash)
        if (next == null) {
            say("the splash did not go on")
            return
        }
        val main = StartDriver.show(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next)
        StartDriver.idle(500)
        save("home", main.window.decorView)
    }

    /** Draws the window's views into a PNG and prints what they show. */
    private fun save(name: String, root: View) {
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(screens, "%02d-%s.png".format(++count, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("== $name (${file.path}, ${width}x$height)")
        printText(root)
    }

    private fun printText(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) say("   " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printText(view.getChildAt(i))
    }
}
