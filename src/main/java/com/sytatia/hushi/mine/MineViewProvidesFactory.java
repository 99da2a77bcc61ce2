/*
 * Supplies the screen view held by a MineFragmentModule: each get returns the module's view and
 * throws NullPointerException if the module was built with null. The component passes this factory
 * to the presenter factory as its view source.
 */
package com.sytatia.hushi.mine;

import com.sytatia.hushi.mine.MineFragmentDaggerDefs.MineFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewProvidesFactory implements Factory<MineContract.MineView> {
  private final MineFragmentModule module;

  public MineViewProvidesFactory(MineFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MineContract.MineView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.MineView> create(MineFragmentModule module) {
    return new MineViewProvidesFactory(module);
  }
}
