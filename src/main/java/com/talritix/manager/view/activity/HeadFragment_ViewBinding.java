/*
 * Binds the views of a fragment's layout into fields of a HeadFragment and routes clicks on
 * certain views to that fragment's methods, then undoes all of it on unbind. The constructor looks
 * up each view id in the given root view, casts it to the field's declared type and stores it on
 * the target, and for clickable views also installs a debouncing listener that calls one target
 * method. The views that carry listeners are also kept in fields of this binder, so that unbind
 * can detach their listeners. The fragment must create this binder after its layout exists and
 * call unbind exactly once, typically when its view is torn down.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.view.CircleImageView;
import com.talritix.assistant.view.widget.RoundProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.app.refresh.NestRefreshLayout;
import com.talritix.library.widget.common.GridLayoutRecyclerView;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;
import com.talritix.library.widget.viewpager.ImageIndicatorView;
import com.talritix.manager.view.view.DragLayout;

/**
 * Implements the Butter Knife Unbinder contract, so the owner receives this object from binding
 * and holds it until it calls unbind.
 */
public class HeadFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards; unbind uses this null to detect a
   * second call.
   */
  private HeadFragment target;

  /**
   * Each view here has a click listener installed by the constructor. They are kept only so unbind
   * can clear those listeners, and some have no matching field on the fragment.
   */
  private View loanProviderView;
  private View applyAgainView;
  private View applyView;
  private View repayView;
  private View upLoanAmountView;
  private View sendMessageView;
  private View allCircleView;
  private View pointView;
  private View searchView;
  private View scanView;
  private View calculationView;
  private View manualView;
  private View toUseNowView;
  private View hideLoanView;
  private View publishCircleView;

  /**
   * Must run on the UI thread with source already inflated. Every lookup uses the required form,
   * so any missing id stops binding with an exception. Fields assigned before the failure stay set
   * on the fragment.
   */
  @UiThread
  public HeadFragment_ViewBinding(final HeadFragment target, View source) {
    this.target = target;

    // Reused scratch reference for the views that need both a field and a click listener, or a
    // listener only, since each such view must be both cast and remembered.
    View view;
    // Butter Knife's required lookup throws if the id is missing from source or the view is not a
    // TextView. The quoted description only names the field in that error message.
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mLlCommentCount = Utils.findRequiredViewAsType(source, R.id.ll_comment_count, "field 'mLlCommentCount'", LinearLayout.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'ivPoint'", ImageView.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'ivScan'", ImageView.class);
    target.ivCustomer = Utils.findRequiredViewAsType(source, R.id.iv_customer, "field 'ivCustomer'", ImageView.class);
    target.dlCustomer = Utils.findRequiredViewAsType(source, R.id.dl_customer, "field 'dlCustomer'", DragLayout.class);
    target.glrvList = Utils.findRequiredViewAsType(source, R.id.glrv_list, "field 'glrvList'", GridLayoutRecyclerView.class);
    target.mImageIndicatorView = Utils.findRequiredViewAsType(source, R.id.network_indicate_view, "field 'mImageIndicatorView'", ImageIndicatorView.class);
    target.llrcContact = Utils.findRequiredViewAsType(source, R.id.llrc_contact, "field 'llrcContact'", LinearLayoutRecyclerView.class);
    target.llrcCircle = Utils.findRequiredViewAsType(source, R.id.llrc_circle, "field 'llrcCircle'", LinearLayoutRecyclerView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.flSearchBg = Utils.findRequiredViewAsType(source, R.id.fl_search_bg, "field 'flSearchBg'", FrameLayout.class);
    target.nrlRefresh = Utils.findRequiredViewAsType(source, R.id.nrl_refresh, "field 'nrlRefresh'", NestRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // A view that is both a field and a click target is looked up once untyped, cast separately
    // for the field, and then kept in loanProviderView. The description names the field and the
    // method, so an error identifies both bindings.
    view = Utils.findRequiredView(source, R.id.loanProvider, "field 'loanProvider' and method 'selectLoanProvider'");
    target.loanProvider = Utils.castView(view, R.id.loanProvider, "field 'loanProvider'", TextView.class);
    loanProviderView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. A quick double tap therefore calls selectLoanProvider once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured final target parameter, not this.target. The listener keeps a
        // reference to the fragment until unbind removes the listener from the view.
        target.selectLoanProvider();
      }
    });
    // Bound without a type cast, so vSearchLine is only used as a plain View. A missing id still
    // throws.
    target.vSearchLine = Utils.findRequiredView(source, R.id.v_search_line, "field 'vSearchLine'");
    target.llMoreLoading = Utils.findRequiredViewAsType(source, R.id.ll_more_loading, "field 'llMoreLoading'", LinearLayout.class);
    target.llLastBottom = Utils.findRequiredViewAsType(source, R.id.ll_last_bottom, "field 'llLastBottom'", LinearLayout.class);
    target.flList = Utils.findRequiredViewAsType(source, R.id.fl_list, "field 'flList'", FrameLayout.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    target.rlNoAudited = Utils.findRequiredViewAsType(source, R.id.rl_no_audited, "field 'rlNoAudited'", RelativeLayout.class);
    target.llApplying = Utils.findRequiredViewAsType(source, R.id.ll_applying, "field 'llApplying'", LinearLayout.class);
    // Same lookup, cast and listener pattern as loanProvider, here casting to Button for
    // mBtnApplyAgain and routing clicks to clickApplyAgain.
    view = Utils.findRequiredView(source, R.id.btn_apply_again, "field 'mBtnApplyAgain' and method 'clickApplyAgain'");
    target.mBtnApplyAgain = Utils.castView(view, R.id.btn_apply_again, "field 'mBtnApplyAgain'", Button.class);
    applyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickApplyAgain();
      }
    });
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.flFunction = Utils.findRequiredViewAsType(source, R.id.fl_function, "field 'flFunction'", FrameLayout.class);
    // tvApply is bound the same way, so a click on the apply text calls clickApply on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'clickApply'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickApply();
      }
    });
    target.mTvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'mTvApplyStatus'", TextView.class);
    target.mIvApplyStatus = Utils.findRequiredViewAsType(source, R.id.iv_apply_status, "field 'mIvApplyStatus'", ImageView.class);
    target.mTvApplyingAmount = Utils.findRequiredViewAsType(source, R.id.tv_applying_amount, "field 'mTvApplyingAmount'", TextView.class);
    target.mTvApplyingDesc = Utils.findRequiredViewAsType(source, R.id.tv_applying_desc, "field 'mTvApplyingDesc'", TextView.class);
    target.mTvAmountLeft = Utils.findRequiredViewAsType(source, R.id.tv_amount_left, "field 'mTvAmountLeft'", TextView.class);
    target.mTvAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_amount_total, "field 'mTvAmountTotal'", TextView.class);
    target.mTvAmountUsed = Utils.findRequiredViewAsType(source, R.id.tv_amount_used, "field 'mTvAmountUsed'", TextView.class);
    // Repay text binding. Debounced clicks go to clickRepay, and repayView keeps the reference
    // that unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_repay, "field 'mTvRepay' and method 'clickRepay'");
    target.mTvRepay = Utils.castView(view, R.id.tv_repay, "field 'mTvRepay'", TextView.class);
    repayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRepay();
      }
    });
    // The whole LinearLayout is the click target for raising the loan amount, so a tap anywhere
    // inside it that child views do not consume reaches clickUpLoanAmount.
    view = Utils.findRequiredView(source, R.id.ll_up_loan_amount, "field 'mLlUpLoanAmount' and method 'clickUpLoanAmount'");
    target.mLlUpLoanAmount = Utils.castView(view, R.id.ll_up_loan_amount, "field 'mLlUpLoanAmount'", LinearLayout.class);
    upLoanAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUpLoanAmount();
      }
    });
    target.mVUpLoanAmount = Utils.findRequiredView(source, R.id.v_up_loan_amount, "field 'mVUpLoanAmount'");
    target.mTvUpLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_up_loan_amount, "field 'mTvUpLoanAmount'", TextView.class);
    target.mRpvAmountStatus = Utils.findRequiredViewAsType(source, R.id.rpv_amount_status, "field 'mRpvAmountStatus'", RoundProgressView.class);
    target.mTvApplyAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_amount, "field 'mTvApplyAmount'", TextView.class);
    target.mTvApplyDesc = Utils.findRequiredViewAsType(source, R.id.tv_apply_desc, "field 'mTvApplyDesc'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tvPassSource = Utils.findRequiredViewAsType(source, R.id.tv_pass_source, "field 'tvPassSource'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivActionMenuPlus = Utils.findRequiredViewAsType(source, R.id.iv_action_menu_plus, "field 'ivActionMenuPlus'", ImageView.class);
    // The send button is a TextView with a listener calling sendMessage. The input field etInput
    // is bound separately above and has no listener of its own.
    view = Utils.findRequiredView(source, R.id.tv_send_message_btn, "field 'tvSendMessageBtn' and method 'sendMessage'");
    target.tvSendMessageBtn = Utils.castView(view, R.id.tv_send_message_btn, "field 'tvSendMessageBtn'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    target.messageInput = Utils.findRequiredViewAsType(source, R.id.message_input, "field 'messageInput'", LinearLayout.class);
    // mTvAllCircle is bound as a field and also routes clicks to allTradeCircle.
    view = Utils.findRequiredView(source, R.id.tv_all_circle, "field 'mTvAllCircle' and method 'allTradeCircle'");
    target.mTvAllCircle = Utils.castView(view, R.id.tv_all_circle, "field 'mTvAllCircle'", TextView.class);
    allCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allTradeCircle();
      }
    });
    target.mFlCreditLoan = Utils.findRequiredViewAsType(source, R.id.fl_credit_loan, "field 'mFlCreditLoan'", FrameLayout.class);
    // The id string civ_comemnt_avatar must match the layout resource exactly as spelled, or the
    // required lookup throws.
    target.mCivCommentAvatar = Utils.findRequiredViewAsType(source, R.id.civ_comemnt_avatar, "field 'mCivCommentAvatar'", CircleImageView.class);
    // From here on the views are bound for clicks only. The description names just the method, the
    // fragment gets no field for these views, and pointView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.fl_point, "method 'openPoint'");
    pointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openPoint();
      }
    });
    // Search click target. It is separate from ivSearchIcon and tvSearch, which are bound above
    // only as fields.
    view = Utils.findRequiredView(source, R.id.search, "method 'jump2Search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2Search();
      }
    });
    // The scan container fl_scan takes the click, while the inner ivScan image is bound only as a
    // field.
    view = Utils.findRequiredView(source, R.id.fl_scan, "method 'jump2Scan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2Scan();
      }
    });
    // Routes taps on the loan calculation text to the fragment's calculation method.
    view = Utils.findRequiredView(source, R.id.tv_loan_calculation, "method 'calculation'");
    calculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calculation();
      }
    });
    // Click-only binding whose listener calls clickManual.
    view = Utils.findRequiredView(source, R.id.tv_passed_manual, "method 'clickManual'");
    manualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickManual();
      }
    });
    // Click-only binding whose listener calls clickToUseNow.
    view = Utils.findRequiredView(source, R.id.tv_to_use_now, "method 'clickToUseNow'");
    toUseNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToUseNow();
      }
    });
    // Click-only binding whose listener calls hideLoan.
    view = Utils.findRequiredView(source, R.id.tv_hide_loan, "method 'hideLoan'");
    hideLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideLoan();
      }
    });
    // Last click-only binding, routing to tradeCircle. It is also the last reference that unbind
    // clears.
    view = Utils.findRequiredView(source, R.id.tv_publish_circle, "method 'tradeCircle'");
    publishCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tradeCircle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be cleared before the fragment's fields are
    // nulled.
    HeadFragment target = this.target;
    // A second call finds target already null and fails. Unbind is therefore strictly once per
    // binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binder's target first means that if a later step throws, a retry reports the
    // bindings as already cleared instead of repeating partial work.
    this.target = null;

    // Clears every view field that the constructor assigned on the fragment, so a retained
    // fragment does not hold the old view tree after its view is destroyed.
    target.mTvCommentCount = null;
    target.mLlCommentCount = null;
    target.ivPoint = null;
    target.ivSearchIcon = null;
    target.ivScan = null;
    target.ivCustomer = null;
    target.dlCustomer = null;
    target.glrvList = null;
    target.mImageIndicatorView = null;
    target.llrcContact = null;
    target.llrcCircle = null;
    target.nsvScroll = null;
    target.flTop = null;
    target.flSearchBg = null;
    target.nrlRefresh = null;
    target.llContent = null;
    target.tvSearch = null;
    target.loanProvider = null;
    target.vSearchLine = null;
    target.llMoreLoading = null;
    target.llLastBottom = null;
    target.flList = null;
    target.llApply = null;
    target.rlNoAudited = null;
    target.llApplying = null;
    target.mBtnApplyAgain = null;
    target.llPass = null;
    target.flFunction = null;
    target.tvApply = null;
    target.mTvApplyStatus = null;
    target.mIvApplyStatus = null;
    target.mTvApplyingAmount = null;
    target.mTvApplyingDesc = null;
    target.mTvAmountLeft = null;
    target.mTvAmountTotal = null;
    target.mTvAmountUsed = null;
    target.mTvRepay = null;
    target.mLlUpLoanAmount = null;
    target.mVUpLoanAmount = null;
    target.mTvUpLoanAmount = null;
    target.mRpvAmountStatus = null;
    target.mTvApplyAmount = null;
    target.mTvApplyDesc = null;
    target.llRecommend = null;
    target.tvPassSource = null;
    target.etInput = null;
    target.ivActionMenuPlus = null;
    target.tvSendMessageBtn = null;
    target.messageInput = null;
    target.mTvAllCircle = null;
    target.mFlCreditLoan = null;
    target.mCivCommentAvatar = null;

    // Detaching each listener drops the anonymous instance that captured the fragment, and nulling
    // the binder field drops the view itself. This assumes the constructor finished, since a field
    // left null by a failed bind would throw here.
    loanProviderView.setOnClickListener(null);
    loanProviderView = null;
    applyAgainView.setOnClickListener(null);
    applyAgainView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    repayView.setOnClickListener(null);
    repayView = null;
    upLoanAmountView.setOnClickListener(null);
    upLoanAmountView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    allCircleView.setOnClickListener(null);
    allCircleView = null;
    pointView.setOnClickListener(null);
    pointView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    calculationView.setOnClickListener(null);
    calculationView = null;
    manualView.setOnClickListener(null);
    manualView = null;
    toUseNowView.setOnClickListener(null);
    toUseNowView = null;
    hideLoanView.setOnClickListener(null);
    hideLoanView = null;
    // After this last pair no reference from the binder or the views leads back to the fragment.
    publishCircleView.setOnClickListener(null);
    publishCircleView = null;
  }
}
