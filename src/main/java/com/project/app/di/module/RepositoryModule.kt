/*
 * Builds the news data layer as singletons: a remote repository over ApiService, a local one over
 * AppDatabase, and NewsRepository combining both. Dagger fills provideMainRepository's parameters
 * from the two providers above, so NewsRepository holds the same instances that are injected
 * elsewhere.
 */
package com.project.app.di.module

import com.project.app.database.AppDatabase
import com.project.app.network.ApiService
import com.project.app.repository.NewsLocalRepository
import com.project.app.repository.NewsRemoteRepository
import com.project.app.repository.NewsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {

    @Singleton
    @Provides
    fun provideRemoteRepository(apiService: ApiService) = NewsRemoteRepository(apiService)

    @Singleton
    @Provides
    fun provideLocalRepository(appDatabase: AppDatabase) = NewsLocalRepository(appDatabase)

    @Singleton
    @Provides
    fun provideMainRepository(
        newsLocalRepository: NewsLocalRepository,
        newsRemoteRepository: NewsRemoteRepository
    ) =
        NewsRepository(newsLocalRepository, newsRemoteRepository)
}
