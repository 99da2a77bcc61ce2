/*
 * Supplies the hot-course view by calling HotCourseModule.provideView, which returns the view the
 * module was built with. get turns a null into a NullPointerException with a message; the static
 * provideView passes null through.
 */
package com.sytatia.hushi.course.hotcourse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotCourseViewFactory implements Factory<HotCourseContract.HotCourseView> {
  private final HotCourseDi.HotCourseModule module;

  public HotCourseViewFactory(HotCourseDi.HotCourseModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HotCourseContract.HotCourseView get() {  
    // Asks the module on every get; since the module holds one view, every call returns that same
    // object.
    return Preconditions.checkNotNull(
    module.provideView(), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HotCourseContract.HotCourseView> create(HotCourseDi.HotCourseModule module) {  
    return new HotCourseViewFactory(module);
  }

  /** Proxies {@link HotCourseDi.HotCourseModule#provideView()}. */
  public static HotCourseContract.HotCourseView provideView(HotCourseDi.HotCourseModule instance) {
    return instance.provideView();
  }
}
