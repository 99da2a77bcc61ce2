// Stand-in for the app shell's contract library: the subscriber that logs errors.
package com.xingheng.contract.rxjava1;

import android.util.Log;

import rx.Subscriber;

public abstract class ESSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        Log.e("ESSubscriber", "request failed", e);
    }
}
