/*
 * Fills the two injected fields of a ViewContentFragment. injectMembers asks each held provider
 * for a value at call time and writes it through the static inject methods, the view model first
 * and then the analytics manager. Those static methods can also be called directly with values
 * obtained elsewhere, as the core component does.
 */
package com.project.app.view.fragment.content;

import com.project.app.view.viewmodel.NewsViewModel;
import com.project.core.utils.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewContentFragment_MembersInjector implements MembersInjector<ViewContentFragment> {
  private final Provider<NewsViewModel> newsViewModelProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public ViewContentFragment_MembersInjector(Provider<NewsViewModel> newsViewModelProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.newsViewModelProvider = newsViewModelProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<ViewContentFragment> create(
      Provider<NewsViewModel> newsViewModelProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new ViewContentFragment_MembersInjector(newsViewModelProvider, firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(ViewContentFragment instance) {
    // The providers are queried on every injection, so whether fragments share instances depends
    // only on what the providers return.
    injectNewsViewModel(instance, newsViewModelProvider.get());
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
  }

  public static void injectNewsViewModel(ViewContentFragment instance, NewsViewModel newsViewModel) {
    // This is a plain field write with no null check, so the field must be reachable from this
    // package.
    instance.newsViewModel = newsViewModel;
  }

  public static void injectFirebaseAnalyticsManager(ViewContentFragment instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }
}
