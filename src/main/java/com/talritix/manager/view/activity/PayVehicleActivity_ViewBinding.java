/*
 * Connects the activity's @BindView fields and @OnClick methods to the inflated layout. The
 * constructor looks up each id in the source view, fails if a required view is missing or of the
 * wrong type, and stores it in the matching activity field. For the seven clickable views it also
 * keeps its own reference and installs a DebouncingOnClickListener that calls the activity method.
 * unbind reverses this by nulling the activity fields and removing the listeners, and it may be
 * called only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class PayVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PayVehicleActivity target;

  /**
   * These views are held apart from the activity fields so unbind can still reach each one and
   * remove its listener after those fields are nulled.
   */
  private View branchDetailView;
  private View changePayTypeView;
  private View closeView;
  private View saveView;
  private View tvAgreeView;
  private View ivAgreeView;
  private View payButtonView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set, as
   * onCreate does before calling ButterKnife.bind.
   */
  @UiThread
  public PayVehicleActivity_ViewBinding(PayVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVehicleActivity_ViewBinding(final PayVehicleActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast to the field type and then given its
    // listener.
    View view;
    target.payAccount = Utils.findRequiredViewAsType(source, R.id.pay_account, "field 'payAccount'", TextView.class);
    target.payWho = Utils.findRequiredViewAsType(source, R.id.pay_who, "field 'payWho'", TextView.class);
    target.branchId = Utils.findRequiredViewAsType(source, R.id.branch_id, "field 'branchId'", TextView.class);
    target.branchInfo = Utils.findRequiredViewAsType(source, R.id.branch_info, "field 'branchInfo'", TextView.class);
    // The description string names both the field and the click method, so an error for a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.branch_detail, "field 'branchDetail' and method 'fetchBranchDetail'");
    target.branchDetail = Utils.castView(view, R.id.branch_detail, "field 'branchDetail'", TextView.class);
    branchDetailView = view;
    // DebouncingOnClickListener routes clicks through doClick, which forwards here to
    // fetchBranchDetail.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchBranchDetail();
      }
    });
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_pay_type, "field 'changePayType' and method 'changePayType'");
    target.changePayType = Utils.castView(view, R.id.change_pay_type, "field 'changePayType'", TextView.class);
    changePayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePayType();
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.payTypeList = Utils.findRequiredViewAsType(source, R.id.pay_type_list, "field 'payTypeList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'agree'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'agreeSelect'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'pay'");
    target.payButton = Utils.castView(view, R.id.pay_button, "field 'payButton'", Button.class);
    payButtonView = view;
    // Tapping pay calls the activity's pay(), which runs the agreement check and the submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayVehicleActivity target = this.target;
    // Throws IllegalStateException on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAccount = null;
    target.payWho = null;
    target.branchId = null;
    target.branchInfo = null;
    target.branchDetail = null;
    target.payType = null;
    target.changePayType = null;
    target.balance = null;
    target.close = null;
    target.save = null;
    target.listView = null;
    target.payTypeList = null;
    target.tvAgree = null;
    target.llAgree = null;
    target.ivAgree = null;
    target.payButton = null;

    // Listeners are removed from the retained views so the views no longer reach the activity
    // through target.
    branchDetailView.setOnClickListener(null);
    branchDetailView = null;
    changePayTypeView.setOnClickListener(null);
    changePayTypeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
