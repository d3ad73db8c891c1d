/*
 * Fills and clears the TextView field of an update-content row holder as a ButterKnife Unbinder.
 */
package assistant.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import assistant.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomUpdateDialog$ContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomUpdateDialog.ContentAdapter.ViewHolder target;

  @UiThread
  public CustomUpdateDialog$ContentAdapter$ViewHolder_ViewBinding(CustomUpdateDialog.ContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id, or if that view is not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomUpdateDialog.ContentAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
