// Stand-in for the app shell's contract library: the shell's user, product and count streams.
package com.xingheng.contract.communicate;

import android.support.v4.util.Pair;

import rx.Observable;

/**
 * Each stream emits its current value on subscribe and again on each change.
 */
public interface IAppInfoBridge extends IUserInfoManager, IProductInfoManager, IAppVersionManager,
        IUserPermissionManager {

    Observable<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>> observeUserAndProduct();

    Observable<Integer> observeWrongSetCount();

    Observable<Integer> observeCollectionSetCount();

    Observable<Integer> observeNoteSetCount();

    Observable<Integer> observeUnreadMsgCount();
}
