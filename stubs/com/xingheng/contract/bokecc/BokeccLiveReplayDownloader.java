// Stand-in for the app shell's contract library: loads a live room's replay records.
package com.xingheng.contract.bokecc;

import android.content.Context;

import com.google.gson.Gson;
import com.xingheng.contract.IAppStaticConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the replay API for the records of a room within a time window.
 */
public class BokeccLiveReplayDownloader extends AbsInfoDownloader<BokeccLiveReplayInfo, BokeccLiveReplayRequestParams> {
    static final String REPLAY_API = "https://replay.example/api/replay/records";

    private final OkHttpClient okHttpClient;

    public BokeccLiveReplayDownloader(Context context, IAppStaticConfig appStaticConfig, OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public void load(Object tag, final String downloaderId, BokeccLiveReplayRequestParams params,
                     final Listener<BokeccLiveReplayInfo> listener) {
        HttpUrl url = HttpUrl.get(REPLAY_API).newBuilder()
                .addQueryParameter("roomid", params.roomId)
                .addQueryParameter("starttime", String.valueOf(params.startTime))
                .addQueryParameter("endtime", String.valueOf(params.endTime))
                .build();
        okHttpClient.newCall(new Request.Builder().url(url).tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    listener.onCancel(downloaderId);
                } else {
                    listener.onFail(downloaderId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                BokeccLiveReplayInfo info = null;
                try {
                    if (response.isSuccessful()) {
                        info = new Gson().fromJson(response.body().charStream(), BokeccLiveReplayInfo.class);
                    }
                } catch (RuntimeException e) {
                    info = null;
                } finally {
                    response.close();
                }
                if (info == null) {
                    listener.onFail(downloaderId);
                } else {
                    listener.onComplete(info, downloaderId);
                }
            }
        });
    }
}
