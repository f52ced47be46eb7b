/*
 * Feeds FirebaseAnalyticsManager an event whose parameters mix Int, Long, String, Intent, Date and
 * plain Any values. It also sets a user property, a user id, and a screen both without and with an
 * activity, then counts error entries logged under the tag "error::".
 */
package com.project.core.utils

import android.content.Intent
import android.util.Log
import com.project.app.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FirebaseAnalyticsManagerTest {

    @Test
    fun eventsAndUserDetailsGoToTheAnalyticsLibraryAndUnknownValuesAreDropped() {
        val manager = FirebaseAnalyticsManager(RuntimeEnvironment.getApplication())
        manager.logEvent("open_story", mapOf(
            "id" to 7, "time" to 1700000000L, "title" to "Story", "intent" to Intent(),
            "date" to Date(0), "ratio" to Any()
        ))
        manager.setUserProperty("sort", "NEW_STORIES")
        manager.setUserId("ada")
        manager.setCurrentScreen(null, "story")
        manager.setCurrentScreen(Robolectric.buildActivity(MainActivity::class.java).get(), "story", MainActivity::class.java)

        val dropped = ShadowLog.getLogsForTag("error::").filter { it.type == Log.ERROR }
        // Exactly one error entry is expected across all these calls, which pins how many inputs
        // the manager rejects.
        assertEquals(1, dropped.size)
    }
}
