/*
 * Parses its JSON once with Gson in the constructor. It exposes the parsed object in a public
 * field so tests can inspect the same objects the presenter modified. Requesting live data throws
 * UnsupportedOperationException at call time, before any observable is created.
 */
package com.sytatia.hushi;

import com.google.gson.Gson;
import com.xingheng.shell_basic.bean.CourseInfo;
import com.xingheng.shell_basic.bean.LivePageBean;
import com.xingheng.shell_basic.remote.IESApiService;

import java.io.IOException;

import rx.Observable;

/** An API that answers the course page from a JSON text, or fails when none is given. */
public class FakeApi implements IESApiService {
    public final CourseInfo courseInfo;

    public FakeApi(String courseJson) {
        courseInfo = courseJson == null ? null : new Gson().fromJson(courseJson, CourseInfo.class);
    }

    @Override
    public Observable<CourseInfo> getCoursePageData(String productType, String username) {
        // Product type and username are ignored. A null JSON argument gives an IOException error;
        // otherwise the parsed page is emitted once and the stream completes.
        return courseInfo == null ? Observable.<CourseInfo>error(new IOException("offline")) : Observable.just(courseInfo);
    }

    @Override
    public Observable<LivePageBean> getLivePageData(String productType, String username) {
        throw new UnsupportedOperationException();
    }
}
