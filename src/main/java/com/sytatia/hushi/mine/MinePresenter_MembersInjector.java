/*
 * Sets MinePresenter's appInfoBridge and appStaticConfig fields after the presenter exists.
 * injectMembers sets both from the providers held here, and each static helper sets one field from
 * a provider passed in. The presenter factory runs injectMembers right after construction.
 */
package com.sytatia.hushi.mine;

import com.xingheng.contract.IAppStaticConfig;
import com.xingheng.contract.communicate.IAppInfoBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<IAppInfoBridge> appInfoBridgeProvider;
  private final Provider<IAppStaticConfig> appStaticConfigProvider;

  public MinePresenter_MembersInjector(Provider<IAppInfoBridge> appInfoBridgeProvider, Provider<IAppStaticConfig> appStaticConfigProvider) {
    assert appInfoBridgeProvider != null;
    this.appInfoBridgeProvider = appInfoBridgeProvider;
    assert appStaticConfigProvider != null;
    this.appStaticConfigProvider = appStaticConfigProvider;
  }

  public static MembersInjector<MinePresenter> create(Provider<IAppInfoBridge> appInfoBridgeProvider, Provider<IAppStaticConfig> appStaticConfigProvider) {
    return new MinePresenter_MembersInjector(appInfoBridgeProvider, appStaticConfigProvider);
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    // A null presenter throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are called on each injection, so each presenter receives what they return
    // then; in this component that is the AppComponent's current bridge and config.
    instance.appInfoBridge = appInfoBridgeProvider.get();
    instance.appStaticConfig = appStaticConfigProvider.get();
  }

  public static void injectAppInfoBridge(MinePresenter instance, Provider<IAppInfoBridge> appInfoBridgeProvider) {
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  public static void injectAppStaticConfig(MinePresenter instance, Provider<IAppStaticConfig> appStaticConfigProvider) {
    instance.appStaticConfig = appStaticConfigProvider.get();
  }
}
