/*
 * Main loan screen that shows one of four status panels: the apply form, the pending review, the
 * approved account with its bill list, or the refusal. The presenter callbacks onSuccess,
 * onPrincipal, onInterest and onFee each make their own panel visible and store the LoanInfo they
 * receive. hideAllStatusViews hides every panel at start-up, on a reload and before re-applying. A
 * LoanInfoBusEvent on the bus triggers a reload; the listener is registered in onCreate and
 * removed in onDestroy. Click handlers use the stored loanInfo and the chosen provider to open the
 * apply, repay, bill, manual and account screens.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import com.talritix.assistant.view.widget.RoundProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.loan.LoanInfoSummaryApi;
import com.talritix.assistant.model.entity.loan.LoanInfo;
import com.talritix.assistant.model.entity.loan.LoanInfoBill;
import com.talritix.assistant.model.entity.loan.LoanInfoBusEvent;
import com.talritix.assistant.model.entity.loan.LoanInfoLoanBasic;
import com.talritix.assistant.model.entity.loan.LoanInfoProvider;
import com.talritix.assistant.presenter.contact.LoanInfoPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.ColorText;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

/**
 * 满e贷
 */
public class LoanActivity extends BaseActivity implements LoanInfoSummaryApi.LoanContractView {

  /**
   * 传参启动
   *
   * @param activity Activity
   */
  public static void start(Activity activity) {

    Bundle params = new Bundle();
    Intent intent = new Intent(activity, LoanActivity.class);
    intent.putExtra("default_bundle_key", params);
    activity.startActivity(intent);
  }

  /**
   * Apply-form panel, made visible by onSuccess.
   */
  @BindView(R2.id.fl_no_apply)
  FrameLayout mFlNoApply;
  @BindView(R2.id.ll_bottom_button)
  LinearLayout mLlBottomButton;
  @BindView(R2.id.tv_apply_amount)
  TextView mTvApplyAmount;
  @BindView(R2.id.tv_apply_desc)
  TextView mTvApplyDesc;
  @BindView(R2.id.tv_apply_provider)
  TextView mTvApplyProvider;
  /**
   * Pending-review panel, made visible by onPrincipal.
   */
  @BindView(R2.id.fl_examine)
  FrameLayout mFlExamine;
  @BindView(R2.id.tv_examine_money)
  TextView mTvExamineMoney;
  @BindView(R2.id.tv_examine_desc_up)
  TextView mTvExamineDescUp;
  @BindView(R2.id.tv_examine_examine_down)
  TextView mTvExamineDescDown;
  /**
   * Approved-account panel with progress ring and bill list, made visible by onInterest.
   */
  @BindView(R2.id.fl_pass)
  FrameLayout mFlPass;
  @BindView(R2.id.ll_pass_up_amount)
  LinearLayout mLlPassUpAmount;
  @BindView(R2.id.rpv_pass_amount_status)
  RoundProgressView mRpvPassAmountStatus;
  @BindView(R2.id.tv_pass_amount)
  TextView mTvPassAmount;
  @BindView(R2.id.tv_pass_amount_total)
  TextView mTvPassAmountTotal;
  @BindView(R2.id.tv_pass_amount_used)
  TextView mTvPassAmountUsed;
  @BindView(R2.id.llrv_pass_bill)
  LinearLayoutRecyclerView mLlrvPassBill;
  /**
   * Refusal panel, made visible by onFee.
   */
  @BindView(R2.id.fl_refuse)
  FrameLayout mFlRefuse;
  @BindView(2131495363)
  TextView mTvRefuseMoney;
  @BindView(R2.id.tv_refuse_reason)
  TextView mTvRefuseReason;
  @BindView(R2.id.tv_refuse_desc_up)
  TextView mTvRefuseDescUp;

  private LoanInfoPresenter presenter;
  /**
   * Provider id and measured amount that apply() passes to the apply screen. Both stay empty
   * strings until setApplyAmount runs from onSuccess or the provider sheet.
   */
  private String providerId = "";
  private String measuredAmount = "";
  /**
   * Last LoanInfo from any presenter callback. provider(), applyAgain(), clickManual() and know()
   * read it.
   */
  private LoanInfo loanInfo;
  private LoanInfoProvider selectedProvider;
  /**
   * Built on the first know() call and reused after that, so its note list comes from the loanInfo
   * held at that first call.
   */
  private CommonDialog noteDialog;
  /**
   * Adapter of the approved panel's bill list, whose items onInterest replaces.
   */
  private BaseListAdapter billAdapter;

  /**
   * Also hides the bottom button bar, which onSuccess, onPrincipal and onFee show again but
   * onInterest does not.
   */
  private void hideAllStatusViews() {

    this.mFlNoApply.setVisibility(View.GONE);
    this.mFlExamine.setVisibility(View.GONE);
    this.mFlPass.setVisibility(View.GONE);
    this.mFlRefuse.setVisibility(View.GONE);

    this.mLlBottomButton.setVisibility(View.GONE);
  }

  /**
   * Shows the whole-number part of the formatted amount: "12,000.50" displays "12,000", and an
   * amount without a dot is shown as is. In either branch providerId and measuredAmount end up
   * equal to the two arguments, because the assignments after the if overwrite those inside it.
   * The dot branch reads selectedProvider, which each caller sets first.
   */
  private void setApplyAmount(String applyAmount, String selectedProviderId,
      String selectedMeasuredAmount) {

    if (applyAmount.contains(".")) {

      this.mTvApplyAmount.setText(applyAmount.substring(0, applyAmount.indexOf(".")));
      this.providerId = selectedProvider.providerId;
      this.measuredAmount = selectedProvider.measuredAmount;
    } else {

      this.mTvApplyAmount.setText(applyAmount);
    }

    this.providerId = selectedProviderId;
    this.measuredAmount = selectedMeasuredAmount;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Registers for LoanInfoBusEvent only; onDestroy unregisters the same listener object.
    RxBus.getDefault().register(busListener, new Class[] { LoanInfoBusEvent.class });

    setContentView(R.layout.ass_activity_loan);

    ButterKnife.bind(this);

    initAppBar("满e贷", true);

    // Every panel starts hidden, so none shows until a presenter callback picks one.
    hideAllStatusViews();

    presenter = new LoanInfoPresenter(this);
    // onInterest writes to billAdapter, which is created below. That callback therefore must not
    // run synchronously inside this call.
    presenter.onResult();

    this.billAdapter = new BaseListAdapter<LoanInfoBill>(new ArrayList<LoanInfoBill>(),
        R.layout.ass_list_item_loan_account_for_main) {
      @Override public BaseViewHolder<LoanInfoBill> createViewHolder(ViewGroup parent, View itemView,
          int viewType) {
        return new BillHolder(itemView);
      }
    };

    // With nested scrolling off, the bill list moves with the enclosing page instead of scrolling
    // on its own.
    this.mLlrvPassBill.setNestedScrollingEnabled(false);
    this.mLlrvPassBill.setAdapter(this.billAdapter);
  }

  /**
   * Bill row holder for the approved panel. It remembers the layout's original status background
   * and right-hand text so that an unknown bill type can restore them on a recycled row.
   */
  class BillHolder extends BaseViewHolder<LoanInfoBill> {

    @BindView(R2.id.tv_right) TextView mTvRight;
    @BindView(R2.id.tv_status) TextView mTvStatus;
    @BindView(R2.id.tv_amount) TextView mTvAmount;
    @BindView(R2.id.tv_desc) TextView mTvDesc;
    @BindView(R2.id.tv_instalment_pay) TextView mTvInstalmentPay;
    @BindView(R2.id.tv_pay) TextView mTvPay;
    @BindView(R2.id.ll_action_bar) LinearLayout mLlActionBar;
    @BindView(R2.id.rl_item) RelativeLayout mRlItem;

    private Drawable defaultStatusBackground;
    private CharSequence defaultRightText;

    public BillHolder(View itemView) {

      super(itemView);

      ButterKnife.bind(this, itemView);
      // Captured once per holder, before any bind changes them, for the fallback branch in bind().
      this.defaultStatusBackground = this.mTvStatus.getBackground();
      this.defaultRightText = this.mTvRight.getText();
    }

    @Override public void bind(final LoanInfoBill loanInfoBill, int position) {

      this.mTvStatus.setText(loanInfoBill.billDesc);

      // Bill types "1", "2" and "3" set the badge colour and right-hand label; other types get
      // the layout's original badge and label.
      if ("1".equals(loanInfoBill.billType)) {

        this.mTvStatus.setBackgroundResource(R.drawable.shape_rect_sf26d5f_r2_olf26d5f);
        this.mTvRight.setText("");
      } else if ("2".equals(loanInfoBill.billType)) {

        this.mTvStatus.setBackgroundResource(R.drawable.shape_rect_s6199f3_r2_ol6199f3);
        this.mTvRight.setText("查账");
      } else if ("3".equals(loanInfoBill.billType)) {

        this.mTvStatus.setBackgroundResource(R.drawable.shape_rect_sfa8919_r2_olfa8919);
        this.mTvRight.setText("7日内待还");
      } else {

        this.mTvStatus.setBackgroundDrawable(defaultStatusBackground);
        this.mTvRight.setText(defaultRightText);
      }

      this.mTvAmount.setText(loanInfoBill.amount);

      // When flagDelay is "1", the date info is grey and the detail red, combined into one styled
      // text; otherwise the two strings are simply joined.
      if ("1".equals(loanInfoBill.flagDelay)) {

        ArrayList<ColorText> colorTexts = new ArrayList<>();
        colorTexts.add(new ColorText(LoanActivity.this.getApplication(), loanInfoBill.repayDateInfo, R.color.com_color_777777));
        colorTexts.add(new ColorText(LoanActivity.this.getApplication(), loanInfoBill.repayDetail, R.color.com_color_ff5953));
        this.mTvDesc.setText(ColorText.build(colorTexts));

      } else {

        this.mTvDesc.setText(loanInfoBill.repayDateInfo + loanInfoBill.repayDetail);
      }

      // Only "0" hides the button; any other value, null included, shows it.
      this.mTvInstalmentPay.setVisibility("0".equals(loanInfoBill.buttonInstalment) ? View.GONE : View.VISIBLE);
      // Listeners are replaced on every bind, so a recycled row acts on the bill it now shows,
      // captured through the final parameter.
      this.mTvInstalmentPay.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          LoanInstallmentsActivity.start(LoanActivity.this, loanInfoBill.billId);
        }
      });

      this.mTvPay.setVisibility("0".equals(loanInfoBill.buttonRepay) ? View.GONE : View.VISIBLE);
      this.mTvPay.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          // An empty or "0" instalmentId passes "0", which repays the bill as a whole; otherwise
          // that instalment's id is passed.
          if (TextUtils.isEmpty(loanInfoBill.instalmentId) || TextUtils.equals("0", loanInfoBill.instalmentId)) {

            LoanRepayForLoanActivity.start(LoanActivity.this, loanInfoBill.billId, "0", "0");

          } else {

            LoanRepayForLoanActivity.start(LoanActivity.this, loanInfoBill.billId, loanInfoBill.instalmentId, "0");
          }
        }
      });

      this.mRlItem.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          LoanAccountDetailActivity.start(LoanActivity.this, loanInfoBill.billId);
        }
      });
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    RxBus.getDefault().unregister(busListener);
  }

  /**
   * On a LoanInfoBusEvent, hides all panels and asks the presenter to reload. new Handler() ties
   * to the delivering thread's Looper, so events must arrive on a thread that has one. The posted
   * hide runs only after this method returns, so it comes after onResult has been called.
   */
  private RxBus.OnEventListener busListener = new RxBus.OnEventListener() {
    @Override public void onEvent(Object event) {

      if (event instanceof LoanInfoBusEvent) {

        new Handler().post(new Runnable() {
          @Override public void run() {
            hideAllStatusViews();
          }
        });

        presenter.onResult();
      }
    }
  };

  /**
   * Requires loanBasic and its remark to be non-null. The first provider is preselected.
   */
  @Override public void onSuccess(LoanInfo loanAccountMaster) {

    loanInfo = loanAccountMaster;

    mFlNoApply.setVisibility(View.VISIBLE);
    this.mLlBottomButton.setVisibility(View.VISIBLE);

    this.mTvApplyDesc.setText(loanAccountMaster.loanBasic.remark.desc);

    if (loanAccountMaster.providerList != null && loanAccountMaster.providerList.size() > 0) {

      this.selectedProvider = loanAccountMaster.providerList.get(0);
      setApplyAmount(this.selectedProvider.measuredAmountComma, this.selectedProvider.providerId, this.selectedProvider.measuredAmount);
      this.mTvApplyProvider.setText(this.selectedProvider.providerName);

    } else {

      // finish() only schedules the close, so the tip is still shown after it.
      finish();
      showTips("金主为空，不可借款");
    }
  }

  @Override public void onFailure(String message) {

    showTips(message);
  }

  /**
   * Reads loanInfo directly, so a presenter callback must have set it first. Names are collected
   * in list order, so the sheet position indexes providerList directly.
   */
  @OnClick(R2.id.tv_apply_provider)
  void provider() {

    if (loanInfo.providerList != null && loanInfo.providerList.size() > 0) {

      String[] provider = new String[loanInfo.providerList.size()];

      for (int i = 0; i < loanInfo.providerList.size(); i++) {

        provider[i] = loanInfo.providerList.get(i).providerName;
      }

      ActionSheet.createBuilder(this, getFragmentManager()).setCancelText("取消")
          .setItems(provider)
          .setCancelable(true)
          .setListener(new ActionSheet.ActionSheetListener() {
            @Override public void onItemSelected(ActionSheet actionSheet, int position) {

              selectedProvider = loanInfo.providerList.get(position);
              setApplyAmount(selectedProvider.measuredAmountComma, selectedProvider.providerId, selectedProvider.measuredAmount);
              mTvApplyProvider.setText(selectedProvider.providerName);
            }

            @Override public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

            }
          }).showDialog();
    }
  }

  @OnClick(2131494846)
  void apply() {

    // Passes the values last stored by setApplyAmount; both are empty strings if no provider was
    // ever selected.
    LoanApplyInputDateActivity.start(this, this.providerId, this.measuredAmount);
  }

  @OnClick(R2.id.btn_apply_again)
  void applyAgain() {

    // Marks the stored data as not applied, then reuses onSuccess on it to show the apply form
    // again without asking the presenter.
    this.loanInfo.loanBasic.applyStatus = "0";

    hideAllStatusViews();

    onSuccess(loanInfo);
  }

  /**
   * Shows the review panel with the applied amount and remark text; the upper description view is
   * left as laid out.
   */
  @Override public void onPrincipal(LoanInfo loanInfo) {

    this.loanInfo = loanInfo;

    this.mFlExamine.setVisibility(View.VISIBLE);
    this.mLlBottomButton.setVisibility(View.VISIBLE);

    this.mTvExamineMoney.setText(loanInfo.application.applyAmountComma);
    this.mTvExamineDescDown.setText(loanInfo.loanBasic.remark.desc);
  }

  /**
   * Shows the account menu, the approved panel, the progress ring and the bills; unlike the other
   * panel callbacks it leaves the bottom bar hidden.
   */
  @Override public void onInterest(LoanInfo loanInfo) {

    showMenu(R.menu.ass_loan_menu);

    this.loanInfo = loanInfo;

    this.mFlPass.setVisibility(View.VISIBLE);

    try {
      // Example: an applied amount of 3000 against a total of 10000 gives progress 30; unparseable
      // amounts skip only the progress update.
      int progress = (int) (100.0F * Float.parseFloat(loanInfo.application.applyAmount) / Float.parseFloat(loanInfo.loanBasic.remark.total));
      this.mRpvPassAmountStatus.setProgressWithAnim(progress);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    this.mTvPassAmount.setText(loanInfo.application.applyAmountComma);
    // The total uses the comma-formatted field, while the used amount is shown as received.
    this.mTvPassAmountTotal.setText("总额度" + loanInfo.loanBasic.remark.totalComma + "元");
    this.mTvPassAmountUsed.setText("已使用" + loanInfo.loanBasic.remark.used + "元");

    // The adapter now holds the same list object as loanInfo.bill, and notifyDataSetChanged
    // redraws every row.
    this.billAdapter.items = loanInfo.bill;
    this.billAdapter.notifyDataSetChanged();
  }

  /**
   * Shared by both manual links; does nothing until loan data with a loanBasic has been stored.
   */
  @OnClick({ R2.id.tv_manual, R2.id.tv_pass_manual })
  void clickManual() {

    if (this.loanInfo != null && this.loanInfo.loanBasic != null) {
      BrowserActivity.start(this, loanInfo.loanBasic.manualUrl);
    }
  }

  /**
   * Shows the refusal panel with the applied amount and the refusal reason.
   */
  @Override public void onFee(LoanInfo loanInfo) {

    this.loanInfo = loanInfo;

    this.mFlRefuse.setVisibility(View.VISIBLE);
    this.mLlBottomButton.setVisibility(View.VISIBLE);

    this.mTvRefuseMoney.setText(loanInfo.application.applyAmountComma);
    this.mTvRefuseReason.setText(loanInfo.loanBasic.remark.reason);
  }

  @OnClick(R2.id.tv_know)
  void know() {

    if (this.loanInfo != null && this.loanInfo.loanBasic != null) {

      LoanInfoLoanBasic.ApplyNote applyNote = this.loanInfo.loanBasic.applyNote;

      if (noteDialog == null) {

        View view = View.inflate(this, R.layout.ass_view_loan_apply_note, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(applyNote.title);

        LinearLayoutRecyclerView llrvNote = (LinearLayoutRecyclerView) view.findViewById(R.id.llrv_list_apply_note);
        BaseListAdapter mAdapter = new BaseListAdapter<LoanInfoLoanBasic.ApplyNote.Option>(new ArrayList<LoanInfoLoanBasic.ApplyNote.Option>(), R.layout.ass_list_item_loan_apply_note) {
          @Override
          public BaseViewHolder<LoanInfoLoanBasic.ApplyNote.Option> createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new ApplyNoteHolder(itemView);
          }
        };

        llrvNote.setAdapter(mAdapter);
        mAdapter.items = applyNote.option;

        noteDialog = new CommonDialog.Builder(this)
            .setCustomView(view)
            .setPositiveButton("我知道了", null)
            .build();
      }

      if (noteDialog != null) {

        noteDialog.show();
      }
    }
  }

  /**
   * Row of the apply-note dialog showing one option's title and description.
   */
  class ApplyNoteHolder extends BaseViewHolder<LoanInfoLoanBasic.ApplyNote.Option> {

    @BindView(R2.id.tv_title) TextView tvTile;
    @BindView(R2.id.tv_content) TextView tvContent;

    public ApplyNoteHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    @Override public void bind(LoanInfoLoanBasic.ApplyNote.Option option, int position) {

      tvTile.setText(option.title);
      tvContent.setText(option.desc);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    // Handles the account menu item that onInterest adds. The superclass result is still returned
    // for every item.
    if (item.getItemId() == R.id.item_loan_account) {

      LoanAccountActivity.start(LoanActivity.this);
    }

    return super.onOptionsItemSelected(item);
  }

  @OnClick(R2.id.tv_repay)
  void repay() {

    // Opens the repay screen without bill arguments, unlike the per-bill pay button in BillHolder,
    // which passes a bill id and an instalment id.
    LoanRepayForLoanActivity.start(this);
  }
}
