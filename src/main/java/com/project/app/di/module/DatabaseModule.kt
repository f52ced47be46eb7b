/*
 * Provides one AppDatabase per component, built from the Context that the graph supplies.
 */
package com.project.app.di.module

import android.content.Context
import com.project.app.database.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideDatabaseModule(context: Context) = AppDatabase.roomDatabase(context)
}
