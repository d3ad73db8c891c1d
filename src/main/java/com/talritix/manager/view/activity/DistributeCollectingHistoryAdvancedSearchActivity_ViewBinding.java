/*
 * Connects the search activity's fields to views found by id, either in the window's decor view or
 * in a given source view, and routes clicks on the search frame to search(). unbind() reverses all
 * of it and may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.view.InstantAutoComplete;

public class DistributeCollectingHistoryAdvancedSearchActivity_ViewBinding implements Unbinder {
  private DistributeCollectingHistoryAdvancedSearchActivity target;

  /**
   * Holds the search frame so unbind can remove its click listener.
   */
  private View view2131493685;

  @UiThread
  public DistributeCollectingHistoryAdvancedSearchActivity_ViewBinding(
      DistributeCollectingHistoryAdvancedSearchActivity target) {
    // Uses the whole window content as the source, so the target's layout must already be
    // attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributeCollectingHistoryAdvancedSearchActivity_ViewBinding(
      final DistributeCollectingHistoryAdvancedSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is missing or the view
    // has another type.
    target.iacDot = Utils.findRequiredViewAsType(source, R.id.iac_dot, "field 'iacDot'", InstantAutoComplete.class);
    target.fldate = Utils.findRequiredViewAsType(source, R.id.fl_date, "field 'fldate'", FrameLayout.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'search'");
    target.flSearch = Utils.castView(view, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    view2131493685 = view;
    // The debouncing listener drops clicks that follow each other too quickly, so one tap runs
    // search() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.etPersonLy = Utils.findRequiredViewAsType(source, R.id.et_person_ly, "field 'etPersonLy'", LinearLayout.class);
    target.etPersonLine = Utils.findRequiredView(source, R.id.et_person_line, "field 'etPersonLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeCollectingHistoryAdvancedSearchActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iacDot = null;
    target.fldate = null;
    target.etNumber = null;
    target.etPerson = null;
    target.flSearch = null;
    target.etPersonLy = null;
    target.etPersonLine = null;

    // Clearing the listener drops its reference to the target, which the anonymous class captured.
    view2131493685.setOnClickListener(null);
    view2131493685 = null;
  }
}
