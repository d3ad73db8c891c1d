/*
 * Looks up the views a HeadFragment uses by id, stores them in the fragment's fields, and wires
 * nine clickable views to its click handlers. Both ll_main_finance_more and tv_main_finance_more
 * call clickMore. The constructor does every lookup and listener setup in one pass. unbind nulls
 * the fragment's fields, detaches each listener and clears the held views, and a second unbind
 * throws. The search and scan controls only take clicks, so they get a listener but no fragment
 * field.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.GridLayoutRecyclerView;
import com.talritix.library.widget.viewpager.ImageIndicatorView;

public class HeadFragment_ViewBinding implements Unbinder {
  /**
   * The first unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  private HeadFragment target;

  /**
   * Each of these nine fields holds a view that got a click listener. They are kept only so unbind
   * can remove those listeners.
   */
  private View switchAccountView;

  private View loanView;

  private View taxLoanView;

  private View invoiceLoanView;

  private View moreView;

  private View oneView;

  private View moreTextView;

  private View searchView;

  private View scanView;

  @UiThread
  public HeadFragment_ViewBinding(final HeadFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, then both cast into the fragment
    // field and given the listener.
    View view;
    // Required lookups throw if the id is missing from source or the view is of another type. The
    // quoted text names the field in that error.
    target.mGlrvMain = Utils.findRequiredViewAsType(source, R.id.glrv_main, "field 'mGlrvMain'", GridLayoutRecyclerView.class);
    target.mImageIndicatorView = Utils.findRequiredViewAsType(source, R.id.network_indicate_view, "field 'mImageIndicatorView'", ImageIndicatorView.class);
    // The description names both the field and the handler, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.ll_switch_account, "field 'mLlSwitchAccount' and method 'clickSwitchAccount'");
    // castView checks the already-found view against the field's type instead of searching source
    // again.
    target.mLlSwitchAccount = Utils.castView(view, R.id.ll_switch_account, "field 'mLlSwitchAccount'", LinearLayout.class);
    switchAccountView = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap runs clickSwitchAccount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSwitchAccount();
      }
    });
    // llFinance gets a field but no listener, so this binding does nothing when it is tapped.
    target.llFinance = Utils.findRequiredViewAsType(source, R.id.ll_main_finance, "field 'llFinance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_main_finance_loan, "field 'llFinanceLoan' and method 'clickLoan'");
    target.llFinanceLoan = Utils.castView(view, R.id.ll_main_finance_loan, "field 'llFinanceLoan'", LinearLayout.class);
    loanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_finance_tax_loan, "field 'llFinanceTaxLoan' and method 'clickTaxLoan'");
    target.llFinanceTaxLoan = Utils.castView(view, R.id.ll_main_finance_tax_loan, "field 'llFinanceTaxLoan'", LinearLayout.class);
    taxLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTaxLoan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_finance_invoice_loan, "field 'llFinanceInvoiceLoan' and method 'clickInvoiceLoan'");
    target.llFinanceInvoiceLoan = Utils.castView(view, R.id.ll_main_finance_invoice_loan, "field 'llFinanceInvoiceLoan'", LinearLayout.class);
    invoiceLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInvoiceLoan();
      }
    });
    // The first of two views bound to clickMore. The other is tv_main_finance_more, and each has
    // its own listener and held view.
    view = Utils.findRequiredView(source, R.id.ll_main_finance_more, "field 'llFinanceMore' and method 'clickMore'");
    target.llFinanceMore = Utils.castView(view, R.id.ll_main_finance_more, "field 'llFinanceMore'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMore();
      }
    });
    // llFinanceAll and the finance-one image and text views are display-only: they get fields but
    // no listeners.
    target.llFinanceAll = Utils.findRequiredViewAsType(source, R.id.ll_main_finance_all, "field 'llFinanceAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_main_finance_one, "field 'llFinanceOne' and method 'clickOne'");
    target.llFinanceOne = Utils.castView(view, R.id.ll_main_finance_one, "field 'llFinanceOne'", LinearLayout.class);
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOne();
      }
    });
    target.ivFinanceOne = Utils.findRequiredViewAsType(source, R.id.iv_main_finance_one, "field 'ivFinanceOne'", ImageView.class);
    target.tvFinanceOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_finance_one_title, "field 'tvFinanceOneTitle'", TextView.class);
    target.tvFinanceOneMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_finance_one_message, "field 'tvFinanceOneMessage'", TextView.class);
    target.tvFinanceOneMoney = Utils.findRequiredViewAsType(source, R.id.tv_main_finance_one_money, "field 'tvFinanceOneMoney'", TextView.class);
    // The text link shares clickMore with the llFinanceMore container, so a tap on either reaches
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tv_main_finance_more, "field 'tvFinanceMore' and method 'clickMore'");
    target.tvFinanceMore = Utils.castView(view, R.id.tv_main_finance_more, "field 'tvFinanceMore'", TextView.class);
    moreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMore();
      }
    });
    // The remaining title, tip, and loan description and message views are display-only fields.
    target.tvFinanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_finance_title, "field 'tvFinanceTitle'", TextView.class);
    target.tvFinanceOneMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_main_finance_one_money_tip, "field 'tvFinanceOneMoneyTip'", TextView.class);
    target.tvFinanceLoanDesc = Utils.findRequiredViewAsType(source, R.id.tv_main_finance_loan_desc, "field 'tvFinanceLoanDesc'", TextView.class);
    target.tvFinanceLoanMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_finance_loan_message, "field 'tvFinanceLoanMessage'", TextView.class);
    target.tvFinanceTaxLoanDesc = Utils.findRequiredViewAsType(source, R.id.tv_main_finance_tax_loan_desc, "field 'tvFinanceTaxLoanDesc'", TextView.class);
    target.tvFinanceTaxLoanMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_finance_tax_loan_message, "field 'tvFinanceTaxLoanMessage'", TextView.class);
    target.tvFinanceInvoiceLoanDesc = Utils.findRequiredViewAsType(source, R.id.tv_main_finance_invoice_loan_desc, "field 'tvFinanceInvoiceLoanDesc'", TextView.class);
    target.tvFinanceInvoiceLoanMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_finance_invoice_loan_message, "field 'tvFinanceInvoiceLoanMessage'", TextView.class);
    // Search and scan take clicks only, so no fragment field is set. The found view is kept just
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'clickScan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the fields can still be nulled after this.target is cleared.
    HeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the fragment, so it no longer references these views after
    // unbind.
    target.mGlrvMain = null;
    target.mImageIndicatorView = null;
    target.mLlSwitchAccount = null;
    target.llFinance = null;
    target.llFinanceLoan = null;
    target.llFinanceTaxLoan = null;
    target.llFinanceInvoiceLoan = null;
    target.llFinanceMore = null;
    target.llFinanceAll = null;
    target.llFinanceOne = null;
    target.ivFinanceOne = null;
    target.tvFinanceOneTitle = null;
    target.tvFinanceOneMessage = null;
    target.tvFinanceOneMoney = null;
    target.tvFinanceMore = null;
    target.tvFinanceTitle = null;
    target.tvFinanceOneMoneyTip = null;
    target.tvFinanceLoanDesc = null;
    target.tvFinanceLoanMessage = null;
    target.tvFinanceTaxLoanDesc = null;
    target.tvFinanceTaxLoanMessage = null;
    target.tvFinanceInvoiceLoanDesc = null;
    target.tvFinanceInvoiceLoanMessage = null;

    // Each listener is removed before its view reference is dropped, so no view keeps the fragment
    // reachable through a listener. All nine views are cleared this way.
    switchAccountView.setOnClickListener(null);
    switchAccountView = null;
    loanView.setOnClickListener(null);
    loanView = null;
    taxLoanView.setOnClickListener(null);
    taxLoanView = null;
    invoiceLoanView.setOnClickListener(null);
    invoiceLoanView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    moreTextView.setOnClickListener(null);
    moreTextView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
