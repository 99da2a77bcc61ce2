/*
 * Builds a new BookPresenter on every get, using a context and a view from providers, and then
 * fills its apiService and appInfoBridge fields through the members injector.
 */
package com.sytatia.hushi.course.book;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookPresenter_Factory implements Factory<BookPresenter> {
  private final MembersInjector<BookPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BookContract.BookView> viewProvider;

  public BookPresenter_Factory(MembersInjector<BookPresenter> membersInjector, Provider<Context> contextProvider, Provider<BookContract.BookView> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override 
  public BookPresenter get() {  
    // Field injection happens after construction, so apiService and appInfoBridge are still null
    // inside the constructor and are first usable in later calls such as onViewCreated and
    // loadData.
    return MembersInjectors.injectMembers(membersInjector, new BookPresenter(contextProvider.get(), viewProvider.get()));
  }

  public static Factory<BookPresenter> create(MembersInjector<BookPresenter> membersInjector, Provider<Context> contextProvider, Provider<BookContract.BookView> viewProvider) {  
    return new BookPresenter_Factory(membersInjector, contextProvider, viewProvider);
  }
}
