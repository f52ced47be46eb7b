/*
 * Generates Dagger Android injector subcomponents so MainActivity and SplashScreenActivity can
 * receive field injection from the app graph.
 */
package com.project.app.di.module

import com.project.app.view.activity.MainActivity
import com.project.app.view.activity.SplashScreenActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {

    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributeSplashScreenActivity(): SplashScreenActivity
}
