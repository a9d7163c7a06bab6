/*
 * Runs document translation end to end: the document picker, the upload, the translation, the
 * result screen's download, and the history lists with their deletes. A ContentProvider registered
 * under "test.documents" answers name and size queries for PDF-like files written to the cache
 * dir, and the content resolver's shadow streams their bytes. Each test opens the app from its
 * launcher start into the document screen. Progress is tracked through the title's text, the
 * toasts, dialogs and started activities, and the document history DAO. The waits idle the main
 * looper by 100 ms steps while background threads run.
 */
package com.alvolor.android.menu.module.document

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.R
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.StartDriver
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.PrefsHolder
import com.raltevo.simple.VipPromptDialog
import com.alvolor.android.menu.database.AppDatabase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DocumentTranslationTest {

    /** Answers for the test's documents as the document picker's provider would: name and size. */
    class Documents : ContentProvider() {
        /**
         * Returning true reports the provider as ready once it is created.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // The last path segment is the file name pdf() used as the key. getValue throws for a
            // name that was never registered.
            val file = files.getValue(uri.lastPathSegment!!)
            return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file.name, file.length())) }
        }
        /**
         * Every URI reports the PDF MIME type, whatever its file.
         */
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Insert, delete and update change nothing: the screen only queries and reads.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Kept in the companion so every provider instance sees the files that pdf() adds.
             */
            val files = mutableMapOf<String, File>()
        }
    }

    /**
     * Getters, so each use reads the current application and its per-process database.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getDatabase(app).documentTransHistoryDao()

    @Before
    fun setUp() {
        // The server is started before the stores are reset and the provider is registered.
        StandInServer.start()
        StartDriver.freshStores()
        Robolectric.setupContentProvider(Documents::class.java, "test.documents")
        // The database and the free-try count are one per process, so an earlier test's are still there.
        dao.clear()
        // Reset to 0 so each test starts with every free try left.
        LanguageRepository.LanguageRepositoryHolder.getInstance().freeUsedCount = 0
    }

    /**
     * Returns a content URI whose bytes come from a file written here, with the text on a comment
     * line.
     */
    private fun pdf(name: String, pages: Int, text: String): Uri {
        // One page object per page, numbered from 1. Example: pages = 2 gives "1 0 obj" and "2 0
        // obj" lines.
        val body = (1..pages).joinToString("\n") { "$it 0 obj << /Type /Page >> endobj" }
        val file = File(app.cacheDir, name).apply { writeText("%PDF-1.4\n% $text\n$body\n%%EOF\n") }
        Documents.files[name] = file
        val uri = Uri.parse("content://test.documents/$name")
        // The supplier opens a fresh stream on each call, so the file can be read more than once.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    /** Lets the main looper and the network threads run until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // At most 600 rounds of 100 ms looper time, plus 10 ms of real sleep each, give background
        // threads time to post back.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        // The latest toast is included in the failure message, since the screen reports errors
        // that way.
        throw AssertionError("timed out waiting for $what; last toast: " + ShadowToast.getTextOfLatestToast())
    }

    /**
     * Picks uri through the title view, which opens the system document picker.
     */
    private fun pick(activity: Activity, title: View, uri: Uri) {
        // Clicks are throttled to one per 500 ms of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        title.performClick()
        // The started intent is checked first, so a wrong action fails before any result is faked.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The picker's reply is delivered as the result for that same intent, with uri as its
        // data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Starts the app from the launcher (consent given) and opens the document screen from the home screen. */
    private fun openDocumentScreen(): Activity {
        // The flag is written before launch, so the start skips the consent step.
        PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
        val splash = StartDriver.launch()
        // The splash screen's next started activity is shown as the main screen.
        val main = StartDriver.show(MainActivity::class.java, StartDriver.nextStarted(splash)!!)
        // The home screen's document entry opens the document screen after its short delay.
        main.findViewById<View>(R.id.document_tab).performClick()
        // The document tab's start comes after a short delay, which nextStarted waits for.
        val next = StartDriver.nextStarted(main)!!
        assertEquals(DocumentTransActivity::class.java.name, next.component!!.className)
        return StartDriver.show(DocumentTransActivity::class.java, next)
    }

    /**
     * The document screen's title doubles as its action button, and its text shows the stage.
     */
    private fun title(activity: Activity) = activity.findViewById<android.widget.TextView>(R.id.title)

    @Test
    fun twoDocumentsGiveTwoHistoryRowsAndTwoDownloads() {
        // Each pass picks, uploads, translates, downloads and returns to idle before the next
        // document.
        val activity = openDocumentScreen()
        val documents = listOf(pdf("report.pdf", 2, "first report"), pdf("letter.pdf", 1, "second letter"))
        for ((i, uri) in documents.withIndex()) {
            pick(activity, title(activity), uri)
            // The upload is done when the title offers to start the translation.
            waitFor("the upload") { title(activity).text == app.getString(R.string.start_translate_file) }
            // A second of looper time passes so the title's next click is not dropped by the 500
            // ms throttle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            title(activity).performClick()
            // peek leaves the intent queued, so it can still be taken below once the history row
            // is in.
            waitFor("the result screen") { shadowOf(activity).peekNextStartedActivity()?.component?.className == DocTransResultActivity::class.java.name }
            // The count is i + 1, so pass 0 expects one row and pass 1 expects two.
            waitFor("the history row") { dao.count() == i + 1 }
            // Taking the intent here clears the queue for the next pass.
            val result = shadowOf(activity).nextStartedActivity
            // The result screen downloads the translated file, which is computed from the original.
            val resultActivity = StartDriver.show(DocTransResultActivity::class.java, result)
            // The status text starts the download of the translated file.
            resultActivity.findViewById<View>(R.id.status_text).performClick()
            // The saved file goes under the public Documents folder with the picked file's name.
            val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "TranslatorSimple/" + result.getStringExtra("from_file_name"))
            waitFor("the download") { saved.exists() && ShadowToast.getTextOfLatestToast()?.contains("TranslatorSimple") == true }
            val original = File(app.cacheDir, if (i == 0) "report.pdf" else "letter.pdf").readBytes()
            val downloaded = saved.readBytes()
            // Example: for report.pdf the expected bytes are "[en] report.pdf" plus a newline,
            // followed by the original file's bytes.
            val header = "[en] ${result.getStringExtra("from_file_name")}\n".toByteArray()
            // The downloaded bytes must match the header plus the original exactly.
            assertArrayEquals(header + original, downloaded)
            resultActivity.finish()
            // The title is back to select_doc_file only when the screen is ready for the next
            // pick.
            waitFor("the screen to return to idle") { title(activity).text == app.getString(R.string.select_doc_file) }
        }
        val rows = dao.getAll()
        // letter.pdf was translated last and comes first, so rows are newest first.
        assertEquals(listOf("letter.pdf", "report.pdf"), rows.map { it.filename })
        // Both rows use the screen's default pair, zh-CHS to en, since no language was changed.
        assertEquals(listOf("zh-CHS", "zh-CHS"), rows.map { it.srcCode })
        assertEquals(listOf("en", "en"), rows.map { it.dstCode })
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun documentOverThirtyPagesIsRefused() {
        // Thirty-one page objects go past the thirty-page limit that the test name states.
        val activity = openDocumentScreen()
        // The pick alone triggers the check: the title is never tapped to translate.
        pick(activity, title(activity), pdf("thesis.pdf", 31, "long"))
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_too_long_doc) }
        assertEquals(app.getString(R.string.select_doc_file), title(activity).text)
        // The refusal stores no history row.
        assertEquals(0, dao.count())
    }

    @Test
    fun withoutVipADocumentPastTheFreeTriesAsksForVip() {
        // Signed out, the user has no VIP, so only the free tries count.
        StartDriver.signOut()
        val activity = openDocumentScreen()
        // All three free tries are used.
        LanguageRepository.LanguageRepositoryHolder.getInstance().freeUsedCount = 3
        // The count is set after the screen opens and right before the pick, so the pick sees
        // every try used.
        pick(activity, title(activity), pdf("paid.pdf", 1, "paid"))
        StartDriver.idle(500)
        // The latest dialog must be a showing VipPromptDialog, or the first assert fails.
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt is VipPromptDialog && prompt.isShowing)
        // The prompt carries "document_translator" as its source.
        assertEquals("document_translator", (prompt as VipPromptDialog).source)
        assertEquals(app.getString(R.string.select_doc_file), title(activity).text)
    }

    @Test
    fun deletingHistoryRowsRemovesThem() {
        // Three rows are inserted straight into the DAO before the screen opens, so it lists them
        // at start.
        dao.insert(com.alvolor.android.menu.database.bean.DocumentTransHistoryBean("zh-CHS", "en", "s1", "d1", "u1", "one.pdf", "one.pdf"))
        dao.insert(com.alvolor.android.menu.database.bean.DocumentTransHistoryBean("zh-CHS", "en", "s2", "d2", "u2", "two.pdf", "two.pdf"))
        dao.insert(com.alvolor.android.menu.database.bean.DocumentTransHistoryBean("zh-CHS", "en", "s3", "d3", "u3", "three.pdf", "three.pdf"))
        val document = openDocumentScreen() as DocumentTransActivity
        val recent = document.findViewById<RecyclerView>(R.id.recycler_view)
        // The recent list loads its rows on its own, so the test waits for all three.
        waitFor("the recent list") { recent.adapter?.itemCount == 3 }
        // A long press on a recent row offers its deletion.
        recent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        // The measure and layout at 480 by 800 make the RecyclerView create its child views, which
        // getChildAt needs.
        recent.layout(0, 0, 480, 800)
        // Child 0 is the newest row, three.pdf, since rows come newest first.
        recent.getChildAt(0).performLongClick()
        val fragment = document.supportFragmentManager.fragments.filterIsInstance<DocumentTransFragment>().single()
        // The popup belongs to the single DocumentTransFragment in the activity.
        fragment.popupWindow!!.contentView.findViewById<View>(R.id.tv_delete).performClick()
        waitFor("the popup's deletion") { dao.count() == 2 }
        // Only three.pdf is gone, and the rest keep their newest-first order.
        assertEquals(listOf("two.pdf", "one.pdf"), dao.getAll().map { it.filename })
        assertEquals(2, recent.adapter!!.itemCount)
        // The recent list's header opens the whole history.
        document.findViewById<View>(R.id.target_text).performClick()
        val next = shadowOf(document).nextStartedActivity
        assertEquals(DocumentTranslationHistoryActivity::class.java.name, next.component!!.className)
        val activity = StartDriver.show(DocumentTranslationHistoryActivity::class.java, next)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the list") { list.adapter?.itemCount == 2 }
        // The history list gets the same fixed layout so its first child exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Row 0 of the history is two.pdf, which this row's delete button removes.
        list.getChildAt(0).findViewById<View>(R.id.history_item_tv_delete).performClick()
        waitFor("the deletion") { dao.count() == 1 }
        // Only one.pdf is left in the DAO.
        assertEquals(listOf("one.pdf"), dao.getAll().map { it.filename })
        assertEquals(1, list.adapter!!.itemCount)
        // With one row left, the empty view must not be visible.
        assertTrue(activity.findViewById<View>(R.id.empty_view).visibility != View.VISIBLE)
        // The document screen's recent list drops the row as well.
        assertEquals(1, recent.adapter!!.itemCount)

        // Clearing all asks first; confirming empties the history, closes the question and shows the empty view.
        activity.findViewById<View>(R.id.clear_button).performClick()
        // 100 ms of idling lets the confirm dialog show before it is looked up.
        StartDriver.idle(100)
        val question = ShadowDialog.getLatestDialog()
        question.findViewById<View>(R.id.tvConfirm).performClick()
        // Both must hold: every row is gone and the question dialog has closed.
        waitFor("the clearing") { dao.count() == 0 && !question.isShowing }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view).visibility)
        // The recent list on the document screen empties as well.
        assertEquals(0, recent.adapter!!.itemCount)
    }
}
