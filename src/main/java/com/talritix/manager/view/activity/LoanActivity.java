/*
 * Shows a loan credit screen whose layout depends on the credit application status returned by a
 * presenter. onCreate binds the views, sets up the bill list and creates a CreditInfoPresenter
 * with this activity as its result listener. Each onResume asks the presenter for fresh data and
 * shows a progress dialog, which onSuccess or onFailure dismisses. onSuccess stores the
 * MMLoanMainInfo in loanInfo, and bindCredit switches between the apply, under-review, approved
 * and rejected views. Click handlers then read loanInfo and the provider selection fields to open
 * follow-up screens.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.util.Analytics;
import com.talritix.assistant.view.widget.RoundProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.loan.CreditInfoContract;
import com.talritix.manager.model.entity.loan.MMLoanBillForMain;
import com.talritix.manager.model.entity.loan.MMLoanCredit;
import com.talritix.manager.model.entity.loan.MMLoanMainInfo;
import com.talritix.manager.presenter.credit.CreditInfoPresenter;
import com.talritix.manager.print2.ColoredText;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.LoanBillForMainAdapter;
import com.talritix.manager.view.adapter.LoanNoteAdapter;
import com.talritix.manager.view.widget.AutoHeightListView;

import java.util.ArrayList;

/**
 * Receives the presenter's results. loanInfo stays null until the first onSuccess, so handlers
 * that run before then have to check it.
 */
public class LoanActivity extends BaseToolbarActivity implements CreditInfoContract.ResultListener {

    /**
     * Asked for data on every onResume through onComplete; it answers by calling onSuccess or
     * onFailure on this activity.
     */
    private CreditInfoContract.CompleteListener presenter;

    @BindView(R2.id.tv_loan_provider)
    TextView loanProvider;
    @BindView(R2.id.mTvApplyAmount)
    TextView mTvApplyAmount;
    @BindView(R2.id.mTvApplyDesc)
    TextView mTvApplyDesc;
    @BindView(R2.id.mLlApply)
    LinearLayout mLlApply;
    @BindView(R2.id.mTvApplyStatus)
    TextView mTvApplyStatus;
    @BindView(R2.id.mIvApplyStatus)
    ImageView mIvApplyStatus;
    @BindView(R2.id.mTvApplyingAmount)
    TextView mTvApplyingAmount;
    @BindView(R2.id.mTvApplyingDesc)
    TextView mTvApplyingDesc;
    @BindView(R2.id.mLlApplying)
    LinearLayout mLlApplying;
    @BindView(R2.id.mBtnApplyAgain)
    Button mBtnApplyAgain;
    @BindView(R2.id.mFlNotPassed)
    FrameLayout mFlNotPassed;
    @BindView(R2.id.mTvAmountLeft)
    TextView mTvAmountLeft;
    @BindView(R2.id.mTvManual)
    TextView mTvManual;
    @BindView(R2.id.mTvPassedManual)
    TextView mTvPassedManual;
    @BindView(R2.id.mTvAmountTotal)
    TextView mTvAmountTotal;
    @BindView(R2.id.mTvAmountUsed)
    TextView mTvAmountUsed;
    @BindView(R2.id.mRpvAmountStatus)
    RoundProgressView mRpvAmountStatus;
    @BindView(R2.id.mTvRepay)
    TextView mTvRepay;
    @BindView(R2.id.mSvApplyPassed)
    ScrollView mSvApplyPassed;
    @BindView(R2.id.mAhlvBill)
    AutoHeightListView mAhlvBill;
    @BindView(R2.id.mTvApplyNote)
    TextView mTvApplyNote;
    @BindView(R2.id.ll_up_loan_amount)
    LinearLayout mLlUpLoanAmount;
    @BindView(R2.id.v_up_loan_amount)
    View mVUpLoanAmount;
    @BindView(R2.id.tv_up_loan_amount)
    TextView mTvUpLoanAmount;

    /**
     * Fills the bill list in the approved view; bindCredit hands it the bills and the loan source.
     */
    private LoanBillForMainAdapter billAdapter;

    /**
     * Current provider choice, set by showApply and selectLoanProvider. creditLine keeps the raw
     * creditLineX string that clickApply compares with 50000.
     */
    private String providerId = "";
    private String creditLine = "";
    private String from = "";

    /**
     * Parallel lists: providerNames.get(i) is the name of providers.get(i), so an ActionSheet
     * index also picks the matching provider.
     */
    private ArrayList<String> providerNames = new ArrayList<>();
    private ArrayList<MMLoanCredit.ProviderBean> providers = new ArrayList<>();
    /**
     * Latest data from onSuccess; null before the first response arrives.
     */
    private MMLoanMainInfo loanInfo;

    private MMLoanCredit.ProviderBean selectedProvider;

    /**
     * Built on the first tap of the apply note and reused after that, so later taps show the
     * content from that first build.
     */
    private CommonDialog applyNoteDialog;

    /**
     * Screen density read in onCreate; formatAmount scales the size of the decimal part by it.
     */
    private float density;

    /**
     * Splits an amount at its first dot into a dark integer part and a grey, smaller decimal part.
     * For example, "12,345.67" at density 3.0 gives "12,345" in color_333333 and ".67" in
     * color_777777 with size 48.
     */
    private SpannableStringBuilder formatAmount(String amountLeft) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(amountLeft)) {
            int dotIndex = amountLeft.indexOf(".");
            ArrayList<ColoredText> texts = new ArrayList<>();
            // With no dot, the builder stays empty, so "12,345" produces no text at all; null or
            // empty input does the same.
            if (dotIndex >= 0) {
                texts.add(new ColoredText(amountLeft.substring(0, dotIndex), R.color.color_333333));
                texts.add(new ColoredText(amountLeft.substring(dotIndex, amountLeft.length()),
                        R.color.color_777777, (int) (16 * density)));
                builder = ColoredText.joinText(texts);
            }
        }
        return builder;
    }

    @Override
    public void onSuccess(MMLoanMainInfo loanInfo) {
        dismissProgress();
        // Stored before binding so that the click handlers and onCreateOptionsMenu see the same
        // data that is on screen.
        this.loanInfo = loanInfo;
        bindCredit(loanInfo);
    }

    @Override
    public void onFailure(String errorInfo) {
        // Clears the dialog that onResume showed, shows the error, then closes the screen, because
        // no status can be shown without data.
        dismissProgress();
        showToast(errorInfo);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        ButterKnife.bind(this);

        // Reads the "from" value that start packs into its extras bundle, with an empty default.
        from = getExtras().getString("from", "");

        setupAdapter();

        // Must come after ButterKnife.bind, because results arrive in onSuccess, which writes to
        // the bound views.
        presenter = new CreditInfoPresenter(this);

        //获取屏幕密度
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Needs to be set before the first onSuccess, since formatAmount multiplies by it.
        density = displayMetrics.density;

        Analytics.trackEvent(this, "loan_m_003");
    }

    /**
     * Sets up the toolbar and connects the bill adapter to the auto-height list.
     */
    private void setupAdapter() {
        setupToolbar(getString(R.string.loan_title), true);

        billAdapter = new LoanBillForMainAdapter(this);
        mAhlvBill.setAdapter(billAdapter);
        mAhlvBill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //来源为1时不进入账单详情
                if(!TextUtils.equals("1", loanInfo.loanSource)) {
                    // Rows are filled only by bindCredit's approved branch, after loanInfo has
                    // been stored. Loan source "1" lists bills without opening their details.
                    MMLoanBillForMain bill = billAdapter.getBill(position);

                    //分期账单
                    if ("3".equals(bill.getBillType())) {
                        LoanInstallmentDetailActivity.start(LoanActivity.this, bill.getBillId());
                    } else {
                        //普通账单
                        LoanBillActivity.start(LoanActivity.this, bill.getBillId());
                    }
                }
            }
        });
    }

    /**
     * Wraps "from" in a Bundle stored under the extra "bundle_key", which is the key onCreate's
     * getExtras call reads back.
     */
    public static void start(Activity context, String from) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        intent.putExtra("bundle_key", bundle);
        intent.setClass(context, LoanActivity.class);
        context.startActivity(intent);
    }

    /**
     * Chooses the visible section from getApplyStatus: "0" shows the apply form, "1" under review,
     * "2" approved, "-1" rejected. Any other value, or a null credit, leaves the views as they
     * were.
     */
    private void bindCredit(MMLoanMainInfo loanInfo) {
        if (loanInfo.getCredit() == null) {
            return;
        }
        if ("0".equals(loanInfo.getCredit().getApplyStatus())) {//显示申请授信
            showApply(loanInfo);
        } else if ("1".equals(loanInfo.getCredit().getApplyStatus())) {//显示审核中
            // Under review uses the same frame as the rejected view, but without the apply-again
            // button and with the description in grey.
            mSvApplyPassed.setVisibility(View.GONE);
            mFlNotPassed.setVisibility(View.VISIBLE);
            mLlApplying.setVisibility(View.VISIBLE);
            mLlApply.setVisibility(View.GONE);
            mBtnApplyAgain.setVisibility(View.GONE);
            mTvApplyStatus.setText("审核中");
            mIvApplyStatus.setImageResource(R.drawable.icon_loan_checking);
            mTvApplyingAmount.setText(loanInfo.getCredit().getCreditLineComma());
            mTvApplyingDesc.setText(loanInfo.getCredit().getRemark().getDesc());
            mTvApplyingDesc.setTextColor(getResources().getColor(R.color.color_777777));
        } else if ("2".equals(loanInfo.getCredit().getApplyStatus())) {//显示通过授信
            mSvApplyPassed.setVisibility(View.VISIBLE);
            mFlNotPassed.setVisibility(View.GONE);
            // Shows the remaining credit line with the decimals styled smaller; the total and used
            // amounts are shown as plain strings.
            mTvAmountLeft.setText(formatAmount(loanInfo.getCredit().getCreditLineComma()));
            mTvAmountTotal.setText("总额度" + loanInfo.getCredit().getRemark().getTotalComma() + "元");
            mTvAmountUsed.setText("已使用" + loanInfo.getCredit().getRemark().getUsed() + "元");

            // Source "1" switches the adapter to its read-only display, which matches the row
            // click handler skipping the detail screens.
            billAdapter.setReadOnlyMode(loanInfo.loanSource);
            billAdapter.setItems(loanInfo.getBills());

            // Read before the progress update: the ring animates only when the view is scrolled to
            // the top, otherwise it jumps straight to the value.
            int scrollY = mSvApplyPassed.getScrollY();
            try {
                // Commas are stripped before parsing. For example, a remaining line of "30,000"
                // against a total of "100,000" gives 30000 * 100 / 100000 = 30 percent.
                int percent = (int)(Float.parseFloat(loanInfo.getCredit().getCreditLine()
                        .replace(",","")) * 100 / Float.parseFloat(loanInfo.getCredit()
                        .getRemark().getTotal().replace(",", "")));
                if (scrollY == 0) {
                    mRpvAmountStatus.setProgressWithAnim(percent);
                } else {
                    mRpvAmountStatus.setProgress(percent);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Loan source "1" relabels the repay entry as a financial list and hides the
            // raise-limit row. Other sources keep repay and show the row, coloured orange or grey
            // by isCanUp.
            if(TextUtils.equals("1", loanInfo.loanSource)){
                mTvRepay.setText("财务清单");
                mLlUpLoanAmount.setVisibility(View.GONE);
            }else {
                mTvRepay.setText("还款");
                mLlUpLoanAmount.setVisibility(View.VISIBLE);
                //是否能提额
                if(loanInfo.getCredit().isCanUp()){
                    mVUpLoanAmount.setBackgroundColor(getResources().getColor(R.color.color_fd9449));
                    mTvUpLoanAmount.setBackgroundResource(R.drawable.bg_up_loan_amount);
                    mTvUpLoanAmount.setTextColor(getResources().getColor(R.color.color_fd9449));
                }else{
                    mVUpLoanAmount.setBackgroundColor(getResources().getColor(R.color.color_CCCCCC));
                    mTvUpLoanAmount.setBackgroundResource(R.drawable.bg_up_loan_amount_no);
                    mTvUpLoanAmount.setTextColor(getResources().getColor(R.color.color_CCCCCC));
                }

                if (TextUtils.equals("1", loanInfo.loanSource)) {
                    mTvRepay.setText("财务清单");
                } else {
                    mTvRepay.setText("还款");
                }
            }


            // Makes onCreateOptionsMenu run again, so the query menu appears once approved data
            // has arrived.
            invalidateOptionsMenu();
        } else if ("-1".equals(loanInfo.getCredit().getApplyStatus())) {//显示申请拒绝
            // Rejected view: the same frame as under review, plus the apply-again button and the
            // refusal reason in red.
            mSvApplyPassed.setVisibility(View.GONE);
            mFlNotPassed.setVisibility(View.VISIBLE);
            mLlApplying.setVisibility(View.VISIBLE);
            mLlApply.setVisibility(View.GONE);
            mBtnApplyAgain.setVisibility(View.VISIBLE);
            mTvApplyStatus.setText("申请已拒绝");
            mIvApplyStatus.setImageResource(R.drawable.icon_loan_refused);
            mTvApplyingAmount.setText(loanInfo.getCredit().getCreditLineComma());
            mTvApplyingDesc.setText(loanInfo.getCredit().getRemark().getReason());
            mTvApplyingDesc.setTextColor(getResources().getColor(R.color.color_ff5953));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu only for approved credit from a source other than "1"; returning false
        // before data arrives shows no menu.
        if (loanInfo != null && "2".equals(loanInfo.getCredit().getApplyStatus())
                && !TextUtils.equals("1", loanInfo.loanSource)) {

            getMenuInflater().inflate(R.menu.loan_menu, menu);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The query item opens the audit screen; super is still called for every item, including
        // the toolbar's home button.
        if (item.getItemId() == R.id.query_bill) {
            LoanAuditActivity.start(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every return to the screen, for example after applying or repaying, so
        // the status shown is current.
        presenter.onComplete();
        showProgress("数据获取中");
    }

    /**
     * Hides every section and resets the status texts to the refused state; clickApplyAgain calls
     * it before showApply, which shows the frame again.
     */
    private void showRefused(MMLoanMainInfo loanInfo) {
        mSvApplyPassed.setVisibility(View.GONE);
        mFlNotPassed.setVisibility(View.GONE);
        mLlApplying.setVisibility(View.GONE);
        mLlApply.setVisibility(View.GONE);
        mBtnApplyAgain.setVisibility(View.GONE);
        mTvApplyStatus.setText("申请已拒绝");
        mIvApplyStatus.setImageResource(R.drawable.icon_loan_refused);
        mTvApplyingAmount.setText(loanInfo.getCredit().getCreditLineComma());
        mTvApplyingDesc.setText(loanInfo.getCredit().getRemark().getReason());
        mTvApplyingDesc.setTextColor(getResources().getColor(R.color.color_ff5953));
    }

    /**
     * Shows the apply form and selects the first provider by default, filling its name, displayed
     * amount and creditLine.
     */
    private void showApply(MMLoanMainInfo loanInfo) {
        mSvApplyPassed.setVisibility(View.GONE);
        mFlNotPassed.setVisibility(View.VISIBLE);
        mLlApplying.setVisibility(View.GONE);
        mLlApply.setVisibility(View.VISIBLE);

        // Both lists are emptied before refilling, so repeated calls do not keep names or
        // providers from an earlier response.
        providerNames.clear();
        if (providers != null) {
            providers.clear();
        }

        // From here, providers refers to the list held by the credit object and not to a copy.
        providers = (ArrayList<MMLoanCredit.ProviderBean>) loanInfo.getCredit().provider;
        if (providers != null) {
            for (int i = 0; i < providers.size(); i++) {
                providerNames.add(providers.get(i).providerName);
            }
            if (providers.size() > 0) {
                selectedProvider = providers.get(0);
                providerId = providers.get(0).providerId;
                loanProvider.setText(providers.get(0).providerName);
                // Providers with a credit line below 50000 show "0". For example, 30000 shows "0"
                // and 80000 shows creditLineCommaX; clickApply uses the same threshold.
                if (NumberUtils.parseAmount(providers.get(0).creditLineX) >= 50000) {
                    mTvApplyAmount.setText(providers.get(0).creditLineCommaX);
                } else {
                    mTvApplyAmount.setText("0");
                }

                creditLine = providers.get(0).creditLineX;
            }
        }
        mTvApplyDesc.setText(loanInfo.getCredit().getRemark().getDesc());
    }

    @OnClick(R2.id.tv_loan_provider)
    void selectLoanProvider() {
        // Lists the provider names in an ActionSheet. Choosing one updates the label, the amount
        // shown and the same selection fields that showApply sets.
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText(getString(R.string.cancel))
                .setItems(providerNames.toArray(new String[0]))
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        loanProvider.setText(providerNames.get(index));
                        if (NumberUtils.parseAmount(providers.get(index).creditLineX) >= 50000) {
                            mTvApplyAmount.setText(providers.get(index).creditLineCommaX);
                        } else {
                            mTvApplyAmount.setText("0");
                        }
                        selectedProvider = providers.get(index);
                        providerId = providers.get(index).providerId;
                        creditLine = providers.get(index).creditLineX;
                    }
                })
                .showDialog();
    }

    @OnClick(R2.id.tv_apply)
    void clickApply() {
        // The same 50000 threshold as the displayed amount: below it, the toast reports a line of
        // 0 and the apply input screen is not opened.
        if (NumberUtils.parseAmount(creditLine) >= 50000) {
            LoanApplyInputDateActivity.open(this, selectedProvider);
        } else {
            showToast("您的授信额度为0");
        }
    }

    @OnClick(R2.id.mBtnApplyAgain)
    void clickApplyAgain() {
        // Resets the status views, then rebuilds the apply form from the stored loanInfo without
        // asking the presenter again.
        showRefused(loanInfo);
        showApply(loanInfo);
    }

    @OnClick(R2.id.mTvApplyNote)
    void clickApplyNote() {
        // Does nothing before data arrives or when the credit is missing.
        if (loanInfo != null && loanInfo.getCredit() != null) {
            MMLoanCredit.ApplyNoteModel applyNote = loanInfo.getCredit().getApplyNote();

            if (applyNoteDialog == null) {
                View view = View.inflate(this, R.layout.view_loan_apply_note, null);
                ((TextView) view.findViewById(R.id.tv_title)).setText(applyNote.getTitle());

                AutoHeightListView listView = (AutoHeightListView) view.findViewById(R.id.ahlv_apply_note);
                LoanNoteAdapter noteAdapter = new LoanNoteAdapter(this);
                listView.setAdapter(noteAdapter);
                // The note options and title come from the credit's apply note; the dialog's
                // positive button only closes it.
                noteAdapter.setOptions(applyNote.getOption());

                applyNoteDialog = new CommonDialog.Builder(this)
                        .setCustomView(view)
                        .setPositiveButton("我知道了", null)
                        .build();
            }

            if (applyNoteDialog != null) {
                applyNoteDialog.show();
            }
        }
    }

    /**
     * Both manual links, in the apply view and the approved view, open the same manual URL in the
     * in-app browser.
     */
    @OnClick({R2.id.mTvManual, R2.id.mTvPassedManual})
    void clickManual() {
        if (loanInfo != null && loanInfo.getCredit() != null) {
            BrowserActivity.start(LoanActivity.this, loanInfo.getCredit().getManualUrl());
        }
    }

    @OnClick(R2.id.mTvRepay)
    void clickRepay() {
        // Source "1" opens the third-party accounts list. Other sources need loanData and open
        // repayment with the total amount left.
        if (TextUtils.equals("1", loanInfo.loanSource)) {
            LoanThirdPartyAccountsActivity.start(this, loanInfo.loanSource);
        } else {
            if (loanInfo != null && loanInfo.loanData != null) {
                // Overwrites the providerId chosen on the apply form with the loan's own provider
                // before repaying.
                providerId = loanInfo.loanProviderId;
                LoanRepayForLoanActivity.start(this, loanInfo.loanData.amountLeftTotal, providerId);
            }
        }
    }

    @OnClick(R2.id.btn_to_use_now)
    void clickToUseNow() {
        Intent it = new Intent(this, PayVehicleOverviewActivity.class);
        Bundle bd = new Bundle();
        // Passes the saved home menu configuration as the "nodes" list, packed under "bundle_key"
        // like start's extras.
        bd.putParcelableArrayList("nodes", HomeMenuManager.getInstance().loadSavedHomeCfg());
        it.putExtra("bundle_key", bd);
        startActivity(it);
    }

    @OnClick(R2.id.ll_up_loan_amount)
    void clickUpLoanAmount(){
        if(loanInfo != null){
            // When a raise is allowed, adjustLoan "1" shows the result screen with adjustInfo.
            // Otherwise the raise screen opens with the confirm URL, the measured amount and the
            // current total.
            if(loanInfo.getCredit().isCanUp()){
                if(TextUtils.equals("1", loanInfo.getCredit().adjustLoan)){
                    LoanToMentionTheAmountSuccessActivity.start(this, loanInfo.getCredit().adjustInfo, false);
                }else {
                    LoanToMentionTheAmountActivity.start(this, loanInfo.getCredit().getAdjustConfirmUrl(),
                            loanInfo.getCredit().getMeasuredAmount(), loanInfo.getCredit().getRemark().getTotal());
                }
            }else {
                // When a raise is not allowed, the reason is shown in a dialog whose two listeners
                // do nothing; the second button label is empty.
                DialogHelper.createTitledCustomDialog(this, "温馨提示", loanInfo.getCredit().getCanNotUpReason(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, "知道了", "").show();
            }
        }
    }
}
