// Stand-in for the app shell's basic library: the Dagger module of the shell's API.
package com.xingheng.shell_basic;

import com.xingheng.shell_basic.remote.IESApiService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class ShellModule {
    public static final String BASE_URL = "https://es.example/";

    @Provides
    IESApiService provideShellApiService(Retrofit.Builder builder) {
        return builder.baseUrl(BASE_URL).build().create(IESApiService.class);
    }
}
