/*
 * Loads the course page for the current product and user, attaches teachers and an image base path
 * to each price, and pushes the result and load states to the view. onViewCreated subscribes to
 * user/product changes and calls loadData on each emission; the view's reload and refresh call
 * loadData too. Each loadData cancels the previous request, fetches and enriches the CourseInfo on
 * the io scheduler, and delivers on the main thread. Both subscriptions are registered through
 * addSubscription.
 */
package com.sytatia.hushi.course.hotcourse;

import android.content.Context;
import android.support.v4.util.Pair;

import com.pokercc.views.StateFrameLayout;
import com.xingheng.contract.communicate.IAppInfoBridge;
import com.xingheng.contract.communicate.IProductInfoManager;
import com.xingheng.contract.communicate.IUserInfoManager;
import com.xingheng.contract.rxjava1.ESSubscriber;
import com.xingheng.shell_basic.bean.CourseInfo;
import com.xingheng.shell_basic.bean.PricesBean;
import com.xingheng.shell_basic.remote.IESApiService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HotCoursePresenter extends HotCourseContract.AbsHotCoursePresenter {
    /**
     * Set by field injection in HotCoursePresenter_Factory right after the constructor returns, so
     * they are still null inside the constructor.
     */
    @Inject
    IESApiService apiService;

    @Inject
    IAppInfoBridge appInfoBridge;


    /**
     * The latest course-page request, kept so loadData can cancel it and only one response reaches
     * the view.
     */
    private Subscription subscription;

    @Inject
    public HotCoursePresenter(Context context, HotCourseContract.HotCourseView view) {
        super(context, view);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        //这里监听用户和产品切换的动作,然后重新加载数据
        addSubscription(appInfoBridge.observeUserAndProduct()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>>() {
                    @Override
                    public void call(
                            Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> pair) {
                        onUserAndProductChanged(pair);
                    }

                    public void onUserAndProductChanged(
                            Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> pair) {
                        // The pair's contents are ignored; loadData reads the current product and
                        // user from appInfoBridge itself.
                        loadData();
                    }
                }));

    }

    @Override
    void loadData() {
        // For example, a swipe refresh during the first load unsubscribes that load, so only the
        // newer response is rendered.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Product type and username are read on the calling thread when loadData runs, before the
        // request is moved to io.
        subscription = apiService.getCoursePageData(appInfoBridge.getProductInfo().getProductType(),
                appInfoBridge.getUserInfo().getUsername())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<CourseInfo>() {
                    @Override
                    public void call(CourseInfo courseInfo) {
                        processCourseInfo(courseInfo);
                    }

                    /**
                     * 这里手动把课程包和对应的价格表关联起来,并给每个价格配上对应的老师
                     * */
                    public void processCourseInfo(CourseInfo courseInfo) {
                        // Runs on the io thread before observeOn, so the view only ever sees
                        // linked data. Each catalog gets its vip's price id as a string; a vip
                        // without catalogs is skipped, and a vip with catalogs needs a non-null
                        // price.
                        if (CollectionUtils.isNotEmpty(courseInfo.getVips())) {
                            for (CourseInfo.VipsBean vipsBean : courseInfo.getVips()) {
                                if (!CollectionUtils.isEmpty(vipsBean.getCatalogs())) {
                                    for (CourseInfo.VipsBean.CatalogsBean catalogsBean : vipsBean
                                            .getCatalogs()) {
                                        catalogsBean.setPriceId(String.valueOf(vipsBean.getPrice().getId()));
                                    }
                                }
                            }
                        }

                        // Matching runs only when both prices and teachers are non-empty;
                        // otherwise the prices keep the teacher list and base path they arrived
                        // with.
                        if (CollectionUtils.isNotEmpty(courseInfo.getPrices()) && CollectionUtils.isNotEmpty(courseInfo.getTeachers())) {
                            for (PricesBean pricesBean : courseInfo.getPrices()) {
                                List<CourseInfo.Teacher> subTeacherList = new ArrayList<>();
                                for (CourseInfo.Teacher teacher : courseInfo.getTeachers()) {
                                    // A teacher belongs to a price when the teacher's id equals
                                    // the price id. For example, price 7 gets every teacher with
                                    // id 7, and a price with no match gets an empty list, not
                                    // null.
                                    if (pricesBean.getId() == teacher.id) {
                                        subTeacherList.add(teacher);
                                    }
                                }

                                pricesBean.setTeacherList(subTeacherList);
                                pricesBean.setImgBaseUrl(courseInfo.getBasepath());
                            }
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the thread that calls subscribe, at subscription time, so
                        // LOADING shows before the request starts.
                        getView().onShowViewStatus(StateFrameLayout.ViewState.LOADING);
                    }
                })
                .subscribe(new ESSubscriber<CourseInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure shows NET_ERROR, including an exception thrown while linking
                        // data in doOnNext.
                        getView().onShowViewStatus(StateFrameLayout.ViewState.NET_ERROR);
                    }

                    @Override
                    public void onNext(CourseInfo courseInfo) {
                        renderCourseInfo(courseInfo);
                    }

                    public void renderCourseInfo(CourseInfo courseInfo) {
                        // Null or empty prices show EMPTY and leave the adapter's previous list in
                        // place; otherwise CONTENT is shown first and then the list is rendered.
                        if (courseInfo.getPrices() == null || courseInfo.getPrices().isEmpty()) {
                            getView().onShowViewStatus(StateFrameLayout.ViewState.EMPTY);
                        } else {
                            getView().onShowViewStatus(StateFrameLayout.ViewState.CONTENT);

                            getView().onRenderView(courseInfo.getPrices());
                        }
                    }
                });
        // The same request is both kept in the field and registered with the base presenter.
        addSubscription(subscription);
    }
}
