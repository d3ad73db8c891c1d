/*
 * Connects a BillForShareActivity to the views of its layout and clears them again later. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * activity. It also wires the send_bill button to the activity's onClick. unbind undoes this by
 * nulling every field and the button's listener. The target field is the shared state: it is
 * non-null only between construction and the first unbind, so unbind can run once per binding.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

import com.talritix.manager.view.view.LeftScrollTableView;
import com.talritix.manager.view.widget.SmartScrollView;
import com.talritix.manager.view.widget.SyncHorizontalScrollView;

public class BillForShareActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here is how a second unbind call is detected.
   */
  private BillForShareActivity target;

  /**
   * Kept separately from target.sendBill so unbind can still reach the same view to detach its
   * listener after the activity's fields are nulled.
   */
  private View viewSendBill;

  @UiThread
  public BillForShareActivity_ViewBinding(BillForShareActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // attached content or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillForShareActivity_ViewBinding(final BillForShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so a layout change fails here instead of leaving a null field.
    target.tableView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'tableView'", LeftScrollTableView.class);
    target.tvBillDesc = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc, "field 'tvBillDesc'", TextView.class);
    target.tvOweFee = Utils.findRequiredViewAsType(source, R.id.tv_owe_fee, "field 'tvOweFee'", TextView.class);
    target.tvPayForGoods = Utils.findRequiredViewAsType(source, R.id.tv_pay_for_goods, "field 'tvPayForGoods'", TextView.class);
    target.tvBillSelectorContent = Utils.findRequiredViewAsType(source, R.id.tv_bill_selector_content, "field 'tvBillSelectorContent'", TextView.class);
    target.ivBillSelectorIcon = Utils.findRequiredViewAsType(source, R.id.iv_bill_selector_icon, "field 'ivBillSelectorIcon'", ImageView.class);
    target.llBillSelector = Utils.findRequiredViewAsType(source, R.id.ll_bill_selector, "field 'llBillSelector'", LinearLayout.class);
    target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_title, "field 'tvBillTitle'", TextView.class);
    // The send button is looked up once and used three ways: cast into the field, kept for unbind,
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.send_bill, "field 'sendBill' and method 'onClick'");
    target.sendBill = Utils.castView(view, R.id.send_bill, "field 'sendBill'", Button.class);
    viewSendBill = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPayForGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_for_goods_title, "field 'tvPayForGoodsTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", SmartScrollView.class);
    target.leftTitleScrollFloat = Utils.findRequiredViewAsType(source, R.id.left_title_scroll_float, "field 'leftTitleScrollFloat'", SyncHorizontalScrollView.class);
    target.llHeaderFloat = Utils.findRequiredViewAsType(source, R.id.ll_header_float, "field 'llHeaderFloat'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.tvUnclaimedPayment = Utils.findRequiredViewAsType(source, R.id.tv_unclaimed_payment, "field 'tvUnclaimedPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillForShareActivity target = this.target;
    // A second call throws here rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableView = null;
    target.tvBillDesc = null;
    target.tvOweFee = null;
    target.tvPayForGoods = null;
    target.tvBillSelectorContent = null;
    target.ivBillSelectorIcon = null;
    target.llBillSelector = null;
    target.tvBillTitle = null;
    target.sendBill = null;
    target.llBottom = null;
    target.toolbar = null;
    target.errorLayout = null;
    target.llContent = null;
    target.tvPayForGoodsTitle = null;
    target.scrollView = null;
    target.leftTitleScrollFloat = null;
    target.llHeaderFloat = null;
    target.parentLayout = null;
    target.tvUnclaimedPayment = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    viewSendBill.setOnClickListener(null);
    viewSendBill = null;
  }
}
