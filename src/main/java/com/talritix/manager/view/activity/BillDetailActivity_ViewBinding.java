/*
 * Binds the bill detail screen's views by id into the activity's fields and wires the error
 * layout's click to the activity's onClick; unbind nulls those fields and detaches that listener.
 * The one-argument constructor searches the window's decor view, so it must run after
 * setContentView has installed the layout. It runs before initViews adds the title views to the
 * table.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

import com.talritix.manager.view.view.LeftScrollTableView;
import com.talritix.manager.view.widget.SmartScrollView;
import com.talritix.manager.view.widget.SyncHorizontalScrollView;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View errorLayoutView;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // The decor view holds the whole content layout, so every id below is searched in the full
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has another class, so a layout change that drops
    // one of these ids fails on screen creation.
    target.tableView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'tableView'", LeftScrollTableView.class);
    target.tvBillDesc = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc, "field 'tvBillDesc'", TextView.class);
    target.tvOweFee = Utils.findRequiredViewAsType(source, R.id.tv_owe_fee, "field 'tvOweFee'", TextView.class);
    target.tvPayForGoods = Utils.findRequiredViewAsType(source, R.id.tv_pay_for_goods, "field 'tvPayForGoods'", TextView.class);
    target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_title, "field 'tvBillTitle'", TextView.class);
    target.tvTableCompanySubscript = Utils.findRequiredViewAsType(source, R.id.tv_table_company_subscript, "field 'tvTableCompanySubscript'", TextView.class);
    target.tvTableTimeSubscript = Utils.findRequiredViewAsType(source, R.id.tv_table_time_subscript, "field 'tvTableTimeSubscript'", TextView.class);
    target.llTableSubscript = Utils.findRequiredViewAsType(source, R.id.ll_table_subscript, "field 'llTableSubscript'", LinearLayout.class);
    // findRequiredView and castView are used instead of findRequiredViewAsType to keep the raw
    // View, so the listener can be attached here and removed in unbind.
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onClick'");
    target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    errorLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", SmartScrollView.class);
    target.tvPayForGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_for_goods_title, "field 'tvPayForGoodsTitle'", TextView.class);
    target.leftTitleScrollFloat = Utils.findRequiredViewAsType(source, R.id.left_title_scroll_float, "field 'leftTitleScrollFloat'", SyncHorizontalScrollView.class);
    target.llHeaderFloat = Utils.findRequiredViewAsType(source, R.id.ll_header_float, "field 'llHeaderFloat'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    // Found in the activity layout at bind time; the right title view has its own
    // tv_unclaimed_payment, which initViews looks up separately.
    target.tvUnclaimedPayment = Utils.findRequiredViewAsType(source, R.id.tv_unclaimed_payment, "field 'tvUnclaimedPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableView = null;
    target.tvBillDesc = null;
    target.tvOweFee = null;
    target.tvPayForGoods = null;
    target.tvBillTitle = null;
    target.tvTableCompanySubscript = null;
    target.tvTableTimeSubscript = null;
    target.llTableSubscript = null;
    target.errorLayout = null;
    target.llContent = null;
    target.tvPayForGoodsTitle = null;
    target.leftTitleScrollFloat = null;
    target.llHeaderFloat = null;
    target.parentLayout = null;
    target.tvUnclaimedPayment = null;

    // Detaching the listener drops the view's reference to this binding and, through it, to the
    // activity.
    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
  }
}
