/*
 * Hosts a three-tab course screen. onCreateView inflates the layout, binds the toolbar, tab strip
 * and pager through ButterKnife, and adds a menu whose live-record item starts hidden.
 * onViewCreated then fills the pager with hot-course, book and live pages and links the tab strip
 * to it. Selecting page index 2 from either the pager or the tab strip shows that menu item, and
 * any other page hides it. Menu clicks go to the callback registered with setOnMenuClickListener,
 * which is read on each click, so it can be set at any time. The view bindings are released in
 * onDestroyView.
 */
package com.sytatia.hushi.course;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sytatia.hushi.R;
import com.sytatia.hushi.course.book.BookFragment;
import com.sytatia.hushi.course.hotcourse.HotCourseFragment;
import com.sytatia.hushi.course.live.LiveFragment;
import com.sytatia.hushi.topic.adapter.CoursePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程界面
 */

public class CourseFragment extends Fragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView; unbinding twice without
     * binding again in between throws IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * May stay null; menu clicks are then consumed with no further action.
     */
    private MenuClickCallback menuClickCallback;    //菜单点击回调

    public CourseFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, and nothing in this class reads arguments.
     */
    public static CourseFragment newInstance() {
        Bundle args = new Bundle();
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hs_fragment_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The menu must be inflated here, because the findItem call below and
        // setToolBarTextVisible both look up menu_live_record in it.
        mToolbar.inflateMenu(R.menu.hs_live_record);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every item in this menu triggers the same callback, and returning true marks the
                // click handled even when no callback is set.
                if (menuClickCallback != null) {
                    menuClickCallback.onMenuClick();
                }
                return true;
            }
        });
        // Hidden at first because the pager opens on page 0, not on the live page.
        mToolbar.getMenu().findItem(R.id.menu_live_record).setVisible(false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<Pair<String, Fragment>> fragments = new ArrayList<>();
        // Insertion order fixes the page indices: hot courses 0, books 1, live 2. The position ==
        // 2 checks below depend on this order.
        fragments.add(new Pair("热门课程", HotCourseFragment.newInstance()));
        fragments.add(new Pair("必备图书", BookFragment.newInstance()));
        fragments.add(new Pair("直播课程", LiveFragment.newInstance()));

        mViewPager.setAdapter(new CoursePagerAdapter(getChildFragmentManager(), fragments));
        // With three pages and a limit of 3, every page stays within the offscreen range, so none
        // is torn down while swiping.
        mViewPager.setOffscreenPageLimit(3);

        mSlidingTabLayout.setViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires on every scroll frame, so this logs repeatedly while page 2
                // is the left-hand page of a scroll.
                if (position == 2) {
                    //直播
                    Log.e("111231321a", "onPageScrolled--->2选中了");
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Shows the replay menu item only while the live page (index 2) is selected.
                setToolBarTextVisible(position == 2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Applies the same rule as onPageSelected, so the menu matches whichever tab is
                // tapped. Setting the same visibility twice has no further effect.
                setToolBarTextVisible(position == 2);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 更新bar的回放菜单状态
     */
    private void setToolBarTextVisible(boolean visible) {
        // Relies on the menu inflated in onCreateView, so it must only run while the view exists.
        mToolbar.getMenu().findItem(R.id.menu_live_record).setVisible(visible);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound toolbar, tab strip and pager; the page listeners above must not run
        // after this.
        unbinder.unbind();
    }

    public void setOnMenuClickListener(MenuClickCallback menuClickCallback) {
        this.menuClickCallback = menuClickCallback;
    }

    //直播回放点击回调
    public interface MenuClickCallback {

        void onMenuClick();
    }
}
