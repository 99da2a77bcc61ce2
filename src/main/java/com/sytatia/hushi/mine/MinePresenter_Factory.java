/*
 * Builds MinePresenter instances in two stages: the constructor receives the context and view from
 * their providers, then the members injector sets the bridge and config fields on the new object.
 * Each get call makes a new presenter.
 */
package com.sytatia.hushi.mine;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MineContract.MineView> viewProvider;

  public MinePresenter_Factory(MembersInjector<MinePresenter> membersInjector, Provider<Context> contextProvider, Provider<MineContract.MineView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MinePresenter get() {
    // Construction runs before injection, so appInfoBridge and appStaticConfig are still null for
    // anything the constructor or its superclass does.
    return MembersInjectors.injectMembers(membersInjector, new MinePresenter(contextProvider.get(), viewProvider.get()));
  }

  public static Factory<MinePresenter> create(MembersInjector<MinePresenter> membersInjector, Provider<Context> contextProvider, Provider<MineContract.MineView> viewProvider) {
    return new MinePresenter_Factory(membersInjector, contextProvider, viewProvider);
  }
}
