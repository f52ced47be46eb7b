/*
 * Makes SplashScreenActivity injectable through a map keyed by class: the subcomponent's factory
 * is bound into that map under SplashScreenActivity.class, so injecting a splash screen instance
 * looks up this factory and builds a subcomponent that fills its fields.
 */
package com.project.app.di.module;

import com.project.app.view.activity.SplashScreenActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSplashScreenActivity {
  private ActivityModule_ContributeSplashScreenActivity() {}

  /**
   * The map key must match the activity's runtime class exactly, or the lookup for it fails.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashScreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashScreenActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {}
  }
}
