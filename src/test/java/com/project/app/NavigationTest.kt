/*
 * Robolectric tests of moving between the app's screens. They cover opening a story's web page and
 * backing out of it, the error dialog for an item whose page cannot load, the sort menu and its
 * stored choice, the About screen, and the bars that hide on scroll or on full-screen content. The
 * private helpers read bar positions and drive the sort popup by finding its ListView in the
 * latest popup window.
 */
package com.project.app

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.project.app.view.activity.MainActivity
import com.project.app.view.fragment.home.NewsFragmentDirections
import com.project.core.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Test
    fun aTappedRowOpensItsStoryAndBackStepsThroughThePageHistoryToTheList() {
        val main = startApp()
        for ((destination, list) in listOf(
            R.id.newsFragment to "topstories", R.id.showsFragment to "showstories", R.id.jobsFragment to "jobstories"
        )) {
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = destination
            val items = NewsApi.ids(list).map { NewsApi.item(it) }
            waitUntil { main.list().adapter!!.itemCount == items.size }
            // The expected item is matched by the title the first row shows, not by its position
            // in the API list.
            val item = items.first { it.title == main.list().titles()[0] }
            main.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Opening is asynchronous; the wait ends once the web view exists and has loaded the
            // item's url.
            waitUntil { main.webView()?.url == item.url }
            settle()
            // While the page shows, the app bar is scrolled off and the bottom navigation is moved
            // down by its full height.
            assertTrue(main.barsHidden())

            // The page, then a link followed on it, as Robolectric's WebView records pages visited.
            shadowOf(main.webView()!!).pushEntryToHistory(item.url)
            shadowOf(main.webView()!!).pushEntryToHistory("https://example.com/linked")
            // The first back steps back in the page history to the story's own url instead of
            // leaving the page.
            main.onBackPressed()
            settle()
            assertEquals(item.url, main.webView()!!.url)
            // With no earlier page left, back closes the web view and returns to the same list,
            // which must still hold every item once.
            main.onBackPressed()
            waitUntil { main.webView() == null }
            settle()
            assertTrue(main.barsShown())
            assertEquals(items.size, main.list().adapter!!.itemCount)
            assertEquals(items.map { it.title }.toSet(), main.list().titles().toSet())
        }
    }

    @Test
    fun anItemWithoutAUrlOrThatFailsToLoadShowsTheErrorDialogWhoseButtonGoesBack() {
        val main = startApp()
        // The news list's first load must show 30 rows before the Ask HN row is looked for.
        waitUntil { main.list().adapter!!.itemCount == 30 }
        // The first row whose title starts with Ask HN is the item opened. It is scrolled into
        // view so that its view holder exists to be clicked.
        val position = main.list().titles().indexOfFirst { it.startsWith("Ask HN") }
        main.list().scrollToPosition(position)
        waitUntil { main.list().findViewHolderForAdapterPosition(position) != null }
        // Both paths must end in the same error dialog: a tap on that row, and a direct navigation
        // with id -1.
        for (open in listOf<() -> Unit>(
            { main.list().findViewHolderForAdapterPosition(position)!!.itemView.performClick() },
            // An id that the API answers with no item.
            { main.findNavController(R.id.nav_host_fragment).navigate(NewsFragmentDirections.navigationFromNewFragmentToViewContentFragment(-1)) }
        )) {
            // The dialog that exists before opening is kept, so the wait accepts only a newer
            // dialog that is showing.
            val before = ShadowAlertDialog.getLatestAlertDialog()
            open()
            waitUntil { ShadowAlertDialog.getLatestAlertDialog().let { it !== before && it?.isShowing == true } }
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals("Error", shadowOf(dialog).title)

            // The positive button closes the content screen and returns to the news list.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { main.webView() == null }
            assertEquals(R.id.newsFragment, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        }
    }

    @Test
    fun aSortChoiceIsStoredTitledAndReloadsTheListInThatOrderAlsoOnRefresh() {
        val main = startApp()
        waitUntil { main.list().adapter!!.itemCount == 30 }
        // Top Stories is the checked sort before any choice is made.
        assertEquals("Top Stories", main.sortMenu().single { it.isChecked }.title)

        main.choose("New Stories")
        val newest = NewsApi.ids("newstories").map { NewsApi.item(it).title }
        // The first pass checks the reload that the choice itself starts; the second checks that a
        // pull keeps the new order.
        for (reload in listOf<() -> Unit>({}, { main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).pull() })) {
            reload()
            waitUntil { main.list().adapter!!.itemCount == 30 }
            assertEquals("New Stories", main.findViewById<TextView>(R.id.txt_title).text.toString())
            // The choice is stored under sort_news as the enum constant's name.
            assertEquals("NEW_STORIES", PreferenceUtils.get<String>(main, "sort_news", String::class))
            // Each page of 20 holds the new stories of that page.
            assertEquals(newest.chunked(20).map { it.toSet() }, main.list().titles().chunked(20).map { it.toSet() })
        }
        assertEquals("New Stories", main.sortMenu().single { it.isChecked }.title)
    }

    @Test
    fun aboutOpensFromTheSortMenuWithTheBarsHiddenAndBackShowsThemAgain() {
        val main = startApp()
        val sort = main.findViewById<Button>(R.id.btn_more)
        assertEquals("Sort", sort.text.toString())
        main.choose("About")
        waitUntil { main.findNavController(R.id.nav_host_fragment).currentDestination!!.id == R.id.aboutFragment }
        settle()
        // The About screen is recognised by a TextView anywhere in the content that shows the
        // about_text string.
        assertTrue(main.findViewById<View>(android.R.id.content).findText(main.getString(R.string.about_text)))
        assertTrue(main.barsHidden())

        main.onBackPressed()
        waitUntil { main.findNavController(R.id.nav_host_fragment).currentDestination!!.id == R.id.newsFragment }
        settle()
        assertTrue(main.barsShown())
        // The Sort button returns with the bars, and the title goes back to the news list's sort.
        assertTrue(sort.isShown)
        assertEquals("Top Stories", main.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("Top Stories", main.sortMenu().single { it.isChecked }.title)
    }

    @Test
    fun scrollingHidesAndShowsTheBottomNavigationAndBackOnAListClosesTheApp() {
        val main = startApp()
        waitUntil { main.list().adapter!!.itemCount == 30 }
        settle()
        val navigation = main.findViewById<View>(R.id.bottom_navigation)
        main.list().scrollBy(0, 400)
        settle()
        // Scrolling down 400 pixels moves the bar out by its full height, and scrolling back 100
        // brings it fully back.
        assertEquals(navigation.height.toFloat(), navigation.translationY)
        main.list().scrollBy(0, -100)
        settle()
        assertEquals(0f, navigation.translationY)

        main.onBackPressed()
        // Back on a list, with nothing left to pop, finishes the activity.
        assertTrue(main.isFinishing)
    }

    private fun MainActivity.webView(): WebView? = findViewById(R.id.web_view)

    private fun MainActivity.barsHidden(): Boolean {
        val navigation = findViewById<View>(R.id.bottom_navigation)
        // An app bar whose bottom is at or above 0 has been scrolled fully off the top.
        return findViewById<View>(R.id.appBarLayout).bottom <= 0 && navigation.translationY == navigation.height.toFloat()
    }

    private fun MainActivity.barsShown() =
        findViewById<View>(R.id.appBarLayout).top == 0 && findViewById<View>(R.id.bottom_navigation).translationY == 0f

    /** Opens the sort menu with the toolbar's button and returns the list it shows. */
    private fun MainActivity.sortMenuList(): ListView {
        // The click shows the popup; one looper turn from waitUntil makes it current before the
        // popup window is read.
        findViewById<View>(R.id.btn_more).performClick()
        waitUntil { true }
        return shadowOf(application).latestPopupWindow.contentView.find(ListView::class.java)!!
    }

    private fun MainActivity.sortMenu(): List<MenuItem> {
        val list = sortMenuList()
        // The popup is dismissed after reading, so the next sortMenuList call opens a fresh one.
        return (0 until list.adapter.count).map { list.adapter.getItem(it) as MenuItem }.also {
            shadowOf(application).latestPopupWindow.dismiss()
        }
    }

    private fun MainActivity.choose(title: String) {
        val list = sortMenuList()
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }
        // Takes the child at the same index as the position, which holds only while every menu row
        // is laid out as a child.
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        waitUntil { true }
    }

    /**
     * Depth-first search: returns this view if it matches, otherwise the first match among its
     * children in order.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).find(type) }.firstOrNull()
        else -> null
    }

    private fun View.findText(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text
        is ViewGroup -> (0 until childCount).any { getChildAt(it).findText(text) }
        else -> false
    }
}
