/*
 * Sets HotCoursePresenter's apiService and appInfoBridge fields from two providers. injectMembers
 * sets both after a null check, and the static helpers set one each without it.
 * HotCoursePresenter_Factory calls injectMembers right after the constructor.
 */
package com.sytatia.hushi.course.hotcourse;

import com.xingheng.contract.communicate.IAppInfoBridge;
import com.xingheng.shell_basic.remote.IESApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotCoursePresenter_MembersInjector implements MembersInjector<HotCoursePresenter> {
  private final Provider<IESApiService> apiServiceProvider;

  private final Provider<IAppInfoBridge> appInfoBridgeProvider;

  public HotCoursePresenter_MembersInjector(
      Provider<IESApiService> apiServiceProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
    assert appInfoBridgeProvider != null;
    this.appInfoBridgeProvider = appInfoBridgeProvider;
  }

  public static MembersInjector<HotCoursePresenter> create(
      Provider<IESApiService> apiServiceProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    return new HotCoursePresenter_MembersInjector(apiServiceProvider, appInfoBridgeProvider);
  }

  @Override
  public void injectMembers(HotCoursePresenter instance) {
    // A null presenter fails before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Under DaggerHotCourseComponent, the API service comes from a DoubleCheck provider, so all
    // presenters from one component share it, while appInfoBridge is fetched from AppComponent on
    // each call.
    instance.apiService = apiServiceProvider.get();
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  public static void injectApiService(
      HotCoursePresenter instance, Provider<IESApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAppInfoBridge(
      HotCoursePresenter instance, Provider<IAppInfoBridge> appInfoBridgeProvider) {
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }
}
