/*
 * Fills an AllFunctionActivity.ViewHolderFunction's title, grid and container fields from the
 * group row's view, and fails at once if an id is missing. unbind() clears the fields again and
 * throws if it is called a second time.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.GridLayoutRecyclerView;

public class AllFunctionActivity$ViewHolderFunction_ViewBinding implements Unbinder {
  private AllFunctionActivity.ViewHolderFunction target;

  @UiThread
  public AllFunctionActivity$ViewHolderFunction_ViewBinding(AllFunctionActivity.ViewHolderFunction target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, so a layout change shows up at bind time rather than as a null field
    // later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mGlrvFunction = Utils.findRequiredViewAsType(source, R.id.glrv_function, "field 'mGlrvFunction'", GridLayoutRecyclerView.class);
    target.mLlFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'mLlFunction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFunctionActivity.ViewHolderFunction target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mGlrvFunction = null;
    target.mLlFunction = null;
  }
}
