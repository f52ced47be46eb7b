/*
 * Builds the combined NewsRepository from a local and a remote repository. get asks both held
 * providers for instances and passes them, with the held RepositoryModule, to the static
 * provideMainRepository, which calls the module's method and rejects a null result. Through those
 * providers, one get can reach the database factory for the local side and the ApiService factory
 * for the remote side.
 */
package com.project.app.di.module;

import com.project.app.repository.NewsLocalRepository;
import com.project.app.repository.NewsRemoteRepository;
import com.project.app.repository.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMainRepositoryFactory implements Factory<NewsRepository> {
  private final RepositoryModule module;

  private final Provider<NewsLocalRepository> newsLocalRepositoryProvider;

  private final Provider<NewsRemoteRepository> newsRemoteRepositoryProvider;

  public RepositoryModule_ProvideMainRepositoryFactory(RepositoryModule module,
      Provider<NewsLocalRepository> newsLocalRepositoryProvider,
      Provider<NewsRemoteRepository> newsRemoteRepositoryProvider) {
    this.module = module;
    this.newsLocalRepositoryProvider = newsLocalRepositoryProvider;
    this.newsRemoteRepositoryProvider = newsRemoteRepositoryProvider;
  }

  @Override
  public NewsRepository get() {
    // Java evaluates arguments left to right, so the local repository is obtained before the
    // remote one. If the local provider throws, the remote provider is never called. Both
    // providers are called again on each get.
    return provideMainRepository(module, newsLocalRepositoryProvider.get(), newsRemoteRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideMainRepositoryFactory create(RepositoryModule module,
      Provider<NewsLocalRepository> newsLocalRepositoryProvider,
      Provider<NewsRemoteRepository> newsRemoteRepositoryProvider) {
    return new RepositoryModule_ProvideMainRepositoryFactory(module, newsLocalRepositoryProvider, newsRemoteRepositoryProvider);
  }

  public static NewsRepository provideMainRepository(RepositoryModule instance,
      NewsLocalRepository newsLocalRepository, NewsRemoteRepository newsRemoteRepository) {
    // The module receives both repositories in the local-then-remote order of its parameters. A
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMainRepository(newsLocalRepository, newsRemoteRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
