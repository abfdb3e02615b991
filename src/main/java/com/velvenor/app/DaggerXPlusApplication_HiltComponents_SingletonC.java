/*
 * Builds the app's object graph for Hilt. A root singleton component lazily creates and keeps one
 * PreferencesHelper, one IO CoroutineDispatcher, one AppDatabase and four DAOs, and it hands out
 * builders for nested activity-retained, activity, fragment, view, view-model and service
 * components. Each nested component holds references to its parents and reaches the singletons
 * through those references rather than keeping copies. View models are built on demand:
 * SwitchingProvider maps an integer id to a factory method, and that method assembles new data
 * sources and repositories on every call. OkHttpClient, Retrofit and the network services are not
 * cached in this class. Every construction starts with builder() and needs an
 * ApplicationContextModule before build().
 */
package com.velvenor.app;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalveTor.app.ui.EnvironmentCheckActivity;
import com.zalveTor.app.ui.EnvironmentCheckActivity_MembersInjector;
import com.velvenor.app.data.datasource.AuthDataSource;
import com.velvenor.app.data.datasource.ContentDataSource;
import com.velvenor.app.data.datasource.FavouriteDataSource;
import com.velvenor.app.data.datasource.LockCategoryDataSource;
import com.velvenor.app.data.datasource.SettingDataSource;
import com.velvenor.app.data.storage.local.PreferencesHelper;
import com.velvenor.app.data.storage.local.db.AppDatabase;
import com.velvenor.app.data.storage.local.db.ChannelsDao;
import com.velvenor.app.data.storage.local.db.EpgDao;
import com.velvenor.app.data.storage.local.db.FavoriteDao;
import com.velvenor.app.data.storage.local.db.LiveCategoryDao;
import com.velvenor.app.data.storage.remote.AuthService;
import com.velvenor.app.data.storage.remote.ContentService;
import com.velvenor.app.data.storage.remote.FavouriteService;
import com.velvenor.app.data.storage.remote.LockCategoryService;
import com.velvenor.app.data.storage.remote.RetrofitApiService;
import com.velvenor.app.data.storage.remote.SettingsService;
import com.velvenor.app.data.storage.remote.proxy.ProxyRetrofitApiService;
import com.velvenor.app.data.storage.remote.proxy.ProxySettingsService;
import com.velvenor.app.di.AppModule;
import com.velvenor.app.di.AppModule_ProvideAppDatabaseFactory;
import com.velvenor.app.di.AppModule_ProvideChannelsDaoFactory;
import com.velvenor.app.di.AppModule_ProvideEpgDaoFactory;
import com.velvenor.app.di.AppModule_ProvideFavoriteDaoFactory;
import com.velvenor.app.di.AppModule_ProvideIoDispatcherFactory;
import com.velvenor.app.di.AppModule_ProvideLiveCategoryDaoFactory;
import com.velvenor.app.di.NetworkModule;
import com.velvenor.app.di.NetworkModule_GetApiServicesFactory;
import com.velvenor.app.di.NetworkModule_ProvideAuthServiceFactory;
import com.velvenor.app.di.NetworkModule_ProvideContentServiceFactory;
import com.velvenor.app.di.NetworkModule_ProvideFavouriteServiceFactory;
import com.velvenor.app.di.NetworkModule_ProvideLockCategoryServiceFactory;
import com.velvenor.app.di.NetworkModule_ProvideOkHttpClientFactory;
import com.velvenor.app.di.NetworkModule_ProvideRetrofitClientFactory;
import com.velvenor.app.di.NetworkModule_ProvideSettingsServiceFactory;
import com.velvenor.app.di.ProxyNetworkModule;
import com.velvenor.app.di.ProxyNetworkModule_GetProxyApiServicesFactory;
import com.velvenor.app.di.ProxyNetworkModule_ProvideProxySettingsServiceFactory;
import com.velvenor.app.repo.AuthRepository;
import com.velvenor.app.repo.FavouritesRepo;
import com.velvenor.app.repo.HomeRepo;
import com.velvenor.app.repo.LiveRepository;
import com.velvenor.app.repo.LiveZalRepository;
import com.velvenor.app.repo.SearchRepo;
import com.velvenor.app.ui.LastWatchLiveActivity;
import com.velvenor.app.ui.LastWatchViewModel;
import com.velvenor.app.ui.LastWatchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velvenor.app.ui.SettingsViewModel;
import com.velvenor.app.ui.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velvenor.app.ui.auth.active.AuthActiveActivity;
import com.velvenor.app.ui.auth.active.AuthActiveActivity_MembersInjector;
import com.velvenor.app.ui.auth.active.AuthActiveViewModel;
import com.velvenor.app.ui.auth.active.AuthActiveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velvenor.app.ui.favourites.FavoriteActivity;
import com.velvenor.app.ui.favourites.FavoriteActivity_MembersInjector;
import com.velvenor.app.ui.favourites.FavoriteViewModel;
import com.velvenor.app.ui.favourites.FavoriteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velvenor.app.ui.favourites.favofiteDialog.AddFavoriteDialog;
import com.velvenor.app.ui.lastWatch.LastWatchFragment;
import com.velvenor.app.ui.lastWatch.LastWatchFragment_MembersInjector;
import com.velvenor.app.ui.live.LivePlayerActivity;
import com.velvenor.app.ui.live.LivePlayerActivity_MembersInjector;
import com.velvenor.app.ui.live.LiveViewModel;
import com.velvenor.app.ui.live.LiveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity_MembersInjector;
import com.velvenor.app.ui.lockCategories.LockCategoriesActivity;
import com.velvenor.app.ui.lockCategories.LockCategoriesViewModel;
import com.velvenor.app.ui.lockCategories.LockCategoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velvenor.app.ui.newSettings.SettingsDialog;
import com.velvenor.app.ui.newSettings.SettingsDialog_MembersInjector;
import com.velvenor.app.ui.player.PlayerExo;
import com.velvenor.app.ui.player.PlayerExo_MembersInjector;
import com.velvenor.app.ui.search.SearchActivity;
import com.velvenor.app.ui.search.SearchActivity_MembersInjector;
import com.velvenor.app.ui.search.SearchViewModel;
import com.velvenor.app.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root of the component tree. Every nested component below receives this instance and calls its
 * private binding methods directly, which Java permits because the nested classes are members of
 * this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerXPlusApplication_HiltComponents_SingletonC extends XPlusApplication_HiltComponents.SingletonC {
  // Self reference handed to the child builders so nested classes can reach the singleton
  // bindings. It is set by a field initializer, so it is assigned before the constructor body
  // runs.
  private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent = this;

  // The only module instance kept. It supplies the Context that PreferencesHelper and AppDatabase
  // are built from, and the Application given to the view-model factory.
  private final ApplicationContextModule applicationContextModule;

  // Each scoped binding starts as its own MemoizedSentinel and keeps it until first use, then
  // holds the built instance from then on. The sentinel is also the lock object, so the seven
  // bindings never block each other, and volatile lets the unlocked first read see a fully
  // published instance.
  private volatile Object preferencesHelper = new MemoizedSentinel();

  // One dispatcher shared by every data source and repository that asks for it.
  private volatile Object coroutineDispatcher = new MemoizedSentinel();

  // Shared by the four DAO bindings below; each DAO getter builds the database first if it does
  // not exist yet.
  private volatile Object appDatabase = new MemoizedSentinel();

  private volatile Object favoriteDao = new MemoizedSentinel();

  private volatile Object channelsDao = new MemoizedSentinel();

  private volatile Object liveCategoryDao = new MemoizedSentinel();

  private volatile Object epgDao = new MemoizedSentinel();

  // Private, so instances come only from Builder.build(), which checks that the context module has
  // been supplied.
  private DaggerXPlusApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  // Entry point: builder().applicationContextModule(module).build() is the minimal valid sequence.
  public static Builder builder() {
    return new Builder();
  }

  // Double-checked memoization. On the first call the field holds sentinel S: the thread locks S,
  // rereads the field, builds the helper from the application Context and stores it. Later calls
  // see a non-sentinel value and return without locking. DoubleCheck.reentrantCheck returns the
  // new instance, but it throws IllegalStateException if building it recursively stored a
  // different instance in the same field.
  @SuppressWarnings("unchecked")
  private PreferencesHelper preferencesHelper() {
    Object local = preferencesHelper;
    if (local instanceof MemoizedSentinel) {
      // Locks the sentinel rather than this. Once the sentinel is replaced, no later caller locks
      // it again.
      synchronized (local) {
        // Reread under the lock. Without this second check, two threads that both saw the sentinel
        // could each build a helper.
        local = preferencesHelper;
        if (local instanceof MemoizedSentinel) {
          local = new PreferencesHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          preferencesHelper = DoubleCheck.reentrantCheck(preferencesHelper, local);
        }
      }
    }
    return (PreferencesHelper) local;
  }

  // Unscoped. Each call invokes the module's provider again with the singleton PreferencesHelper,
  // and nothing in this class keeps the client.
  @SuppressWarnings("unchecked")
  private OkHttpClient okHttpClient() {
    return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(preferencesHelper());
  }

  // Also unscoped, and it calls okHttpClient() each time. For example, one authService() call
  // means one provideOkHttpClient call and one provideRetrofitClient call.
  @SuppressWarnings("unchecked")
  private Retrofit retrofit() {
    return NetworkModule_ProvideRetrofitClientFactory.provideRetrofitClient(okHttpClient(), preferencesHelper());
  }

  // The service getters below all take their Retrofit from retrofit(). None is cached here, so
  // each consumer gets whatever the provider returns for that call.
  @SuppressWarnings("unchecked")
  private AuthService authService() {
    return NetworkModule_ProvideAuthServiceFactory.provideAuthService(retrofit());
  }

  @SuppressWarnings("unchecked")
  private SettingsService settingsService() {
    return NetworkModule_ProvideSettingsServiceFactory.provideSettingsService(retrofit());
  }

  // Same double-checked memoization as preferencesHelper(). The provider takes no arguments, so
  // the first dispatcher it returns is the one every later caller receives.
  @SuppressWarnings("unchecked")
  private CoroutineDispatcher coroutineDispatcher() {
    Object local = coroutineDispatcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = coroutineDispatcher;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideIoDispatcherFactory.provideIoDispatcher();
          coroutineDispatcher = DoubleCheck.reentrantCheck(coroutineDispatcher, local);
        }
      }
    }
    return (CoroutineDispatcher) local;
  }

  // Built from the same retrofit() path as the non-proxy services. Only the module method differs,
  // not the Retrofit source.
  @SuppressWarnings("unchecked")
  private ProxySettingsService proxySettingsService() {
    return ProxyNetworkModule_ProvideProxySettingsServiceFactory.provideProxySettingsService(retrofit());
  }

  // Memoized from the application Context. In the code shown, only the DAO getters call this, and
  // they call it while holding their own sentinel lock, so the database lock is always taken after
  // a DAO lock and never before one.
  @SuppressWarnings("unchecked")
  private AppDatabase appDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    return (AppDatabase) local;
  }

  // Memoized per DAO. If the database does not exist yet, the first DAO request causes it to be
  // opened through appDatabase().
  @SuppressWarnings("unchecked")
  private FavoriteDao favoriteDao() {
    Object local = favoriteDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = favoriteDao;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideFavoriteDaoFactory.provideFavoriteDao(appDatabase());
          favoriteDao = DoubleCheck.reentrantCheck(favoriteDao, local);
        }
      }
    }
    return (FavoriteDao) local;
  }

  // Shared by the LastWatch, Live, Search and Settings view models and by the repositories built
  // for them; all of them receive this one instance.
  @SuppressWarnings("unchecked")
  private ChannelsDao channelsDao() {
    Object local = channelsDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = channelsDao;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideChannelsDaoFactory.provideChannelsDao(appDatabase());
          channelsDao = DoubleCheck.reentrantCheck(channelsDao, local);
        }
      }
    }
    return (ChannelsDao) local;
  }

  @SuppressWarnings("unchecked")
  private FavouriteService favouriteService() {
    return NetworkModule_ProvideFavouriteServiceFactory.provideFavouriteService(retrofit());
  }

  @SuppressWarnings("unchecked")
  private ContentService contentService() {
    return NetworkModule_ProvideContentServiceFactory.provideContentService(retrofit());
  }

  // Memoized like the other DAOs. LiveRepository, LiveViewModel, LockCategoriesViewModel and
  // SettingsViewModel all get this instance.
  @SuppressWarnings("unchecked")
  private LiveCategoryDao liveCategoryDao() {
    Object local = liveCategoryDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = liveCategoryDao;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideLiveCategoryDaoFactory.provideLiveCategoryDao(appDatabase());
          liveCategoryDao = DoubleCheck.reentrantCheck(liveCategoryDao, local);
        }
      }
    }
    return (LiveCategoryDao) local;
  }

  // Memoized like the other DAOs. LiveRepository and LiveZalRepository share this instance.
  @SuppressWarnings("unchecked")
  private EpgDao epgDao() {
    Object local = epgDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = epgDao;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideEpgDaoFactory.provideEpgDao(appDatabase());
          epgDao = DoubleCheck.reentrantCheck(epgDao, local);
        }
      }
    }
    return (EpgDao) local;
  }

  // Unscoped. Each LockCategoryDataSource gets a service built through a new retrofit() call.
  @SuppressWarnings("unchecked")
  private LockCategoryService lockCategoryService() {
    return NetworkModule_ProvideLockCategoryServiceFactory.provideLockCategoryService(retrofit());
  }

  // This service and the next are both taken from retrofit(); LiveZalRepository receives both in
  // one construction.
  @SuppressWarnings("unchecked")
  private ProxyRetrofitApiService proxyRetrofitApiService() {
    return ProxyNetworkModule_GetProxyApiServicesFactory.getProxyApiServices(retrofit());
  }

  @SuppressWarnings("unchecked")
  private RetrofitApiService retrofitApiService() {
    return NetworkModule_GetApiServicesFactory.getApiServices(retrofit());
  }

  @Override
  public void injectXPlusApplication(XPlusApplication xPlusApplication) {
  }

  // Each call returns a new builder, and each build() returns a new ActivityRetainedImpl with its
  // own lifecycle. Keeping one of these alive across activity recreation is up to whoever holds
  // the result.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedBuilder(singletonComponent);
  }

  // Services get their own builder, which is attached directly to the singleton and skips the
  // retained and activity layers.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonComponent);
  }

  // Takes no seed value, so build() cannot fail for a missing input.
  private static final class ActivityRetainedBuilder implements XPlusApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

    private ActivityRetainedBuilder(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public XPlusApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedImpl(singletonComponent);
    }
  }

  // Middle layer between the singleton and activity components. It owns the retained lifecycle and
  // passes itself to the activity and view-model builders, so every component built from it shares
  // that parent.
  private static final class ActivityRetainedImpl extends XPlusApplication_HiltComponents.ActivityRetainedC {
    private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

    private final ActivityRetainedImpl activityRetainedImpl = this;

    /**
     * Sentinel until lifecycle() first runs; after that it holds the one lifecycle object for this
     * retained component.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedImpl(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    /**
     * Each activity built from here gets this retained component as its parent, so activities
     * built from the same retained component share one lifecycle.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityBuilder(singletonComponent, activityRetainedImpl);
    }

    /**
     * Same memoization pattern as the singleton bindings, but scoped to this retained component.
     * The value is typed as Object here and cast by getActivityRetainedLifecycle.
     */
    @SuppressWarnings("unchecked")
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (Object) local;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return ((ActivityRetainedLifecycle) lifecycle());
    }

    /**
     * activity(...) must be called before build(). activity(null) fails at once through
     * checkNotNull, and build() fails with IllegalStateException if no activity was ever set.
     */
    private static final class ActivityBuilder implements XPlusApplication_HiltComponents.ActivityC.Builder {
      private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

      private final ActivityRetainedImpl activityRetainedImpl;

      private Activity activity;

      private ActivityBuilder(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
          ActivityRetainedImpl activityRetainedImpl) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedImpl = activityRetainedImpl;
      }

      @Override
      public ActivityBuilder activity(Activity activity) {
        this.activity = checkNotNull(activity);
        return this;
      }

      @Override
      public XPlusApplication_HiltComponents.ActivityC build() {
        checkBuilderRequirement(activity, Activity.class);
        return new ActivityImpl(singletonComponent, activityRetainedImpl, activity);
      }
    }

    /**
     * Needs a SavedStateHandle and follows the same rules as ActivityBuilder: a null handle is
     * rejected immediately, and a missing one makes build() throw.
     */
    private static final class ViewModelCBuilder implements XPlusApplication_HiltComponents.ViewModelC.Builder {
      private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

      private final ActivityRetainedImpl activityRetainedImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelCBuilder(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
          ActivityRetainedImpl activityRetainedImpl) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedImpl = activityRetainedImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = checkNotNull(handle);
        return this;
      }

      @Override
      public XPlusApplication_HiltComponents.ViewModelC build() {
        checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(singletonComponent, activityRetainedImpl, savedStateHandle);
      }
    }

    /**
     * A new instance backs each built view-model component. Its providers create a new view model,
     * together with a new set of data sources and repositories, on every get(); only the singleton
     * bindings are shared.
     */
    private static final class ViewModelCImpl extends XPlusApplication_HiltComponents.ViewModelC {
      private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

      private final ActivityRetainedImpl activityRetainedImpl;

      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * The seven provider fields are all assigned by initialize() from the constructor. Each is a
       * SwitchingProvider whose id selects the factory method it calls.
       */
      private Provider<AuthActiveViewModel> authActiveViewModelProvider;

      private Provider<FavoriteViewModel> favoriteViewModelProvider;

      private Provider<LastWatchViewModel> lastWatchViewModelProvider;

      private Provider<LiveViewModel> liveViewModelProvider;

      private Provider<LockCategoriesViewModel> lockCategoriesViewModelProvider;

      private Provider<SearchViewModel> searchViewModelProvider;

      private Provider<SettingsViewModel> settingsViewModelProvider;

      /**
       * The handle is passed to initialize() but is not used by any view-model factory below.
       */
      private ViewModelCImpl(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
          ActivityRetainedImpl activityRetainedImpl, SavedStateHandle savedStateHandleParam) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedImpl = activityRetainedImpl;

        initialize(savedStateHandleParam);

      }

      /**
       * Combines two unscoped services, each of which goes through retrofit() and okHttpClient()
       * again, with the shared preferences and dispatcher.
       */
      @SuppressWarnings("unchecked")
      private AuthDataSource authDataSource() {
        return new AuthDataSource(singletonComponent.authService(), singletonComponent.settingsService(), singletonComponent.preferencesHelper(), singletonComponent.coroutineDispatcher());
      }

      @SuppressWarnings("unchecked")
      private AuthRepository authRepository() {
        return new AuthRepository(authDataSource());
      }

      /**
       * PreferencesHelper is passed in two argument positions, and both receive the same memoized
       * instance. The call makes two retrofit() calls, one for each settings service.
       */
      @SuppressWarnings("unchecked")
      private SettingDataSource settingDataSource() {
        return new SettingDataSource(singletonComponent.preferencesHelper(), singletonComponent.settingsService(), singletonComponent.proxySettingsService(), singletonComponent.preferencesHelper(), singletonComponent.coroutineDispatcher());
      }

      /**
       * Builds a new AuthRepository, with its own AuthDataSource, and a separate new
       * SettingDataSource for each view model.
       */
      @SuppressWarnings("unchecked")
      private AuthActiveViewModel authActiveViewModel() {
        return new AuthActiveViewModel(authRepository(), settingDataSource(), singletonComponent.preferencesHelper());
      }

      @SuppressWarnings("unchecked")
      private FavouritesRepo favouritesRepo() {
        return new FavouritesRepo(singletonComponent.favoriteDao());
      }

      /**
       * The new FavouritesRepo and the view model itself hold the same singleton FavoriteDao.
       */
      @SuppressWarnings("unchecked")
      private FavoriteViewModel favoriteViewModel() {
        return new FavoriteViewModel(favouritesRepo(), singletonComponent.favoriteDao());
      }

      @SuppressWarnings("unchecked")
      private LastWatchViewModel lastWatchViewModel() {
        return new LastWatchViewModel(singletonComponent.channelsDao());
      }

      @SuppressWarnings("unchecked")
      private FavouriteDataSource favouriteDataSource() {
        return new FavouriteDataSource(singletonComponent.preferencesHelper(), singletonComponent.favouriteService(), singletonComponent.coroutineDispatcher());
      }

      /**
       * Builds a new SettingDataSource and a new FavouriteDataSource on every call, so each caller
       * of homeRepo() gets its own pair.
       */
      @SuppressWarnings("unchecked")
      private HomeRepo homeRepo() {
        return new HomeRepo(settingDataSource(), favouriteDataSource(), singletonComponent.preferencesHelper());
      }

      @SuppressWarnings("unchecked")
      private ContentDataSource contentDataSource() {
        return new ContentDataSource(singletonComponent.preferencesHelper(), singletonComponent.contentService(), singletonComponent.coroutineDispatcher());
      }

      /**
       * Combines a new ContentDataSource for remote content with three singleton DAOs.
       */
      @SuppressWarnings("unchecked")
      private LiveRepository liveRepository() {
        return new LiveRepository(contentDataSource(), singletonComponent.preferencesHelper(), singletonComponent.channelsDao(), singletonComponent.liveCategoryDao(), singletonComponent.epgDao());
      }

      @SuppressWarnings("unchecked")
      private LockCategoryDataSource lockCategoryDataSource() {
        return new LockCategoryDataSource(singletonComponent.preferencesHelper(), singletonComponent.lockCategoryService(), singletonComponent.coroutineDispatcher());
      }

      /**
       * Receives both the proxy and the plain API service, each from its own retrofit() call,
       * along with the shared ChannelsDao and EpgDao.
       */
      @SuppressWarnings("unchecked")
      private LiveZalRepository liveZalRepository() {
        return new LiveZalRepository(singletonComponent.preferencesHelper(), singletonComponent.channelsDao(), singletonComponent.epgDao(), singletonComponent.proxyRetrofitApiService(), singletonComponent.retrofitApiService());
      }

      /**
       * Calls settingDataSource() directly and again through homeRepo(), so the view model and its
       * HomeRepo hold two distinct SettingDataSource objects. Count of retrofit() calls for one
       * view model: HomeRepo 3 (two settings, one favourite), LiveRepository 1,
       * LockCategoryDataSource 1, SettingDataSource 2, LiveZalRepository 2, which totals nine.
       * Each of those also calls okHttpClient().
       */
      @SuppressWarnings("unchecked")
      private LiveViewModel liveViewModel() {
        return new LiveViewModel(singletonComponent.preferencesHelper(), homeRepo(), liveRepository(), singletonComponent.channelsDao(), singletonComponent.liveCategoryDao(), lockCategoryDataSource(), settingDataSource(), liveZalRepository());
      }

      /**
       * Gets a new LockCategoryDataSource, so this path makes one retrofit() call, while its two
       * DAO-side inputs are singletons.
       */
      @SuppressWarnings("unchecked")
      private LockCategoriesViewModel lockCategoriesViewModel() {
        return new LockCategoriesViewModel(singletonComponent.liveCategoryDao(), singletonComponent.preferencesHelper(), lockCategoryDataSource());
      }

      @SuppressWarnings("unchecked")
      private SearchRepo searchRepo() {
        return new SearchRepo(singletonComponent.channelsDao(), singletonComponent.coroutineDispatcher());
      }

      /**
       * SearchRepo and the view model share the singleton ChannelsDao. homeRepo() adds two new
       * data sources and three retrofit() calls.
       */
      @SuppressWarnings("unchecked")
      private SearchViewModel searchViewModel() {
        return new SearchViewModel(searchRepo(), homeRepo(), singletonComponent.channelsDao());
      }

      /**
       * Needs homeRepo() plus three singletons; ChannelsDao and LiveCategoryDao are the same
       * instances the live screens use.
       */
      @SuppressWarnings("unchecked")
      private SettingsViewModel settingsViewModel() {
        return new SettingsViewModel(homeRepo(), singletonComponent.preferencesHelper(), singletonComponent.channelsDao(), singletonComponent.liveCategoryDao());
      }

      /**
       * The ids 0–6 here must match the cases in SwitchingProvider.get(). For example,
       * liveViewModelProvider carries 3, so its get() calls liveViewModel(). Creating the
       * providers builds no view model; construction waits for get().
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandle savedStateHandleParam) {
        this.authActiveViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedImpl, viewModelCImpl, 0);
        this.favoriteViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedImpl, viewModelCImpl, 1);
        this.lastWatchViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedImpl, viewModelCImpl, 2);
        this.liveViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedImpl, viewModelCImpl, 3);
        this.lockCategoriesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedImpl, viewModelCImpl, 4);
        this.searchViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedImpl, viewModelCImpl, 5);
        this.settingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedImpl, viewModelCImpl, 6);
      }

      /**
       * Keys are fully qualified class names, so each must equal its view model's class name
       * exactly. The seven entries mirror the seven keys in ActivityImpl.getViewModelKeys(). The
       * raw Provider cast is needed because, in Java generics, a Provider of a subtype is not a
       * Provider<ViewModel>.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(7).put("com.velvenor.app.ui.auth.active.AuthActiveViewModel", ((Provider) authActiveViewModelProvider)).put("com.velvenor.app.ui.favourites.FavoriteViewModel", ((Provider) favoriteViewModelProvider)).put("com.velvenor.app.ui.LastWatchViewModel", ((Provider) lastWatchViewModelProvider)).put("com.velvenor.app.ui.live.LiveViewModel", ((Provider) liveViewModelProvider)).put("com.velvenor.app.ui.lockCategories.LockCategoriesViewModel", ((Provider) lockCategoriesViewModelProvider)).put("com.velvenor.app.ui.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.velvenor.app.ui.SettingsViewModel", ((Provider) settingsViewModelProvider)).build();
      }

      /**
       * One class serves all seven bindings. Its unchecked cast to T holds only because
       * initialize() pairs each id with a field of the matching type.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

        private final ActivityRetainedImpl activityRetainedImpl;

        private final ViewModelCImpl viewModelCImpl;

        /**
         * Selects the factory branch in get(). The only values ever assigned are 0 through 6, all
         * in initialize().
         */
        private final int id;

        SwitchingProvider(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
            ActivityRetainedImpl activityRetainedImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonComponent = singletonComponent;
          this.activityRetainedImpl = activityRetainedImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each branch builds a new view model. An id outside 0–6 ends in AssertionError.
          switch (id) {
            case 0: // com.velvenor.app.ui.auth.active.AuthActiveViewModel 
            return (T) viewModelCImpl.authActiveViewModel();

            case 1: // com.velvenor.app.ui.favourites.FavoriteViewModel 
            return (T) viewModelCImpl.favoriteViewModel();

            case 2: // com.velvenor.app.ui.LastWatchViewModel 
            return (T) viewModelCImpl.lastWatchViewModel();

            case 3: // com.velvenor.app.ui.live.LiveViewModel 
            return (T) viewModelCImpl.liveViewModel();

            case 4: // com.velvenor.app.ui.lockCategories.LockCategoriesViewModel 
            return (T) viewModelCImpl.lockCategoriesViewModel();

            case 5: // com.velvenor.app.ui.search.SearchViewModel 
            return (T) viewModelCImpl.searchViewModel();

            case 6: // com.velvenor.app.ui.SettingsViewModel 
            return (T) viewModelCImpl.settingsViewModel();

            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  // Per-activity component. Its injection entry points forward to private helpers that set the
  // singleton PreferencesHelper on the activity through that activity's MembersInjector.
  private static final class ActivityImpl extends XPlusApplication_HiltComponents.ActivityC {
    private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

    private final ActivityRetainedImpl activityRetainedImpl;

    private final ActivityImpl activityImpl = this;

    private ActivityImpl(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
        ActivityRetainedImpl activityRetainedImpl, Activity activityParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedImpl = activityRetainedImpl;


    }

    /**
     * Forwards to the private helper, which sets the shared PreferencesHelper before the activity
     * uses it.
     */
    @Override
    public void injectEnvironmentCheckActivity(EnvironmentCheckActivity environmentCheckActivity) {
      injectEnvironmentCheckActivity2(environmentCheckActivity);
    }

    @Override
    public void injectLastWatchLiveActivity(LastWatchLiveActivity lastWatchLiveActivity) {
    }

    @Override
    public void injectAuthActiveActivity(AuthActiveActivity authActiveActivity) {
      injectAuthActiveActivity2(authActiveActivity);
    }

    @Override
    public void injectLockCategoriesActivity(LockCategoriesActivity lockCategoriesActivity) {
    }

    @Override
    public void injectFavoriteActivity(FavoriteActivity favoriteActivity) {
      injectFavoriteActivity2(favoriteActivity);
    }

    @Override
    public void injectLivePlayerActivity(LivePlayerActivity livePlayerActivity) {
      injectLivePlayerActivity2(livePlayerActivity);
    }

    @Override
    public void injectNewGuideActivity(NewGuideActivity newGuideActivity) {
      injectNewGuideActivity2(newGuideActivity);
    }

    @Override
    public void injectPlayerExo(PlayerExo playerExo) {
      injectPlayerExo2(playerExo);
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
      injectSearchActivity2(searchActivity);
    }

    /**
     * Gives Hilt's default factory the Application, the seven view-model keys and a new
     * ViewModelCBuilder tied to this activity's retained component. Every view-model component
     * built through it therefore has that retained component as its parent. A new builder is made
     * on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), getViewModelKeys(), new ActivityRetainedImpl.ViewModelCBuilder(singletonComponent, activityRetainedImpl));
    }

    /**
     * One key per view model, taken from each KeyModule provider. The set is sized 7 to match the
     * map built in ViewModelCImpl.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(7).add(AuthActiveViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FavoriteViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LastWatchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LiveViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LockCategoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Also tied to this activity's retained component; like the factory path, each call returns a
     * new builder.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ActivityRetainedImpl.ViewModelCBuilder(singletonComponent, activityRetainedImpl);
    }

    /**
     * Passes this activity component down, so fragments reach the same retained and singleton
     * parents as the activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonComponent, activityRetainedImpl, activityImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonComponent, activityRetainedImpl, activityImpl);
    }

    /**
     * Returns the instance it was given; the public entry point ignores the result. All activity
     * helpers here inject the same memoized PreferencesHelper.
     */
    private EnvironmentCheckActivity injectEnvironmentCheckActivity2(
        EnvironmentCheckActivity instance) {
      EnvironmentCheckActivity_MembersInjector.injectPreferencesHelper(instance, singletonComponent.preferencesHelper());
      return instance;
    }

    private AuthActiveActivity injectAuthActiveActivity2(AuthActiveActivity instance) {
      AuthActiveActivity_MembersInjector.injectPreferencesHelper(instance, singletonComponent.preferencesHelper());
      return instance;
    }

    /**
     * Same pattern through a different injector method: FavoriteActivity takes the helper via
     * injectHelper rather than injectPreferencesHelper.
     */
    private FavoriteActivity injectFavoriteActivity2(FavoriteActivity instance) {
      FavoriteActivity_MembersInjector.injectHelper(instance, singletonComponent.preferencesHelper());
      return instance;
    }

    private LivePlayerActivity injectLivePlayerActivity2(LivePlayerActivity instance) {
      LivePlayerActivity_MembersInjector.injectHelper(instance, singletonComponent.preferencesHelper());
      return instance;
    }

    private NewGuideActivity injectNewGuideActivity2(NewGuideActivity instance) {
      NewGuideActivity_MembersInjector.injectHelper(instance, singletonComponent.preferencesHelper());
      return instance;
    }

    private PlayerExo injectPlayerExo2(PlayerExo instance) {
      PlayerExo_MembersInjector.injectHelper(instance, singletonComponent.preferencesHelper());
      return instance;
    }

    private SearchActivity injectSearchActivity2(SearchActivity instance) {
      SearchActivity_MembersInjector.injectHelper(instance, singletonComponent.preferencesHelper());
      return instance;
    }

    /**
     * view(...) must be called before build(). A null view is rejected immediately, and a missing
     * one makes build() throw IllegalStateException.
     */
    private static final class ViewCBuilder implements XPlusApplication_HiltComponents.ViewC.Builder {
      private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

      private final ActivityRetainedImpl activityRetainedImpl;

      private final ActivityImpl activityImpl;

      private View view;

      private ViewCBuilder(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
          ActivityRetainedImpl activityRetainedImpl, ActivityImpl activityImpl) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
      }

      @Override
      public ViewCBuilder view(View view) {
        this.view = checkNotNull(view);
        return this;
      }

      @Override
      public XPlusApplication_HiltComponents.ViewC build() {
        checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonComponent, activityRetainedImpl, activityImpl, view);
      }
    }

    /**
     * Holds only references to its parent components. No bindings are declared at this level, so
     * nothing is built here.
     */
    private static final class ViewCImpl extends XPlusApplication_HiltComponents.ViewC {
      private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

      private final ActivityRetainedImpl activityRetainedImpl;

      private final ActivityImpl activityImpl;

      private final ViewCImpl viewCImpl = this;

      private ViewCImpl(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
          ActivityRetainedImpl activityRetainedImpl, ActivityImpl activityImpl, View viewParam) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;


      }
    }

    /**
     * fragment(...) must be called before build(), under the same null and missing-value rules as
     * the other builders.
     */
    private static final class FragmentCBuilder implements XPlusApplication_HiltComponents.FragmentC.Builder {
      private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

      private final ActivityRetainedImpl activityRetainedImpl;

      private final ActivityImpl activityImpl;

      private Fragment fragment;

      private FragmentCBuilder(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
          ActivityRetainedImpl activityRetainedImpl, ActivityImpl activityImpl) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = checkNotNull(fragment);
        return this;
      }

      @Override
      public XPlusApplication_HiltComponents.FragmentC build() {
        checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonComponent, activityRetainedImpl, activityImpl, fragment);
      }
    }

    /**
     * Created from a FragmentCImpl, so a view built this way keeps its fragment, activity,
     * retained and singleton parents. It follows the same rule that view(...) must be set before
     * build().
     */
    private static final class ViewWithFragmentCBuilder implements XPlusApplication_HiltComponents.ViewWithFragmentC.Builder {
      private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

      private final ActivityRetainedImpl activityRetainedImpl;

      private final ActivityImpl activityImpl;

      private final FragmentCImpl fragmentCImpl;

      private View view;

      private ViewWithFragmentCBuilder(
          DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
          ActivityRetainedImpl activityRetainedImpl, ActivityImpl activityImpl,
          FragmentCImpl fragmentCImpl) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
        this.fragmentCImpl = fragmentCImpl;
      }

      @Override
      public ViewWithFragmentCBuilder view(View view) {
        this.view = checkNotNull(view);
        return this;
      }

      @Override
      public XPlusApplication_HiltComponents.ViewWithFragmentC build() {
        checkBuilderRequirement(view, View.class);
        return new ViewWithFragmentCImpl(singletonComponent, activityRetainedImpl, activityImpl, fragmentCImpl, view);
      }
    }

    /**
     * Carries the full parent chain, including the fragment, but declares no bindings of its own.
     */
    private static final class ViewWithFragmentCImpl extends XPlusApplication_HiltComponents.ViewWithFragmentC {
      private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

      private final ActivityRetainedImpl activityRetainedImpl;

      private final ActivityImpl activityImpl;

      private final FragmentCImpl fragmentCImpl;

      private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

      private ViewWithFragmentCImpl(
          DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
          ActivityRetainedImpl activityRetainedImpl, ActivityImpl activityImpl,
          FragmentCImpl fragmentCImpl, View viewParam) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
        this.fragmentCImpl = fragmentCImpl;


      }
    }

    /**
     * Per-fragment component. Its injection helpers read the singleton PreferencesHelper through
     * the activity's parent chain, so fragments share it with their host activity.
     */
    private static final class FragmentCImpl extends XPlusApplication_HiltComponents.FragmentC {
      private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

      private final ActivityRetainedImpl activityRetainedImpl;

      private final ActivityImpl activityImpl;

      private final FragmentCImpl fragmentCImpl = this;

      private FragmentCImpl(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
          ActivityRetainedImpl activityRetainedImpl, ActivityImpl activityImpl,
          Fragment fragmentParam) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;


      }

      /**
       * Sets the shared PreferencesHelper on the fragment through its MembersInjector helper
       * below.
       */
      @Override
      public void injectLastWatchFragment(LastWatchFragment lastWatchFragment) {
        injectLastWatchFragment2(lastWatchFragment);
      }

      @Override
      public void injectAddFavoriteDialog(AddFavoriteDialog addFavoriteDialog) {
      }

      @Override
      public void injectSettingsDialog(SettingsDialog settingsDialog) {
        injectSettingsDialog2(settingsDialog);
      }

      /**
       * Delegates to the host activity, so a fragment's view models come from the same factory
       * setup, including a new ViewModelCBuilder per call, as the activity's view models.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityImpl.getHiltInternalFactoryFactory();
      }

      /**
       * Passes this fragment component along, so views built from it can reach the fragment,
       * activity, retained and singleton layers.
       */
      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentCBuilder(singletonComponent, activityRetainedImpl, activityImpl, fragmentCImpl);
      }

      private LastWatchFragment injectLastWatchFragment2(LastWatchFragment instance) {
        LastWatchFragment_MembersInjector.injectHelper(instance, singletonComponent.preferencesHelper());
        return instance;
      }

      /**
       * Same pattern as the fragment helper above: the dialog receives the one memoized
       * PreferencesHelper.
       */
      private SettingsDialog injectSettingsDialog2(SettingsDialog instance) {
        SettingsDialog_MembersInjector.injectHelper(instance, singletonComponent.preferencesHelper());
        return instance;
      }
    }
  }

  // service(...) must be called before build(); a null service is rejected and a missing one makes
  // build() throw IllegalStateException.
  private static final class ServiceCBuilder implements XPlusApplication_HiltComponents.ServiceC.Builder {
    private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

    private Service service;

    private ServiceCBuilder(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = checkNotNull(service);
      return this;
    }

    @Override
    public XPlusApplication_HiltComponents.ServiceC build() {
      checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonComponent, service);
    }
  }

  // Holds only the singleton reference. No service-level bindings or injection methods are
  // declared here.
  private static final class ServiceCImpl extends XPlusApplication_HiltComponents.ServiceC {
    private final DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerXPlusApplication_HiltComponents_SingletonC singletonComponent,
        Service serviceParam) {
      this.singletonComponent = singletonComponent;


    }
  }

  // Only applicationContextModule is required. Calling build() without it throws
  // IllegalStateException.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Null-checks the module and then discards it. The provider calls in this class are static and
     * take no module instance, so nothing needs to store it.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      checkNotNull(appModule);
      return this;
    }

    /**
     * Required input. Null is rejected here, and the stored module supplies both Context and
     * Application later.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same as appModule: the network provider calls above are static, so only the null check
     * happens.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder proxyNetworkModule(ProxyNetworkModule proxyNetworkModule) {
      checkNotNull(proxyNetworkModule);
      return this;
    }

    /**
     * Checks the required module and then builds the root component; the singleton fields stay
     * sentinels until their first request.
     */
    public XPlusApplication_HiltComponents.SingletonC build() {
      checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerXPlusApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }
}
