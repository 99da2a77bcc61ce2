/*
 * Builds a HotCoursePresenter. get takes the context and view from their providers, runs the
 * constructor, then passes the new object to the members injector, which sets apiService and
 * appInfoBridge. Nothing is cached: every get returns a new presenter.
 */
package com.sytatia.hushi.course.hotcourse;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HotCoursePresenter_Factory implements Factory<HotCoursePresenter> {
  private final MembersInjector<HotCoursePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<HotCourseContract.HotCourseView> viewProvider;

  public HotCoursePresenter_Factory(
      MembersInjector<HotCoursePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<HotCourseContract.HotCourseView> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public HotCoursePresenter get() {  
    // The constructor must run first because field injection needs an instance;
    // MembersInjectors.injectMembers returns that same instance once its fields are set.
    return MembersInjectors.injectMembers(
        membersInjector, new HotCoursePresenter(contextProvider.get(), viewProvider.get()));
  }

  public static Factory<HotCoursePresenter> create(
      MembersInjector<HotCoursePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<HotCourseContract.HotCourseView> viewProvider) {  
    return new HotCoursePresenter_Factory(membersInjector, contextProvider, viewProvider);
  }
}
