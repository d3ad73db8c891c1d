/*
 * Lets the user confirm a loan amount, choose a bill cycle and pick a first repayment date before
 * moving on to LoanApplyInputInfoActivity. onCreate binds the views, builds both presenters and
 * reads the provider id and credit line from the intent, then starts a refresh, and onRefresh asks
 * the basic-info presenter for loan data. The success callback stores that data, builds the cycle
 * menu and calls showLoanInfo. showLoanInfo sets the allowed date range, rebuilds the date picker
 * and asks the bill-cycle presenter for a hint text, which arrives in onSuccess(String) or
 * onFailure. firstLoad separates the first load, shown by the refresh indicator, from later
 * reloads shown by a progress dialog, and a LoanEventApplySuccess on RxBus closes this screen.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.loan.LoanBasicInfoApi;
import com.talritix.assistant.loan.LoanRepayDateApi;
import com.talritix.assistant.model.entity.loan.KeyValue;
import com.talritix.assistant.model.entity.loan.LoanEventApplySuccess;
import com.talritix.assistant.model.entity.loan.LoanInfoLoanBasic;
import com.talritix.assistant.presenter.contact.LoanBasicPresenter;
import com.talritix.assistant.presenter.contact.LoanBillCyclePresenter;
import com.talritix.assistant.view.view.MoneyEditTextView;
import com.talritix.assistant.view.widget.dialog.RepaymentDatePickerDialog;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to root layout changes to tell when the soft keyboard opens or closes, and receives the
 * repayment hint from LoanBillCyclePresenter through LoanRepayDateApi.ResponseListener.
 */
public class LoanApplyInputDateActivity extends BaseRefreshActivity implements View.OnLayoutChangeListener, LoanRepayDateApi.ResponseListener {

    @BindView(R2.id.et_money_amount)
    MoneyEditTextView mEtMoneyAmount;
    @BindView(R2.id.iv_edit_amount)
    ImageView mIvEditAmount;
    @BindView(R2.id.tv_desc)
    TextView mTvDesc;
    @BindView(R2.id.tv_time_limit)
    TextView mTvTimeLimit;
    @BindView(R2.id.tv_first_time)
    TextView mTvFirstTime;
    @BindView(R2.id.tv_first_hint)
    TextView mTvFirstHint;
    @BindView(R2.id.ll_root)
    LinearLayout mLlRoot;


    /**
     * Null until the first basic-info success; the date picker callback reads its
     * repayDateDisabled list.
     */
    private LoanInfoLoanBasic loanInfo;

    private RepaymentDatePickerDialog datePickerDialog;
    private ActionSheet.ActionSheetBuilder billCycleMenu;
    private LoanBasicPresenter loanInfoPresenter;
    private LoanBillCyclePresenter datePresenter;

    /**
     * Bounds in epoch milliseconds for the picker, parsed from firstBillDate and firstPayDate;
     * they stay null until a parse succeeds.
     */
    private Long minDate;
    private Long maxDate;

    /**
     * Starts as the lastBillDate value whose key matches the chosen cycle, is replaced by any
     * valid date the user picks, and is passed on when committing.
     */
    private String firstPayDate;
    private String firstBillDate;

    /**
     * Registered in initData and unregistered in onDestroy, so the screen closes when an
     * application succeeds on the next screen.
     */
    private RxBus.OnEventListener finishListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            finish();
        }
    };
    /**
     * True until the first hint response arrives; it decides between the refresh indicator and the
     * progress dialog.
     */
    private boolean firstLoad = true;
    private String providerId = "";
    private String creditLine = "";
    private String billCycle = "";

    private int screenHeight = 0;
    /**
     * Set in initData to a third of the screen height; for example a 1920 px screen gives 640, so
     * only a height change of more than 640 px counts as the keyboard moving.
     */
    private int keyboardThreshold = 1;

    /**
     * The extra keys must match the ones read in initData.
     */
    public static void start(Activity context, String mProviderId, String mCreditLine) {
        Intent intent = new Intent();
        intent.putExtra("mProviderId", mProviderId);
        intent.putExtra("mCreditLine", mCreditLine);
        intent.setClass(context, LoanApplyInputDateActivity.class);
        context.startActivity(intent);
    }

    private void initData() {
        loanInfoPresenter = new LoanBasicPresenter(new LoanBasicInfoApi.ResponseListener() {
            public void onFailure(String msg) { onLoanInfoFailure(msg); }
            public void onSuccess(LoanInfoLoanBasic data) { LoanApplyInputDateActivity.this.onSuccess(data); }
        });
        datePresenter = new LoanBillCyclePresenter(this);
        providerId = getIntent().getStringExtra("mProviderId");
        creditLine = getIntent().getStringExtra("mCreditLine");
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;
        RxBus.getDefault().register(finishListener, LoanEventApplySuccess.class);
    }

    /**
     * Refreshes the cycle and date views for the current billCycle, then requests a new hint, and
     * runs again each time a cycle is chosen from the menu.
     */
    private void showLoanInfo(LoanInfoLoanBasic data) {
        mTvTimeLimit.setText(String.format("%s个月", this.billCycle));

        // Finds the lastBillDate entry for the chosen cycle; if none matches, firstPayDate and the
        // date text keep their earlier values.
        for (KeyValue value : data.lastBillDate) {
            if (value.key.equals(this.billCycle)) {
                mTvFirstTime.setText(value.value);
                this.firstPayDate = value.value;
                break;
            }
        }

        firstBillDate = data.firstBillDate;

        // The first load is already covered by the refresh indicator, so only later reloads show a
        // dialog, which onSuccess(String) or onFailure dismisses.
        if (!firstLoad) {
            showProgressDialog("");
        }

        try {
            // If either date cannot be parsed, the ParseException is caught, the bounds and picker
            // stay as they were, and the hint is still requested below.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            minDate = dateFormat.parse(firstBillDate).getTime();
            maxDate = dateFormat.parse(firstPayDate).getTime();
            mTvFirstTime.setText(firstPayDate);
            // The picker is rebuilt on each call so that its range follows the current cycle.
            this.datePickerDialog = new RepaymentDatePickerDialog(this, 3, new RepaymentDatePickerDialog.OnDateSelectedListener() {
                @Override
                public void onDateSet(Long timeInMillis, int dateInMonth) {
                    // A pick is rejected if it falls before minDate or after maxDate, or if its
                    // day of month is listed in repayDateDisabled; for example day 15 is rejected
                    // when the list holds "15". Otherwise the date is stored as yyyy-MM-dd and a
                    // new hint is requested.
                    if (timeInMillis < minDate) {
                        showTips("该日期不可选择");
                    } else if (timeInMillis > maxDate) {
                        showTips("该日期不可选择");
                    } else if (loanInfo.repayDateDisabled.contains("" + dateInMonth)) {
                        showTips("该日期不可选择");
                    } else {
                        showProgressDialog("");
                        firstPayDate = new SimpleDateFormat("yyyy-MM-dd").format(timeInMillis);
                        mTvFirstTime.setText(firstPayDate);
                        datePresenter.onResult(billCycle, firstPayDate, providerId);
                    }
                }
            }, minDate, maxDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Runs whether or not the dates parsed, so every cycle change ends in a hint request.
        datePresenter.onResult(this.billCycle, this.firstPayDate, this.providerId);
    }

    /**
     * The amount starts as the credit line, is capped at it, and stays locked until the edit icon
     * is tapped.
     */
    private void initView() {
        initAppBar("申请授信", true);
        this.mEtMoneyAmount.setMaxMoney(creditLine);
        this.mEtMoneyAmount.setText(creditLine);
        mEtMoneyAmount.setEnabled(false);
    }

    /**
     * Expects billCycle to hold at least one entry and defaults the selection to the first. Menu
     * labels are built in the same order as data.billCycle, so the index passed to onItemSelected
     * maps straight back to a cycle.
     */
    public void onSuccess(final LoanInfoLoanBasic data) {
        this.loanInfo = data;
        mTvDesc.setText(data.remark.desc);
        mTvTimeLimit.setText(data.billCycle.get(0));
        billCycle = data.billCycle.get(0);
        showLoanInfo(data);
        String[] items = new String[data.billCycle.size()];
        for (int i = 0; i < data.billCycle.size(); i++) {
            items[i] = String.format("%s个月", data.billCycle.get(i));
        }
        billCycleMenu = ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("取消")
                .setItems(items);
        billCycleMenu.setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onItemSelected(ActionSheet actionSheet, int index) {
                billCycle = data.billCycle.get(index);
                showLoanInfo(data);
            }
        });
    }

    /**
     * Ends the refresh as failed without showing the message.
     */
    public void onLoanInfoFailure(String msg) {
        finishRefresh(false);
    }

    /**
     * Shows the hint and then turns off pull-to-refresh, so after the first load data changes only
     * through the cycle menu and the date picker.
     */
    @Override
    public void onSuccess(String data) {
        if (!firstLoad) {
            dismissProgressDialog();
        }
        mTvFirstHint.setText(data);
        finishRefresh(true);
        setRefreshEnable(false);
        firstLoad = false;
    }

    /**
     * On the first load it stops the refresh indicator; later it closes the progress dialog. In
     * both cases the message is shown.
     */
    @Override
    public void onFailure(String msg) {
        if (!firstLoad) {
            dismissProgressDialog();
        } else {
            finishRefresh(false);
        }

        showTips(msg);
    }

    /**
     * Calls finishEditing first so getMoney returns the final text, and opens the next screen only
     * for a non-empty amount above zero.
     */
    @OnClick(R2.id.tv_commit)
    void clickCommit() {
        mEtMoneyAmount.finishEditing();
        if (!TextUtils.isEmpty(mEtMoneyAmount.getMoney()) && NumberUtils.toDouble(mEtMoneyAmount.getMoney()) > 0.0) {
            LoanApplyInputInfoActivity.start(this, mEtMoneyAmount.getMoney(), this.billCycle, this.firstPayDate, this.providerId);
        } else {
            showTips("请填写申请额度");
        }
    }

    /**
     * Toggles whether the amount can be edited. When editing is enabled it moves the caret to the
     * end, takes focus and opens the keyboard after 100 ms through a one-shot Timer that cancels
     * itself.
     */
    @OnClick(R2.id.iv_edit_amount)
    void clickEditAmount() {
        mEtMoneyAmount.setEnabled(!mEtMoneyAmount.isEnabled());
        if (mEtMoneyAmount.isEnabled()) {
            mEtMoneyAmount.setSelection(mEtMoneyAmount.length());
            mEtMoneyAmount.setFocusable(true);
            mEtMoneyAmount.setFocusableInTouchMode(true);
            mEtMoneyAmount.requestFocus();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    ((InputMethodManager) mEtMoneyAmount.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).showSoftInput(mEtMoneyAmount, 0);
                }
            }, 100);
        }
    }

    /**
     * The picker and the menu below are null until loan data has loaded, so taps before that do
     * nothing.
     */
    @OnClick(R2.id.tv_first_time)
    void clickFirstTime() {
        if (datePickerDialog != null) {
            datePickerDialog.show();
        }
    }

    @OnClick(R2.id.tv_time_limit)
    void clickTimeLimit() {
        if (billCycleMenu != null) {
            billCycleMenu.showDialog();
        }
    }

    @Override
    public void onRefresh() {
        loanInfoPresenter.onResult();
    }

    /**
     * Views must be bound before initData and initView use them, and initView needs the creditLine
     * that initData reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_loan_apply_input_date);
        ButterKnife.bind(this);
        initData();
        initView();
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(finishListener);
        super.onDestroy();
    }

    /**
     * Compares the root's old and new bottom and skips layouts where either is zero. For example,
     * with a 640 threshold a drop from 1800 to 1000 (800 px) starts editing, and growth of more
     * than 640 px finishes it.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
            mEtMoneyAmount.startEditing();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            mEtMoneyAmount.finishEditing();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added again on every resume.
        mLlRoot.addOnLayoutChangeListener(this);
    }
}
