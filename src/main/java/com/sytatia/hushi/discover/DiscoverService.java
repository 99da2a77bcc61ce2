/*
 * Retrofit API with a single GET that returns the raw response body as a Single; the header asks
 * caches not to store the reply.
 */
package com.sytatia.hushi.discover;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Single;

public interface DiscoverService {

    String BASE_URL = "https://discover.example";
    @GET("/config/hushi_discover_url")
    @Headers("Cache-Control:no-store")//设置不缓存
    Single<ResponseBody> getDiscoverUrl();
}
