/*
 * Makes JobsFragment injectable through a map keyed by class: the subcomponent factory bound here
 * under JobsFragment.class is found by that key and builds the subcomponent that injects each
 * fragment instance.
 */
package com.project.app.di.module;

import com.project.app.view.fragment.home.JobsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeJobFragment.JobsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeJobFragment {
  private FragmentModule_ContributeJobFragment() {}

  /**
   * Binds the concrete factory type to the wildcard map value type, so no extra provider method is
   * needed.
   */
  @Binds
  @IntoMap
  @ClassKey(JobsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JobsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface JobsFragmentSubcomponent extends AndroidInjector<JobsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JobsFragment> {}
  }
}
