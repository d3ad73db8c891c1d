/*
 * Connects a SpecialLineSearchByCompanyFragment to its layout. The constructor looks up six views
 * by id, stores them in the fragment's fields, and attaches debounced click listeners to two of
 * them that call createCompany and myPublish. unbind reverses this; the fragment reaches it
 * through the Unbinder returned by ButterKnife.bind.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

import com.talritix.library.widget.FlowTagLayout;

public class SpecialLineSearchByCompanyFragment_ViewBinding implements Unbinder {
  private SpecialLineSearchByCompanyFragment target;

  /**
   * Kept so unbind can detach the click listener; myPublishView serves the same purpose for the
   * other view.
   */
  private View createCompanyView;

  private View myPublishView;

  @UiThread
  public SpecialLineSearchByCompanyFragment_ViewBinding(final SpecialLineSearchByCompanyFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchTextView'", AutoCompleteTextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowTagLayout.class);
    target.ivDeleteIcon = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'ivDeleteIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.create_company, "field 'createCompany' and method 'createCompany'");
    target.createCompany = Utils.castView(view, R.id.create_company, "field 'createCompany'", TextView.class);
    createCompanyView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a
    // double tap starts a single activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_publish, "field 'myPublish' and method 'myPublish'");
    target.myPublish = Utils.castView(view, R.id.my_publish, "field 'myPublish'", TextView.class);
    myPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myPublish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLineSearchByCompanyFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextView = null;
    target.llSearch = null;
    target.flHistory = null;
    target.ivDeleteIcon = null;
    target.createCompany = null;
    target.myPublish = null;

    // Listeners are removed so the views no longer reference the fragment after unbinding.
    createCompanyView.setOnClickListener(null);
    createCompanyView = null;
    myPublishView.setOnClickListener(null);
    myPublishView = null;
  }
}
