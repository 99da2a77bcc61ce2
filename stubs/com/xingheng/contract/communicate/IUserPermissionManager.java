// Stand-in for the app shell's contract library: what the user has bought.
package com.xingheng.contract.communicate;

import rx.Observable;

public interface IUserPermissionManager {

    /** Emits the current permission on subscribe and again on each change. */
    Observable<IUserPermission> observeUserPermission();

    interface IUserPermission {
        boolean isTopicVip();

        boolean havePrivateService();
    }
}
