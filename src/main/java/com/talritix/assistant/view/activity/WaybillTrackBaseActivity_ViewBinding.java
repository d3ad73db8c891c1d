/*
 * Finds the form's views in the activity window or a given root, stores them in
 * WaybillTrackBaseActivity's fields, and wires the type, time and submit views to the activity's
 * type, time and submit methods. The three clickable views are also kept here so that unbind can
 * detach their listeners after clearing every bound field.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WaybillTrackBaseActivity_ViewBinding implements Unbinder {
  private WaybillTrackBaseActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the target's own fields are simply set to
   * null.
   */
  private View footmarkTypeView;
  private View timeView;
  private View submitView;

  @UiThread
  public WaybillTrackBaseActivity_ViewBinding(WaybillTrackBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillTrackBaseActivity_ViewBinding(final WaybillTrackBaseActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, so the same view gets both the field and the click handler; a
    // missing id or a wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.footmark_type, "field 'etFootMarkType' and method 'type'");
    target.etFootMarkType = Utils.castView(view, R.id.footmark_type, "field 'etFootMarkType'", TextView.class);
    footmarkTypeView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the next
    // main-loop pass, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type();
      }
    });
    target.etFootMarkContent = Utils.findRequiredViewAsType(source, R.id.footmark_content, "field 'etFootMarkContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'tvTime' and method 'time'");
    target.tvTime = Utils.castView(view, R.id.time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'btSubmit' and method 'submit'");
    target.btSubmit = Utils.castView(view, R.id.submit, "field 'btSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.cbVisible = Utils.findRequiredViewAsType(source, R.id.cb_visible, "field 'cbVisible'", CheckBox.class);
    target.tvVisible = Utils.findRequiredViewAsType(source, R.id.visible, "field 'tvVisible'", TextView.class);
    target.cbInVisible = Utils.findRequiredViewAsType(source, R.id.cb_invisible, "field 'cbInVisible'", CheckBox.class);
    target.tvInVisible = Utils.findRequiredViewAsType(source, R.id.invisible, "field 'tvInVisible'", TextView.class);
    target.mLlAddText = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'mLlAddText'", LinearLayout.class);
    target.mLlAddImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'mLlAddImg'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlUserVisible = Utils.findRequiredViewAsType(source, R.id.ll_user_visible, "field 'mLlUserVisible'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillTrackBaseActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFootMarkType = null;
    target.etFootMarkContent = null;
    target.tvTime = null;
    target.btSubmit = null;
    target.cbVisible = null;
    target.tvVisible = null;
    target.cbInVisible = null;
    target.tvInVisible = null;
    target.mLlAddText = null;
    target.mLlAddImg = null;
    target.mRecyclerView = null;
    target.mLlUserVisible = null;

    // Removing the listeners releases the anonymous classes' reference to the activity through
    // target.
    footmarkTypeView.setOnClickListener(null);
    footmarkTypeView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
