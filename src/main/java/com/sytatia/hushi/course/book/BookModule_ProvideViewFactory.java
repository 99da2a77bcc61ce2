/*
 * Returns the BookView held by a BookModule on each get and rejects null. DaggerBookComponent uses
 * it as the view source for BookPresenter's constructor.
 */
package com.sytatia.hushi.course.book;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookModule_ProvideViewFactory implements Factory<BookContract.BookView> {
  private final BookComponent.BookModule module;

  public BookModule_ProvideViewFactory(BookComponent.BookModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public BookContract.BookView get() {  
    // The module keeps the fragment it was built with, so every call yields that same fragment.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookContract.BookView> create(BookComponent.BookModule module) {  
    return new BookModule_ProvideViewFactory(module);
  }

  /** Proxies {@link BookComponent.BookModule#provideView()}. */
  public static BookContract.BookView proxyProvideView(BookComponent.BookModule instance) {
    return instance.provideView();
  }
}
