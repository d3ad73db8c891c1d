/*
 * Binds the multi-sign screen's views into a MultiSignActivity and unbinds them later. The
 * constructor looks up each view by resource id in a source view and stores it in the activity's
 * matching field. It also wires the action button so a click calls clickDoneBtn. unbind() must run
 * at most once, after binding: it nulls every field and detaches the click listener.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class MultiSignActivity_ViewBinding implements Unbinder {
  private MultiSignActivity target;

  /**
   * Keeps the action button so that unbind() can remove its click listener. The button's own field
   * on the activity is nulled before that happens.
   */
  private View viewTvActionBtn;

  @UiThread
  public MultiSignActivity_ViewBinding(MultiSignActivity target) {
    // With no source given, the activity window's decor view is used as the root, so every id
    // below must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiSignActivity_ViewBinding(final MultiSignActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view is not the expected type. The
    // quoted field name only appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mArrivalPay = Utils.findRequiredViewAsType(source, R.id.arrival_pay, "field 'mArrivalPay'", EditText.class);
    target.mDaofuRecieved = Utils.findRequiredViewAsType(source, R.id.daofuRecieved, "field 'mDaofuRecieved'", TextView.class);
    target.mDaofuCheckbox = Utils.findRequiredViewAsType(source, R.id.daofu_checkbox, "field 'mDaofuCheckbox'", CheckBox.class);
    target.mFreightCollectionSign = Utils.findRequiredViewAsType(source, R.id.freight_collection_sign, "field 'mFreightCollectionSign'", EditText.class);
    target.mFreightCollectionRecieved = Utils.findRequiredViewAsType(source, R.id.freight_collectionRecieved, "field 'mFreightCollectionRecieved'", TextView.class);
    target.mFreightCollectionCheckbox = Utils.findRequiredViewAsType(source, R.id.freight_collection_checkbox, "field 'mFreightCollectionCheckbox'", CheckBox.class);
    target.mSignTime = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'mSignTime'", TextView.class);
    target.mSigner = Utils.findRequiredViewAsType(source, R.id.signer, "field 'mSigner'", EditText.class);
    target.mSignerRecieved = Utils.findRequiredViewAsType(source, R.id.signerRecieved, "field 'mSignerRecieved'", TextView.class);
    target.mSignerCheckbox = Utils.findRequiredViewAsType(source, R.id.signer_checkbox, "field 'mSignerCheckbox'", CheckBox.class);
    target.mIDNumber = Utils.findRequiredViewAsType(source, R.id.ID_number, "field 'mIDNumber'", EditText.class);
    target.mOperator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'mOperator'", EditText.class);
    // Finding the view and casting it are two steps here, so the same view can take both the field
    // assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_action_btn, "field 'mTvActionBtn' and method 'clickDoneBtn'");
    target.mTvActionBtn = Utils.castView(view, R.id.tv_action_btn, "field 'mTvActionBtn'", TextView.class);
    viewTvActionBtn = view;
    // A DebouncingOnClickListener drops clicks that arrive right after one it has already
    // accepted, so a fast double tap on the button runs clickDoneBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDoneBtn();
      }
    });
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    target.mCbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'mCbPrint'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSignActivity target = this.target;
    // Clearing target first makes a second unbind() call throw instead of nulling fields again on
    // an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mArrivalPay = null;
    target.mDaofuRecieved = null;
    target.mDaofuCheckbox = null;
    target.mFreightCollectionSign = null;
    target.mFreightCollectionRecieved = null;
    target.mFreightCollectionCheckbox = null;
    target.mSignTime = null;
    target.mSigner = null;
    target.mSignerRecieved = null;
    target.mSignerCheckbox = null;
    target.mIDNumber = null;
    target.mOperator = null;
    target.mTvActionBtn = null;
    target.mLlBottomBar = null;
    target.mCbPrint = null;

    // The listener holds the activity through the final target parameter, so removing it breaks
    // that reference from the button.
    viewTvActionBtn.setOnClickListener(null);
    viewTvActionBtn = null;
  }
}
