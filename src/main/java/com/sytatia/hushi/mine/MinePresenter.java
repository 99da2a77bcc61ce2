/*
 * Feeds the Mine screen view from observable app state. onViewCreated subscribes to user and
 * product info, permissions and app version, then calls loadData, which subscribes to the wrong,
 * collection, note and unread-message counts. Each subscription moves delivery to the Android main
 * thread before touching the view. The three set counts go into the local subscriptions list,
 * which onBeforeViewDestroy clears; the other four go through addSubscription. The bridge and
 * config fields are set only after the constructor returns, so they are usable from onViewCreated
 * onward but not during construction.
 */
package com.sytatia.hushi.mine;

import android.content.Context;
import android.support.v4.util.Pair;

import com.xingheng.contract.AppComponent;
import com.xingheng.contract.IAppStaticConfig;
import com.xingheng.contract.communicate.IAppInfoBridge;
import com.xingheng.contract.communicate.IAppVersionManager;
import com.xingheng.contract.communicate.IProductInfoManager;
import com.xingheng.contract.communicate.IUserInfoManager;
import com.xingheng.contract.communicate.IUserPermissionManager;
import com.xingheng.contract.rxjava1.ESSubscriber;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class MinePresenter extends MineContract.AbsMinePresenter {
    @Inject
    IAppInfoBridge appInfoBridge;
    @Inject
    IAppStaticConfig appStaticConfig;
    /**
     * Holds only the three set-count subscriptions made in loadData; clearing it in
     * onBeforeViewDestroy unsubscribes them.
     */
    final SubscriptionList subscriptions = new SubscriptionList();

    @Inject
    MinePresenter(Context context, MineContract.MineView view) {
        super(context, view);
    }

    @Override
    void loadData() {
        subscriptions.add(appInfoBridge
                .observeWrongSetCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer wrongSetCount) {
                        update(wrongSetCount);
                    }

                    // Login is checked when each count arrives, not at subscription time. For
                    // example, 5 wrong sets while logged out shows 0, and null while logged in
                    // becomes 0 through defaultIfNull.
                    public void update(Integer wrongSetCount) {
                        // Logged-out users always see zero
                        if (!appInfoBridge.getUserInfo().hasLogin()) {
                            wrongSetCount = 0;
                        }
                        getView().onWrongSetCountChange(ObjectUtils.defaultIfNull(wrongSetCount, 0));
                    }
                }));
        subscriptions.add(appInfoBridge
                .observeCollectionSetCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer questionSetCount) {
                        update(questionSetCount);
                    }

                    public void update(Integer questionSetCount) {
                        if (!appInfoBridge.getUserInfo().hasLogin()) {
                            questionSetCount = 0;
                        }
                        getView().onCollectionSetCountChange(ObjectUtils.defaultIfNull(questionSetCount, 0));
                    }
                }));
        subscriptions.add(appInfoBridge
                .observeNoteSetCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer i) {
                        update(i);
                    }


                    public void update(Integer count) {
                        if (!appInfoBridge.getUserInfo().hasLogin ()) {
                            count = 0;
                        }
                        getView().onNoteSetCount(ObjectUtils.defaultIfNull(count, 0));
                    }
                }));
        subscribeUnreadMessageCount();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // subscribeOn moves the upstream subscription work to the io scheduler, while observeOn
        // still delivers each pair on the main thread.
        addSubscription(appInfoBridge
                .observeUserAndProduct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>>() {
                    @Override
                    public void call(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> pair) {
                        update(pair);
                    }

                    public void update(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> pair) {
                        getView().onShowUserInfo(pair.first, pair.second);
                    }
                }));

        addSubscription(
                appInfoBridge
                        .observeUserPermission()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<IUserPermissionManager.IUserPermission>() {
                            @Override
                            public void call(IUserPermissionManager.IUserPermission permission) {
                                update(permission);
                            }

                            public void update(IUserPermissionManager.IUserPermission permission) {
                                // Both flags come from the same permission emission, so the VIP
                                // icon and the private-service icon are updated together.
                                getView().onShowIfTopicVip(permission.isTopicVip());
                                getView().onShowHasPrivateService(permission.havePrivateService());
                            }
                        }));

        // Read once when the view is created and captured as a constant, so later changes in the
        // update component do not reach the version emissions handled below.
        final boolean hasNewVersion = AppComponent.obtain(getContext()).getAppUpdateComponent().hasNewVersion ();
        addSubscription(appInfoBridge.observeAppVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ESSubscriber<IAppVersionManager.IAppVersionInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(IAppVersionManager.IAppVersionInfo o) {
                        update(o);
                    }

                    public void update(IAppVersionManager.IAppVersionInfo value) {
                                // Null emissions are ignored. Otherwise the flag is true when the
                                // emitted version code exceeds the installed APK code or the
                                // update component reported a new version. For example, emitted
                                // 120 against installed 118 gives true, and 118 against 118 gives
                                // true only if hasNewVersion was true.
                                if (value != null) {
                                    getView().onShowHaveNewAppVersion(value.getVersionCode() > appStaticConfig.getApkVersionCode() || hasNewVersion);
                                }
                    }
                }));

        loadData();
    }

    void subscribeUnreadMessageCount() {
        addSubscription(appInfoBridge.observeUnreadMsgCount().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer unreadMsgCount) {
                update(unreadMsgCount);
            }

            public void update(Integer unreadMsgCount) {
                // Null and 0 both mean no unread messages, while for example 3 shows the
                // indicator.
                boolean hasUnreadMsg = unreadMsgCount != null && unreadMsgCount != 0;
                getView().onShowHaveUnreadMessage(hasUnreadMsg);
            }
        }));
    }

    @Override
    protected void onBeforeViewDestroy() {
        // Only the set-count subscriptions from loadData are cleared here; the others were handed
        // to addSubscription.
        super.onBeforeViewDestroy();
        subscriptions.clear();
    }
}
