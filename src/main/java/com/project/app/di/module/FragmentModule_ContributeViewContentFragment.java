/*
 * Makes ViewContentFragment injectable through a map keyed by class: the subcomponent factory
 * bound here under ViewContentFragment.class is found by that key and builds the subcomponent that
 * injects each fragment instance.
 */
package com.project.app.di.module;

import com.project.app.view.fragment.content.ViewContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeViewContentFragment.ViewContentFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeViewContentFragment {
  private FragmentModule_ContributeViewContentFragment() {}

  /**
   * Binds the concrete factory type to the wildcard map value type, so no extra provider method is
   * needed, and a duplicate key for this class would clash.
   */
  @Binds
  @IntoMap
  @ClassKey(ViewContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ViewContentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ViewContentFragmentSubcomponent extends AndroidInjector<ViewContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewContentFragment> {}
  }
}
