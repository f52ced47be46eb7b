/*
 * Makes NewsFragment injectable through a map keyed by class: the subcomponent factory bound here
 * under NewsFragment.class is found by that key and builds the subcomponent that injects each
 * fragment instance.
 */
package com.project.app.di.module;

import com.project.app.view.fragment.home.NewsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeNewsFragment.NewsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNewsFragment {
  private FragmentModule_ContributeNewsFragment() {}

  /**
   * Binds the concrete factory type to the wildcard map value type, so no extra provider method is
   * needed.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewsFragmentSubcomponent extends AndroidInjector<NewsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsFragment> {}
  }
}
