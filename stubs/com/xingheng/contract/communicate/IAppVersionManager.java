// Stand-in for the app shell's contract library: the app's remote version.
package com.xingheng.contract.communicate;

import android.content.Context;

import rx.Observable;

public interface IAppVersionManager {

    /** Emits the current remote version on subscribe and again on each change. */
    Observable<IAppVersionInfo> observeAppVersion();

    void checkAppVersion(Context context);

    interface IAppVersionInfo {
        int getVersionCode();
    }
}
