package com.sytatia.hushi.course.book;

import com.xingheng.contract.communicate.IAppInfoBridge;
import com.xingheng.shell_basic.remote.IESApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * BookPresenter_Factory applies this injector right after it constructs each presenter.
 */
public final class BookPresenter_MembersInjector implements MembersInjector<BookPresenter> {
  private final Provider<IESApiService> apiServiceProvider;

  private final Provider<IAppInfoBridge> appInfoBridgeProvider;

  public BookPresenter_MembersInjector(Provider<IESApiService> apiServiceProvider, Provider<IAppInfoBridge> appInfoBridgeProvider) {  
    // Java assert statements only run when assertions are enabled; otherwise a null provider is
    // stored unchecked and fails later, when injectMembers calls get.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appInfoBridgeProvider != null;
    this.appInfoBridgeProvider = appInfoBridgeProvider;
  }

  @Override 
  public void injectMembers(BookPresenter instance) {  
    // A null presenter fails here with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again. The API service provider in DaggerBookComponent is
    // cached, so every presenter from that component receives the same service.
    instance.apiService = apiServiceProvider.get();
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  public static MembersInjector<BookPresenter> create(Provider<IESApiService> apiServiceProvider, Provider<IAppInfoBridge> appInfoBridgeProvider) {  
    return new BookPresenter_MembersInjector(apiServiceProvider, appInfoBridgeProvider);
  }

  /**
   * Each static helper sets a single field and skips the null check.
   */
  public static void injectApiService(BookPresenter instance, Provider<IESApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAppInfoBridge(BookPresenter instance, Provider<IAppInfoBridge> appInfoBridgeProvider) {
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }
}
