/*
 * Connects the five view fields of CustomUpdateDialog to views in its content and clears them
 * again, as a ButterKnife Unbinder. The constructor performs every lookup at once, and unbind
 * nulls the same fields.
 */
package assistant.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomUpdateDialog_ViewBinding implements Unbinder {
  private CustomUpdateDialog target;

  @UiThread
  public CustomUpdateDialog_ViewBinding(CustomUpdateDialog target) {
    // Binds against the window's decor view, the root of the whole dialog, so each bound id may
    // sit anywhere in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomUpdateDialog_ViewBinding(CustomUpdateDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type. A layout that drops
    // one of these ids therefore fails at bind time.
    target.mLvUpdateDesc = Utils.findRequiredViewAsType(source, R.id.lv_update_desc, "field 'mLvUpdateDesc'", ListView.class);
    target.mCbIgnore = Utils.findRequiredViewAsType(source, R.id.cb_ignore, "field 'mCbIgnore'", CheckBox.class);
    target.mTvCancelBtn = Utils.findRequiredViewAsType(source, R.id.tv_cancel_btn, "field 'mTvCancelBtn'", TextView.class);
    target.mTvConfirmBtn = Utils.findRequiredViewAsType(source, R.id.tv_confirm_btn, "field 'mTvConfirmBtn'", TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomUpdateDialog target = this.target;
    // Guards against a second unbind, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvUpdateDesc = null;
    target.mCbIgnore = null;
    target.mTvCancelBtn = null;
    target.mTvConfirmBtn = null;
    target.mIvHeader = null;
  }
}
