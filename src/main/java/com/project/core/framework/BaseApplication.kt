/*
 * Application base that builds the core Dagger component at start-up and hands out the activity
 * and support-fragment injectors that AndroidInjection and AndroidSupportInjection look up.
 * onCreate builds the component from the application context, then injects this object, and that
 * injection fills both dispatching injectors. The two injector getters only work after that step.
 */
package com.project.core.framework

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import com.project.core.component.CoreComponent
import com.project.core.component.DaggerCoreComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class BaseApplication : Application(), HasActivityInjector, HasSupportFragmentInjector {

  @Inject lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

  @Inject lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

  /**
   * Assigned in onCreate; reading it before then throws the uninitialized-property exception.
   */
  lateinit var coreComponent: CoreComponent

  override fun activityInjector(): AndroidInjector<Activity> = activityDispatchingAndroidInjector

  override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

  override fun onCreate() {
    super.onCreate()
    initializeDagger()
  }

  private fun initializeDagger() {
    coreComponent = DaggerCoreComponent.factory().create(applicationContext)
    coreComponent.inject(this)
  }
}
