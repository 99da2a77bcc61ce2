/*
 * Turns a stream of live-item lists into one sorted list, and attaches replay records to each item
 * whose end time is at least an hour in the past. call flattens each incoming list in order, then
 * looks up the records for up to four items at a time. The items are then collected with
 * toSortedList, so a single list is emitted only after the upstream completes. fetchRecords wraps
 * the callback-based downloader in an Observable that always emits exactly one value before it
 * completes. A failed or cancelled lookup therefore leaves the item in the output with a null
 * record list instead of ending the stream.
 */
package com.sytatia.hushi.course.live;

import android.content.Context;

import com.xingheng.contract.IAppStaticConfig;
import com.xingheng.contract.bokecc.AbsInfoDownloader;
import com.xingheng.contract.bokecc.BokeccLiveReplayDownloader;
import com.xingheng.contract.bokecc.BokeccLiveReplayInfo;
import com.xingheng.contract.bokecc.BokeccLiveReplayRequestParams;
import com.xingheng.shell_basic.bean.LivePageBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class LiveReplayRecordsTransformer implements Observable.Transformer<List<LivePageBean.LiveItemBean>, List<LivePageBean.LiveItemBean>> {
    /**
     * Shared by every fetchRecords call of this instance; it is built once in the constructor from
     * the injected context, config and HTTP client.
     */
    private final BokeccLiveReplayDownloader downloader;

    @Inject
    public LiveReplayRecordsTransformer(Context context, IAppStaticConfig appStaticConfig, OkHttpClient okHttpClient) {
        downloader =new BokeccLiveReplayDownloader(context, appStaticConfig, okHttpClient);
    }

    @Override
    public Observable<List<LivePageBean.LiveItemBean>> call(Observable<List<LivePageBean.LiveItemBean>> listObservable) {
        // concatMap keeps the lists in upstream order and emits their items one by one, so items
        // from all lists end up in the same final sorted list.
        return listObservable.concatMap(new Func1<List<LivePageBean.LiveItemBean>, Observable<LivePageBean.LiveItemBean>>() {
            @Override
            public Observable<LivePageBean.LiveItemBean> call(List<LivePageBean.LiveItemBean> liveItemBeen) {
                return Observable.from(liveItemBeen);
            }
        }).flatMap(new Func1<LivePageBean.LiveItemBean, Observable<LivePageBean.LiveItemBean>>() {
            @Override
            public Observable<LivePageBean.LiveItemBean> call(final LivePageBean.LiveItemBean liveItemBean) {
                // Items that ended less than an hour ago skip the lookup, and so do items ending
                // in the future, where the difference is negative. Example: an item that ended 30
                // minutes ago gives 1,800,000 ms, which is below the 3,600,000 ms limit, so it
                // passes through unchanged.
                if (System.currentTimeMillis() - liveItemBean.getEndTime() < TimeUnit.HOURS.toMillis(1)) {
                    return Observable.just(liveItemBean);
                } else {
                    // Both sides emit exactly one value, so the zip fires once and stores the
                    // fetched list, possibly null, on the same item it returns.
                    return Observable.just(liveItemBean).zipWith(fetchRecords(liveItemBean), new Func2<LivePageBean.LiveItemBean, List<BokeccLiveReplayInfo.RecordsBean>, LivePageBean.LiveItemBean>() {
                        @Override
                        public LivePageBean.LiveItemBean call(LivePageBean.LiveItemBean liveItemBean, List<BokeccLiveReplayInfo.RecordsBean> recordsBeen) {
                            liveItemBean.setRecordsBeanList(recordsBeen);
                            return liveItemBean;
                        }
                    });
                }
            }
        }, 4).toSortedList();
    }

    /**
     * Loads the replay records of a live item, searching two hours before its start and after its end.
     * Emits null when the request fails or is cancelled.
     *
     * @param liveItemBean the live item whose replays are requested
     */
    Observable<List<BokeccLiveReplayInfo.RecordsBean>> fetchRecords(final LivePageBean.LiveItemBean liveItemBean){
        return Observable.create(new Observable.OnSubscribe<List<BokeccLiveReplayInfo.RecordsBean>>() {
            @Override
            public void call(final Subscriber<? super List<BokeccLiveReplayInfo.RecordsBean>> subscriber) {
                // The search window is widened by two hours on each side. For example, a live item
                // running from 10:00 to 11:00 is searched from 08:00 to 13:00 (all in epoch
                // milliseconds).
                BokeccLiveReplayRequestParams params = new BokeccLiveReplayRequestParams(liveItemBean.getAddress(), liveItemBean.getStartTime() - TimeUnit.HOURS.toMillis(2), liveItemBean.getEndTime() + TimeUnit.HOURS.toMillis(2));
                // The item id, as a string, serves as the downloader id passed back to each
                // listener callback.
                downloader.load(null, String.valueOf(liveItemBean.getId()), params, new AbsInfoDownloader.Listener<BokeccLiveReplayInfo>() {

                    @Override
                    public void onComplete(BokeccLiveReplayInfo obj, String downloaderId) {
                        // Each callback checks isUnsubscribed first, so nothing is emitted to a
                        // subscriber that has already gone away.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(obj.getRecords());
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onCancel(String downloaderId) {
                        if (!subscriber.isUnsubscribed()) {
                            // Cancel and fail emit null and complete instead of raising an error,
                            // so one bad lookup does not end the whole flatMap.
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onFail(String downloaderId) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    }
                });
                subscriber.onStart();
            }
        });
    }


}
