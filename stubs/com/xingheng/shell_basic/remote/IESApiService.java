// Stand-in for the app shell's basic library: the ES API.
package com.xingheng.shell_basic.remote;

import com.xingheng.shell_basic.bean.CourseInfo;
import com.xingheng.shell_basic.bean.LivePageBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IESApiService {

    @GET("api/course/page")
    Observable<CourseInfo> getCoursePageData(@Query("productType") String productType, @Query("username") String username);

    @GET("api/live/page")
    Observable<LivePageBean> getLivePageData(@Query("productType") String productType, @Query("username") String username);
}
