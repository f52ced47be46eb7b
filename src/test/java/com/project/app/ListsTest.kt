/*
 * Robolectric tests of the three story lists against the API that NewsApi points at. Each test
 * starts the app, waits for rows to fill, and compares what the rows show with what the API
 * returns for that list. The tests also cover the database cache and swipe-to-refresh.
 */
package com.project.app

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.project.app.database.AppDatabase
import com.project.app.utils.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ListsTest {

    @Test
    fun newsListShowsTopStoriesFromTheApiAndCachesThem() {
        val main = startApp()
        val top = NewsApi.ids("topstories")
        // Lists load on background threads, so the main looper is run until the row count equals
        // the number of ids the API lists.
        waitUntil { main.list().adapter!!.itemCount == top.size }
        // Order matters: the rows must follow the order of the ids the API returned.
        assertEquals(top.map { NewsApi.item(it).title }, main.list().titles())

        val first = NewsApi.item(top[0])
        val row = main.list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(first.by, row.findViewById<TextView>(R.id.by).text.toString())
        assertEquals(Utils.formatUnixTime(first.time), row.findViewById<TextView>(R.id.date_time).text.toString())
        assertEquals(first.descendants.toString(), row.findViewById<TextView>(R.id.comment_count).text.toString())
        // Once loading ends, the bottom loading indicator is gone and no dialog is left showing.
        assertEquals(View.GONE, main.findViewById<View>(R.id.loading_bottom).visibility)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The shown items must also be stored in the database. They are compared as sets, so only
        // their ids are checked, not their order.
        val cached = runBlocking { AppDatabase.roomDatabase(main).itemDao().getAllAsync() }
        assertEquals(top.toSet(), cached.map { it.id }.toSet())
    }

    @Test
    fun showAndJobsListsOpenFromTheBottomNavigation() {
        val main = startApp()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        for ((destination, list, title) in listOf(
            Triple(R.id.showsFragment, "showstories", "Show"),
            Triple(R.id.jobsFragment, "jobstories", "Jobs")
        )) {
            // Setting the selected id switches screens as a tap on the bottom bar would.
            navigation.selectedItemId = destination
            val expected = NewsApi.ids(list).map { NewsApi.item(it).title }
            waitUntil { main.list().adapter!!.itemCount == expected.size }
            assertEquals(expected, main.list().titles())
            assertEquals(title, main.findViewById<TextView>(R.id.txt_title).text.toString())
        }
    }

    @Test
    fun swipeRefreshReloadsEachListOnceWithoutDuplicates() {
        val main = startApp()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        for ((destination, list) in listOf(
            R.id.newsFragment to "topstories", R.id.showsFragment to "showstories", R.id.jobsFragment to "jobstories"
        )) {
            navigation.selectedItemId = destination
            val expected = NewsApi.ids(list).size
            waitUntil { main.list().adapter!!.itemCount == expected }
            val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            swipe.pull()
            // If a refresh appended rows instead of replacing them, the count would go past
            // expected.
            waitUntil { !swipe.isRefreshing && main.list().adapter!!.itemCount == expected }
            // Extra looper turns give a late second load time to land. A duplicate would then show
            // up as a count above expected or as fewer distinct titles.
            repeat(10) { waitUntil { true } }
            assertEquals(expected, main.list().adapter!!.itemCount)
            assertEquals(expected, main.list().titles().toSet().size)
        }
    }

}
