/*
 * Builds the object graph that fills a MineFragment. The builder collects a MineFragmentModule and
 * an AppComponent, and build checks that both are present. initialize then wires providers that
 * pull shared services from the AppComponent and the view from the module. A presenter factory
 * combines the context and view with an injector for the presenter's bridge and config fields, and
 * the fragment injector combines that factory with the navigator and bridge providers; inject runs
 * it.
 */
package com.sytatia.hushi.mine;

import android.content.Context;

import com.xingheng.contract.AppComponent;
import com.xingheng.contract.IAppStaticConfig;
import com.xingheng.contract.IPageNavigator;
import com.xingheng.contract.communicate.IAppInfoBridge;
import com.xingheng.shell_basic.ShellModule;
import com.sytatia.hushi.mine.MineFragmentDaggerDefs.MineFragmentComponent;
import com.sytatia.hushi.mine.MineFragmentDaggerDefs.MineFragmentModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineFragmentComponent implements MineFragmentComponent {
  private Provider<Context> contextProvider;
  private Provider<MineContract.MineView> mineContractViewProvider;
  private MembersInjector<MinePresenter> minePresenterMembersInjector;
  private Provider<MinePresenter> minePresenterProvider;
  private Provider<IPageNavigator> pageNavigatorProvider;
  private MembersInjector<MineFragment> mineFragmentMembersInjector;
  private Provider<IAppInfoBridge> appInfoBridgeProvider;
  private Provider<IAppStaticConfig> appStaticConfigProvider;

  private DaggerMineFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order, because each create call receives provider objects that
   * must already be assigned. So the bridge and config providers come first, and the presenter
   * provider comes before the fragment injector; moving an assignment below its use would pass
   * null.
   */
  private void initialize(final Builder builder) {
    // Each get call asks the AppComponent again and nothing here caches the result. A null return
    // fails with NullPointerException carrying the message below.
    this.appInfoBridgeProvider =
        new Factory<IAppInfoBridge>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IAppInfoBridge get() {
            return Preconditions.checkNotNull(
                appComponent.getAppInfoBridge(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appStaticConfigProvider =
        new Factory<IAppStaticConfig>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IAppStaticConfig get() {
            return Preconditions.checkNotNull(
                appComponent.getAppStaticConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.minePresenterMembersInjector =
        MinePresenter_MembersInjector.create(appInfoBridgeProvider, appStaticConfigProvider);

    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mineContractViewProvider = MineViewProvidesFactory.create(builder.fragmentModule);

    // Unscoped: each get builds a new MinePresenter, so every inject call gives the fragment a
    // fresh presenter.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            minePresenterMembersInjector, contextProvider, mineContractViewProvider);

    this.pageNavigatorProvider =
        new Factory<IPageNavigator>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IPageNavigator get() {
            return Preconditions.checkNotNull(
                appComponent.getPageNavigator(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(
            minePresenterProvider, pageNavigatorProvider, appInfoBridgeProvider);
  }

  /**
   * Each call sets the fragment's presenter, pageNavigator and appInfoBridge fields; a null
   * fragment throws NullPointerException.
   */
  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MineFragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing dependency, checking the module
     * first. A Builder can be built more than once, each time giving a new component with its own
     * providers.
     */
    public MineFragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
            MineFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineFragmentComponent(this);
    }

    /**
     * Rejects null at once, so the null check in build only catches a setter that was never
     * called.
     */
    public Builder mineFragmentModule(MineFragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder shellModule(ShellModule shellModule) {
      Preconditions.checkNotNull(shellModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
