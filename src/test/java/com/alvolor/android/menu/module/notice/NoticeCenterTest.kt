/*
 * Tests the notice centre as reached from the home screen after a full start through the splash.
 * The tests cover paging in tens, reloading on recreation, opening a message, opening from a push,
 * and failing offline. Each test starts StandInServer, fresh stores and a launch with consent
 * given. openCentre then replays the program's click and waits for the view model's first state.
 * The local waitFor polls with StartDriver idling and a time limit, because answers arrive off the
 * main thread.
 */
package com.alvolor.android.menu.module.notice

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.StartDriver
import com.alvolor.android.menu.module.notice.detail.MsgDetailActivity
import com.raltevo.simple.DialogOnlineCustomLayoutBinding
import com.raltevo.simple.MessagesState
import com.raltevo.simple.OpenNoticeCenterClick
import com.raltevo.simple.OnlineServiceDialog
import com.raltevo.simple.PrefsHolder
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The notice centre against the stand-in server's messages (12, of which 9 start unread). */
@RunWith(RobolectricTestRunner::class)
class NoticeCenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var home: Activity

    @Before
    fun start() {
        StandInServer.start()
        StartDriver.freshStores()
        // The app starts as a user with consent given would: splash, SDKs, then the home screen.
        PrefsHolder.instance.value.putBoolean("flutter.agree_cn_privacy", true)
        val splash = StartDriver.launch()
        home = StartDriver.show(MainActivity::class.java, StartDriver.nextStarted(splash)!!)
    }

    /**
     * Polls for up to ten seconds, idling StartDriver for 50 and sleeping 10 ms between checks. A
     * last idle of the main looper runs anything still posted, and the condition is then checked
     * once more, failing with "timed out" if it still does not hold.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            StartDriver.idle(50)
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", condition())
    }

    /** Opens the centre as the program's click does, and waits for its first answer. */
    private fun openCentre(): NoticeCenterActivity {
        // The click is given the home's decor view, and the intent it starts is read from the home
        // activity.
        OpenNoticeCenterClick(home.window.decorView)
        val intent = shadowOf(home).nextStartedActivity
        val centre = StartDriver.show(NoticeCenterActivity::class.java, intent)
        // Any non-null state ends the wait, so an error answer ends it too, as the offline test
        // needs.
        waitFor { centre.viewModel._uiState.value != null }
        return centre
    }

    /**
     * Returns only the message items; the header row is not among them.
     */
    private fun rows(centre: NoticeCenterActivity) = centre.getMessageAdapter().items

    @Test
    fun centreListsMessagesInPagesOfTenUnderTheServiceRow() {
        val centre = openCentre()
        // Ten of the twelve messages form the first page.
        assertEquals(10, rows(centre).size)
        // The header row stays above the messages.
        assertEquals(11, centre.binding!!.recyclerView.adapter!!.itemCount)
        assertFalse((centre.viewModel._uiState.value as MessagesState.Content).noMore)

        // A pull-up at the list's end: the footer loads the next page, then settles back.
        val refresh = centre.binding!!.refreshLayout
        assertTrue(refresh.refreshFooter is ClassicsFooter)
        // autoLoadMore starts the same load a pull-up would, without a touch gesture.
        refresh.autoLoadMore()
        waitFor { rows(centre).size == 12 }
        // Waits for the footer to settle; a translation of 0 then shows that the list is back in
        // its place.
        waitFor { refresh.state == RefreshState.None }
        assertEquals(0f, centre.binding!!.recyclerView.translationY)
        val footerText = refresh.refreshFooter!!.view.findViewById<TextView>(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title)
        assertEquals("没有更多数据了", footerText.text.toString())
        assertEquals((1..12).map { it.toString() }, rows(centre).map { it.id })
        assertTrue((centre.viewModel._uiState.value as MessagesState.Content).noMore)

        // The header row opens the online service with the server's phone and hours.
        waitFor { centre.selectedMsgId != null }
        val recycler = centre.binding!!.recyclerView
        recycler.scrollToPosition(0)
        // Measured and laid out so that row 0, the header, has a view holder after scrolling back
        // to the top.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 800)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as OnlineServiceDialog
        val binding = dialog.binding as DialogOnlineCustomLayoutBinding
        assertEquals("400-000-0000", binding.firstText.text.toString())
        assertEquals("工作日 9:00-18:00", binding.secondText.text.toString())
    }

    @Test
    fun turningThePhoneListsEachMessageOnce() {
        OpenNoticeCenterClick(home.window.decorView)
        val controller = Robolectric.buildActivity(NoticeCenterActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        waitFor { controller.get().viewModel._uiState.value != null }
        val first = controller.get().viewModel._uiState.value
        // The turn keeps the view model, and the new screen loads page 1 again.
        controller.recreate()
        val centre = controller.get()
        // Compared by identity, so the wait ends only when the recreated screen has set a new
        // state, not the one kept from before.
        waitFor { centre.viewModel._uiState.value !== first }
        // Exactly messages 1 to 10, so the reload replaces the first page instead of adding to it.
        assertEquals((1..10).map { it.toString() }, rows(centre).map { it.id })
    }

    @Test
    fun openingAMessageShowsItAndLowersTheUnreadCount() {
        val centre = openCentre()
        val before = runBlocking { PayPush.getUnreadCount() }
        val position = rows(centre).indexOfFirst { !it.isRead }
        val message = rows(centre)[position]
        val recycler = centre.binding!!.recyclerView
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 4000)
        // Adapter positions are one past the message index, since the header sits at position 0.
        val row = recycler.findViewHolderForAdapterPosition(position + 1)!!
        row.itemView.performClick()
        // Idled so the tapped row is rebound before it is looked up again below.
        shadowOf(Looper.getMainLooper()).idle()
        // The tapped row loses its red dot.
        val redPoint = recycler.findViewHolderForAdapterPosition(position + 1)!!.itemView
            .findViewById<View>(com.alvolor.android.R.id.cvRedPoint)
        assertEquals(View.GONE, redPoint.visibility)

        val intent = shadowOf(centre).nextStartedActivity
        val detail = StartDriver.show(MsgDetailActivity::class.java, intent)
        assertEquals(message.msg, detail.binding!!.titleView.text.toString())
        assertEquals(message.title, detail.binding!!.actionView.text.toString())
        assertEquals(message.noticeTime, detail.binding!!.subtitleView.text.toString())
        // The badge in Settings reads the unread count from the server.
        waitFor { runBlocking { PayPush.getUnreadCount() } == before - 1 }
    }

    @Test
    fun tappedPushNotificationOpensTheCentre() {
        // Cleared so the next started activity can only be the one that the notification click
        // starts.
        shadowOf(app).clearNextStartedActivities()
        PayPush.onNotificationClick(PushMessage("1", "t", "m", "ali_auto_renewal", "2026-11-28 10:00:00", false))
        assertEquals(NoticeCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun offlineFirstPageShowsTheFailureView() {
        val manager = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // With no active network, loading the first page fails.
        shadowOf(manager).setActiveNetworkInfo(null)
        val centre = openCentre()
        assertTrue(centre.viewModel._uiState.value is MessagesState.Error)
        // The failure view takes the place of the refresh layout.
        assertEquals(View.VISIBLE, centre.binding!!.urlContainer.visibility)
        assertEquals(View.GONE, centre.binding!!.refreshLayout.visibility)
    }
}
