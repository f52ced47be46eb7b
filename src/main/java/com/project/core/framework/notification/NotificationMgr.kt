/*
 * Wraps Android notification setup and posting in a stateless singleton whose methods take string
 * resource IDs and resolve them through the given Context. Callers register a channel group and
 * channels first, which only takes effect on API 26 and later. They then build a notification for
 * a registered channel with getNotificationBuilder, call build on it, and post the result with
 * notify.
 */
package com.project.core.framework.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

object NotificationMgr {

    fun createNotificationChannelGroup(context: Context, groupId: Int, groupName: Int) {
        val id = context.getString(groupId)
        val name = context.getString(groupName)

        // Channel groups exist only from API 26, so older devices skip this, and the strings
        // resolved above go unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(NotificationManager::class.java) as NotificationManager
            notificationManager.createNotificationChannelGroup(NotificationChannelGroup(id, name))
        }
    }

    fun createNotificationChannel(
        context: Context,
        channelId: Int,
        channelName: Int,
        channelDescription: Int,
        importance: Int = NotificationManager.IMPORTANCE_DEFAULT
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = context.getString(channelId)
            val name = context.getString(channelName)
            val description = context.getString(channelDescription)

            // On API 26 and later, the channel's importance, not the builder's priority, decides
            // how its notifications interrupt the user.
            val channel = NotificationChannel(id, name, importance).apply {
                this.description = description
            }
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this.
            val notificationManager =
                context.getSystemService(NotificationManager::class.java) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun getNotificationBuilder(
        context: Context,
        channelId: Int,
        title: String,
        text: String,
        icon: Int,
        groupId: Int,
        importance: Int = NotificationCompat.PRIORITY_DEFAULT,
        pendingIntent: PendingIntent? = null
    ): NotificationCompat.Builder {
        // On API 26 and later, this ID must match a channel registered by
        // createNotificationChannel. Older versions ignore it and use setPriority instead.
        // setGroup only bundles notifications and does not tie them to a channel group.
        return NotificationCompat.Builder(context, context.getString(channelId))
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(importance)
            // Set the intent that fires when the user taps the notification.
            .setContentIntent(pendingIntent)
            .setGroup(context.getString(groupId))
    }

    fun notify(context: Context, notificationId: Int, notification: Notification) {
        // Posting again with an ID that is already shown replaces that notification rather than
        // adding a second one.
        with(NotificationManagerCompat.from(context)) {
            // notificationId is a unique int for each notification that you must define
            notify(notificationId, notification)
        }
    }
}
