/*
 * Sets MineFragment's three injectable fields from providers: injectMembers fills all of them in
 * one call, while each static helper fills one field from the provider it is given. The component
 * creates this injector through create, with the presenter, navigator and bridge providers.
 */
package com.sytatia.hushi.mine;

import com.xingheng.contract.IPageNavigator;
import com.xingheng.contract.communicate.IAppInfoBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> presenterProvider;
  private final Provider<IPageNavigator> pageNavigatorProvider;
  private final Provider<IAppInfoBridge> appInfoBridgeProvider;

  /**
   * Null providers are caught only by assert, which runs only when the VM has assertions enabled.
   * Otherwise a null surfaces later as a NullPointerException in injectMembers.
   */
  public MineFragment_MembersInjector(Provider<MinePresenter> presenterProvider, Provider<IPageNavigator> pageNavigatorProvider, Provider<IAppInfoBridge> appInfoBridgeProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert pageNavigatorProvider != null;
    this.pageNavigatorProvider = pageNavigatorProvider;
    assert appInfoBridgeProvider != null;
    this.appInfoBridgeProvider = appInfoBridgeProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> presenterProvider, Provider<IPageNavigator> pageNavigatorProvider, Provider<IAppInfoBridge> appInfoBridgeProvider) {
    return new MineFragment_MembersInjector(presenterProvider, pageNavigatorProvider, appInfoBridgeProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at this moment; with the unscoped presenter
    // factory this is a newly built presenter on every call.
    instance.presenter = presenterProvider.get();
    instance.pageNavigator = pageNavigatorProvider.get();
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  public static void injectPresenter(MineFragment instance, Provider<MinePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPageNavigator(MineFragment instance, Provider<IPageNavigator> pageNavigatorProvider) {
    instance.pageNavigator = pageNavigatorProvider.get();
  }

  public static void injectAppInfoBridge(MineFragment instance, Provider<IAppInfoBridge> appInfoBridgeProvider) {
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }
}
