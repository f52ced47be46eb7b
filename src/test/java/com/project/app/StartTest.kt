/*
 * Checks the launch path: the splash activity finishes and starts MainActivity, which opens on Top
 * Stories with the bottom navigation and the news list visible.
 */
package com.project.app

import android.view.View
import android.widget.TextView
import com.project.app.view.activity.MainActivity
import com.project.app.view.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensMainActivityWithTheNewsList() {
        // Reading baseUrl sets api.baseUrl before any app code builds its API client.
        NewsApi.baseUrl
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        // MainActivity is built from the intent the splash started, as the system would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals("Top Stories", main.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottom_navigation).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.newsRecyclerView).visibility)
    }
}
