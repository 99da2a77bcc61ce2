/*
 * Tests the hot course list on screen and its presenter on its own. The screen tests check the
 * first row, the clicks that open a course and the user's courses, a reload after the product
 * changes, and recovery from a network error. The presenter tests check how teachers and catalogs
 * are matched to prices, and the empty and error states.
 */
package com.sytatia.hushi.course.hotcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pokercc.views.StateFrameLayout;
import com.sytatia.hushi.FakeApi;
import com.sytatia.hushi.R;
import com.sytatia.hushi.Screens;
import com.sytatia.hushi.course.CourseFragment;
import com.xingheng.shell_basic.bean.CourseInfo;
import com.xingheng.shell_basic.bean.PricesBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.host.HomeActivity;
import stub.host.HostApp;
import stub.host.HostBridge;
import stub.host.HostNavigator;

@RunWith(RobolectricTestRunner.class)
public class HotCourseTest {

    @Test
    public void listsCoursesReloadsOnProductChangeAndOpensThem() throws Exception {
        Screens.server();
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        CourseFragment course = Screens.fragment(activity.getSupportFragmentManager(), CourseFragment.class);
        HotCourseFragment hot = Screens.fragment(course.getChildFragmentManager(), HotCourseFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.recrycler_view);
        // Waits until the first row exists before reading it.
        Screens.await(() -> list.getChildCount() > 0);

        View row = list.getChildAt(0);
        List<String> texts = Screens.visibleTexts(row);
        // The title starts with a full-width space, which the row's text must keep.
        assertEquals("　护士资格考试全程班（热销·含历年真题精讲）", texts.get(0));
        assertEquals("5321人在线学习", texts.get(1));
        // Five visible texts are expected: the title and learner count plus three more, which the
        // message ties to a cap of three teachers.
        assertEquals("at most three teachers", 5, texts.size());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ib_ishot).getVisibility());

        row.performClick();
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HostNavigator.PAGE + "courseShopGuide", guide.getAction());
        // The course click must carry price id "7" as a string extra.
        assertEquals("7", guide.getStringExtra("priceId"));
        hot.getView().findViewById(R.id.rl_my_course).performClick();
        assertEquals(HostNavigator.PAGE + "myCourse",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        HostBridge bridge = ((HostApp) RuntimeEnvironment.getApplication()).getAppInfoBridge();
        // Switching to an unknown product must reload and end empty, and switching back must
        // restore the list. This shows the presenter follows product changes.
        bridge.setProduct(new HostBridge.Product("UNKNOWN", "其他"));
        Screens.await(() -> Screens.visibleTexts(hot.getView()).contains("暂无内容"));
        bridge.setProduct(new HostBridge.Product("HUSHI", "护士资格"));
        Screens.await(() -> Screens.visibleTexts(hot.getView()).contains("5321人在线学习"));
    }

    @Test
    public void netErrorStopsTheSpinnerAndReloadLoadsAgain() throws Exception {
        Screens.server();
        // Points the client at a closed local port so the first load fails. The finally block
        // restores the server address for later tests.
        System.setProperty(stub.server.StubServer.SETTING, "http://127.0.0.1:1");
        try {
            HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
            CourseFragment course = Screens.fragment(activity.getSupportFragmentManager(), CourseFragment.class);
            HotCourseFragment hot = Screens.fragment(course.getChildFragmentManager(), HotCourseFragment.class);
            Screens.await(() -> Screens.visibleTexts(hot.getView()).contains("网络错误，点击重试"));
            // The spinner is forced on to check that the next non-LOADING state turns it off.
            hot.refreshLayout.setRefreshing(true);
            // Restores the working address before retrying, so the reload can succeed.
            Screens.server();
            // Clicks the state layout's last child, expected to be the error view, to trigger its
            // reload.
            hot.mStateLayout.getChildAt(hot.mStateLayout.getChildCount() - 1).performClick();
            Screens.await(() -> Screens.visibleTexts(hot.getView()).contains("5321人在线学习"));
            assertTrue(!hot.refreshLayout.isRefreshing());
        } finally {
            Screens.server();
        }
    }

    @Test
    public void presenterMatchesTeachersAndCatalogsToPrices() {
        // Price 7 has teachers a and b, price 9 has c, and price 11 has none. Only vip 7 carries
        // catalogs.
        String json = "{\"basepath\":\"http://img/\",\"prices\":[{\"id\":7},{\"id\":9},{\"id\":11}],"
                + "\"teachers\":[{\"id\":7,\"realname\":\"a\"},{\"id\":7,\"realname\":\"b\"},{\"id\":9,\"realname\":\"c\"}],"
                + "\"vips\":[{\"price\":{\"id\":7},\"catalogs\":[{\"id\":1},{\"id\":2}]},{\"price\":{\"id\":9}}]}";
        RecordingView view = load(json);

        assertEquals(StateFrameLayout.ViewState.CONTENT, view.states.get(view.states.size() - 1));
        List<PricesBean> prices = view.rendered;
        // Tracing the data: price 7 collects both of its teachers, price 9 gets c alone, and price
        // 11 gets an empty list.
        assertEquals(2, prices.get(0).getTeacherList().size());
        assertEquals("c", prices.get(1).getTeacherList().get(0).realname);
        // A price with no teachers gets an empty list rather than null, and still receives the
        // base path.
        assertTrue(prices.get(2).getTeacherList().isEmpty());
        assertEquals("http://img/", prices.get(2).getImgBaseUrl());
        CourseInfo info = view.api.courseInfo;
        // Catalog 2 under vip 7 is stamped with price id "7" as a string.
        assertEquals("7", info.getVips().get(0).getCatalogs().get(1).getPriceId());
    }

    @Test
    public void presenterShowsEmptyWithoutPricesAndNetErrorOnFailure() {
        RecordingView empty = load("{\"prices\":[],\"books\":[{\"id\":1}]}");
        // LOADING comes first because it is reported while subscribing, before the fake's result
        // is delivered.
        assertEquals(StateFrameLayout.ViewState.LOADING, empty.states.get(0));
        assertEquals(StateFrameLayout.ViewState.EMPTY, empty.states.get(1));
        assertNull(empty.rendered);

        RecordingView failed = load(null);
        assertEquals(StateFrameLayout.ViewState.NET_ERROR, failed.states.get(1));
        // A failed load must not call the render method at all.
        assertNull(failed.rendered);
    }

    private static RecordingView load(String json) {
        RecordingView view = new RecordingView();
        view.api = new FakeApi(json);
        HotCoursePresenter presenter = new HotCoursePresenter(RuntimeEnvironment.getApplication(), view);
        presenter.apiService = view.api;
        // The bridge is the host app's own, so product type and username come from it.
        presenter.appInfoBridge = ((HostApp) RuntimeEnvironment.getApplication()).getAppInfoBridge();
        presenter.loadData();
        // Two states mean the load has finished, either with its final state or an error.
        Screens.await(() -> view.states.size() == 2);
        return view;
    }

    /**
     * Keeps every state in order and the last rendered list, so the tests can check both.
     */
    static class RecordingView implements HotCourseContract.HotCourseView {
        final List<StateFrameLayout.ViewState> states = new ArrayList<>();
        List<PricesBean> rendered;
        FakeApi api;

        @Override
        public void onRenderView(List<PricesBean> list) {
            rendered = list;
        }

        @Override
        public void onShowViewStatus(StateFrameLayout.ViewState viewState) {
            states.add(viewState);
        }
    }
}
