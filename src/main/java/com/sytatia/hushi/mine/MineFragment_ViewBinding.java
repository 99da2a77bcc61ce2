/*
 * Binds MineFragment's view fields and click handlers to the views of an inflated layout, and
 * later releases them. The constructor looks up each view by id under the source view and stores
 * it in the matching fragment field. For ten clickable rows it also keeps the view locally and
 * attaches a listener that calls a handler method on the fragment. unbind reverses all of this: it
 * clears the fragment fields, detaches the listeners and drops its own references. Both run on the
 * UI thread, and unbind may run only once after construction.
 */
package com.sytatia.hushi.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatia.hushi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private MineFragment target;

  /**
   * This and the nine fields below hold the clickable views, so unbind can still detach their
   * listeners after it has nulled the fragment's fields.
   */
  private View viewLlHeader;

  private View viewRlCollection;

  private View viewRlWrong;

  private View viewRlNotes;

  private View viewRlDownload;

  private View viewRlQqConsult;

  private View viewRlOrderList;

  private View viewRlShare;

  private View viewRlProductUpdate;

  private View viewRlAgent;

  /**
   * A missing id or a view of the wrong class makes the lookup throw IllegalStateException, whose
   * message carries the description string given. Binding then stops partway and leaves the fields
   * bound before it set.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Holds each clickable row between its lookup and the cast, field copy and listener attach
    // that follow.
    View view;
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
    target.ivHasService = Utils.findRequiredViewAsType(source, R.id.iv_has_service, "field 'ivHasService'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    // For clickable rows the lookup and the cast are split, so one view both fills the field and
    // receives the listener. The description names both the field and the handler, so an error
    // points at both.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'mLlHeader' and method 'onRlHeaderClicked'");
    target.mLlHeader = Utils.castView(view, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    viewLlHeader = view;
    // The debounced listener drops rapid repeat clicks instead of calling the handler for each.
    // The anonymous class captures target, so it keeps the fragment reachable while attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlHeaderClicked();
      }
    });
    target.toolbarMime = Utils.findRequiredViewAsType(source, R.id.toolbar_mime, "field 'toolbarMime'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'mRlCollection' and method 'onRlCollectiobClick'");
    target.mRlCollection = Utils.castView(view, R.id.rl_collection, "field 'mRlCollection'", RelativeLayout.class);
    viewRlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlCollectiobClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wrong, "field 'mRlWrong' and method 'onRlWrongClick'");
    target.mRlWrong = Utils.castView(view, R.id.rl_wrong, "field 'mRlWrong'", RelativeLayout.class);
    viewRlWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlWrongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notes, "field 'mRlNotes' and method 'onRlNotesClick'");
    target.mRlNotes = Utils.castView(view, R.id.rl_notes, "field 'mRlNotes'", RelativeLayout.class);
    viewRlNotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlNotesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_download, "field 'mRlDownload' and method 'onRlDownloadClick'");
    target.mRlDownload = Utils.castView(view, R.id.rl_download, "field 'mRlDownload'", RelativeLayout.class);
    viewRlDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlDownloadClick();
      }
    });
    // Plain display fields bound without listeners, so unbind has only the fragment field to clear
    // for them.
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    target.mTvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'mTvWrong'", TextView.class);
    target.mTvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'mTvNotes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq_consult, "field 'rlQqConsult' and method 'onRlQqConsultClicked'");
    target.rlQqConsult = Utils.castView(view, R.id.rl_qq_consult, "field 'rlQqConsult'", RelativeLayout.class);
    viewRlQqConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlQqConsultClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_list, "field 'rlOrderList' and method 'onRlOrderListClicked'");
    target.rlOrderList = Utils.castView(view, R.id.rl_order_list, "field 'rlOrderList'", RelativeLayout.class);
    viewRlOrderList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlOrderListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onRlShareClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_update, "field 'rlProductUpdate' and method 'onRlProductUpdateClicked'");
    target.rlProductUpdate = Utils.castView(view, R.id.rl_product_update, "field 'rlProductUpdate'", RelativeLayout.class);
    viewRlProductUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlProductUpdateClicked();
      }
    });
    target.ivUpdateTips = Utils.findRequiredViewAsType(source, R.id.iv_update_tips, "field 'ivUpdateTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_agent, "field 'rlAgent' and method 'onRlAgentClicked'");
    target.rlAgent = Utils.castView(view, R.id.rl_agent, "field 'rlAgent'", RelativeLayout.class);
    viewRlAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlAgentClicked();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. The fragment fields
   * are nulled first, so the listeners are then reached through the saved view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.ivVipIcon = null;
    target.ivHasService = null;
    target.tvAccount = null;
    target.tvProfession = null;
    target.mLlHeader = null;
    target.toolbarMime = null;
    target.mRlCollection = null;
    target.mRlWrong = null;
    target.mRlNotes = null;
    target.mRlDownload = null;
    target.mTvCollection = null;
    target.mTvWrong = null;
    target.mTvNotes = null;
    target.rlQqConsult = null;
    target.rlOrderList = null;
    target.rlShare = null;
    target.rlProductUpdate = null;
    target.ivUpdateTips = null;
    target.rlAgent = null;

    // Detaching matters because each listener still references the fragment through its captured
    // target.
    viewLlHeader.setOnClickListener(null);
    viewLlHeader = null;
    viewRlCollection.setOnClickListener(null);
    viewRlCollection = null;
    viewRlWrong.setOnClickListener(null);
    viewRlWrong = null;
    viewRlNotes.setOnClickListener(null);
    viewRlNotes = null;
    viewRlDownload.setOnClickListener(null);
    viewRlDownload = null;
    viewRlQqConsult.setOnClickListener(null);
    viewRlQqConsult = null;
    viewRlOrderList.setOnClickListener(null);
    viewRlOrderList = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
    viewRlProductUpdate.setOnClickListener(null);
    viewRlProductUpdate = null;
    viewRlAgent.setOnClickListener(null);
    viewRlAgent = null;
  }
}
