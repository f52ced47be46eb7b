/*
 * Supplies ApiService by calling the held NetworkModule's no-argument provider method on each get;
 * the static provideNetworkModule does the call and throws NullPointerException if the module
 * returns null.
 */
package com.project.app.di.module;

import com.project.app.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkModuleFactory implements Factory<ApiService> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkModuleFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideNetworkModule(module);
  }

  public static NetworkModule_ProvideNetworkModuleFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkModuleFactory(module);
  }

  public static ApiService provideNetworkModule(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideNetworkModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
