/*
 * Connects the view fields and click handlers of EmployeeACManagerActivity to the views in its
 * layout, and later disconnects them. The constructor looks up each id under a root view and
 * assigns 22 widget fields on the activity. It then puts debounced click listeners on six views
 * that forward to the activity's click methods, and keeps those six views so that unbind can
 * detach the listeners. Call unbind at most once after construction; it clears every field the
 * constructor set.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import assistant.common.view.UnReadView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.EditCancelText;

public class EmployeeACManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private EmployeeACManagerActivity target;

  /**
   * Held only so that unbind can remove the click listener; the activity has no field for this
   * view.
   */
  private View sureView;

  private View cancelView;

  private View undoFrameView;

  private View unVerifyFrameView;

  private View unSettleFrameView;

  private View acListFrameView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * window; the content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public EmployeeACManagerActivity_ViewBinding(EmployeeACManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matters only in that every lookup runs before any listener is attached, so a missing
   * required view aborts construction before the activity can receive a click.
   */
  @UiThread
  public EmployeeACManagerActivity_ViewBinding(final EmployeeACManagerActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.tvUndo = Utils.findRequiredViewAsType(source, R.id.employee_ac_undo, "field 'tvUndo'", TextView.class);
    target.vUndoIndicator = Utils.findRequiredView(source, R.id.employee_ac_undo_indicator, "field 'vUndoIndicator'");
    target.tvUnVerify = Utils.findRequiredViewAsType(source, R.id.employee_ac_unverify, "field 'tvUnVerify'", TextView.class);
    target.vUnVerifyIndicator = Utils.findRequiredView(source, R.id.employee_ac_unverify_indicator, "field 'vUnVerifyIndicator'");
    target.mUrvUnVerify = Utils.findRequiredViewAsType(source, R.id.employee_ac_unverify_unread, "field 'mUrvUnVerify'", UnReadView.class);
    target.tvUnsettle = Utils.findRequiredViewAsType(source, R.id.employee_ac_unsettle, "field 'tvUnsettle'", TextView.class);
    target.vUnsettleIndicator = Utils.findRequiredView(source, R.id.employee_ac_unsettle_indicator, "field 'vUnsettleIndicator'");
    target.mUrvUnsettle = Utils.findRequiredViewAsType(source, R.id.employee_ac_unsettle_unread, "field 'mUrvUnsettle'", UnReadView.class);
    target.tvList = Utils.findRequiredViewAsType(source, R.id.employee_ac_list, "field 'tvList'", TextView.class);
    target.vListIndicator = Utils.findRequiredView(source, R.id.employee_ac_list_indicator, "field 'vListIndicator'");
    target.flContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'flContent'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.llNetPoint = Utils.findRequiredViewAsType(source, R.id.net_point_ll, "field 'llNetPoint'", LinearLayout.class);
    target.etNetPoint = Utils.findRequiredViewAsType(source, R.id.net_point, "field 'etNetPoint'", AutoCompleteTextView.class);
    target.llEmployee = Utils.findRequiredViewAsType(source, R.id.employee_ll, "field 'llEmployee'", LinearLayout.class);
    target.etEmployee = Utils.findRequiredViewAsType(source, R.id.employee, "field 'etEmployee'", AutoCompleteTextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.date_ll, "field 'llDate'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.account_ll, "field 'llAccount'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'etAccount'", EditCancelText.class);
    target.llAudit = Utils.findRequiredViewAsType(source, R.id.audit_ll, "field 'llAudit'", LinearLayout.class);
    target.spAudit = Utils.findRequiredViewAsType(source, R.id.audit, "field 'spAudit'", Spinner.class);
    // One local is reused for the six click targets, and each is copied into its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.sure, "method 'clickSure'");
    sureView = view;
    // The debouncing listener drops a click that arrives before the previous click's debounce has
    // reset, so a quick double tap on this view calls clickSure only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_ac_undo_frame, "method 'clickUndo'");
    undoFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_ac_unverify_frame, "method 'clickUnVerify'");
    unVerifyFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUnVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_ac_unsettle_frame, "method 'clickUnSettle'");
    unSettleFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUnSettle();
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_ac_list_frame, "method 'clickAcList'");
    acListFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAcList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeACManagerActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing nulls below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the next call fails fast even if the rest of this method throws.
    this.target = null;

    target.tvUndo = null;
    target.vUndoIndicator = null;
    target.tvUnVerify = null;
    target.vUnVerifyIndicator = null;
    target.mUrvUnVerify = null;
    target.tvUnsettle = null;
    target.vUnsettleIndicator = null;
    target.mUrvUnsettle = null;
    target.tvList = null;
    target.vListIndicator = null;
    target.flContent = null;
    target.mDrawerLayout = null;
    target.llNetPoint = null;
    target.etNetPoint = null;
    target.llEmployee = null;
    target.etEmployee = null;
    target.llDate = null;
    target.tvDate = null;
    target.llAccount = null;
    target.etAccount = null;
    target.llAudit = null;
    target.spAudit = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener holds the activity and would keep it reachable from the view.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    undoFrameView.setOnClickListener(null);
    undoFrameView = null;
    unVerifyFrameView.setOnClickListener(null);
    unVerifyFrameView = null;
    unSettleFrameView.setOnClickListener(null);
    unSettleFrameView = null;
    acListFrameView.setOnClickListener(null);
    acListFrameView = null;
  }
}
