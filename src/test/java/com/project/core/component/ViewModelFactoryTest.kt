/*
 * Checks three things about ViewModelFactory: it builds a view model through the Provider
 * registered under its exact class key, ViewModelProvider keeps one instance per ViewModelStore,
 * and create fails for a class missing from the map.
 */
package com.project.core.component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.project.app.NewsApi
import com.project.app.database.AppDatabase
import com.project.app.di.module.RepositoryModule
import com.project.app.network.ApiService
import com.project.app.view.viewmodel.NewsViewModel
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {

    @Test
    fun createsTheViewModelRegisteredUnderItsClassKeyOnly() {
        NewsApi.baseUrl
        val module = RepositoryModule()
        val repository = module.provideMainRepository(
            module.provideLocalRepository(AppDatabase.roomDatabase(RuntimeEnvironment.getApplication())),
            module.provideRemoteRepository(ApiService.retrofitService)
        )
        val key = NewsViewModel::class.java
        // The map has a single entry, keyed by the exact class; its Provider builds a new
        // NewsViewModel on every call, using the repository wired from RepositoryModule.
        val factory = ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(key to Provider { NewsViewModel(repository) }))

        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, factory).get(key)
        assertTrue(viewModel is NewsViewModel)
        // Both providers share one store, and the store hands back the instance from the first
        // get, so the factory is not asked again.
        assertSame(viewModel, ViewModelProvider(store, factory).get(key))
        // Nothing constructs a class without a key: the missing map entry ends in an exception.
        assertThrows(NullPointerException::class.java) { factory.create(UnregisteredViewModel::class.java) }
    }

    /**
     * This class has no map entry; it exists only to drive the failing create call.
     */
    class UnregisteredViewModel : ViewModel()
}
