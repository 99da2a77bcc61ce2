/*
 * Supplies the abstract presenter type. It takes a BookPresenter from its provider and passes it
 * through BookModule.providePresenter, which returns it unchanged, so each get yields whatever the
 * presenter provider creates.
 */
package com.sytatia.hushi.course.book;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookModule_ProvidePresenterFactory implements Factory<BookContract.AbsBookPresenter> {
  private final BookComponent.BookModule module;

  private final Provider<BookPresenter> presenterProvider;

  public BookModule_ProvidePresenterFactory(BookComponent.BookModule module, Provider<BookPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override 
  public BookContract.AbsBookPresenter get() {  
    // A null returned by the module method throws here instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory on each call, tied to the given module instance.
   */
  public static Factory<BookContract.AbsBookPresenter> create(BookComponent.BookModule module, Provider<BookPresenter> presenterProvider) {  
    return new BookModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link BookComponent.BookModule#providePresenter(BookPresenter)}. */
  public static BookContract.AbsBookPresenter proxyProvidePresenter(BookComponent.BookModule instance, BookPresenter presenter) {
    return instance.providePresenter(presenter);
  }
}
