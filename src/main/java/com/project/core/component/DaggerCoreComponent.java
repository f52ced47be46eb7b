/*
 * Wires the app's object graph by hand in two layers. The outer component keeps only the Context
 * given to its factory, and it can inject a BaseApplication or hand out AppComponent factories.
 * Each AppComponent built there creates its own modules and lazily memoized providers for the
 * database, API service, repositories and analytics manager, all rooted in that Context. That
 * inner component maps six activity and fragment classes to subcomponent factories. Each fragment
 * subcomponent builds a fresh NewsViewModel over the shared NewsRepository and writes it into the
 * fragment.
 */
package com.project.core.component;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.project.app.application.MyApplication;
import com.project.app.database.AppDatabase;
import com.project.app.di.component.AppComponent;
import com.project.app.di.module.ActivityModule_ContributeMainActivity.MainActivitySubcomponent;
import com.project.app.di.module.ActivityModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent;
import com.project.app.di.module.DatabaseModule;
import com.project.app.di.module.DatabaseModule_ProvideDatabaseModuleFactory;
import com.project.app.di.module.FragmentModule_ContributeJobFragment.JobsFragmentSubcomponent;
import com.project.app.di.module.FragmentModule_ContributeNewsFragment.NewsFragmentSubcomponent;
import com.project.app.di.module.FragmentModule_ContributeShowFragment.ShowsFragmentSubcomponent;
import com.project.app.di.module.FragmentModule_ContributeViewContentFragment.ViewContentFragmentSubcomponent;
import com.project.app.di.module.LogModule;
import com.project.app.di.module.LogModule_ProvideFirebaseAnalyticsManagerFactory;
import com.project.app.di.module.NetworkModule;
import com.project.app.di.module.NetworkModule_ProvideNetworkModuleFactory;
import com.project.app.di.module.RepositoryModule;
import com.project.app.di.module.RepositoryModule_ProvideLocalRepositoryFactory;
import com.project.app.di.module.RepositoryModule_ProvideMainRepositoryFactory;
import com.project.app.di.module.RepositoryModule_ProvideRemoteRepositoryFactory;
import com.project.app.network.ApiService;
import com.project.app.repository.NewsLocalRepository;
import com.project.app.repository.NewsRemoteRepository;
import com.project.app.repository.NewsRepository;
import com.project.app.view.activity.MainActivity;
import com.project.app.view.activity.SplashScreenActivity;
import com.project.app.view.fragment.content.ViewContentFragment;
import com.project.app.view.fragment.content.ViewContentFragment_MembersInjector;
import com.project.app.view.fragment.home.JobsFragment;
import com.project.app.view.fragment.home.JobsFragment_MembersInjector;
import com.project.app.view.fragment.home.NewsFragment;
import com.project.app.view.fragment.home.NewsFragment_MembersInjector;
import com.project.app.view.fragment.home.ShowsFragment;
import com.project.app.view.fragment.home.ShowsFragment_MembersInjector;
import com.project.app.view.viewmodel.NewsViewModel;
import com.project.core.framework.BaseApplication;
import com.project.core.framework.BaseApplication_MembersInjector;
import com.project.core.utils.FirebaseAnalyticsManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Warnings are silenced because the subcomponent factory providers are put into the
 * AndroidInjector map through raw Provider casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCoreComponent implements CoreComponent {
  // Holds the Context passed to the factory. AppComponentImpl reads this field from its enclosing
  // instance when it builds its database and analytics providers, so it must be set before any
  // AppComponentImpl exists.
  private Provider<Context> contextProvider;

  // The constructor is private, so instances come only through Factory.create, which rejects a
  // null Context before this runs.
  private DaggerCoreComponent(Context contextParam) {

    initialize(contextParam);
  }

  // Each call returns a new Factory that holds no state.
  public static CoreComponent.Factory factory() {
    return new Factory();
  }

  // Builds a new dispatching injector on every call from the two maps below. Both maps are empty
  // at this level, so this injector holds no factory for any activity class.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), getMapOfStringAndProviderOfFactoryOf());}

  // Uses the same empty maps as the activity injector, so a Fragment injector produced here
  // likewise has nothing to dispatch to.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), getMapOfStringAndProviderOfFactoryOf());}

  // This is the class-keyed factory map for the outer layer. It is empty because no subcomponent
  // is bound here, unlike the six-entry map in AppComponentImpl.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return Collections.emptyMap();}

  // DispatchingAndroidInjector takes both maps, so this empty string-keyed one is still passed.
  private Map<String, Provider<AndroidInjector.Factory<?>>> getMapOfStringAndProviderOfFactoryOf() {
    return Collections.emptyMap();}

  // Wraps the Context in an InstanceFactory so later providers can depend on it like any other
  // binding. Every get() returns that same Context.
  @SuppressWarnings("unchecked")
  private void initialize(final Context contextParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
  }

  // Returns a new AppComponentFactory on every call. Each create() on it then builds a separate
  // AppComponentImpl with its own set of memoized objects.
  @Override
  public AppComponent.Factory getAppComponent() {
    return new AppComponentFactory();}

  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);}

  // Writes two freshly built, empty-mapped injectors into the application.
  // AppComponentImpl.inject(MyApplication) writes the same two fields using the populated maps.
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    BaseApplication_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  // This is an inner class so that each AppComponentImpl it creates can reach the enclosing
  // contextProvider. create() makes new module instances every time.
  private final class AppComponentFactory implements AppComponent.Factory {
    @Override
    public AppComponent create() {
      return new AppComponentImpl(new NetworkModule(), new DatabaseModule(), new RepositoryModule(), new LogModule());
    }
  }

  // Holds the per-AppComponent graph. The provider fields are filled once in initialize and then
  // read by the subcomponent classes below, which are inner classes so they can reach them.
  // Memoized values are shared within one AppComponentImpl, not across instances.
  private final class AppComponentImpl implements AppComponent {
    /**
     * Each subcomponent factory is kept as a Provider, so the map below stores providers and a
     * factory is only built when the dispatching injector asks for one.
     */
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

    private Provider<NewsFragmentSubcomponent.Factory> newsFragmentSubcomponentFactoryProvider;

    private Provider<ShowsFragmentSubcomponent.Factory> showsFragmentSubcomponentFactoryProvider;

    private Provider<JobsFragmentSubcomponent.Factory> jobsFragmentSubcomponentFactoryProvider;

    private Provider<ViewContentFragmentSubcomponent.Factory> viewContentFragmentSubcomponentFactoryProvider;

    /**
     * Memoized through DoubleCheck: the first get() builds the value, and later calls return the
     * same object for this AppComponentImpl.
     */
    private Provider<AppDatabase> provideDatabaseModuleProvider;

    private Provider<NewsLocalRepository> provideLocalRepositoryProvider;

    private Provider<ApiService> provideNetworkModuleProvider;

    private Provider<NewsRemoteRepository> provideRemoteRepositoryProvider;

    /**
     * Every NewsViewModel created below receives the same NewsRepository from this provider.
     */
    private Provider<NewsRepository> provideMainRepositoryProvider;

    private Provider<FirebaseAnalyticsManager> provideFirebaseAnalyticsManagerProvider;

    private AppComponentImpl(NetworkModule networkModuleParam, DatabaseModule databaseModuleParam,
        RepositoryModule repositoryModuleParam, LogModule logModuleParam) {

      initialize(networkModuleParam, databaseModuleParam, repositoryModuleParam, logModuleParam);
    }

    /**
     * Builds six entries, one per contributed activity or fragment, and the builder is sized to
     * match. The raw casts are needed because Provider<X.Factory> is not a subtype of
     * Provider<AndroidInjector.Factory<?>> under Java generics. A new map is built on each call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider)
          .put(NewsFragment.class, (Provider) newsFragmentSubcomponentFactoryProvider)
          .put(ShowsFragment.class, (Provider) showsFragmentSubcomponentFactoryProvider)
          .put(JobsFragment.class, (Provider) jobsFragmentSubcomponentFactoryProvider)
          .put(ViewContentFragment.class, (Provider) viewContentFragmentSubcomponentFactoryProvider)
          .build();}

    /**
     * Receives the same six-entry map as the fragment injector, so each injector holds both
     * activity and fragment keys.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), getMapOfStringAndProviderOfFactoryOf());}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), getMapOfStringAndProviderOfFactoryOf());}

    /**
     * Empty because every binding here is keyed by class.
     */
    private Map<String, Provider<AndroidInjector.Factory<?>>> getMapOfStringAndProviderOfFactoryOf() {
      return Collections.emptyMap();}

    /**
     * Order matters here. Each DoubleCheck provider is passed by value into the next factory, so a
     * provider assigned later would be captured as null. The chain runs from the Context to the
     * database and then the local repository, from the network module to the API service and then
     * the remote repository, and from both repositories to the main one; the analytics manager
     * also comes from the Context.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam,
        final DatabaseModule databaseModuleParam, final RepositoryModule repositoryModuleParam,
        final LogModule logModuleParam) {
      // These anonymous providers do no caching: every get() yields a new subcomponent factory,
      // which costs little since the factories hold no state.
      this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
        @Override
        public MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory();
        }
      };
      this.splashScreenActivitySubcomponentFactoryProvider = new Provider<SplashScreenActivitySubcomponent.Factory>() {
        @Override
        public SplashScreenActivitySubcomponent.Factory get() {
          return new SplashScreenActivitySubcomponentFactory();
        }
      };
      this.newsFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentSubcomponent.Factory get() {
          return new NewsFragmentSubcomponentFactory();
        }
      };
      this.showsFragmentSubcomponentFactoryProvider = new Provider<ShowsFragmentSubcomponent.Factory>() {
        @Override
        public ShowsFragmentSubcomponent.Factory get() {
          return new ShowsFragmentSubcomponentFactory();
        }
      };
      this.jobsFragmentSubcomponentFactoryProvider = new Provider<JobsFragmentSubcomponent.Factory>() {
        @Override
        public JobsFragmentSubcomponent.Factory get() {
          return new JobsFragmentSubcomponentFactory();
        }
      };
      this.viewContentFragmentSubcomponentFactoryProvider = new Provider<ViewContentFragmentSubcomponent.Factory>() {
        @Override
        public ViewContentFragmentSubcomponent.Factory get() {
          return new ViewContentFragmentSubcomponentFactory();
        }
      };
      // contextProvider is the enclosing DaggerCoreComponent's field, already set by its
      // constructor.
      this.provideDatabaseModuleProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseModuleFactory.create(databaseModuleParam, contextProvider));
      this.provideLocalRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLocalRepositoryFactory.create(repositoryModuleParam, provideDatabaseModuleProvider));
      this.provideNetworkModuleProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkModuleFactory.create(networkModuleParam));
      this.provideRemoteRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRemoteRepositoryFactory.create(repositoryModuleParam, provideNetworkModuleProvider));
      // Passes the repository providers themselves, and DoubleCheck defers construction until the
      // first get().
      this.provideMainRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMainRepositoryFactory.create(repositoryModuleParam, provideLocalRepositoryProvider, provideRemoteRepositoryProvider));
      this.provideFirebaseAnalyticsManagerProvider = DoubleCheck.provider(LogModule_ProvideFirebaseAnalyticsManagerFactory.create(logModuleParam, contextProvider));
    }

    /**
     * Unlike the outer inject(BaseApplication), this fills MyApplication's two dispatching
     * injectors with the six-entry class map, so the activity and fragment subcomponents can be
     * found.
     */
    @Override
    public void inject(MyApplication app) {
      injectMyApplication(app);}

    /**
     * MyApplication is passed to the BaseApplication injector methods, so these are the same two
     * fields that the outer layer sets.
     */
    private MyApplication injectMyApplication(MyApplication instance) {
      BaseApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
      BaseApplication_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null activity before the
     * subcomponent is built.
     */
    private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
      @Override
      public MainActivitySubcomponent create(MainActivity activity) {
        Preconditions.checkNotNull(activity);
        return new MainActivitySubcomponentImpl(activity);
      }
    }

    /**
     * inject writes nothing, so a MainActivity gets no fields from this graph.
     */
    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
      private MainActivitySubcomponentImpl(MainActivity activity) {


      }

      @Override
      public void inject(MainActivity activity) {
      }
    }

    private final class SplashScreenActivitySubcomponentFactory implements SplashScreenActivitySubcomponent.Factory {
      @Override
      public SplashScreenActivitySubcomponent create(SplashScreenActivity activity) {
        Preconditions.checkNotNull(activity);
        return new SplashScreenActivitySubcomponentImpl(activity);
      }
    }

    /**
     * Injecting a SplashScreenActivity likewise sets no fields.
     */
    private final class SplashScreenActivitySubcomponentImpl implements SplashScreenActivitySubcomponent {
      private SplashScreenActivitySubcomponentImpl(SplashScreenActivity activity) {


      }

      @Override
      public void inject(SplashScreenActivity activity) {
      }
    }

    /**
     * A null fragment fails in checkNotNull; otherwise each call yields a new subcomponent.
     */
    private final class NewsFragmentSubcomponentFactory implements NewsFragmentSubcomponent.Factory {
      @Override
      public NewsFragmentSubcomponent create(NewsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NewsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class NewsFragmentSubcomponentImpl implements NewsFragmentSubcomponent {
      private NewsFragmentSubcomponentImpl(NewsFragment fragment) {


      }

      /**
       * Creates a new NewsViewModel on every call, so each injected fragment gets its own view
       * model while sharing the memoized NewsRepository.
       */
      private NewsViewModel getNewsViewModel() {
        return new NewsViewModel(provideMainRepositoryProvider.get());}

      @Override
      public void inject(NewsFragment fragment) {
        injectNewsFragment(fragment);}

      /**
       * Returns the same instance it was given, after writing its newsViewModel field.
       */
      private NewsFragment injectNewsFragment(NewsFragment instance) {
        NewsFragment_MembersInjector.injectNewsViewModel(instance, getNewsViewModel());
        return instance;
      }
    }

    private final class ShowsFragmentSubcomponentFactory implements ShowsFragmentSubcomponent.Factory {
      @Override
      public ShowsFragmentSubcomponent create(ShowsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ShowsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Has the same shape as the news fragment subcomponent but writes through
     * ShowsFragment_MembersInjector.
     */
    private final class ShowsFragmentSubcomponentImpl implements ShowsFragmentSubcomponent {
      private ShowsFragmentSubcomponentImpl(ShowsFragment fragment) {


      }

      /**
       * Each ShowsFragment injection gets a distinct view model, and only the repository
       * underneath is shared.
       */
      private NewsViewModel getNewsViewModel() {
        return new NewsViewModel(provideMainRepositoryProvider.get());}

      @Override
      public void inject(ShowsFragment fragment) {
        injectShowsFragment(fragment);}

      private ShowsFragment injectShowsFragment(ShowsFragment instance) {
        ShowsFragment_MembersInjector.injectNewsViewModel(instance, getNewsViewModel());
        return instance;
      }
    }

    private final class JobsFragmentSubcomponentFactory implements JobsFragmentSubcomponent.Factory {
      @Override
      public JobsFragmentSubcomponent create(JobsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new JobsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class JobsFragmentSubcomponentImpl implements JobsFragmentSubcomponent {
      private JobsFragmentSubcomponentImpl(JobsFragment fragment) {


      }

      /**
       * JobsFragment is wired the same way, with one new NewsViewModel per injection over the
       * shared repository.
       */
      private NewsViewModel getNewsViewModel() {
        return new NewsViewModel(provideMainRepositoryProvider.get());}

      @Override
      public void inject(JobsFragment fragment) {
        injectJobsFragment(fragment);}

      private JobsFragment injectJobsFragment(JobsFragment instance) {
        JobsFragment_MembersInjector.injectNewsViewModel(instance, getNewsViewModel());
        return instance;
      }
    }

    private final class ViewContentFragmentSubcomponentFactory implements ViewContentFragmentSubcomponent.Factory {
      @Override
      public ViewContentFragmentSubcomponent create(ViewContentFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ViewContentFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This is the only subcomponent that injects two fields.
     */
    private final class ViewContentFragmentSubcomponentImpl implements ViewContentFragmentSubcomponent {
      private ViewContentFragmentSubcomponentImpl(ViewContentFragment fragment) {


      }

      private NewsViewModel getNewsViewModel() {
        return new NewsViewModel(provideMainRepositoryProvider.get());}

      @Override
      public void inject(ViewContentFragment fragment) {
        injectViewContentFragment(fragment);}

      /**
       * Writes the view model first and then the analytics manager. The analytics manager is
       * memoized, so it is the same object across every ViewContentFragment injected from this
       * AppComponentImpl.
       */
      private ViewContentFragment injectViewContentFragment(ViewContentFragment instance) {
        ViewContentFragment_MembersInjector.injectNewsViewModel(instance, getNewsViewModel());
        ViewContentFragment_MembersInjector.injectFirebaseAnalyticsManager(instance, provideFirebaseAnalyticsManagerProvider.get());
        return instance;
      }
    }
  }

  // Serves as the entry point behind factory() and rejects a null Context with a
  // NullPointerException before constructing the component.
  private static final class Factory implements CoreComponent.Factory {
    @Override
    public CoreComponent create(Context context) {
      Preconditions.checkNotNull(context);
      return new DaggerCoreComponent(context);
    }
  }
}
