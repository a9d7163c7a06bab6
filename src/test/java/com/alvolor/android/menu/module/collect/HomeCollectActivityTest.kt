/*
 * Covers the favourites list: entries are collected with the home result's toggle, then listed,
 * deleted, opened in the detail screen and played. Each test first goes through openHome and
 * translate, which clear the database and sign a user in. It then builds HomeCollectActivity and
 * reaches its single HomeCollectFragment to drive the RecyclerView rows, the long-press popup and
 * the confirm dialog. The tests check both the adapter's items and the collect DAO, so the screen
 * and the stored rows must agree. Playback is observed through Robolectric's ShadowMediaPlayer,
 * whose listener records every player created.
 */
package com.alvolor.android.menu.module.collect

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alvolor.android.menu.R
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.alvolor.android.menu.module.history.openHome
import com.alvolor.android.menu.module.history.signOut
import com.alvolor.android.menu.module.history.translate
import com.alvolor.android.menu.module.history.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeCollectActivityTest {

    /**
     * Runs after every test, because openHome signs a user in and the next test class expects to
     * start signed out.
     */
    @After
    fun signOutAfter() = signOut()

    /**
     * A getter, so each read asks AppDatabase for its instance and gets the DAO from it.
     */
    private val dao get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).textTransCollectDao()

    @Test
    fun collectedEntriesAreListedDeletedAndRemovedByTheDetailToggle() {
        // Two results are collected with the home result's toggle.
        val home = openHome()
        // The copy button acts as the collect toggle here, and each pass waits until the row is
        // stored and the toggle shows as selected.
        for (text in listOf("Hello", "World")) {
            translate(home, text)
            home.binding!!.copyButton.performClick()
            waitFor { dao.getAll().any { it.srcContent == text } && home.binding!!.copyButton.isSelected }
        }

        // visible() attaches the window, so the list lays out rows and the view holders below
        // exist.
        val controller = Robolectric.buildActivity(HomeCollectActivity::class.java).setup().visible()
        ShadowLooper.idleMainLooper()
        // single() fails if the activity holds anything other than exactly one fragment.
        val fragment = controller.get().supportFragmentManager.fragments.single() as HomeCollectFragment
        val list = fragment.binding!!.recyclerView
        // "World" was collected last and comes first, so the list is newest first.
        assertEquals(listOf("World", "Hello"), fragment.adapter!!.items.map { it.srcContent })

        // A long press offers delete, which runs after the confirm.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // The delete entry is in the fragment's popup window, not in the row itself.
        fragment.popupWindow!!.contentView.findViewById<View>(R.id.tv_delete).performClick()
        ShadowLooper.idleMainLooper()
        // The confirm dialog is the last fragment in the child fragment manager after the idle.
        val dialog = fragment.childFragmentManager.fragments.last() as DialogFragment
        // The row is removed only by this confirm tap, and the two asserts below check list and
        // DAO separately.
        dialog.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Hello"), fragment.adapter!!.items.map { it.srcContent })
        // Position 0 was "World", so "Hello" is the only row left.
        assertEquals(listOf("Hello"), dao.getAll().map { it.srcContent })

        // The row opens the detail screen, where the toggle starts selected and removes the entry.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row tap starts the detail screen, and its intent is used to build it below.
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(CollectAndHistoryResultActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(CollectAndHistoryResultActivity::class.java, intent).setup().get()
        // One second of looper time lets the detail screen's delayed lookups finish before the
        // toggle is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val toggle = detail.binding!!.collectButton!!
        assertTrue(toggle.isSelected)
        // Tapping a selected toggle removes the entry, and the next line checks the DAO
        // immediately.
        toggle.performClick()
        assertEquals(0, dao.count())

        // Back on the list, the reload finds nothing and shows the empty view.
        controller.pause().resume()
        // The pause and resume just above make the fragment reload, and this idle lets the reload
        // land.
        ShadowLooper.idleMainLooper()
        // With the only entry gone the adapter is empty, and the empty view must be shown.
        assertEquals(0, fragment.adapter!!.itemCount)
        assertEquals(View.VISIBLE, fragment.binding!!.emptyView.visibility)
    }

    @Test
    fun aSignedOutUserIsAskedToLogInAtEveryTapOnPlay() {
        // Only one entry is needed, because the test is about the play button, not the list.
        val home = openHome()
        translate(home, "Hello")
        home.binding!!.copyButton.performClick()
        waitFor { dao.count() == 1 }
        // Signing out after collecting leaves the entry stored while no user is signed in.
        signOut()

        // The list is opened after the sign-out, so its rows are built for a signed-out user.
        val controller = Robolectric.buildActivity(HomeCollectActivity::class.java).setup().visible()
        ShadowLooper.idleMainLooper()
        val fragment = controller.get().supportFragmentManager.fragments.single() as HomeCollectFragment
        // Only one row exists, so position 0 is the "Hello" entry.
        val row = fragment.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The login stand-in has no SIM card, so each login ends as on such a phone.
        repeat(2) {
            // Clearing the toasts means each pass can only succeed on a toast raised by its own
            // tap.
            ShadowToast.reset()
            // StartDriver.tap is used rather than performClick, so the button must really be
            // tappable.
            StartDriver.tap(row.findViewById(R.id.playing_button))
            waitFor { ShadowToast.getTextOfLatestToast() == controller.get().getString(R.string.phone_not_supported) }
        }
        // Alpha 0 on download_loading means no download spinner is left showing after the two
        // refused taps.
        assertEquals(0f, row.findViewById<View>(R.id.download_loading).alpha)
    }

    @Test
    fun aRowStillPlayingWhenARowAboveIsDeletedReturnsToIdleWhenItsSpeechEnds() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every created player reports a 200 ms track with no preparation delay, so speech starts
        // and ends quickly.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        // Each new player is appended, so players.last() is the most recent one to start.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val home = openHome()
        for (text in listOf("Hello", "World")) {
            translate(home, text)
            home.binding!!.copyButton.performClick()
            waitFor { dao.getAll().any { it.srcContent == text } && home.binding!!.copyButton.isSelected }
        }
        // The user is signed in as unpaid before the list opens, so the play tap below is allowed
        // to start speech.
        StartDriver.signInUnpaid()
        val controller = Robolectric.buildActivity(HomeCollectActivity::class.java).setup().visible()
        ShadowLooper.idleMainLooper()
        // The list is newest first, so position 1 is "Hello" and position 0 is "World".
        val fragment = controller.get().supportFragmentManager.fragments.single() as HomeCollectFragment
        val list = fragment.binding!!.recyclerView

        // "Hello", the second row, plays while "World" above it is deleted.
        StartDriver.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.playing_button))
        // lastOrNull is used because no player may have been created yet on the first rounds.
        waitFor { players.lastOrNull()?.state == ShadowMediaPlayer.State.STARTED }
        // The row above the playing one is removed while the speech is still running.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        fragment.popupWindow!!.contentView.findViewById<View>(R.id.tv_delete).performClick()
        ShadowLooper.idleMainLooper()
        (fragment.childFragmentManager.fragments.last() as DialogFragment).requireView().findViewById<View>(R.id.tvConfirm).performClick()
        ShadowLooper.idleMainLooper()
        // After the deletion "Hello" has moved from position 1 to position 0.
        assertEquals(listOf("Hello"), fragment.adapter!!.items.map { it.srcContent })

        // When its speech ends, the row shows its play button again.
        waitFor { players.last().state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED }
        // The idle lets the completion callback update the row that now sits at position 0.
        ShadowLooper.idleMainLooper()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Alpha 1 on the play button and 0 on the pause button is the idle state of the row.
        assertEquals(1f, row.findViewById<View>(R.id.playing_button).alpha)
        assertEquals(0f, row.findViewById<View>(R.id.pause_play_button).alpha)
    }
}
