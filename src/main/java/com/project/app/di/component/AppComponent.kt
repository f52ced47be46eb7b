/*
 * Dagger subcomponent that combines the network, database, Android injector, view model,
 * repository, layout manager and logging modules under one Singleton scope. MyApplication creates
 * it through Factory from the core component in onCreate. Singleton bindings are shared for the
 * life of that one component instance.
 */
package com.project.app.di.component

import com.project.app.application.MyApplication
import com.project.app.di.module.ActivityModule
import com.project.app.di.module.DatabaseModule
import com.project.app.di.module.FragmentModule
import com.project.app.di.module.LayoutManagerModule
import com.project.app.di.module.LogModule
import com.project.app.di.module.NetworkModule
import com.project.app.di.module.RepositoryModule
import com.project.app.di.module.ViewModelModule
import dagger.Subcomponent
import javax.inject.Singleton

@Singleton
@Subcomponent(
    modules = [NetworkModule::class, DatabaseModule::class, ActivityModule::class, FragmentModule::class, ViewModelModule::class, RepositoryModule::class, LayoutManagerModule::class, LogModule::class]
)
interface AppComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(): AppComponent
    }

    fun inject(application: MyApplication)
}
