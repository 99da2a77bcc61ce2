/*
 * Looks up the three views behind BookFragment's @BindView fields and nulls them again on unbind.
 * An instance of this class is the Unbinder that onCreateView keeps.
 */
package com.sytatia.hushi.course.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pokercc.views.StateFrameLayout;
import com.xingheng.contract.widget.swipe_refresh.ESSwipeRefreshLayout;
import com.sytatia.hushi.R;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  @UiThread
  public BookFragment_ViewBinding(BookFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and names the
    // field in the message, so a layout mismatch fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", ESSwipeRefreshLayout.class);
    target.mStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateFrameLayout'", StateFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recrycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer references views from a destroyed
    // hierarchy.
    target.mRefreshLayout = null;
    target.mStateFrameLayout = null;
    target.mRecyclerView = null;
  }
}
