/*
 * Drives the text-translation history screen under Robolectric. The first test makes translations
 * on the home screen and checks that they are listed newest first, that each opens its detail, and
 * that entries can be deleted one at a time or all at once. It follows one intent from the home
 * fragment into a history activity built from that intent. The second test seeds the history table
 * through the DAO directly and checks that a second page loads on demand. The screen and the tests
 * read the same database, so table contents and adapter items can be compared directly.
 */
package com.alvolor.android.menu.module.history

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.raltevo.simple.ActivityResultDispatcher
import com.raltevo.simple.HistoryHolder
import com.raltevo.simple.LoadingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TextTranslationHistoryActivityTest {

    /**
     * A getter, so the database is looked up again on each use rather than once when the test
     * class is made.
     */
    private val dao get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).textTransHistoryDao()

    /** The confirm button of the dialog the screen shows last. */
    private fun confirm(activity: TextTranslationHistoryActivity) {
        // Idling first lets the click that opened the dialog finish its fragment transaction, so
        // the dialog is in the fragment list. It must be the last fragment added, or the cast
        // fails. Idling afterwards runs the work the confirm posts before the test checks the
        // list.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.last() as DialogFragment
        dialog.requireView().findViewById<TextView>(R.id.tvConfirm).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun twoTranslationsAreListedNewestFirstThenOneIsDeletedAndAllCleared() {
        // Two translations of a signed-in user on the home screen, which saves them.
        val home = openHome()
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply { id = "history-user" })
        // While the server answers, the home shows its loading dialog with its animation.
        var animation: View? = null
        // Registered before the translations start, and non-recursively, so only fragments of the
        // home's own child manager are seen. The view is kept only if the dialog is already
        // showing when its fragment starts.
        home.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f is LoadingDialogFragment && f.requireDialog().isShowing) animation = f.requireDialog().findViewById(R.id.animation_view)
            }
        }, false)
        translate(home, "one")
        // This fails on null as well, so it proves the loading dialog was shown during the first
        // request.
        assertTrue(animation is LottieAnimationView)
        translate(home, "two")

        // Closed, the result makes way for the history, whose heading opens the whole history.
        StartDriver.tap(home.binding!!.closeButton)
        StartDriver.idle(100)
        StartDriver.tap(home.binding!!.originalText)
        signOut()
        // Robolectric records the started intent without launching it, so the test builds the
        // history activity from that intent itself.
        val intent = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(TextTranslationHistoryActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TextTranslationHistoryActivity::class.java, intent).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val binding = activity.binding!!
        // Newest first, above the sample entry that a first start saves.
        assertEquals(listOf("two", "one"), activity.adapter!!.items.take(2).map { it.srcContent })
        // Kept so the deletion check below does not depend on how many sample entries the first
        // start saved.
        val listed = activity.adapter!!.itemCount
        assertEquals(View.GONE, binding.emptyView.visibility)

        // A tap opens the entry's detail screen.
        binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(CollectAndHistoryResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("two", HistoryHolder.historyBean?.srcContent)

        // The row's menu deletes it after the confirm.
        binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.more_button).performClick()
        activity.popupWindow!!.contentView.findViewById<View>(R.id.tv_delete).performClick()
        confirm(activity)
        assertEquals("one", activity.adapter!!.items.first().srcContent)
        assertEquals(listed - 1, activity.adapter!!.itemCount)
        // The list must mirror the table after a delete, with the same contents in the same order.
        assertEquals(activity.adapter!!.items.map { it.srcContent }, dao.getAll().map { it.srcContent })

        // Clear all empties the list and shows the empty view.
        binding.retryButton.performClick()
        confirm(activity)
        assertEquals(0, dao.count())
        assertEquals(0, activity.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
    }

    @Test
    fun loadMoreAppendsTheNextPage() {
        // Emptied first so that the twelve rows inserted below make up the whole history.
        dao.clear()
        (1..12).forEach { dao.insert(TextTransHistoryBean("zh", "en", "$it", "$it")) }

        val activity = Robolectric.buildActivity(TextTranslationHistoryActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The first page holds ten rows, newest first: of the twelve inserted, those are 12 down
        // to 3.
        assertEquals((12 downTo 3).map { "$it" }, activity.adapter!!.items.map { it.dstContent })

        ActivityResultDispatcher(activity, 3).onLoadMore(activity.binding!!.refreshLayout)
        ShadowLooper.idleMainLooper()
        // Loading more appends the two oldest rows, 2 and 1, after the ten already shown.
        assertEquals((12 downTo 1).map { "$it" }, activity.adapter!!.items.map { it.dstContent })
    }
}
