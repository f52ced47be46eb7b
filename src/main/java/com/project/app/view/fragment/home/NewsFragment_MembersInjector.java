/*
 * Writes a NewsViewModel into a NewsFragment. On each injectMembers call the held provider is
 * asked for a value, which the static injectNewsViewModel stores straight into the fragment's
 * field with no null check. Callers that already hold a view model can use that static method
 * directly.
 */
package com.project.app.view.fragment.home;

import com.project.app.view.viewmodel.NewsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsViewModel> newsViewModelProvider;

  public NewsFragment_MembersInjector(Provider<NewsViewModel> newsViewModelProvider) {
    this.newsViewModelProvider = newsViewModelProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<NewsViewModel> newsViewModelProvider) {
    return new NewsFragment_MembersInjector(newsViewModelProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectNewsViewModel(instance, newsViewModelProvider.get());
  }

  public static void injectNewsViewModel(NewsFragment instance, NewsViewModel newsViewModel) {
    instance.newsViewModel = newsViewModel;
  }
}
