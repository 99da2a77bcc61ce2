/*
 * Sets the fragment's presenter and page navigator fields from two providers, asking each provider
 * again on every injection. DaggerBookComponent creates it through create and calls injectMembers
 * from inject.
 */
package com.sytatia.hushi.course.book;

import com.xingheng.contract.IPageNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookFragment_MembersInjector implements MembersInjector<BookFragment> {
  private final Provider<BookPresenter> presenterProvider;

  private final Provider<IPageNavigator> pageNavigatorProvider;

  public BookFragment_MembersInjector(Provider<BookPresenter> presenterProvider, Provider<IPageNavigator> pageNavigatorProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert pageNavigatorProvider != null;
    this.pageNavigatorProvider = pageNavigatorProvider;
  }

  @Override 
  public void injectMembers(BookFragment instance) {  
    // A null fragment fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.pageNavigator = pageNavigatorProvider.get();
  }

  public static MembersInjector<BookFragment> create(Provider<BookPresenter> presenterProvider, Provider<IPageNavigator> pageNavigatorProvider) {  
    return new BookFragment_MembersInjector(presenterProvider, pageNavigatorProvider);
  }

  /**
   * Each static helper sets a single field and skips the null check that injectMembers performs.
   */
  public static void injectPresenter(BookFragment instance, Provider<BookPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPageNavigator(BookFragment instance, Provider<IPageNavigator> pageNavigatorProvider) {
    instance.pageNavigator = pageNavigatorProvider.get();
  }
}
