/*
 * Injects the single newsViewModel field of a ShowsFragment. injectMembers fetches a value from
 * its provider every time it runs and passes it to the static injectNewsViewModel, which assigns
 * the field directly and checks nothing for null. The static method is usable without a provider
 * as well.
 */
package com.project.app.view.fragment.home;

import com.project.app.view.viewmodel.NewsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowsFragment_MembersInjector implements MembersInjector<ShowsFragment> {
  private final Provider<NewsViewModel> newsViewModelProvider;

  public ShowsFragment_MembersInjector(Provider<NewsViewModel> newsViewModelProvider) {
    this.newsViewModelProvider = newsViewModelProvider;
  }

  public static MembersInjector<ShowsFragment> create(Provider<NewsViewModel> newsViewModelProvider) {
    return new ShowsFragment_MembersInjector(newsViewModelProvider);
  }

  @Override
  public void injectMembers(ShowsFragment instance) {
    injectNewsViewModel(instance, newsViewModelProvider.get());
  }

  public static void injectNewsViewModel(ShowsFragment instance, NewsViewModel newsViewModel) {
    instance.newsViewModel = newsViewModel;
  }
}
