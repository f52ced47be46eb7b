/*
 * Binds the shared ApiService.retrofitService object into the graph, where the repositories
 * receive it.
 */
package com.project.app.di.module

import com.project.app.network.ApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {

    @Singleton
    @Provides
    fun provideNetworkModule() = ApiService.retrofitService
}
