/*
 * Declares the Dagger component tree that Hilt uses for this application: one singleton root plus
 * subcomponents for activity-retained, view model, activity, fragment, view, view-with-fragment
 * and service scopes. Each *BuilderModule names one subcomponent and binds its Builder to Hilt's
 * builder type for that scope. The component that installs that module becomes the child's parent.
 * SingletonC is the root, ActivityRetainedC and ServiceC hang off it, ViewModelC and ActivityC
 * hang off ActivityRetainedC, FragmentC and ViewC hang off ActivityC, and ViewWithFragmentC hangs
 * off FragmentC. Activities, fragments and view models become injectable by appearing in these
 * lists.
 */
package com.velvenor.app;

import com.zalveTor.app.ui.EnvironmentCheckActivity_GeneratedInjector;
import com.velvenor.app.di.AppModule;
import com.velvenor.app.di.NetworkModule;
import com.velvenor.app.di.ProxyNetworkModule;
import com.velvenor.app.ui.LastWatchLiveActivity_GeneratedInjector;
import com.velvenor.app.ui.LastWatchViewModel_HiltModules;
import com.velvenor.app.ui.SettingsViewModel_HiltModules;
import com.velvenor.app.ui.auth.active.AuthActiveActivity_GeneratedInjector;
import com.velvenor.app.ui.auth.active.AuthActiveViewModel_HiltModules;
import com.velvenor.app.ui.favourites.FavoriteActivity_GeneratedInjector;
import com.velvenor.app.ui.favourites.FavoriteViewModel_HiltModules;
import com.velvenor.app.ui.favourites.favofiteDialog.AddFavoriteDialog_GeneratedInjector;
import com.velvenor.app.ui.lastWatch.LastWatchFragment_GeneratedInjector;
import com.velvenor.app.ui.live.LivePlayerActivity_GeneratedInjector;
import com.velvenor.app.ui.live.LiveViewModel_HiltModules;
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity_GeneratedInjector;
import com.velvenor.app.ui.lockCategories.LockCategoriesActivity_GeneratedInjector;
import com.velvenor.app.ui.lockCategories.LockCategoriesViewModel_HiltModules;
import com.velvenor.app.ui.newSettings.SettingsDialog_GeneratedInjector;
import com.velvenor.app.ui.player.PlayerExo_GeneratedInjector;
import com.velvenor.app.ui.search.SearchActivity_GeneratedInjector;
import com.velvenor.app.ui.search.SearchViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class XPlusApplication_HiltComponents {
  /**
   * The private constructor keeps the class from being created outside itself; it only groups the
   * nested types.
   */
  private XPlusApplication_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes ActivityRetainedC a child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so each activity component is a child of the retained
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC installs this module, so a fragment's component is built from its activity's
   * component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, so plain views resolve against the activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * FragmentC installs this module, which gives views hosted in a fragment access to fragment
   * bindings as well.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * SingletonC installs this module, so services sit directly under the root with no activity in
   * between.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AppModule.class,
          ProxyNetworkModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements XPlusApplication_GeneratedInjector,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installs the KeyModule of each of seven view models, which tells Hilt which view model classes
   * it may create. The matching BindsModules sit in ViewModelC, so adding a view model means
   * adding it to both lists.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthActiveViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          LastWatchViewModel_HiltModules.KeyModule.class,
          LiveViewModel_HiltModules.KeyModule.class,
          LockCategoriesViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    // The Builder type that ActivityRetainedCBuilderModule binds; Dagger supplies its
    // implementation.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Each BindsModule here binds one view model class into the map that the Hilt view model factory
   * reads. A view model whose BindsModule is missing from this list cannot be created through that
   * factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AuthActiveViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          LastWatchViewModel_HiltModules.BindsModule.class,
          LiveViewModel_HiltModules.BindsModule.class,
          LockCategoriesViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Each *_GeneratedInjector adds an inject method for one activity, so an activity that is not
   * listed here cannot be injected by this graph. The component also installs the fragment and
   * view builder modules and the default view model factory module.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements EnvironmentCheckActivity_GeneratedInjector,
      LastWatchLiveActivity_GeneratedInjector,
      AuthActiveActivity_GeneratedInjector,
      FavoriteActivity_GeneratedInjector,
      LivePlayerActivity_GeneratedInjector,
      NewGuideActivity_GeneratedInjector,
      LockCategoriesActivity_GeneratedInjector,
      PlayerExo_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Injects two dialogs and one fragment. ViewWithFragmentCBuilderModule is its only module, so
   * ViewWithFragmentC is its only child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AddFavoriteDialog_GeneratedInjector,
      LastWatchFragment_GeneratedInjector,
      SettingsDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component with no modules or injectors; it has no bindings beyond those it gets from
   * ActivityC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Leaf component under FragmentC, so it sees both fragment and activity bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf component under SingletonC. No service injector is listed, so it injects no service class
   * of its own.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
