/*
 * Robolectric tests of the discover tab. showDiscover opens HomeActivity, moves its pager to page
 * 1 and finds DiscoverFragment. The state helper reads which child of the fragment's
 * StateFrameLayout is visible to tell loading, content or an error label. The fragment fetches a
 * page address from the server and loads it in an X5WebView, whose inner system WebView the tests
 * inspect through Robolectric shadows. The tests cover the loading state while the fetch is held
 * on a TestScheduler, destruction of the web view on recreate, which links stay in the web view,
 * and retrying after a failed fetch.
 */
package com.sytatia.hushi.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pokercc.views.StateFrameLayout;
import com.sytatia.hushi.R;
import com.sytatia.hushi.Screens;
import com.xingheng.app_foundation.webview.X5WebView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stub.host.HomeActivity;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * This is the error label's text. state() returns it when that label is shown, and tapping the
     * label retries the fetch.
     */
    private static final String NET_ERROR = "网络错误，点击重试";
    /**
     * Records the activities the app starts, for getNextStartedActivity.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @After
    public void restore() throws Exception {
        // Without this reset, the held TestScheduler would stay installed for later tests and
        // their fetches would never run.
        RxJavaHooks.reset();
        Screens.server();
    }

    @Test
    public void discoverPageLoadsTheAddressTheServerGives() throws Exception {
        // Holds the fetch until the loading state has been seen.
        TestScheduler io = new TestScheduler();
        // Every request for the IO scheduler gets the test scheduler, so nothing scheduled there
        // runs until triggerActions is called.
        RxJavaHooks.setOnIOScheduler(s -> io);
        String page = Screens.server().url() + "/discover/index.html";
        DiscoverFragment discover = showDiscover();
        StateFrameLayout state = discover.getView().findViewById(R.id.state_layout);

        // This is checked before the fetch runs, so the loading state is certain to be showing.
        assertEquals("LOADING", state(state));
        io.triggerActions();
        Screens.await(() -> "CONTENT".equals(state(state)));
        // The page loaded is the address the server returned.
        assertEquals(page, shadowOf(webView(discover)).getLastLoadedUrl());

        // The web view goes with the fragment's view, as on a configuration change.
        WebView web = webView(discover);
        // Recreating the activity tears down the fragment's view, and idling the main looper runs
        // the pending work.
        discover.requireActivity().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).wasDestroyCalled());
        // The field is cleared as well, so the fragment keeps no reference to the destroyed view.
        assertNull(discover.webView);
    }

    @Test
    public void onlyTheFetchedAddressStaysInTheWebView() throws Exception {
        String page = Screens.server().url() + "/discover/index.html";
        DiscoverFragment discover = showDiscover();
        Screens.await(() -> "CONTENT".equals(state(discover.getView().findViewById(R.id.state_layout))));
        WebView web = webView(discover);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // false means the web view loads the fetched address itself, and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(web, page));
        assertNull(app.getNextStartedActivity());
        String other = "https://example.org/article?id=7";
        // Any other address is taken out of the web view and sent to an ACTION_VIEW intent, with
        // that address as its data.
        assertTrue(client.shouldOverrideUrlLoading(web, other));
        Intent browser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());
    }

    @Test
    public void failedFetchShowsErrorAndTapFetchesAgain() throws Exception {
        String page = Screens.server().url() + "/discover/index.html";
        MockWebServer failing = new MockWebServer();
        // The dispatcher answers every request with 500, however many the fragment makes. An
        // enqueued response would serve only one request.
        failing.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        failing.start();
        try {
            // Sends the app's requests to the failing server.
            System.setProperty(StubServer.SETTING, failing.url("/").toString());
            DiscoverFragment discover = showDiscover();
            StateFrameLayout state = discover.getView().findViewById(R.id.state_layout);
            Screens.await(() -> NET_ERROR.equals(state(state)));

            // Switching back to the working server before the tap lets the retry succeed.
            Screens.server();
            // The shown child is the error label, and tapping it starts a new fetch.
            shownChild(state).performClick();
            Screens.await(() -> "CONTENT".equals(state(state)));
            assertEquals(page, shadowOf(webView(discover)).getLastLoadedUrl());
        } finally {
            // This sits in finally so the server stops even when an assertion fails.
            failing.shutdown();
        }
    }

    private static DiscoverFragment showDiscover() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // This is the first child of the activity's content view; its own first child is the home
        // ViewPager.
        ViewGroup home = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewPager) home.getChildAt(0)).setCurrentItem(1, false);
        // Lets the main looper run its queued work so the fragment is attached and its view
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.fragment(activity.getSupportFragmentManager(), DiscoverFragment.class);
    }

    /** The system web view inside the X5 view that the fragment added. */
    private static WebView webView(DiscoverFragment discover) {
        FrameLayout container = discover.getView().findViewById(R.id.container);
        // The cast requires getView to return a system WebView in this setup.
        return (WebView) ((X5WebView) container.getChildAt(0)).getView();
    }

    private static View shownChild(StateFrameLayout state) {
        // Stays null when no child is visible.
        View shown = null;
        for (int i = 0; i < state.getChildCount(); i++) {
            if (state.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Fails if two state children are visible at the same time.
                assertNull("one state at a time", shown);
                shown = state.getChildAt(i);
            }
        }
        return shown;
    }

    /** LOADING, CONTENT, or the text of the shown state label. */
    private static String state(StateFrameLayout state) {
        View shown = shownChild(state);
        if (shown instanceof ProgressBar) {
            return "LOADING";
        }
        if (shown != null && shown.getId() == R.id.container) {
            return "CONTENT";
        }
        // Any other shown view gives its text if it is a TextView, or its toString otherwise. When
        // nothing is shown, the result is "null".
        return shown instanceof TextView ? ((TextView) shown).getText().toString() : String.valueOf(shown);
    }
}
