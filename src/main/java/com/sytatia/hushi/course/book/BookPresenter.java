/*
 * Fetches course page data for the current product and user, sets chapter price ids, and pushes
 * view states and the book list to BookView. onViewCreated subscribes to user and product changes
 * and calls loadData on each emission, so the first load and any account or product switch both
 * refetch. loadData cancels the request held in the subscription field before starting a new one.
 * The network work is subscribed on the io scheduler, and results reach the view on the main
 * thread.
 */
package com.sytatia.hushi.course.book;

import android.content.Context;
import android.support.v4.util.Pair;

import com.pokercc.views.StateFrameLayout;
import com.xingheng.contract.communicate.IAppInfoBridge;
import com.xingheng.contract.communicate.IProductInfoManager;
import com.xingheng.contract.communicate.IUserInfoManager;
import com.xingheng.contract.rxjava1.ESSubscriber;
import com.xingheng.shell_basic.bean.CourseInfo;
import com.xingheng.shell_basic.remote.IESApiService;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookPresenter extends BookContract.AbsBookPresenter {
    /**
     * Holds the latest fetch. It is replaced on each loadData call and is also passed to
     * addSubscription.
     */
    private Subscription subscription;

    @Inject
    IESApiService apiService;
    @Inject
    IAppInfoBridge appInfoBridge;

    @Inject
    public BookPresenter(Context context, BookContract.BookView bookView) {
        super(context, bookView);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Each emission triggers a fresh load. The pair itself is ignored because loadData reads
        // the current values from appInfoBridge.
        addSubscription(appInfoBridge.observeUserAndProduct()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>>() {
                    @Override
                    public void call(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> userInfo) {
                        loadData();
                    }
                }));
    }

    @Override
    void loadData() {
        // Cancelling the earlier request keeps a stale response from overwriting the view after a
        // newer refresh or account switch.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = apiService
                .getCoursePageData(appInfoBridge.getProductInfo().getProductType(),
                        appInfoBridge.getUserInfo().getUsername())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<CourseInfo>() {
                    @Override
                    public void call(CourseInfo course) {
                        fixPriceIds(course);
                    }

                    /*
                     * 将每个vip下各章节的priceId设为该vip价格的id
                     */
                    private void fixPriceIds(CourseInfo course) {
                        // Returns when the vip list is null or empty. In the loop below, vips
                        // whose catalogs are null or empty are skipped.
                        if (!CollectionUtils.isNotEmpty(course.getVips())) {
                            return;
                        }

                        for (CourseInfo.VipsBean vipsBean : course.getVips()) {
                            if (CollectionUtils.isEmpty(vipsBean.getCatalogs())) {
                                continue;
                            }

                            for (CourseInfo.VipsBean.CatalogsBean catalog : vipsBean.getCatalogs()) {
                                // For example, a vip whose price id is 7 and which has three
                                // catalogs sets each catalog's priceId to "7".
                                catalog.setPriceId(String.valueOf(vipsBean.getPrice().getId()));
                            }
                        }
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getView().onShowViewStatus(StateFrameLayout.ViewState.LOADING);
                    }
                })
                .subscribe(new ESSubscriber<CourseInfo>() {
                    // Nothing to do here, because onNext has already set the final view state.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Switching to NET_ERROR also stops the refresh spinner in BookFragment.
                        getView().onShowViewStatus(StateFrameLayout.ViewState.NET_ERROR);
                    }

                    @Override
                    public void onNext(CourseInfo courseInfo) {
                        showCourse(courseInfo);
                    }

                    private void showCourse(CourseInfo courseInfo) {
                        // The empty screen is chosen by the prices list. Otherwise CONTENT is
                        // shown first, and then the books are rendered with basepath as the image
                        // host.
                        if (courseInfo.getPrices() == null || courseInfo.getPrices().isEmpty()) {
                            getView().onShowViewStatus(StateFrameLayout.ViewState.EMPTY);
                        } else {
                            getView().onShowViewStatus(StateFrameLayout.ViewState.CONTENT);
                            getView().onRenderView(courseInfo.getBasepath(), courseInfo.getBooks());
                        }
                    }
                });
        addSubscription(subscription);
    }


}
