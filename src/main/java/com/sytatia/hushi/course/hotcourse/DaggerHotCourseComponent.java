/*
 * Wires the object graph for the hot-course screen. The Builder collects a HotCourseModule and an
 * AppComponent, and uses a default ShellModule if none is given. initialize then chains the
 * providers: IESApiService comes from ShellModule using AppComponent's Retrofit.Builder, and the
 * presenter is built from AppComponent's Context and the module's view before its fields are
 * injected. inject hands that presenter and AppComponent's page navigator to a HotCourseFragment.
 * initialize creates no objects itself; each provider runs only when inject pulls on it. The API
 * service provider caches one instance per component, while the presenter provider builds a new
 * presenter on every get.
 */
package com.sytatia.hushi.course.hotcourse;

import android.content.Context;

import com.xingheng.contract.AppComponent;
import com.xingheng.contract.IPageNavigator;
import com.xingheng.contract.communicate.IAppInfoBridge;
import com.xingheng.shell_basic.ShellModule;
import com.xingheng.shell_basic.ShellModule_ProvideShellApiServiceFactory;
import com.xingheng.shell_basic.remote.IESApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerHotCourseComponent implements HotCourseDi.HotCourseComponent {
  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<IESApiService> shellApiServiceProvider;

  private Provider<IAppInfoBridge> appInfoBridgeProvider;

  private MembersInjector<HotCoursePresenter> hotCoursePresenterMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<HotCourseContract.HotCourseView> viewProvider;

  private Provider<HotCoursePresenter> hotCoursePresenterProvider;

  private Provider<IPageNavigator> pageNavigatorProvider;

  private MembersInjector<HotCourseFragment> hotCourseFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked that hotCourseModule and
   * appComponent are set, so initialize can read them without null checks.
   */
  private DaggerHotCourseComponent(Builder builder) {  assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each AppComponent-backed factory captures builder.appComponent once and forwards every get
    // to it. A null return becomes a NullPointerException with the given message instead of
    // reaching the consumer.
    this.retrofitBuilderProvider = new Factory<Retrofit.Builder>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public Retrofit.Builder get() {
        return Preconditions.checkNotNull(component.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck memoises the service: the first get builds it from a Retrofit.Builder, and every
    // later get on this component returns that same instance.
    this.shellApiServiceProvider = DoubleCheck.provider(ShellModule_ProvideShellApiServiceFactory.create(builder.shellModule, retrofitBuilderProvider));

    this.appInfoBridgeProvider = new Factory<IAppInfoBridge>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public IAppInfoBridge get() {
        return Preconditions.checkNotNull(component.getAppInfoBridge(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Order matters here: each provider field must be assigned before it is passed to the next
    // create call, because the injectors and factories store the reference they receive, and a
    // still-null field would be stored as null.
    this.hotCoursePresenterMembersInjector = HotCoursePresenter_MembersInjector.create(shellApiServiceProvider, appInfoBridgeProvider);

    this.contextProvider = new Factory<Context>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.viewProvider = HotCourseViewFactory.create(builder.hotCourseModule);

    // Unscoped: every get constructs a new presenter from the context and view and then fills its
    // apiService and appInfoBridge. A second inject on the same fragment would therefore replace
    // its presenter with a different one.
    this.hotCoursePresenterProvider = HotCoursePresenter_Factory.create(hotCoursePresenterMembersInjector, contextProvider, viewProvider);

    this.pageNavigatorProvider = new Factory<IPageNavigator>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public IPageNavigator get() {
        return Preconditions.checkNotNull(component.getPageNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.hotCourseFragmentMembersInjector = HotCourseFragment_MembersInjector.create(hotCoursePresenterProvider, pageNavigatorProvider);
  }

  @Override
  public void inject(HotCourseFragment hotCourseFragment) {
    // Sets the fragment's presenter first and its pageNavigator second; this is the point where
    // the whole provider chain above actually runs.
    hotCourseFragmentMembersInjector.injectMembers(hotCourseFragment);
  }

  public static final class Builder {
    private HotCourseDi.HotCourseModule hotCourseModule;

    private AppComponent appComponent;

    private ShellModule shellModule;

    private Builder() {
    }

    /**
     * ShellModule needs no arguments, so it is created silently. The other two carry state (the
     * view, the app-level graph) and must be supplied, otherwise an IllegalStateException naming
     * the missing class is thrown.
     */
    public HotCourseDi.HotCourseComponent build() {
      if (shellModule == null) {
        this.shellModule = new ShellModule();
      }
      if (hotCourseModule == null) {
        throw new IllegalStateException(HotCourseDi.HotCourseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHotCourseComponent(this);
    }

    public Builder hotCourseModule(HotCourseDi.HotCourseModule hotCourseModule) {
      // Null is rejected here with a NullPointerException, so build's null checks only catch a
      // setter that was never called.
      this.hotCourseModule = Preconditions.checkNotNull(hotCourseModule);
      return this;
    }

    public Builder shellModule(ShellModule shellModule) {
      this.shellModule = Preconditions.checkNotNull(shellModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
