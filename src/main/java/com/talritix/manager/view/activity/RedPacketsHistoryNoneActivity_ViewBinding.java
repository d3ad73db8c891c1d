/*
 * Wires the send button of RedPacketsHistoryNoneActivity to its send method through a debouncing
 * listener. No field is assigned, and the button view is kept only so that unbind can detach the
 * listener.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.common.R;

public class RedPacketsHistoryNoneActivity_ViewBinding implements Unbinder {
  private RedPacketsHistoryNoneActivity target;

  private View mSendView;

  @UiThread
  public RedPacketsHistoryNoneActivity_ViewBinding(RedPacketsHistoryNoneActivity target) {
    // Searches under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketsHistoryNoneActivity_ViewBinding(final RedPacketsHistoryNoneActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no send view.
    view = Utils.findRequiredView(source, R.id.send, "method 'send'");
    mSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketsHistoryNoneActivity target = this.target;
    // Only the first call succeeds, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener releases the activity that the anonymous listener holds.
    mSendView.setOnClickListener(null);
    mSendView = null;
  }
}
