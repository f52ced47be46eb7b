/*
 * Supplies a FirebaseAnalyticsManager on request. get fetches a Context from the held provider and
 * passes it, with the held LogModule, to the static provideFirebaseAnalyticsManager, which calls
 * the module's method and rejects a null result. The constructor and create only store the module
 * and the provider.
 */
package com.project.app.di.module;

import android.content.Context;

import com.project.core.utils.FirebaseAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideFirebaseAnalyticsManagerFactory implements Factory<FirebaseAnalyticsManager> {
  private final LogModule module;

  private final Provider<Context> contextProvider;

  public LogModule_ProvideFirebaseAnalyticsManagerFactory(LogModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsManager get() {
    // The provider is queried again on each get, and nothing is cached here, so sharing one
    // manager depends on the module or an enclosing scope.
    return provideFirebaseAnalyticsManager(module, contextProvider.get());
  }

  public static LogModule_ProvideFirebaseAnalyticsManagerFactory create(LogModule module,
      Provider<Context> contextProvider) {
    return new LogModule_ProvideFirebaseAnalyticsManagerFactory(module, contextProvider);
  }

  public static FirebaseAnalyticsManager provideFirebaseAnalyticsManager(LogModule instance,
      Context context) {
    // A null manager throws NullPointerException with this message instead of being handed to
    // callers.
    return Preconditions.checkNotNull(instance.provideFirebaseAnalyticsManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
