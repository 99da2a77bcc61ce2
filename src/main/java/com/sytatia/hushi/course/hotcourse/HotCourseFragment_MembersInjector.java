/*
 * Fills HotCourseFragment's two @Inject fields from providers. injectMembers sets both presenter
 * and pageNavigator in one call, and the static helpers set one field each. Only the providers are
 * stored, so each injection asks them again; whether the same object comes back depends on the
 * provider.
 */
package com.sytatia.hushi.course.hotcourse;

import com.xingheng.contract.IPageNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotCourseFragment_MembersInjector implements MembersInjector<HotCourseFragment> {
  private final Provider<HotCoursePresenter> presenterProvider;

  private final Provider<IPageNavigator> pageNavigatorProvider;

  public HotCourseFragment_MembersInjector(
      Provider<HotCoursePresenter> presenterProvider,
      Provider<IPageNavigator> pageNavigatorProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert pageNavigatorProvider != null;
    this.pageNavigatorProvider = pageNavigatorProvider;
  }

  public static MembersInjector<HotCourseFragment> create(
      Provider<HotCoursePresenter> presenterProvider,
      Provider<IPageNavigator> pageNavigatorProvider) {
    return new HotCourseFragment_MembersInjector(presenterProvider, pageNavigatorProvider);
  }

  @Override
  public void injectMembers(HotCourseFragment instance) {
    // A null fragment is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With DaggerHotCourseComponent, this get builds a new presenter each time, while the
    // navigator is fetched from AppComponent.
    instance.presenter = presenterProvider.get();
    instance.pageNavigator = pageNavigatorProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers have no null check, so a null instance fails at the
   * field write.
   */
  public static void injectPresenter(
      HotCourseFragment instance, Provider<HotCoursePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPageNavigator(
      HotCourseFragment instance, Provider<IPageNavigator> pageNavigatorProvider) {
    instance.pageNavigator = pageNavigatorProvider.get();
  }
}
