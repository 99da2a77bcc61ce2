/*
 * Supplies the screen's presenter as its abstract contract type. get obtains a MinePresenter from
 * the given provider, passes it through the module's providePresenter and rejects a null result.
 * Each get asks the provider once, so whether instances are shared depends on the provider passed
 * to create.
 */
package com.sytatia.hushi.mine;

import com.sytatia.hushi.mine.MineFragmentDaggerDefs.MineFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MinePresenterProvidesFactory implements Factory<MineContract.AbsMinePresenter> {
  private final MineFragmentModule module;

  private final Provider<MinePresenter> presenterProvider;

  public MinePresenterProvidesFactory(
      MineFragmentModule module, Provider<MinePresenter> presenterProvider) {
    // Null arguments are caught only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MineContract.AbsMinePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.AbsMinePresenter> create(
      MineFragmentModule module, Provider<MinePresenter> presenterProvider) {
    return new MinePresenterProvidesFactory(module, presenterProvider);
  }
}
