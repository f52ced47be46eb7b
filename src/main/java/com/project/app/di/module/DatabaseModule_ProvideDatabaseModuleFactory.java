/*
 * Hands out AppDatabase on request. get pulls a Context from the held provider and passes it, with
 * the held DatabaseModule, to the static provideDatabaseModule, which calls the module's method
 * and rejects a null result. create and the constructor only store these two collaborators, so
 * every get call goes back to the module.
 */
package com.project.app.di.module;

import android.content.Context;

import com.project.app.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseModuleFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseModuleFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabaseModule(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseModuleFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseModuleFactory(module, contextProvider);
  }

  public static AppDatabase provideDatabaseModule(DatabaseModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException carrying this message instead
    // of passing null on to whatever depends on the database.
    return Preconditions.checkNotNull(instance.provideDatabaseModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
