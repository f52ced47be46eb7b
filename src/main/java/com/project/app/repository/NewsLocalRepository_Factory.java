/*
 * Builds NewsLocalRepository objects for injection. get() pulls an AppDatabase from the held
 * provider on each call and hands it to newInstance, so every call yields a new repository with no
 * caching here. create only wraps a provider.
 */
package com.project.app.repository;

import com.project.app.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsLocalRepository_Factory implements Factory<NewsLocalRepository> {
  private final Provider<AppDatabase> dbProvider;

  public NewsLocalRepository_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public NewsLocalRepository get() {
    return newInstance(dbProvider.get());
  }

  public static NewsLocalRepository_Factory create(Provider<AppDatabase> dbProvider) {
    return new NewsLocalRepository_Factory(dbProvider);
  }

  public static NewsLocalRepository newInstance(AppDatabase db) {
    return new NewsLocalRepository(db);
  }
}
