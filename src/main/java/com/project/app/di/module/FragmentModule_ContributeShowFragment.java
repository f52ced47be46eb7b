/*
 * Makes ShowsFragment injectable through a map keyed by class: the subcomponent factory bound here
 * under ShowsFragment.class is found by that key and builds the subcomponent that injects each
 * fragment instance.
 */
package com.project.app.di.module;

import com.project.app.view.fragment.home.ShowsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeShowFragment.ShowsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeShowFragment {
  private FragmentModule_ContributeShowFragment() {}

  /**
   * Binds the concrete factory type to the wildcard map value type, so no extra provider method is
   * needed.
   */
  @Binds
  @IntoMap
  @ClassKey(ShowsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShowsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShowsFragmentSubcomponent extends AndroidInjector<ShowsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShowsFragment> {}
  }
}
