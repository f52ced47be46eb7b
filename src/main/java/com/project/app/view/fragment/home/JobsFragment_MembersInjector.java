/*
 * Sets the newsViewModel field of a JobsFragment. injectMembers takes a value from the provider on
 * each call and hands it to the static injectNewsViewModel, which writes the field directly
 * without a null check. That static method can also be called on its own with any view model.
 */
package com.project.app.view.fragment.home;

import com.project.app.view.viewmodel.NewsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobsFragment_MembersInjector implements MembersInjector<JobsFragment> {
  private final Provider<NewsViewModel> newsViewModelProvider;

  public JobsFragment_MembersInjector(Provider<NewsViewModel> newsViewModelProvider) {
    this.newsViewModelProvider = newsViewModelProvider;
  }

  public static MembersInjector<JobsFragment> create(Provider<NewsViewModel> newsViewModelProvider) {
    return new JobsFragment_MembersInjector(newsViewModelProvider);
  }

  @Override
  public void injectMembers(JobsFragment instance) {
    injectNewsViewModel(instance, newsViewModelProvider.get());
  }

  public static void injectNewsViewModel(JobsFragment instance, NewsViewModel newsViewModel) {
    instance.newsViewModel = newsViewModel;
  }
}
