/*
 * Builds a new LiveReplayRecordsTransformer, which has no other comment, each time get is called,
 * resolving the context, config and HTTP client from the three providers at that moment. create is
 * the static entry point that returns it typed as a Factory.
 */
package com.sytatia.hushi.course.live;

import android.content.Context;

import com.xingheng.contract.IAppStaticConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class LiveReplayRecordsTransformerFactory implements Factory<LiveReplayRecordsTransformer> {

    private final Provider<Context> contextProvider;

    private final Provider<IAppStaticConfig> configProvider;

    private final Provider<OkHttpClient> clientProvider;

    public LiveReplayRecordsTransformerFactory(Provider<Context> contextProvider, Provider<IAppStaticConfig> configProvider, Provider<OkHttpClient> clientProvider) {
        // These asserts run only when assertions are enabled, so otherwise a null provider
        // surfaces later, in get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public LiveReplayRecordsTransformer get() {
        // Each call makes a fresh transformer, and with it a fresh downloader; nothing is cached
        // here.
        return new LiveReplayRecordsTransformer(contextProvider.get(), configProvider.get(), clientProvider.get());
    }

    public static Factory<LiveReplayRecordsTransformer> create(Provider<Context> contextProvider, Provider<IAppStaticConfig> configProvider, Provider<OkHttpClient> clientProvider) {
        return new LiveReplayRecordsTransformerFactory(contextProvider, configProvider, clientProvider);
    }
}
