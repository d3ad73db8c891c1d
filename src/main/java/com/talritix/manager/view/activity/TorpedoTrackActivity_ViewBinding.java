/*
 * Connects TorpedoTrackActivity's annotated view fields to views looked up by id. It also attaches
 * click listeners that call responsible(), orderNum() and send(). unbind() clears the fields and
 * listeners and may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class TorpedoTrackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TorpedoTrackActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewResponsible;

  private View viewOrderNum;

  private View viewSend;

  @UiThread
  public TorpedoTrackActivity_ViewBinding(TorpedoTrackActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TorpedoTrackActivity_ViewBinding(final TorpedoTrackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has a different type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    // Views that have a click handler are found once as a View, cast for the field, and then kept
    // for their listener.
    view = Utils.findRequiredView(source, R.id.tv_responsible, "field 'tvResponsible' and method 'responsible'");
    target.tvResponsible = Utils.castView(view, R.id.tv_responsible, "field 'tvResponsible'", TextView.class);
    viewResponsible = view;
    // The debouncing listener ignores rapid repeated clicks, which limits double launches of the
    // picker screens and double sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responsible();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum' and method 'orderNum'");
    target.tvOrderNum = Utils.castView(view, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    viewOrderNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'send'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.spReply = Utils.findRequiredViewAsType(source, R.id.sp_reply, "field 'spReply'", Spinner.class);
    target.ivOrderNumber = Utils.findRequiredViewAsType(source, R.id.iv_order_number, "field 'ivOrderNumber'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TorpedoTrackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvResponsible = null;
    target.tvOrderNum = null;
    target.tvSend = null;
    target.tvDesc = null;
    target.spReply = null;
    target.ivOrderNumber = null;

    // Removing the listeners drops their references to the activity.
    viewResponsible.setOnClickListener(null);
    viewResponsible = null;
    viewOrderNum.setOnClickListener(null);
    viewOrderNum = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
