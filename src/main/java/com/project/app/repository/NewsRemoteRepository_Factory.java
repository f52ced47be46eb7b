/*
 * Supplies NewsRemoteRepository instances. get() asks the held provider for an ApiService every
 * time and passes it to newInstance, so each call constructs a separate repository. Nothing is
 * cached here, and create just wraps the provider in a new factory.
 */
package com.project.app.repository;

import com.project.app.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRemoteRepository_Factory implements Factory<NewsRemoteRepository> {
  private final Provider<ApiService> apiProvider;

  public NewsRemoteRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsRemoteRepository get() {
    return newInstance(apiProvider.get());
  }

  public static NewsRemoteRepository_Factory create(Provider<ApiService> apiProvider) {
    return new NewsRemoteRepository_Factory(apiProvider);
  }

  public static NewsRemoteRepository newInstance(ApiService api) {
    return new NewsRemoteRepository(api);
  }
}
