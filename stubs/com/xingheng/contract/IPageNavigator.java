// Stand-in for the app shell's contract library: the shell's page navigation.
package com.xingheng.contract;

import android.content.Context;

public interface IPageNavigator {

    void startCourseShopGuide(Context context, String priceId, String catalogId, String videoId);

    void startMyCourse(Context context);

    void startShopBook(Context context, String bookId);

    /** Opens a live room, or its replay player once the live has ended. */
    void startLive(Context context, String liveId, String roomId, String castStatus);

    void startBrowser(Context context, String url);

    void startMessageCenter(Context context);

    void startSetting(Context context);

    void start_login(Context context);

    void startModifyUserInfo(Context context);

    void startChatWithService(Context context);

    void startBookOrder(Context context);

    void start_yaoqinghaoyou(Context context);

    void start_dailijiameng(Context context);

    void start_shoucang(Context context);

    void start_cuoti(Context context);

    void start_biji(Context context);

    void start_videoDownloaded(Context context);
}
