/*
 * Looks up the tips container, amount text, commit button and back text of a LoanCalResultActivity
 * in a view tree, stores them in the activity's fields, and sends clicks on the button and the
 * back text to the activity's onClick. unbind clears all of it and may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanCalResultActivity_ViewBinding implements Unbinder {
  private LoanCalResultActivity target;

  private View commitView;

  private View backView;

  @UiThread
  public LoanCalResultActivity_ViewBinding(LoanCalResultActivity target) {
    // With no root given, the window decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanCalResultActivity_ViewBinding(final LoanCalResultActivity target, View source) {
    this.target = target;

    View view;
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // The text is used only in the exception thrown if this id is absent; the view is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanCalResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTips = null;
    target.tvAmount = null;
    target.btnCommit = null;
    target.tvBack = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
