// Stand-in for the exam app's shell: its page navigator, one Intent per page.
package stub.host;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xingheng.contract.IPageNavigator;

/**
 * Starts an Intent whose action names the page ({@link #PAGE} + name), its extras holding the
 * arguments; the browser is an ACTION_VIEW of the address.
 */
public class HostNavigator implements IPageNavigator {
    public static final String PAGE = "stub.host.page.";

    private static void start(Context context, String page, String... extras) {
        Intent intent = new Intent(PAGE + page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        context.startActivity(intent);
    }

    @Override
    public void startCourseShopGuide(Context context, String priceId, String catalogId, String videoId) {
        start(context, "courseShopGuide", "priceId", priceId, "catalogId", catalogId, "videoId", videoId);
    }

    @Override
    public void startMyCourse(Context context) {
        start(context, "myCourse");
    }

    @Override
    public void startShopBook(Context context, String bookId) {
        start(context, "shopBook", "bookId", bookId);
    }

    @Override
    public void startLive(Context context, String liveId, String roomId, String castStatus) {
        start(context, "live", "liveId", liveId, "roomId", roomId, "castStatus", castStatus);
    }

    /** The list of live replays, opened from the course screen's menu. */
    public void startLiveReplay(Context context) {
        start(context, "liveReplay");
    }

    @Override
    public void startBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void startMessageCenter(Context context) {
        start(context, "messageCenter");
    }

    @Override
    public void startSetting(Context context) {
        start(context, "setting");
    }

    @Override
    public void start_login(Context context) {
        start(context, "login");
    }

    @Override
    public void startModifyUserInfo(Context context) {
        start(context, "modifyUserInfo");
    }

    @Override
    public void startChatWithService(Context context) {
        start(context, "chatWithService");
    }

    @Override
    public void startBookOrder(Context context) {
        start(context, "bookOrder");
    }

    @Override
    public void start_yaoqinghaoyou(Context context) {
        start(context, "yaoqinghaoyou");
    }

    @Override
    public void start_dailijiameng(Context context) {
        start(context, "dailijiameng");
    }

    @Override
    public void start_shoucang(Context context) {
        start(context, "shoucang");
    }

    @Override
    public void start_cuoti(Context context) {
        start(context, "cuoti");
    }

    @Override
    public void start_biji(Context context) {
        start(context, "biji");
    }

    @Override
    public void start_videoDownloaded(Context context) {
        start(context, "videoDownloaded");
    }
}
