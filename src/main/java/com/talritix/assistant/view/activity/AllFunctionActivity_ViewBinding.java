/*
 * Binds the activity's one recycler view field and clears it on unbind. ButterKnife.bind(activity)
 * finds this class by the activity's class name plus _ViewBinding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

public class AllFunctionActivity_ViewBinding implements Unbinder {
  private AllFunctionActivity target;

  @UiThread
  public AllFunctionActivity_ViewBinding(AllFunctionActivity target) {
    // Searches the window's decor view, so setContentView must run before binding, as
    // AllFunctionActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllFunctionActivity_ViewBinding(AllFunctionActivity target, View source) {
    this.target = target;

    target.mLlRev = Utils.findRequiredViewAsType(source, R.id.llrv, "field 'mLlRev'", LinearLayoutRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFunctionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLlRev = null;
  }
}
