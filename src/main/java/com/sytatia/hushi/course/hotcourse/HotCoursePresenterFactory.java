/*
 * Supplies the abstract presenter type. It takes a concrete HotCoursePresenter from a provider,
 * passes it through HotCourseModule.providePresenter, and rejects a null result; the static
 * providePresenter calls the module directly without that check.
 */
package com.sytatia.hushi.course.hotcourse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotCoursePresenterFactory implements Factory<HotCourseContract.AbsHotCoursePresenter> {
  private final HotCourseDi.HotCourseModule module;
  private final Provider<HotCoursePresenter> presenterProvider;

  public HotCoursePresenterFactory(HotCourseDi.HotCourseModule module, Provider<HotCoursePresenter> presenterProvider) {  
    assert module != null;
    this.module = module;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HotCourseContract.AbsHotCoursePresenter get() {  
    // Each get asks presenterProvider again, so any caching depends on that provider; the module
    // returns its argument, so the result is the provider's object.
    return Preconditions.checkNotNull(
    module.providePresenter(presenterProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HotCourseContract.AbsHotCoursePresenter> create(HotCourseDi.HotCourseModule module, Provider<HotCoursePresenter> presenterProvider) {  
    return new HotCoursePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link HotCourseDi.HotCourseModule#providePresenter(HotCoursePresenter)}. */
  public static HotCourseContract.AbsHotCoursePresenter providePresenter(HotCourseDi.HotCourseModule instance, HotCoursePresenter presenter) {
    // No null check here, unlike get.
    return instance.providePresenter(presenter);
  }
}
