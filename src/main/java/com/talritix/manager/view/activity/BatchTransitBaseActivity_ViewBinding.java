/*
 * Binds BatchTransitBaseActivity's time, operator, content, submit and counter views, and sends
 * clicks on the time view to time() and clicks on submit to clickSubmit(). The one-argument
 * constructor searches from the activity window's decor view, so it covers the whole layout that
 * setContentView installed. unbind nulls each field, detaches both listeners and throws if it is
 * called twice.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class BatchTransitBaseActivity_ViewBinding implements Unbinder {
  private BatchTransitBaseActivity target;

  private View timeView;
  private View submitView;

  @UiThread
  public BatchTransitBaseActivity_ViewBinding(BatchTransitBaseActivity target) {
    // The decor view is the root of the window, so any view set by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchTransitBaseActivity_ViewBinding(final BatchTransitBaseActivity target, View source) {
    this.target = target;

    View view;
    // The time view is both a bound field and a click target, so the lookup and the cast are done
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTime' and method 'time'");
    target.mTime = Utils.castView(view, R.id.tv_time, "field 'mTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.time();
      }
    });
    target.mTvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'mTvOperator'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", EditText.class);
    // The submit button is handled like the time view: one lookup gives both the Button field and
    // the listener target.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'clickSubmit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    target.mTvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mTvContentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchTransitBaseActivity target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mTvOperator = null;
    target.mTvContent = null;
    target.mSubmit = null;
    target.mTvContentCount = null;

    // The listeners are removed after the fields are nulled. These kept references are the only
    // way to reach the views at this point.
    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
