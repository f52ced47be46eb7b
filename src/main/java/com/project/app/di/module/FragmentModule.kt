/*
 * Generates Dagger Android injector subcomponents for the news, shows, jobs and content-viewing
 * fragments, so each can request injection from the app graph. AboutFragment is not listed here.
 * Any new fragment that needs injection needs its own method here.
 */
package com.project.app.di.module

import com.project.app.view.fragment.content.ViewContentFragment
import com.project.app.view.fragment.home.JobsFragment
import com.project.app.view.fragment.home.NewsFragment
import com.project.app.view.fragment.home.ShowsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeNewsFragment(): NewsFragment

    @ContributesAndroidInjector
    abstract fun contributeShowFragment(): ShowsFragment

    @ContributesAndroidInjector
    abstract fun contributeJobFragment(): JobsFragment

    @ContributesAndroidInjector
    abstract fun contributeViewContentFragment(): ViewContentFragment
}
