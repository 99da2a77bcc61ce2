/*
 * Robolectric tests for the course screen's live tab and the live data behind it. The first test
 * opens HomeActivity, reaches LiveFragment inside CourseFragment, lays out its RecyclerView and
 * checks the month dividers, the state labels and the intent a tapped row starts. The other tests
 * build LiveItemBean objects from JSON with the live helper. They check how LiveAdapter groups
 * lives under dividers, how each bean's status follows from its times, order flag and replay
 * records, and how LiveReplayRecordsTransformer looks up replays against a MockWebServer. Tests
 * that send requests to a mock through the StubServer.SETTING property rely on Screens.server() to
 * send them back afterwards.
 */
package com.sytatia.hushi.course.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytatia.hushi.R;
import com.sytatia.hushi.Screens;
import com.sytatia.hushi.course.CourseFragment;
import com.sytatia.hushi.course.adapter.LiveAdapter;
import com.xingheng.contract.bokecc.BokeccLiveReplayInfo;
import com.xingheng.shell_basic.bean.LivePageBean.LiveItemBean;
import com.xingheng.shell_basic.bean.LivePageBean.TeachCastStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stub.host.HomeActivity;
import stub.host.HostApp;
import stub.host.HostNavigator;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * One hour in milliseconds (3,600,000). Start and end times are placed around the current
     * clock in multiples of this.
     */
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    @After
    public void restoreStandInServer() throws Exception {
        // JUnit runs this even when a test fails, so a mock address set by that test cannot carry
        // over into the next one.
        Screens.server();
    }

    @Test
    public void liveTabListsLivesByMonthWithTheirStatesAndOpensTheTappedLive() throws Exception {
        // Called before the activity exists, so the live list is fetched from this server.
        Screens.server();
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        CourseFragment course = Screens.fragment(activity.getSupportFragmentManager(), CourseFragment.class);
        LiveFragment live = Screens.fragment(course.getChildFragmentManager(), LiveFragment.class);
        RecyclerView rows = live.mRecyclerView;
        // The adapter is set only once the list has loaded, so the test waits for it before
        // reading any rows.
        Screens.await(() -> rows.getAdapter() != null);
        // An exact size of 1080 by 50,000 pixels is tall enough to lay out every row, so each
        // position gets a view holder. findViewHolderForAdapterPosition gives null for a row that
        // was never laid out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50_000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 50_000);

        // This data holds the divider items between the lives, not just the lives.
        List<LiveItemBean> data = ((LiveAdapter) rows.getAdapter()).getData();
        List<String> dividers = new ArrayList<>();
        List<String> expectedDividers = new ArrayList<>();
        Map<Integer, View> rowById = new HashMap<>();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            LiveItemBean item = data.get(i);
            // Any view type other than 1 is a month divider, and its label is recorded in list
            // order.
            if (item.getViewType() != 1) {
                dividers.add(item.getMonth());
                continue;
            }
            // This is the divider label each live should fall under: its start month as two digits
            // plus 月. A start in March gives "03月".
            String month = new SimpleDateFormat("MM", Locale.getDefault()).format(new Date(item.getStartTime())) + "月";
            // Only first occurrences are kept. The equality check below therefore also requires
            // one divider per month, in list order, with each month's lives kept together. A month
            // that appeared again later would add a second divider and fail the check.
            if (!expectedDividers.contains(month)) {
                expectedDividers.add(month);
            }
            // This depends on the layout step above; without it the holder would be null.
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            rowById.put(item.getId(), row);
            labels.add(((TextView) row.findViewById(R.id.tv_teach_state)).getText().toString());
        }
        assertTrue("lives span two months: " + dividers, dividers.size() >= 2);
        assertEquals(expectedDividers, dividers);
        // The map is keyed by id, so this means nine lives with distinct ids.
        assertEquals(9, rowById.size());
        // Each of the five state labels must appear on at least one row.
        assertTrue(labels.toString(), labels.containsAll(Arrays.asList("已预约", "未预约", "正在直播", "回放录制中", "看回放")));
        // id 107 ended with replays and has a test topic: only the more icon, no text.
        TextView topic = rowById.get(107).findViewById(R.id.tv_teach_state);
        assertEquals("", topic.getText().toString());
        assertEquals(R.drawable.hs_ic_teachcast_more, shadowOf(topic.getBackground()).getCreatedFromResId());

        // Tapping a live row starts the host's live page. The live's id, room and cast status name
        // are passed as string extras.
        rowById.get(102).performClick();
        // Robolectric records every started intent, and this call takes the next one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HostNavigator.PAGE + "live", started.getAction());
        assertEquals("102", started.getStringExtra("liveId"));
        assertEquals("room-2", started.getStringExtra("roomId"));
        assertEquals("LIVING", started.getStringExtra("castStatus"));
    }

    @Test
    public void adapterPutsAMonthDividerBeforeEachMonthAndMarksEachMonthsLastLive() {
        // Two lives fall in January and one in February, each an hour long. A resizable ArrayList
        // is needed because the adapter inserts dividers into this same list. Arrays.asList on its
        // own is fixed-size and would throw on insert.
        List<LiveItemBean> list = new ArrayList<>(Arrays.asList(
                live(1, date(0, 10), date(0, 10) + HOUR, false),
                live(2, date(0, 20), date(0, 20) + HOUR, false),
                live(3, date(1, 5), date(1, 5) + HOUR, false)));

        // Constructing the adapter is enough to regroup the list; the adapter and its empty click
        // listener are not used again.
        new LiveAdapter(list, (item, view) -> { });

        List<String> rows = new ArrayList<>();
        for (LiveItemBean item : list) {
            // "viewType:month" for a divider, "viewType:id" for a live, " last" when month-last.
            rows.add(item.getViewType() + ":" + (item.getViewType() == 0 ? item.getMonth() : item.getId())
                    + (item.isMonthLastItem() ? " last" : ""));
        }
        // Trace: a divider for 01月, then live 1, then live 2 marked last in January. After that
        // come a divider for 02月 and live 3, marked last in February.
        assertEquals(Arrays.asList("0:01月", "1:1", "1:2 last", "0:02月", "1:3 last"), rows);
    }

    @Test
    public void castStatusFollowsStartEndOrderAndReplayRecords() {
        // Offsets of an hour or more keep each case well away from the exact start and end. The
        // clock moving during the test therefore cannot change the result.
        long now = System.currentTimeMillis();
        // A live that has not started yet is ORDERED or NOT_ORDER depending only on the order
        // flag.
        assertEquals(TeachCastStatus.ORDERED, live(1, now + HOUR, now + 2 * HOUR, true).getTeachCastStatus());
        assertEquals(TeachCastStatus.NOT_ORDER, live(1, now + HOUR, now + 2 * HOUR, false).getTeachCastStatus());
        // A live that started an hour ago and ends in an hour is LIVING, here with order set to
        // true.
        assertEquals(TeachCastStatus.LIVING, live(1, now - HOUR, now + HOUR, true).getTeachCastStatus());

        LiveItemBean ended = live(1, now - 2 * HOUR, now - HOUR, true);
        // An ended live with no records set is PLAY_BACK_PREPARING, and an empty list counts the
        // same. One record makes it PLAY_BACK_READY.
        assertEquals(TeachCastStatus.PLAY_BACK_PREPARING, ended.getTeachCastStatus());
        ended.setRecordsBeanList(Collections.emptyList());
        assertEquals(TeachCastStatus.PLAY_BACK_PREPARING, ended.getTeachCastStatus());
        ended.setRecordsBeanList(Collections.singletonList(new BokeccLiveReplayInfo.RecordsBean()));
        assertEquals(TeachCastStatus.PLAY_BACK_READY, ended.getTeachCastStatus());
    }

    @Test
    public void replayRecordsAreLookedUpOnlyForLivesEndedOverAnHourAgo() throws Exception {
        long now = System.currentTimeMillis();
        // This live ended half an hour ago, which is within the hour, so no lookup is made for it.
        LiveItemBean recent = live(1, now - 2 * HOUR, now - HOUR / 2, false);
        // This live ended three hours ago, so its replay records are requested.
        LiveItemBean old = live(2, now - 4 * HOUR, now - 3 * HOUR, false);
        try (MockWebServer mock = new MockWebServer()) {
            // The body holds one record, which is enough to move the old live to PLAY_BACK_READY.
            mock.enqueue(new MockResponse().setBody("{\"records\":[{\"id\":\"r\",\"startTime\":1,\"endTime\":2}]}"));
            System.setProperty(StubServer.SETTING, mock.url("/").toString());

            List<LiveItemBean> out = transform(recent, old);

            // The lives are passed as recent, old but come back with old first; old both starts
            // and ends earlier.
            assertEquals(Arrays.asList(old, recent), out);
            assertEquals(TeachCastStatus.PLAY_BACK_PREPARING, recent.getTeachCastStatus());
            assertEquals(TeachCastStatus.PLAY_BACK_READY, old.getTeachCastStatus());
            // Only the old live causes a request.
            assertEquals(1, mock.getRequestCount());
            RecordedRequest request = mock.takeRequest();
            // The roomid parameter is the live's address. The time window is widened by two hours
            // on each side: old starts four hours ago, so starttime is six hours before now.
            assertEquals("room-2", request.getRequestUrl().queryParameter("roomid"));
            assertEquals(String.valueOf(old.getStartTime() - 2 * HOUR), request.getRequestUrl().queryParameter("starttime"));
            assertEquals(String.valueOf(old.getEndTime() + 2 * HOUR), request.getRequestUrl().queryParameter("endtime"));
        }
    }

    @Test
    public void failedReplayLookupLeavesTheLiveWithoutRecordsInsteadOfFailing() throws Exception {
        long now = System.currentTimeMillis();
        LiveItemBean old = live(2, now - 4 * HOUR, now - 3 * HOUR, false);
        try (MockWebServer mock = new MockWebServer()) {
            // The only request, made for the old live, gets a 500 answer.
            mock.enqueue(new MockResponse().setResponseCode(500));
            System.setProperty(StubServer.SETTING, mock.url("/").toString());

            // The list still comes out and the lookup error is not passed on. single() would throw
            // if the observable had failed.
            assertEquals(Collections.singletonList(old), transform(old));
            // No records were set, so the live stays in the preparing state.
            assertEquals(TeachCastStatus.PLAY_BACK_PREPARING, old.getTeachCastStatus());
        }
    }

    private static List<LiveItemBean> transform(LiveItemBean... lives) {
        // The transformer uses the app's config and OkHttpClient. As the tests above show, its
        // requests reach the address set in StubServer.SETTING.
        HostApp app = (HostApp) RuntimeEnvironment.getApplication();
        LiveReplayRecordsTransformer transformer =
                new LiveReplayRecordsTransformer(app, app.getAppStaticConfig(), app.getOkHttpClient());
        // The whole list is emitted once, passed through the transformer, and the call blocks for
        // the result. single() throws unless exactly one list is emitted.
        return Observable.just(Arrays.asList(lives)).compose(transformer).toBlocking().single();
    }

    private static LiveItemBean live(int id, long start, long end, boolean order) {
        // Parsing JSON with Gson fills the fields the way a server reply would. The address is
        // "room-" followed by the id, and fields not in the JSON keep their defaults.
        return new Gson().fromJson(String.format(Locale.ROOT,
                "{\"id\":%d,\"address\":\"room-%d\",\"startTime\":%d,\"endTime\":%d,\"order\":%b}",
                id, id, start, end, order), LiveItemBean.class);
    }

    /** Noon on a day of 2024 in the default time zone; month is 0-based. */
    private static long date(int month, int day) {
        // Month 0 and month 1 give the 01月 and 02月 labels checked in the adapter test.
        return new GregorianCalendar(2024, month, day, 12, 0).getTimeInMillis();
    }
}
