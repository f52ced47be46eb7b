/*
 * Provides a singleton-scoped LinearLayoutManager built from the graph's Context, so every
 * injection site shares one instance.
 */
package com.project.app.di.module

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LayoutManagerModule {

    @Singleton
    @Provides
    fun provideLinearLayoutManager(context: Context) = LinearLayoutManager(context)
}
