/*
 * Tests the book list on screen and the book presenter on its own. The screen test waits for rows,
 * then checks prices, the struck-through original price, the hot badge's position, and the click
 * that opens a book. The presenter tests feed JSON through FakeApi into a recording view and check
 * the states and data it receives.
 */
package com.sytatia.hushi.course.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.pokercc.views.StateFrameLayout;
import com.sytatia.hushi.FakeApi;
import com.sytatia.hushi.R;
import com.sytatia.hushi.Screens;
import com.sytatia.hushi.course.CourseFragment;
import com.xingheng.shell_basic.bean.CourseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.host.HomeActivity;
import stub.host.HostApp;
import stub.host.HostNavigator;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

    @Test
    public void listsBooksWithPricesAndOpensThem() throws Exception {
        Screens.server();
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        CourseFragment course = Screens.fragment(activity.getSupportFragmentManager(), CourseFragment.class);
        BookFragment books = Screens.fragment(course.getChildFragmentManager(), BookFragment.class);
        RecyclerView list = books.getView().findViewById(R.id.recrycler_view);
        // Waits for at least two rows, since the first two are inspected next.
        Screens.await(() -> list.getChildCount() > 1);

        // The first row must show exactly the name, the buyer count and one price; any extra
        // visible text fails the comparison.
        assertEquals("discount 100 hides the original price",
                Arrays.asList("护士资格考试指导教材", "420人已购买", "￥58.0"), Screens.visibleTexts(list.getChildAt(0)));
        View discounted = list.getChildAt(1);
        assertEquals(Arrays.asList("护士资格考试历年真题", "233人已购买", "￥80.0", "￥100.0"), Screens.visibleTexts(discounted));
        Spanned origin = (Spanned) ((TextView) discounted.findViewById(R.id.tv_origin_price)).getText();
        // Exactly one strikethrough span must cover the original price text.
        assertEquals(1, origin.getSpans(0, origin.length(), StrikethroughSpan.class).length);

        // The third row may lie off screen, so it is scrolled into view and awaited before use.
        list.scrollToPosition(2);
        Screens.await(() -> list.findViewHolderForAdapterPosition(2) != null);
        View hot = list.findViewHolderForAdapterPosition(2).itemView;
        View badge = hot.findViewById(R.id.ib_ishot);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge's right edge must not pass the title's left edge, while the discounted row's
        // title starts at 0.
        assertTrue("the hot badge stands before the name", badge.getRight() <= hot.findViewById(R.id.tv_title).getLeft());
        assertEquals(0, discounted.findViewById(R.id.tv_title).getLeft());

        discounted.performClick();
        // Clicking the discounted row must open the shop-book page with bookId "32".
        Intent book = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HostNavigator.PAGE + "shopBook", book.getAction());
        assertEquals("32", book.getStringExtra("bookId"));
    }

    @Test
    public void presenterShowsEmptyWithoutPricesAndNetErrorOnFailure() {
        // An empty price list gives LOADING then EMPTY and no render, even though books are
        // present.
        RecordingView empty = load("{\"prices\":[],\"books\":[{\"id\":1}]}");
        assertEquals(Arrays.asList(StateFrameLayout.ViewState.LOADING, StateFrameLayout.ViewState.EMPTY), empty.states);
        assertNull(empty.books);

        RecordingView failed = load(null);
        // Null JSON makes FakeApi fail, so the second state is NET_ERROR.
        assertEquals(StateFrameLayout.ViewState.NET_ERROR, failed.states.get(1));

        // With price 7 and one vip catalog, the presenter must show CONTENT and pass the base path
        // through. It must also stamp price id "7" onto catalog 3, which the test reads back
        // through the fake's shared object.
        RecordingView content = load("{\"basepath\":\"http://img/\",\"prices\":[{\"id\":7}],\"books\":[{\"id\":1}],"
                + "\"vips\":[{\"price\":{\"id\":7},\"catalogs\":[{\"id\":3}]}]}");
        assertEquals(StateFrameLayout.ViewState.CONTENT, content.states.get(1));
        assertEquals("http://img/", content.shopHost);
        assertEquals(1, content.books.get(0).getId());
        assertEquals("7", content.api.courseInfo.getVips().get(0).getCatalogs().get(0).getPriceId());
    }

    private static RecordingView load(String json) {
        RecordingView view = new RecordingView();
        view.api = new FakeApi(json);
        // The presenter is built directly and its injected fields are set by hand, so no component
        // is needed.
        BookPresenter presenter = new BookPresenter(RuntimeEnvironment.getApplication(), view);
        presenter.apiService = view.api;
        presenter.appInfoBridge = ((HostApp) RuntimeEnvironment.getApplication()).getAppInfoBridge();
        presenter.loadData();
        // Waits on the main looper for exactly two states, LOADING and the final one. Any third
        // state would go unchecked.
        Screens.await(() -> view.states.size() == 2);
        return view;
    }

    /**
     * Records every state in order and keeps the data from the last render.
     */
    static class RecordingView implements BookContract.BookView {
        final List<StateFrameLayout.ViewState> states = new ArrayList<>();
        String shopHost;
        List<CourseInfo.BooksBean> books;
        FakeApi api;

        @Override
        public void onShowViewStatus(StateFrameLayout.ViewState viewState) {
            states.add(viewState);
        }

        @Override
        public void onRenderView(String shopHost, List<CourseInfo.BooksBean> newData) {
            this.shopHost = shopHost;
            books = newData;
        }
    }
}
