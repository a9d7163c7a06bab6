/*
 * Tests the app database's DAOs for text history, document history and collected translations.
 * They cover newest-first listing, ten-row pages, deletes, the history-linked collect, and data
 * outliving a reopen. The process-wide `instance` field is swapped by reflection. Its earlier
 * value is kept, the field is cleared so getDatabase builds a fresh database for the test, and
 * after the test that database is closed and the earlier instance put back.
 */
package com.alvolor.android.menu.database

import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * JUnit makes a new test object for each test method, so these initialisers run once per test.
     */
    private val context = RuntimeEnvironment.getApplication()
    // A database of its own: the one that earlier tests' screens opened stays theirs, and is the
    // app's again afterwards (the screens' holders keep its DAOs).
    private val earlier = instanceField().get(null)
    /**
     * The field is cleared first; otherwise getDatabase would return the earlier instance.
     */
    private val db = run { forgetInstance(); AppDatabase.getDatabase(context) }

    @After
    fun closeDatabase() {
        db.close()
        // Runs after a failing test too, so the earlier instance is always restored.
        instanceField().set(null, earlier)
    }

    /**
     * `instance` is static, so it is read and written with a null receiver.
     */
    private fun instanceField() = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }

    /** The process-wide instance is dropped, as a restart of the app would. */
    private fun forgetInstance() {
        instanceField().set(null, null)
    }

    private fun history(src: String, dst: String) = TextTransHistoryBean("zh", "en", src, dst)

    @Test
    fun historyIsListedNewestFirstAndDeletesOneOrAll() {
        val dao = db.textTransHistoryDao()
        dao.insert(history("你好", "Hello"))
        dao.insert(history("再见", "Goodbye"))

        val listed = dao.getRecentTenHistory()
        // "Goodbye" was inserted last, so it comes first.
        assertEquals(listOf("Goodbye", "Hello"), listed.map { it.dstContent })

        dao.delete(listed[0])
        assertEquals(listOf("Hello"), dao.getAll().map { it.dstContent })

        dao.clear()
        assertTrue(dao.getRecentTenHistory().isEmpty())
    }

    @Test
    fun pagesHoldTenRowsNewestFirst() {
        val history = db.textTransHistoryDao()
        val documents = db.documentTransHistoryDao()
        val collect = db.textTransCollectDao()
        // Twelve rows go into each table. With ten rows per page, page 1 holds rows 12 down to 3
        // and page 2 holds rows 2 and 1.
        for (i in 1..12) {
            history.insert(history("s$i", "d$i"))
            documents.insert(DocumentTransHistoryBean("zh-CHS", "en", "src$i", "dst$i", "url$i", "f$i.pdf", "g$i.pdf"))
            collect.insert(TextTransCollectBean("zh", "en", "s$i", "d$i", null))
        }

        assertEquals((12 downTo 3).map { "d$it" }, history.getHistoryByPage(1).map { it.dstContent })
        assertEquals(listOf("d2", "d1"), history.getHistoryByPage(2).map { it.dstContent })
        // The recent-ten list is the same rows as page 1, compared by id.
        assertEquals(history.getHistoryByPage(1).map { it.historyId }, history.getRecentTenHistory().map { it.historyId })

        assertEquals((12 downTo 3).map { "f$it.pdf" }, documents.getHistoryByPage(1).map { it.filename })
        val last = documents.getHistoryByPage(2)
        assertEquals(listOf("f2.pdf", "f1.pdf"), last.map { it.filename })
        // last[1] is the oldest document row (i = 1). This checks that every column comes back as
        // stored.
        assertEquals(listOf("zh-CHS", "en", "src1", "dst1", "url1", "g1.pdf"),
            last[1].let { listOf(it.srcCode, it.dstCode, it.srcContent, it.dstContent, it.dstDownloadUrl, it.dst_filename) })

        assertEquals((12 downTo 3).map { "d$it" }, collect.getCollectByPage(1).map { it.dstContent })
        assertEquals(listOf("d2", "d1"), collect.getCollectByPage(2).map { it.dstContent })
        assertTrue(collect.getCollectByPage(3).isEmpty())
    }

    @Test
    fun collectIsFoundByHistoryAndRemovedAgain() {
        val history = db.textTransHistoryDao()
        val collect = db.textTransCollectDao()
        // insert returns the new row's id, which the collect row then refers to.
        val historyId = history.insert(history("你好", "Hello"))

        // The detail screen's toggle: collect the history row, then remove it by its history id.
        assertTrue(collect.insert(TextTransCollectBean("zh", "en", "你好", "Hello", historyId)) > 0)
        assertEquals(listOf("Hello"), collect.getCollectByHistoryId(historyId).map { it.dstContent })
        collect.deleteByHistoryId(historyId)
        assertTrue(collect.getCollectByHistoryId(historyId).isEmpty())

        // The collect list's delete takes the row it shows.
        collect.insert(TextTransCollectBean("zh", "en", "你好", "Hello", historyId))
        collect.delete(collect.getCollectByPage(1).single())
        assertEquals(0, collect.count())
    }

    @Test
    fun homeResultCollectCopiesItsNewestHistoryRow() {
        val history = db.textTransHistoryDao()
        val collect = db.textTransCollectDao()
        history.insert(history("你好", "Hello"))
        // Two history rows share the same texts. The later one, zh to fr, is the newest.
        val newest = history.insert(TextTransHistoryBean("zh", "fr", "你好", "Hello"))

        // insertCollect gets only the two texts. The codes and history id come from the newest
        // matching history row, here zh, fr and that row's id.
        collect.insertCollect("你好", "Hello")
        val row = collect.getAll().single()
        assertEquals(listOf<Any?>("zh", "fr", "你好", "Hello", newest), listOf(row.srcCode, row.dstCode, row.srcContent, row.dstContent, row.historyId))

        // Without a matching history row nothing is collected.
        collect.insertCollect("你好", "Hi")
        // "Hi" matches no history row, so the count stays at 1.
        assertEquals(1, collect.count())

        // The delete goes by the source text alone.
        collect.deleteCollect("你好")
        assertEquals(0, collect.count())
    }

    @Test
    fun dataSurvivesANewInstanceOnTheSameFile() {
        db.textTransHistoryDao().insert(history("你好", "Hello"))
        db.textTransCollectDao().insert(TextTransCollectBean("zh", "en", "你好", "Hello", 1L))
        db.close()
        // Closing and clearing the field makes getDatabase open a new object on the same file.
        forgetInstance()

        val reopened = AppDatabase.getDatabase(context)
        // A different object proves the rows below were read again from the file.
        assertNotSame(db, reopened)
        assertEquals(listOf("Hello"), reopened.textTransHistoryDao().getAll().map { it.dstContent })
        assertEquals(listOf(1L), reopened.textTransCollectDao().getAll().map { it.historyId })
        reopened.close()
    }
}
