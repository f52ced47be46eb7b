/*
 * Binds ViewModelFactory as the app's ViewModelProvider.Factory and adds NewsViewModel to a
 * multibound map keyed by its class. Each additional view model needs its own IntoMap entry with a
 * ViewModelKey here.
 */
package com.project.app.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.project.app.view.viewmodel.NewsViewModel
import com.project.core.component.ViewModelFactory
import com.project.core.component.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

	@Binds
	internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
	
	@Binds
	@IntoMap
	@ViewModelKey(NewsViewModel::class)
	internal abstract fun newsViewModel(viewModel: NewsViewModel): ViewModel
}
