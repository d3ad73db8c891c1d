/*
 * Binds the views of a vehicle payment confirmation screen to fields on PayVehicleConfirmActivity
 * and routes clicks on six views to its handler methods. The constructor looks up every view under
 * a root view, casts it to the expected widget type and stores it on the activity. Clickable views
 * are also kept in this object's own fields so their listeners can be removed later. Calling
 * unbind once nulls the activity's fields and detaches those listeners; a second call fails.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.EditCancelText;

public class PayVehicleConfirmActivity_ViewBinding implements Unbinder {
  private PayVehicleConfirmActivity target;

  /**
   * Each of these six fields holds a view that got a click listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View openBankView;

  private View payTypeView;

  private View subBankView;

  private View showMoreBtnView;

  private View payeeView;

  private View confirmView;

  @UiThread
  public PayVehicleConfirmActivity_ViewBinding(PayVehicleConfirmActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVehicleConfirmActivity_ViewBinding(final PayVehicleConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted description only feeds that error message.
    target.mTvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'mTvPayTotal'", TextView.class);
    target.mTvPayTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_title, "field 'mTvPayTotalTitle'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mEtPayee = Utils.findRequiredViewAsType(source, R.id.et_payee, "field 'mEtPayee'", EditCancelText.class);
    target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", EditCancelText.class);
    // One lookup serves both the field and the click handler, so the same view is cast and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_open_bank, "field 'mTvOpenBank' and method 'clickOpenBank'");
    target.mTvOpenBank = Utils.castView(view, R.id.tv_open_bank, "field 'mTvOpenBank'", TextView.class);
    openBankView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOpenBank();
      }
    });
    target.mEtTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'mEtTelephone'", EditCancelText.class);
    target.mRlFreight = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'mRlFreight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType' and method 'onClickPayType'");
    target.mTvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayType();
      }
    });
    target.mEctIdNum = Utils.findRequiredViewAsType(source, R.id.ect_id_num, "field 'mEctIdNum'", EditCancelText.class);
    view = Utils.findRequiredView(source, R.id.tv_sub_bank, "field 'mTvSubBank' and method 'clickSubBank'");
    target.mTvSubBank = Utils.castView(view, R.id.tv_sub_bank, "field 'mTvSubBank'", TextView.class);
    subBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubBank();
      }
    });
    target.mEctRemark = Utils.findRequiredViewAsType(source, R.id.ect_remark, "field 'mEctRemark'", EditCancelText.class);
    view = Utils.findRequiredView(source, R.id.ll_show_more_btn, "field 'mLlShowMoreBtn' and method 'clickShowMore'");
    target.mLlShowMoreBtn = Utils.castView(view, R.id.ll_show_more_btn, "field 'mLlShowMoreBtn'", LinearLayout.class);
    showMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShowMore();
      }
    });
    target.mLlMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    // The payee icon and the confirm button get click handlers but no activity field, so the
    // activity can only reach them through these callbacks.
    view = Utils.findRequiredView(source, R.id.iv_payee, "method 'clickPayee'");
    payeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPayee();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickConfirm'");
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
    PayVehicleConfirmActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of working on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped first, so it no longer holds the activity even if a later
    // step throws.
    this.target = null;

    target.mTvPayTotal = null;
    target.mTvPayTotalTitle = null;
    target.mViewLine = null;
    target.mEtPayee = null;
    target.mEtCardNum = null;
    target.mTvOpenBank = null;
    target.mEtTelephone = null;
    target.mRlFreight = null;
    target.mTvPayType = null;
    target.mEctIdNum = null;
    target.mTvSubBank = null;
    target.mEctRemark = null;
    target.mLlShowMoreBtn = null;
    target.mLlMore = null;

    // Removing each listener matters because the anonymous listeners capture the activity; a view
    // left holding one would keep the activity reachable after unbinding.
    openBankView.setOnClickListener(null);
    openBankView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
    subBankView.setOnClickListener(null);
    subBankView = null;
    showMoreBtnView.setOnClickListener(null);
    showMoreBtnView = null;
    payeeView.setOnClickListener(null);
    payeeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
