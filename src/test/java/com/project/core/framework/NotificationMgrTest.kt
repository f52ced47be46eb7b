/*
 * Creates a channel group and a channel from string resources, builds a notification on that
 * channel and group, and posts it with id 1. It then checks through the Robolectric shadow that
 * the channel, group and title came through.
 */
package com.project.core.framework

import android.app.NotificationManager
import com.project.app.R
import com.project.core.framework.notification.NotificationMgr
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationMgrTest {

    @Test
    fun aNotificationIsPostedOnItsChannelInItsGroup() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)
        NotificationMgr.createNotificationChannelGroup(context, R.string.news, R.string.app_name)
        NotificationMgr.createNotificationChannel(context, R.string.top_stories, R.string.top_stories, R.string.about_text)
        val notification = NotificationMgr.getNotificationBuilder(
            context, R.string.top_stories, "Top story", "A new story", android.R.drawable.ic_dialog_info, R.string.news
        ).build()
        NotificationMgr.notify(context, 1, notification)

        // The group and channel are looked up by the resolved text of R.string.news and
        // R.string.top_stories, so NotificationMgr is expected to use string values, not resource
        // numbers, as ids.
        assertEquals("News Reader", manager.getNotificationChannelGroup("News").name)
        assertEquals(context.getString(R.string.about_text), manager.getNotificationChannel("Top Stories").description)
        val posted = shadowOf(manager).getNotification(1)
        assertEquals("Top Stories", posted.channelId)
        assertEquals("News", posted.group)
        assertEquals("Top story", posted.extras.getString("android.title"))
    }
}
