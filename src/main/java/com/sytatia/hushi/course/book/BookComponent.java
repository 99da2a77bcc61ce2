/*
 * Declares the injection wiring for the book screen. The module carries the fragment as the view
 * and maps the abstract presenter type to BookPresenter. The component depends on AppComponent and
 * injects a BookFragment.
 */
package com.sytatia.hushi.course.book;

import com.xingheng.contract.AppComponent;
import com.xingheng.contract.dagger.FragmentScope;
import com.xingheng.shell_basic.ShellModule;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public interface BookComponent {
  @Module(includes = ShellModule.class)
  class BookModule {
    /**
     * This is the view passed in at construction, and provideView returns it unchanged so the
     * presenter's constructor can receive it.
     */
    final BookContract.BookView view;

    public BookModule(BookContract.BookView view) {
      this.view = view;
    }

    @Provides
    BookContract.BookView provideView() {
      return view;
    }

    @Provides
    @FragmentScope
    BookContract.AbsBookPresenter providePresenter(BookPresenter presenter) {
      return presenter;
    }

  }

  @Component(modules = BookModule.class, dependencies = AppComponent.class)
  @FragmentScope
  interface BookSubcomponent {
    void inject(BookFragment fragment);
  }

}
