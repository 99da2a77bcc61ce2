/*
 * Builds the object graph for the book screen and injects BookFragment. The builder requires a
 * BookModule and an AppComponent, and it supplies a default ShellModule if none is set. initialize
 * then chains the providers: app-level objects are requested from AppComponent on every get, the
 * API service is built once from the Retrofit builder, and presenters are constructed with a
 * context and a view and then field-injected. inject hands the fragment to a members injector that
 * sets its presenter and page navigator.
 */
package com.sytatia.hushi.course.book;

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

public final class DaggerBookComponent implements BookComponent.BookSubcomponent {
  private Provider<IESApiService> apiServiceProvider;

  private Provider<IAppInfoBridge> appInfoBridgeProvider;

  private MembersInjector<BookPresenter> presenterMembersInjector;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<Context> contextProvider;

  private Provider<BookContract.BookView> viewProvider;

  private Provider<BookPresenter> presenterProvider;

  private Provider<IPageNavigator> pageNavigatorProvider;

  private MembersInjector<BookFragment> fragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked the required modules.
   */
  private DaggerBookComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each factory backed by AppComponent captures the component when initialize runs and asks it
    // again on every get, throwing on null.
    this.retrofitBuilderProvider = new Factory<Retrofit.Builder>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override public Retrofit.Builder get() {  
        return Preconditions.checkNotNull(
            appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck caches the first service it creates, so later gets return that same instance.
    this.apiServiceProvider = DoubleCheck.provider(ShellModule_ProvideShellApiServiceFactory.create(builder.shellModule, retrofitBuilderProvider));

    this.appInfoBridgeProvider = new Factory<IAppInfoBridge>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override public IAppInfoBridge get() {  
        return Preconditions.checkNotNull(
            appComponent.getAppInfoBridge(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each provider is created after the providers it wraps, because create captures their
    // references at that moment. Reordering these steps would capture null fields.
    this.presenterMembersInjector = BookPresenter_MembersInjector.create(apiServiceProvider, appInfoBridgeProvider);

    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override public Context get() {  
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.viewProvider = BookModule_ProvideViewFactory.create(builder.bookModule);

    // This is a plain factory, so each get creates a separate BookPresenter. Every inject call
    // gives the fragment a new one.
    this.presenterProvider = BookPresenter_Factory.create(presenterMembersInjector, contextProvider, viewProvider);

    this.pageNavigatorProvider = new Factory<IPageNavigator>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override public IPageNavigator get() {  
        return Preconditions.checkNotNull(
            appComponent.getPageNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This comes last because it wraps the presenter provider and the navigator provider assigned
    // above.
    this.fragmentMembersInjector = BookFragment_MembersInjector.create(presenterProvider, pageNavigatorProvider);
  }

  @Override 
  public void inject(BookFragment fragment) {  
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ShellModule shellModule;

    private BookComponent.BookModule bookModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public BookComponent.BookSubcomponent build() {  
      // ShellModule has a no-argument constructor, so only bookModule and appComponent must be
      // supplied by the caller.
      if (shellModule == null) {
        this.shellModule = new ShellModule();
      }
      if (bookModule == null) {
        throw new IllegalStateException(BookComponent.BookModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookComponent(this);
    }

    public Builder bookModule(BookComponent.BookModule bookModule) {  
      // A null argument is rejected when it is set, not later in build.
      this.bookModule = Preconditions.checkNotNull(bookModule);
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
