package com.alvolor.android.menu.module.history

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.raltevo.simple.ActivityResultDispatcher
import com.raltevo.simple.HistoryHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TextTranslationHistoryActivityTest {

    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @After
    fun closeDatabase() {
        db.close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The confirm button of the dialog the screen shows last. */
    private fun confirm(activity: TextTranslationHistoryActivity) {
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.last() as DialogFragment
        dialog.requireView().findViewById<TextView>(R.id.tvConfirm).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun listsNewestFirstDeletesOneAndClearsAll() {
        db.textTransHistoryDao().insert(TextTransHistoryBean("zh", "en", "一", "One"))
        db.textTransHistoryDao().insert(TextTransHistoryBean("zh", "en", "二", "Two"))

        val activity = Robolectric.buildActivity(TextTranslationHistoryActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val binding = activity.binding!!
        assertEquals(listOf("Two", "One"), activity.adapter!!.items.map { it.dstContent })
        assertEquals(View.GONE, binding.emptyView.visibility)

        // A tap opens the entry's detail screen.
        binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(CollectAndHistoryResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("Two", HistoryHolder.historyBean?.dstContent)

        // The row's menu deletes it after the confirm.
        binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.more_button).performClick()
        activity.popupWindow!!.contentView.findViewById<View>(R.id.tv_delete).performClick()
        confirm(activity)
        assertEquals(listOf("One"), activity.adapter!!.items.map { it.dstContent })
        assertEquals(listOf("One"), db.textTransHistoryDao().getAll().map { it.dstContent })

        // Clear all empties the list and shows the empty view.
        binding.retryButton.performClick()
        confirm(activity)
        assertEquals(0, db.textTransHistoryDao().count())
        assertEquals(0, activity.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
    }

    @Test
    fun loadMoreAppendsTheNextPage() {
        (1..12).forEach { db.textTransHistoryDao().insert(TextTransHistoryBean("zh", "en", "$it", "$it")) }

        val activity = Robolectric.buildActivity(TextTranslationHistoryActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals((12 downTo 3).map { "$it" }, activity.adapter!!.items.map { it.dstContent })

        ActivityResultDispatcher(activity, 3).onLoadMore(activity.binding!!.refreshLayout)
        ShadowLooper.idleMainLooper()
        assertEquals((12 downTo 1).map { "$it" }, activity.adapter!!.items.map { it.dstContent })
    }
}
