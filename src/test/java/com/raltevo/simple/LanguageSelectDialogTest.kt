/*
 * Checks the language dialog's search. The test seeds the shared language cache with three
 * entries, shows the dialog, and counts adapter items as text is typed and cleared. It advances
 * the main looper by hand so the search delay can be timed to the millisecond. The cache is a
 * process-wide list, so it is cleared both before and after the test.
 */
package com.raltevo.simple

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alvolor.android.menu.bean.Language
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LanguageSelectDialogTest {
    private val cache = LanguageFactory.LanguageUtilsHolder.getInstance().items

    @After
    fun clearCache() = cache.clear()

    @Test
    fun typedTextNarrowsTheListAfterTheSearchDelayAndClearingRestoresIt() {
        cache.clear()
        cache.addAll(listOf(Language("en", "English"), Language("fr", "French"), Language("de", "German")))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.BottomSheetDialogTheme)
        val dialog = LanguageSelectDialog()
        dialog.showDialog(activity.supportFragmentManager, 1900, "en", null)
        ShadowLooper.idleMainLooper()
        val list = dialog.binding!!.recyclerView
        // The header and footer views, the auto-detect entry and the three cached languages.
        assertEquals(6, list.adapter!!.itemCount)

        dialog.binding!!.searchInput.setText("fre")
        // After 299 ms the list is still unfiltered; one more millisecond reaches 300 ms, and the
        // count drops from 6 to 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299))
        assertEquals(6, list.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(3, list.adapter!!.itemCount)

        dialog.binding!!.searchInput.setText("")
        // Clearing the text waits the same 300 ms before the full list of 6 items is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(6, list.adapter!!.itemCount)
    }
}
