/*
 * Checks the launcher screen under Robolectric. The tests cover the home pager's three pages and
 * bottom labels, the course screen's three tabs, and the replay menu item that shows only while
 * the live tab is selected. Each test points the host at the shared test server before starting
 * the activity.
 */
package com.sytatia.hushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytatia.hushi.course.CourseFragment;
import com.sytatia.hushi.discover.DiscoverFragment;
import com.sytatia.hushi.mine.MineFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.host.HomeActivity;
import stub.host.HostNavigator;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsCourseScreenWithItsThreeTabs() throws Exception {
        // The server must be started before the activity, so the host's client reads its address
        // from the system property.
        Screens.server();
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        CourseFragment course = Screens.fragment(activity.getSupportFragmentManager(), CourseFragment.class);
        SlidingTabLayout tabs = course.getView().findViewById(R.id.tab_layout);

        assertEquals(Arrays.asList("热门课程", "必备图书", "直播课程"), Screens.visibleTexts(tabs));
        // The home layout is expected to hold the pager as child 0 and the bottom labels as child
        // 1. Changing that order breaks these lookups.
        ViewGroup home = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Arrays.asList("课程", "发现", "我的"), Screens.visibleTexts(home.getChildAt(1)));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) home.getChildAt(0)).getAdapter();
        assertTrue(pages.getItem(0) instanceof CourseFragment);
        assertTrue(pages.getItem(1) instanceof DiscoverFragment);
        assertTrue(pages.getItem(2) instanceof MineFragment);
    }

    @Test
    public void replayMenuShowsOnlyOnLiveTabAndReachesTheHostCallback() throws Exception {
        Screens.server();
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        CourseFragment course = Screens.fragment(activity.getSupportFragmentManager(), CourseFragment.class);
        Toolbar toolbar = course.getView().findViewById(R.id.toolbar);
        ViewPager pager = course.getView().findViewById(R.id.view_pager);
        SlidingTabLayout tabs = course.getView().findViewById(R.id.tab_layout);

        // The item starts hidden because the first tab is selected at launch.
        assertFalse(toolbar.getMenu().findItem(R.id.menu_live_record).isVisible());
        // Reaches the live tab both by paging and by tab click, and checks that leaving it hides
        // the item again each time.
        pager.setCurrentItem(2);
        assertTrue("swipe to the live tab", toolbar.getMenu().findItem(R.id.menu_live_record).isVisible());
        pager.setCurrentItem(1);
        assertFalse(toolbar.getMenu().findItem(R.id.menu_live_record).isVisible());
        tabs.getChildAt(2).performClick();
        assertTrue("tab click on the live tab", toolbar.getMenu().findItem(R.id.menu_live_record).isVisible());
        tabs.getChildAt(0).performClick();
        assertFalse(toolbar.getMenu().findItem(R.id.menu_live_record).isVisible());

        tabs.getChildAt(2).performClick();
        // Firing the menu action must start an activity whose action is the navigator's page
        // prefix followed by liveReplay.
        toolbar.getMenu().performIdentifierAction(R.id.menu_live_record, 0);
        assertEquals(HostNavigator.PAGE + "liveReplay",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
