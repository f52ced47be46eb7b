/*
 * Builds a NewsLocalRepository from an AppDatabase. get asks the held database provider for an
 * instance and passes it, with the held RepositoryModule, to the static provideLocalRepository,
 * which calls the module's method and rejects a null result. This factory is one link in a chain:
 * the database comes from the database factory above.
 */
package com.project.app.di.module;

import com.project.app.database.AppDatabase;
import com.project.app.repository.NewsLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLocalRepositoryFactory implements Factory<NewsLocalRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RepositoryModule_ProvideLocalRepositoryFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NewsLocalRepository get() {
    // The database provider is asked again on every get, so the repository sees whatever database
    // instance that provider returns at that moment.
    return provideLocalRepository(module, appDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideLocalRepositoryFactory create(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvideLocalRepositoryFactory(module, appDatabaseProvider);
  }

  public static NewsLocalRepository provideLocalRepository(RepositoryModule instance,
      AppDatabase appDatabase) {
    // A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocalRepository(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
