/*
 * Builds a NewsRemoteRepository from an ApiService. get asks the held ApiService provider for an
 * instance and passes it, with the held RepositoryModule, to the static provideRemoteRepository,
 * which calls the module's method and rejects a null result. The constructor and create only store
 * the module and the provider.
 */
package com.project.app.di.module;

import com.project.app.network.ApiService;
import com.project.app.repository.NewsRemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRemoteRepositoryFactory implements Factory<NewsRemoteRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvideRemoteRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NewsRemoteRepository get() {
    // The ApiService provider is queried on every get, and nothing is cached here, so reuse
    // depends on that provider and on the module.
    return provideRemoteRepository(module, apiServiceProvider.get());
  }

  public static RepositoryModule_ProvideRemoteRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideRemoteRepositoryFactory(module, apiServiceProvider);
  }

  public static NewsRemoteRepository provideRemoteRepository(RepositoryModule instance,
      ApiService apiService) {
    // A null repository throws NullPointerException with this message instead of reaching the
    // combined repository that depends on it.
    return Preconditions.checkNotNull(instance.provideRemoteRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
