/*
 * Declares the root Dagger component, built from an application Context bound as an instance. It
 * injects BaseApplication and exposes AppComponent.Factory for the app-level graph.
 */
package com.project.core.component

import android.content.Context
import com.project.app.di.component.AppComponent
import com.project.core.framework.BaseApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule

/**
 * These dagger.android modules supply the injector maps behind BaseApplication's dispatching
 * injectors.
 */
@Component(modules = [AndroidInjectionModule::class, AndroidSupportInjectionModule::class])
interface CoreComponent {
  val appComponent: AppComponent.Factory

  fun inject(application: BaseApplication)

  @Component.Factory
  interface Factory {
    fun create(
            @BindsInstance
      context: Context
    ): CoreComponent
  }
}
