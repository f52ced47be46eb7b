/*
 * Sends analytics calls to the FirebaseAnalytics instance for the given context. Before an event
 * is logged, its loosely typed property map is converted into a Bundle. User properties, user id
 * and screen name are passed straight through.
 */
package com.project.core.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.Serializable

class FirebaseAnalyticsManager(private val context: Context) {

    /**
     * Resolved through getInstance on every access instead of being stored in a field.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(context)

    fun logEvent(event: String, properties: Map<String, Any?>) {
        val bundle = Bundle()
        for (dataEntry in properties.entries) {
            // Cases are tried in order, so any type not matched earlier goes to Parcelable, then
            // Serializable. Null and other values are only logged, and their keys are left out of
            // the bundle.
            when (dataEntry.value) {
                is Int -> bundle.putInt(dataEntry.key, dataEntry.value as Int)
                is Long -> bundle.putLong(dataEntry.key, dataEntry.value as Long)
                is String -> bundle.putString(dataEntry.key, dataEntry.value as String)
                is Parcelable -> bundle.putParcelable(dataEntry.key, dataEntry.value as Parcelable)
                is Serializable -> bundle.putSerializable(dataEntry.key, dataEntry.value as Serializable)
                else -> Log.e("error::", "unknown key: $dataEntry.key and value: ${dataEntry.value}")
            }
        }
        mFirebaseAnalytics.logEvent(event, bundle)
    }

    fun setUserProperty(key: String, value: String) {
        mFirebaseAnalytics.setUserProperty(key, value)
    }

    fun setCurrentScreen(activity: Activity?, screenName: String, clazz: Class<*>? = null) {
        if (activity == null) return
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, clazz?.simpleName)
    }

    fun setUserId(userId: String) {
        mFirebaseAnalytics.setUserId(userId)
    }
}
