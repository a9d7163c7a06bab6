/*
 * Checks that the detail screen's collect toggle adds a history entry to the favourites and
 * removes it again. The entry reaches the screen through the HistoryHolder fields, set before each
 * screen is built.
 */
package com.alvolor.android.menu.module.collect.result

import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.raltevo.simple.HistoryHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CollectAndHistoryResultActivityTest {

    /**
     * The database is the per-process AppDatabase instance, so rows left by earlier tests are
     * still there.
     */
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun historyEntryIsCollectedAndRemovedByTheToggle() {
        // Clearing every table first makes the collected list start empty.
        db.clearAllTables()
        val history = TextTransHistoryBean("zh", "en", "你好", "Hello")
        // The id returned by insert is stored on the bean so the collected row's historyId can be
        // compared with it.
        history.historyId = db.textTransHistoryDao().insert(history)
        // type and historyBean are set on HistoryHolder before the build, because the screen reads
        // them as it starts.
        HistoryHolder.type = -1
        HistoryHolder.historyBean = history

        // Built without an intent: the entry comes from HistoryHolder alone.
        val activity = Robolectric.buildActivity(CollectAndHistoryResultActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val binding = activity.binding!!
        assertEquals("Hello", binding.dstText?.text.toString())
        val toggle = binding.collectButton!!
        assertFalse(toggle.isSelected)

        toggle.performClick()
        // Read straight after the click, so the insert is done by the time the click returns.
        val collected = db.textTransCollectDao().getAll()
        assertEquals(listOf("Hello"), collected.map { it.dstContent })
        // The collected row keeps the history entry's id.
        assertEquals(history.historyId, collected[0].historyId)
        assertTrue(toggle.isSelected)

        // A new screen for the same entry finds it collected; its toggle removes it.
        val again = Robolectric.buildActivity(CollectAndHistoryResultActivity::class.java).setup().get()
        // One second of looper time lets the second screen look up the entry's collected state.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The second screen reads the same HistoryHolder entry, now stored as collected.
        assertTrue(again.binding!!.collectButton!!.isSelected)
        again.binding!!.collectButton!!.performClick()
        assertTrue(db.textTransCollectDao().getAll().isEmpty())
    }
}
