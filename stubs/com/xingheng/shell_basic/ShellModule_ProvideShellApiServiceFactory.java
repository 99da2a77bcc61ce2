// Stand-in for the app shell's basic library: the Dagger factory of ShellModule's API service.
package com.xingheng.shell_basic;

import com.xingheng.shell_basic.remote.IESApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShellModule_ProvideShellApiServiceFactory implements Factory<IESApiService> {
  private final ShellModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ShellModule_ProvideShellApiServiceFactory(ShellModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public IESApiService get() {
    return Preconditions.checkNotNull(
        module.provideShellApiService(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IESApiService> create(ShellModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ShellModule_ProvideShellApiServiceFactory(module, builderProvider);
  }
}
