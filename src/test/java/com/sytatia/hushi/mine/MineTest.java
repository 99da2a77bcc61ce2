/*
 * Robolectric tests of the mine tab. showMine opens HomeActivity through an ActivityController,
 * moves the pager to page 2 and keeps MineFragment's view in mine; each test calls it first. The
 * tests change the host's state through HostBridge setters for the user, counts, permissions,
 * unread messages and remote version. They then check labels, counts, icons, menu items and the
 * update tip, and that taps start activities whose action is HostNavigator.PAGE plus a page name.
 * The main looper is idled after each change so posted updates apply before the checks.
 */
package com.sytatia.hushi.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytatia.hushi.R;
import com.sytatia.hushi.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import stub.host.HomeActivity;
import stub.host.HostApp;
import stub.host.HostBridge;
import stub.host.HostBridge.User;
import stub.host.HostNavigator;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The app, its bridge and its shadow all come from the same application. Bridge setters
     * therefore change what the fragment shows, and the shadow records the intents it starts.
     */
    private final HostApp host = (HostApp) RuntimeEnvironment.getApplication();
    private final HostBridge bridge = host.getAppInfoBridge();
    private final ShadowApplication app = shadowOf(host);
    /**
     * These are set by showMine and kept so a test can drive the lifecycle and find the page
     * again.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private ViewPager pager;
    private View mine;

    @Before
    public void setUp() throws Exception {
        // Called before each test so the server is ready before any screen loads.
        Screens.server();
    }

    @Test
    public void mineShowsAccountCountsAndOpensEachPage() {
        // Counts set before the screen opens still show as 0 while no one is logged in.
        bridge.setCounts(5, 6, 7);
        showMine();
        // The test waits for the account text, which appears only after loading.
        Screens.await(() -> "登录/注册".equals(text(R.id.tv_account)));
        assertEquals("", text(R.id.tv_profession));
        assertCounts("错题 0", "收藏 0", "笔记 0");

        // Logging in happens on the host's login page; coming back restarts this screen.
        controller.pause().stop();
        // The user changes while the activity is stopped, so only the restart can show it.
        bridge.setUser(new User("13800000000", "小护", null, true, false));
        // Restart, start and resume follow the same path as returning from the login page.
        controller.restart().start().resume();
        Screens.await(() -> "小护".equals(text(R.id.tv_account)));
        // The phone number, a bar, then the profession.
        assertEquals("13800000000 | 护士资格", text(R.id.tv_profession));
        // Counts appear once a user is logged in.
        assertCounts("错题 5", "收藏 6", "笔记 7");

        // These are parallel arrays: the row at index i should open the page named at index i.
        int[] rows = {R.id.rl_wrong, R.id.rl_collection, R.id.rl_notes, R.id.rl_download,
                R.id.rl_order_list, R.id.rl_qq_consult, R.id.rl_share, R.id.rl_agent};
        String[] pages = {"cuoti", "shoucang", "biji", "videoDownloaded",
                "bookOrder", "chatWithService", "yaoqinghaoyou", "dailijiameng"};
        for (int i = 0; i < rows.length; i++) {
            tap(rows[i]);
            assertEquals(HostNavigator.PAGE + pages[i], nextPage());
        }
        // Toolbar actions are fired through the menu, as a tap on them would be.
        Menu menu = ((Toolbar) mine.findViewById(R.id.toolbar_mime)).getMenu();
        menu.performIdentifierAction(R.id.action_message, 0);
        assertEquals(HostNavigator.PAGE + "messageCenter", nextPage());
        menu.performIdentifierAction(R.id.action_setting, 0);
        assertEquals(HostNavigator.PAGE + "setting", nextPage());
        tap(R.id.rl_product_update);
        // When there is no newer version, a toast appears instead of a page opening.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // With both permission flags true, the vip and service icons show and the share row is
        // gone.
        bridge.setUserPermission(true, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("vip icon", View.VISIBLE, mine.findViewById(R.id.iv_vip_icon).getVisibility());
        assertEquals("service icon", View.VISIBLE, mine.findViewById(R.id.iv_has_service).getVisibility());
        assertEquals("share row", View.GONE, mine.findViewById(R.id.rl_share).getVisibility());
    }

    @Test
    public void unreadMessagesSwapTheMessageIcon() {
        showMine();
        Menu menu = ((Toolbar) mine.findViewById(R.id.toolbar_mime)).getMenu();
        // An unread count of 3 hides the plain message item and shows the new-message item;
        // setting it to 0 swaps them back.
        bridge.setUnreadMsgCount(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.findItem(R.id.action_message).isVisible());
        assertTrue(menu.findItem(R.id.action_message_new).isVisible());

        bridge.setUnreadMsgCount(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.findItem(R.id.action_message).isVisible());
        assertFalse(menu.findItem(R.id.action_message_new).isVisible());
    }

    @Test
    public void updateTipShowsForNewerRemoteVersionOrHostFlag() {
        showMine();
        // INVISIBLE rather than GONE, so the tip keeps its space.
        assertEquals(View.INVISIBLE, updateTip());
        // A remote code one above the app's code shows the tip, and a code equal to it hides the
        // tip again.
        bridge.setRemoteVersionCode(HostApp.APK_VERSION_CODE + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, updateTip());
        bridge.setRemoteVersionCode(HostApp.APK_VERSION_CODE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, updateTip());

        // The flag is read when the view is created: leave the page so its view goes, and return.
        host.setHasNewVersion(true);
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The earlier mine view is stale after the page switch, so it is looked up again.
        mine = Screens.fragment(activity.getSupportFragmentManager(), MineFragment.class).getView();
        assertEquals(View.VISIBLE, updateTip());
    }

    @Test
    public void headerTapDependsOnTheAccount() {
        showMine();
        // A user whose last flag is true gets a toast and no page opens.
        bridge.setUser(new User("guest", "试听", null, true, true));
        tap(R.id.ll_header);
        assertEquals("试听账号三天有效", ShadowToast.getTextOfLatestToast());
        assertNull(app.getNextStartedActivity());

        // A user with null fields and both flags false opens the login page on tap.
        bridge.setUser(new User(null, null, null, false, false));
        tap(R.id.ll_header);
        assertEquals(HostNavigator.PAGE + "login", nextPage());

        // A user built like the logged-in one above opens modifyUserInfo.
        bridge.setUser(new User("13800000000", "小护", null, true, false));
        tap(R.id.ll_header);
        assertEquals(HostNavigator.PAGE + "modifyUserInfo", nextPage());
    }

    private void showMine() {
        // buildActivity().setup() returns a controller, which setupActivity does not. The tests
        // need it to pause, stop and restart the activity later.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        ViewGroup home = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // This is the first child of the content view's first child, the home pager.
        pager = (ViewPager) home.getChildAt(0);
        // Page 2 is mine, and idling the looper lets the fragment create its view.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        mine = Screens.fragment(activity.getSupportFragmentManager(), MineFragment.class).getView();
    }

    /** Clicks, then lets the looper run so the debounced listener accepts the next click. */
    private void tap(int id) {
        mine.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextPage() {
        // Takes the next recorded intent, or null when none was started. A missing page then fails
        // the comparison instead of throwing.
        Intent intent = app.getNextStartedActivity();
        return intent == null ? null : intent.getAction();
    }

    private int updateTip() {
        // Returns View.VISIBLE, INVISIBLE or GONE.
        return mine.findViewById(R.id.iv_update_tips).getVisibility();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private void assertCounts(String wrong, String collection, String notes) {
        assertEquals(wrong, text(R.id.tv_wrong));
        assertEquals(collection, text(R.id.tv_collection));
        assertEquals(notes, text(R.id.tv_notes));
    }
}
