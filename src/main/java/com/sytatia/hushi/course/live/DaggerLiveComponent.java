/*
 * Builds the live list screen's dependency graph. The Builder collects the app component and the
 * live module. initialize turns each dependency into a provider once, and inject then pulls a new
 * presenter and the page navigator into the fragment. App-level objects are read from the
 * AppComponent only when a provider's get runs, and each result is checked against null. Only the
 * shell API service is wrapped in DoubleCheck, so one instance is shared by every presenter this
 * component builds.
 */
package com.sytatia.hushi.course.live;

import android.content.Context;

import com.xingheng.contract.AppComponent;
import com.xingheng.contract.IAppStaticConfig;
import com.xingheng.contract.IPageNavigator;
import com.xingheng.contract.communicate.IAppInfoBridge;
import com.xingheng.shell_basic.ShellModule;
import com.xingheng.shell_basic.ShellModule_ProvideShellApiServiceFactory;
import com.xingheng.shell_basic.remote.IESApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires LiveFragment from the app component and LiveModule, like DaggerHotCourseComponent. The
 * presenter's fields are filled as it is built, the transformer through
 * LiveReplayRecordsTransformerFactory.
 */
public final class DaggerLiveComponent implements LiveDi.LiveComponent {
  /**
   * Cached through DoubleCheck, so every presenter built by this component gets the same service
   * instance.
   */
  private Provider<IESApiService> shellApiServiceProvider;

  private Provider<IAppInfoBridge> appInfoBridgeProvider;

  private Provider<LiveReplayRecordsTransformer> replayRecordsTransformerProvider;

  private Provider<LivePresenter> livePresenterProvider;

  private Provider<IPageNavigator> pageNavigatorProvider;

  private DaggerLiveComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent component = builder.appComponent;

    // Adapts the app component's Retrofit builder into a provider. Only the shell service factory
    // below uses it, so it stays a local.
    Provider<Retrofit.Builder> retrofitBuilderProvider = new Factory<Retrofit.Builder>() {
      @Override
      public Retrofit.Builder get() {
        return Preconditions.checkNotNull(component.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The shell module comes from the builder, which creates a default one when none was set.
    // DoubleCheck makes the service lazy and creates it at most once.
    this.shellApiServiceProvider = DoubleCheck.provider(ShellModule_ProvideShellApiServiceFactory.create(builder.shellModule, retrofitBuilderProvider));

    this.appInfoBridgeProvider = new Factory<IAppInfoBridge>() {
      @Override
      public IAppInfoBridge get() {
        return Preconditions.checkNotNull(component.getAppInfoBridge(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Kept final because both the transformer factory and the presenter factory capture it.
    final Provider<Context> contextProvider = new Factory<Context>() {
      @Override
      public Context get() {
        return Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    Provider<IAppStaticConfig> appStaticConfigProvider = new Factory<IAppStaticConfig>() {
      @Override
      public IAppStaticConfig get() {
        return Preconditions.checkNotNull(component.getAppStaticConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    Provider<OkHttpClient> okHttpClientProvider = new Factory<OkHttpClient>() {
      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(component.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must be assigned before any presenter is requested, because the members injector reads this
    // field when it runs.
    this.replayRecordsTransformerProvider = LiveReplayRecordsTransformerFactory.create(contextProvider, appStaticConfigProvider, okHttpClientProvider);

    // Fills the presenter's three @Inject fields after construction. It reads the provider fields
    // at call time, so all three must already be set. initialize guarantees this by running to
    // completion inside the constructor.
    final MembersInjector<LivePresenter> livePresenterMembersInjector = new MembersInjector<LivePresenter>() {
      @Override
      public void injectMembers(LivePresenter instance) {
        instance.apiService = shellApiServiceProvider.get();
        instance.appInfoBridge = appInfoBridgeProvider.get();
        instance.replayRecordsTransformer = replayRecordsTransformerProvider.get();
      }
    };

    final LiveDi.LiveModule liveModule = builder.liveModule;
    // Each get builds a new LivePresenter from the context and the module's view, then runs the
    // members injector on it. A null view from the module throws NullPointerException here, before
    // the presenter exists.
    this.livePresenterProvider = new Factory<LivePresenter>() {
      @Override
      public LivePresenter get() {
        return MembersInjectors.injectMembers(livePresenterMembersInjector,
            new LivePresenter(contextProvider.get(), Preconditions.checkNotNull(liveModule.provideView(), "Cannot return null from a non-@Nullable @Provides method")));
      }
    };

    this.pageNavigatorProvider = new Factory<IPageNavigator>() {
      @Override
      public IPageNavigator get() {
        return Preconditions.checkNotNull(component.getPageNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };
  }

  @Override
  public void inject(LiveFragment liveFragment) {
    // Each call builds a new presenter, so injecting the same fragment twice replaces its
    // presenter with a fresh one.
    liveFragment.presenter = livePresenterProvider.get();
    liveFragment.pageNavigator = pageNavigatorProvider.get();
  }

  public static final class Builder {
    private LiveDi.LiveModule liveModule;

    private AppComponent appComponent;

    private ShellModule shellModule;

    private Builder() {
    }

    public LiveDi.LiveComponent build() {
      // The shell module is optional and falls back to a new instance. The builder has no setter
      // for it, so the default is always used. The live module and app component are required: if
      // either is missing, build throws IllegalStateException.
      if (shellModule == null) {
        this.shellModule = new ShellModule();
      }
      if (liveModule == null) {
        throw new IllegalStateException(LiveDi.LiveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveComponent(this);
    }

    public Builder liveModule(LiveDi.LiveModule liveModule) {
      // Null is rejected here at once, so build's null checks only catch a setter that was never
      // called.
      this.liveModule = Preconditions.checkNotNull(liveModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
