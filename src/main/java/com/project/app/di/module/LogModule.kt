/*
 * Provides one FirebaseAnalyticsManager per component, constructed with the Context supplied by
 * the graph.
 */
package com.project.app.di.module

import android.content.Context
import com.project.core.utils.FirebaseAnalyticsManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LogModule {

    @Singleton
    @Provides
    fun provideFirebaseAnalyticsManager(context: Context) = FirebaseAnalyticsManager(context)
}
