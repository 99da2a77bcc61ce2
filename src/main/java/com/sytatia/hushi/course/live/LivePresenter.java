/*
 * Drives the live list. Once the view exists, it subscribes to user and product changes and
 * reloads on each emission. Each load cancels the previous request and fetches the page for the
 * current product and user on the IO scheduler. It then stamps the page's base path onto every
 * item, runs the replay-record transformer, and delivers the result on the main thread.
 */
package com.sytatia.hushi.course.live;

import android.content.Context;
import android.support.v4.util.Pair;

import com.pokercc.views.StateFrameLayout;
import com.xingheng.contract.communicate.IAppInfoBridge;
import com.xingheng.contract.communicate.IProductInfoManager;
import com.xingheng.contract.communicate.IUserInfoManager;
import com.xingheng.contract.rxjava1.ESSubscriber;
import com.xingheng.shell_basic.bean.LivePageBean;
import com.xingheng.shell_basic.remote.IESApiService;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.ListUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the product's live items, attaches replay records to ended lives and reports LOADING,
 * NET_ERROR, EMPTY or CONTENT to the view.
 */
public class LivePresenter extends LiveContract.AbsLivePresenter {
    @Inject
    IESApiService apiService;

    @Inject
    IAppInfoBridge appInfoBridge;

    @Inject
    LiveReplayRecordsTransformer replayRecordsTransformer;

    private Subscription subscription;

    @Inject
    public LivePresenter(Context context, LiveContract.LiveView view) {
        super(context, view);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Every emission triggers a full reload, even one with an unchanged user and product.
        addSubscription(appInfoBridge.observeUserAndProduct()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>>() {
                    @Override
                    public void call(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> pair) {
                        loadData();
                    }
                }));
    }

    @Override
    void loadData() {
        // Only one load runs at a time. A still-active earlier request is cancelled so its late
        // response cannot overwrite newer data.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Product type and username are read when loadData is called, not when the response
        // arrives.
        subscription = apiService.getLivePageData(appInfoBridge.getProductInfo().getProductType(),
                appInfoBridge.getUserInfo().getUsername())
                .subscribeOn(Schedulers.io())
                .map(new Func1<LivePageBean, List<LivePageBean.LiveItemBean>>() {
                    @Override
                    public List<LivePageBean.LiveItemBean> call(LivePageBean livePageBean) {
                        // Each item's teacher image is joined onto the page's base path.
                        List<LivePageBean.LiveItemBean> lives = ListUtils.emptyIfNull(livePageBean.getLives());
                        // A page with a null lives list yields an empty list, which later shows
                        // EMPTY instead of failing on null.
                        for (LivePageBean.LiveItemBean liveItemBean : lives) {
                            liveItemBean.baseUrl = livePageBean.getBasepath();
                        }
                        return lives;
                    }
                })
                .compose(replayRecordsTransformer)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs during subscribe on the thread that called loadData, because
                        // subscribeOn only moves subscription upstream of this step. LOADING is
                        // therefore shown before the request starts.
                        getView().onShowViewStatus(StateFrameLayout.ViewState.LOADING);
                    }
                })
                .subscribe(new ESSubscriber<List<LivePageBean.LiveItemBean>>() {
                    // Nothing happens on completion, because the final state is already set in
                    // onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base handling runs first, then the view switches to the error state.
                        // Since that state is not LOADING, the refresh spinner stops.
                        getView().onShowViewStatus(StateFrameLayout.ViewState.NET_ERROR);
                    }

                    @Override
                    public void onNext(List<LivePageBean.LiveItemBean> list) {
                        // An empty list shows EMPTY and skips rendering, so the previous adapter
                        // stays attached.
                        if (list.isEmpty()) {
                            getView().onShowViewStatus(StateFrameLayout.ViewState.EMPTY);
                        } else {
                            getView().onShowViewStatus(StateFrameLayout.ViewState.CONTENT);
                            getView().onRenderView(list);
                        }
                    }
                });
        addSubscription(subscription);
    }
}
