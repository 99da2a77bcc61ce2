/*
 * Binds HotCourseFragment's four view fields to views found by id in the inflated layout, and
 * forwards clicks on the my-course row to onMRlMyCourseClick. The constructor does the lookups and
 * fails if a required id is missing or has the wrong type. unbind nulls the fields and detaches
 * the click listener, and may run only once.
 */
package com.sytatia.hushi.course.hotcourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pokercc.views.StateFrameLayout;
import com.xingheng.contract.widget.swipe_refresh.ESSwipeRefreshLayout;
import com.sytatia.hushi.R;

public class HotCourseFragment_ViewBinding implements Unbinder {
  private HotCourseFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View rlMyCourseView;

  @UiThread
  public HotCourseFragment_ViewBinding(final HotCourseFragment target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateFrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ESSwipeRefreshLayout.class);
    // Looked up once and used both for the field and for the listener; the description string
    // names both uses for the error message if the id is absent.
    View view = Utils.findRequiredView(source, R.id.rl_my_course, "field 'mRlMyCourse' and method 'onMRlMyCourseClick'");
    target.mRlMyCourse = Utils.castView(view, R.id.rl_my_course, "field 'mRlMyCourse'", RelativeLayout.class);
    rlMyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMRlMyCourseClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recrycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCourseFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.refreshLayout = null;
    target.mRlMyCourse = null;
    target.mRecyclerView = null;

    rlMyCourseView.setOnClickListener(null);
    rlMyCourseView = null;
  }
}
