/*
 * Supplies a LinearLayoutManager on request. get fetches a Context from the held provider and
 * passes it, with the held LayoutManagerModule, to the static provideLinearLayoutManager, which
 * calls the module's method and rejects a null result. The constructor and create only store the
 * module and the provider.
 */
package com.project.app.di.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final LayoutManagerModule module;

  private final Provider<Context> contextProvider;

  public LayoutManagerModule_ProvideLinearLayoutManagerFactory(LayoutManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // Nothing is cached here, so whether repeated get calls share one manager depends only on the
    // module method and the context provider.
    return provideLinearLayoutManager(module, contextProvider.get());
  }

  public static LayoutManagerModule_ProvideLinearLayoutManagerFactory create(
      LayoutManagerModule module, Provider<Context> contextProvider) {
    return new LayoutManagerModule_ProvideLinearLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager provideLinearLayoutManager(LayoutManagerModule instance,
      Context context) {
    // A null result throws NullPointerException with this message rather than reaching the
    // RecyclerView code that asked for the manager.
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
