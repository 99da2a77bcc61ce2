// Stand-in for the app shell's contract library: the MVP presenter of a fragment.
package com.xingheng.contract.mvp;

import android.content.Context;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Lives as long as its fragment; the fragment reports its view's creation and destruction.
 */
public abstract class BaseFragmentPresenter<V extends BaseView> {
    private final Context context;
    private final V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public BaseFragmentPresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    protected Context getContext() {
        return context;
    }

    protected V getView() {
        return view;
    }

    /** Held until the view is destroyed. */
    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void onViewCreated() {
    }

    /** Unsubscribes all that addSubscription collected; the presenter can subscribe again. */
    protected void onBeforeViewDestroy() {
        subscriptions.clear();
    }
}
