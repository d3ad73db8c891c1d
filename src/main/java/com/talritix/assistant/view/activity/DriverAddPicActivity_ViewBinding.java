/*
 * Connects DriverAddPicActivity's view fields and its confirm click to the views of a layout. The
 * constructor finds each view by id, failing if one is missing or of the wrong type, and wires the
 * confirm button through a DebouncingOnClickListener that calls clickConfirm. unbind undoes all of
 * this and can run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.MultiInput;

public class DriverAddPicActivity_ViewBinding implements Unbinder {
  private DriverAddPicActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been nulled.
   */
  private View confirmView;

  @UiThread
  public DriverAddPicActivity_ViewBinding(DriverAddPicActivity target) {
    // Uses the window's decor view as the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAddPicActivity_ViewBinding(final DriverAddPicActivity target, View source) {
    this.target = target;

    View view;
    target.mMiContent = Utils.findRequiredViewAsType(source, R.id.mi_content, "field 'mMiContent'", MultiInput.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm' and method 'clickConfirm'");
    target.mTvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAddPicActivity target = this.target;
    // A second call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiContent = null;
    target.mRecyclerView = null;
    target.mTvBtnConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
