// Stand-in for the app shell's contract library: an asynchronous info download.
package com.xingheng.contract.bokecc;

public abstract class AbsInfoDownloader<T, P> {

    /**
     * Starts loading; the listener hears once, from a background thread.
     *
     * @param tag the request's tag (may be null)
     */
    public abstract void load(Object tag, String downloaderId, P params, Listener<T> listener);

    public interface Listener<T> {
        void onComplete(T obj, String downloaderId);

        void onCancel(String downloaderId);

        void onFail(String downloaderId);
    }
}
