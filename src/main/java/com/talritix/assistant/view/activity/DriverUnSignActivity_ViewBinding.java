/*
 * Connects DriverUnSignActivity's remark field, character counter and sign button to the layout,
 * and routes sign-button taps to clickUnsign(). unbind() clears these fields and the listener
 * exactly once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class DriverUnSignActivity_ViewBinding implements Unbinder {
  private DriverUnSignActivity target;

  private View signButtonView;

  @UiThread
  public DriverUnSignActivity_ViewBinding(DriverUnSignActivity target) {
    // When only the activity is given, the window's decor view is used as the root to search for
    // the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverUnSignActivity_ViewBinding(final DriverUnSignActivity target, View source) {
    this.target = target;

    View view;
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTvTextCount'", TextView.class);
    // One lookup serves both the mBtSign field and the clickUnsign handler.
    view = Utils.findRequiredView(source, R.id.bt_sign, "field 'mBtSign' and method 'clickUnsign'");
    target.mBtSign = Utils.castView(view, R.id.bt_sign, "field 'mBtSign'", Button.class);
    signButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUnsign();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverUnSignActivity target = this.target;
    // A repeated unbind() throws here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRemark = null;
    target.mTvTextCount = null;
    target.mBtSign = null;

    // Detaching the listener drops the button's reference to the activity.
    signButtonView.setOnClickListener(null);
    signButtonView = null;
  }
}
