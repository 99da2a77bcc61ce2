/*
 * ButterKnife binding for LiveDividerViewHolder. The constructor fills tvMonth from the row view,
 * and unbind clears it once.
 */
package com.sytatia.hushi.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.hushi.R;

public class LiveDividerViewHolder_ViewBinding implements Unbinder {
  private LiveDividerViewHolder target;

  @UiThread
  public LiveDividerViewHolder_ViewBinding(LiveDividerViewHolder target, View source) {
    this.target = target;

    // Throws if tv_month is missing from the divider layout or is not a TextView.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDividerViewHolder target = this.target;
    // Rejects a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
  }
}
