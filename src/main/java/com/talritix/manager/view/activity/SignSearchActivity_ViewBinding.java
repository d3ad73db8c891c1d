/*
 * Connects SignSearchActivity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each view by id, stores it in the matching activity field and attaches
 * debounced click listeners for the status text and the search button. unbind reverses this: it
 * clears the fields and listeners, and it may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.widget.CommonInputItemView;

/**
 * Keeps the activity and the two clickable views so unbind can clear them later.
 */
public class SignSearchActivity_ViewBinding implements Unbinder {
  private SignSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener from the status text.
   */
  private View viewSignStatus;

  private View viewStartSearchBtn;

  @UiThread
  public SignSearchActivity_ViewBinding(SignSearchActivity target) {
    // Uses the window's decor view as the root, so ids are looked up anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignSearchActivity_ViewBinding(final SignSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field when the id is absent or
    // the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCiivWaybillNum = Utils.findRequiredViewAsType(source, R.id.ciiv_waybill_num, "field 'mCiivWaybillNum'", CommonInputItemView.class);
    target.mCiivReceiver = Utils.findRequiredViewAsType(source, R.id.ciiv_receiver, "field 'mCiivReceiver'", CommonInputItemView.class);
    target.mCiivReceiverPhone = Utils.findRequiredViewAsType(source, R.id.ciiv_receiver_phone, "field 'mCiivReceiverPhone'", CommonInputItemView.class);
    target.mCiivSender = Utils.findRequiredViewAsType(source, R.id.ciiv_sender, "field 'mCiivSender'", CommonInputItemView.class);
    target.mCiivSenderPhone = Utils.findRequiredViewAsType(source, R.id.ciiv_sender_phone, "field 'mCiivSenderPhone'", CommonInputItemView.class);
    target.mCiivGoodsName = Utils.findRequiredViewAsType(source, R.id.ciiv_goods_name, "field 'mCiivGoodsName'", CommonInputItemView.class);
    target.mCiivGoodsNumber = Utils.findRequiredViewAsType(source, R.id.ciiv_goods_number, "field 'mCiivGoodsNumber'", CommonInputItemView.class);
    target.mFlData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'mFlData'", FrameLayout.class);
    target.tvSingStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_status_title, "field 'tvSingStatusTitle'", TextView.class);
    // The status text is both a field and a click target, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_sign_status, "field 'tvSingStatus' and method 'clitSignStatusckSearch'");
    target.tvSingStatus = Utils.castView(view, R.id.tv_sign_status, "field 'tvSingStatus'", TextView.class);
    viewSignStatus = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one is
    // processed, which stops the sheet from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clitSignStatusckSearch();
      }
    });
    target.llGoodNumberSign = Utils.findRequiredViewAsType(source, R.id.ll_good_number_sign, "field 'llGoodNumberSign'", LinearLayout.class);
    target.llSignStatus = Utils.findRequiredViewAsType(source, R.id.ll_sign_status, "field 'llSignStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_search_btn, "method 'tv_sign_status'");
    viewStartSearchBtn = view;
    // The search-button handler is debounced too, so a quick double tap can't set the result and
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sign_status();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSearchActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCiivWaybillNum = null;
    target.mCiivReceiver = null;
    target.mCiivReceiverPhone = null;
    target.mCiivSender = null;
    target.mCiivSenderPhone = null;
    target.mCiivGoodsName = null;
    target.mCiivGoodsNumber = null;
    target.mFlData = null;
    target.tvSingStatusTitle = null;
    target.tvSingStatus = null;
    target.llGoodNumberSign = null;
    target.llSignStatus = null;

    // The listeners hold the activity through target, so they are removed here along with the view
    // references.
    viewSignStatus.setOnClickListener(null);
    viewSignStatus = null;
    viewStartSearchBtn.setOnClickListener(null);
    viewStartSearchBtn = null;
  }
}
