/*
 * Binds the four input items and the confirm button of a ShuntingExtraInfoActivity, sends confirm
 * taps to clickConfirm, and reverses both in unbind. Each lookup throws if its id is missing or
 * its view has another class.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.CommonInputItemView;

public class ShuntingExtraInfoActivity_ViewBinding implements Unbinder {
  private ShuntingExtraInfoActivity target;

  /**
   * Kept apart so the listener can still be removed after the target's button field is nulled.
   */
  private View confirmButtonView;

  @UiThread
  public ShuntingExtraInfoActivity_ViewBinding(ShuntingExtraInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuntingExtraInfoActivity_ViewBinding(final ShuntingExtraInfoActivity target, View source
  ) {
    this.target = target;

    target.mCiivFreight = Utils.findRequiredViewAsType(source, R.id.ciiv_freight, "field 'mCiivFreight'", CommonInputItemView.class);
    target.mCiivRemark = Utils.findRequiredViewAsType(source, R.id.ciiv_remark, "field 'mCiivRemark'", CommonInputItemView.class);
    target.mCiivLoadAddress = Utils.findRequiredViewAsType(source, R.id.ciiv_load_address, "field 'mCiivLoadAddress'", CommonInputItemView.class);
    target.mCiivReceiveAddress = Utils.findRequiredViewAsType(source, R.id.ciiv_receive_address, "field 'mCiivReceiveAddress'", CommonInputItemView.class);
    View view;
    // A single lookup feeds both the button field and the listener.
    target.mBtnConfirm = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'clickConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmButtonView = view;
    // Debouncing makes a quick burst of taps call clickConfirm once, so setResult and finish are
    // not repeated.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuntingExtraInfoActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCiivFreight = null;
    target.mCiivRemark = null;
    target.mCiivLoadAddress = null;
    target.mCiivReceiveAddress = null;
    target.mBtnConfirm = null;

    // The anonymous listener captured the activity, so removing it drops the view's reference to
    // that activity.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
