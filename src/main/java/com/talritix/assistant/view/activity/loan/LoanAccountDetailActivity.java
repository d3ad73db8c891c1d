/*
 * Shows one loan bill as a summary header, a refreshable list of the bill's records and a bar with
 * up to two buttons. onCreate reads the bill id from the launching intent, adds the header and
 * button layouts, binds views and starts a refresh. loadData asks the presenter for the bill, and
 * the presenter answers through onSuccess or onFailure. onSuccess fills the list and header from
 * the result and keeps the bill, which the button handlers need before they act. Each list row
 * gets a ViewHolder that opens the record's trade detail when tapped.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.loan.LoanBillApi;
import com.talritix.assistant.model.entity.loan.LoanBill;
import com.talritix.assistant.presenter.contact.LoanBillPresenter;
import com.talritix.assistant.view.activity.AccountTradeDetailActivity;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DisplayUtil;

import java.util.ArrayList;

/**
 * 放款账单详情
 */
public class LoanAccountDetailActivity extends ListRefreshActivity implements LoanBillApi.LoanBillView {

    /**
     * Puts the id under the "billId" extra, the key readBillId reads back; if the extra is
     * missing, billId stays null and is passed to the presenter as is.
     */
    public static void start(Activity context, String bid) {
        Intent it = new Intent(context, LoanAccountDetailActivity.class);
        it.putExtra("billId", bid);
        context.startActivity(it);
    }


    @BindView(R2.id.tv_left)
    TextView mTvLeft;
    @BindView(R2.id.tv_right)
    TextView mTvRight;

    @BindView(R2.id.tv_two_bill_date)
    TextView mTvTwoBillDate;
    @BindView(R2.id.tv_two_total_money)
    TextView mTvTwoTotalMoney;
    @BindView(R2.id.tv_two_left_first)
    TextView mTvTwoLeftFirst;
    @BindView(R2.id.tv_two_left_second)
    TextView mTvTwoLeftSecond;
    @BindView(R2.id.tv_two_interest_time)
    TextView mTvTwoInterestTime;
    @BindView(R2.id.tv_two_status)
    TextView mTvTwoStatus;

    @BindView(R2.id.tv_two_right_first)
    TextView mTvTwoRightFirst;
    @BindView(R2.id.tv_two_right_second)
    TextView mTvTwoRightSecond;
    @BindView(R2.id.tv_two_right_third)
    TextView mTvTwoRightThird;
    @BindView(R2.id.tv_two_right_fourth)
    TextView mTvTwoRightFourth;

    @BindView(R2.id.ll_two_bg)
    LinearLayout mLlTwoBg;

    @BindView(R2.id.v_middle)
    View mVMiddle;

    /**
     * Created in onCreate with this activity as its view, so its results come back to onSuccess
     * and onFailure.
     */
    private LoanBillApi.LoanBillPresenter presenter;

    private String billId;
    /**
     * Null until the first successful load; left() and right() check it before acting.
     */
    private LoanBill bill;
    private View topView;
    private View bottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is set up before the header and button layouts are added with addView, which
        // comes next.
        initRecyclerView();
        readBillId();
        initAppBar("账单", true);

        presenter = new LoanBillPresenter(this);
        topView = View.inflate(this, R.layout.ass_view_loan_account_detail_top_two, null);
        addView(topView, 1, 4);

        bottomView = View.inflate(this, R.layout.ass_bottom_two_button, null);
        addView(bottomView, 3, 3);

        // Binding runs after both addView calls, because the binding searches the window's decor
        // view, and the header and button views live in the layouts added just before.
        ButterKnife.bind(this);

        mTvRight.setBackgroundResource(R.drawable.btn_standard_rounded_orange);
        mTvRight.setTextColor(getResources().getColor(R.color.btn_standard_rounded_text_color));

        mTvLeft.setBackgroundResource(R.drawable.btn_standard_rounded_outline_white);
        mTvLeft.setTextColor(getResources().getColor(R.color.btn_standard_rounded_outline_grey_text_color));


        // Starts the first load; nothing is shown from the bill until onSuccess runs.
        autoRefresh();
    }


    private void readBillId() {
        Intent it = getIntent();
        billId = it.getStringExtra("billId");
    }

    @Override
    public void onSuccess(LoanBill result) {

        bill = result;
        // Rows come from result.list; the header below is rebuilt on every successful load.
        onDataLoaded(result.list, false);

        initAppBar(result.billName, true);

        mTvTwoBillDate.setText(result.billDate);
        mTvTwoTotalMoney.setText(result.amount);

        // Long amounts get the smaller size: "12345.6789" has 10 characters, so it uses 26;
        // "1234.56" has 7, so it uses 30.
        if (result.amount.length() > 8) {
            mTvTwoTotalMoney.setTextSize(DisplayUtil.dp2px(this, 26f));
        } else {
            mTvTwoTotalMoney.setTextSize(DisplayUtil.dp2px(this, 30f));
        }

        mTvTwoLeftFirst.setText(String.format("本金：%s元", result.principal));
        mTvTwoLeftSecond.setText(String.format("利息：%s元", result.interest));
        mTvTwoInterestTime.setText(result.interestTimeDesc);

        mTvTwoStatus.setVisibility(View.VISIBLE);
        mTvTwoStatus.setText(result.billStatusDesc);

        // Only billStatus "0" and "1" set a color; any other value keeps the color from an earlier
        // load.
        if (TextUtils.equals("0", bill.billStatus)) {
            mTvTwoStatus.setTextColor(getResources().getColor(R.color.ass_status_danger));
        } else if (TextUtils.equals("1", bill.billStatus)) {
            mTvTwoStatus.setTextColor(getResources().getColor(R.color.ass_status_success));
        }

        if (TextUtils.equals("2", bill.instalmentStatus)) {
            mLlTwoBg.setBackgroundResource(R.drawable.bg_loan_bill_top);
        } else if (TextUtils.equals("1", bill.billStatus)) {
            mLlTwoBg.setBackgroundResource(R.drawable.bg_loan_bill_top_stage);
        }
        // The right-hand column depends on activeState, then billStatus, then instalmentStatus; a
        // combination not matched below leaves the four lines as they were.
        if (TextUtils.equals("0", bill.activeState)) {
            // 未激活
            if (TextUtils.equals("0", bill.billStatus)) {
                // 未结清
                mTvTwoRightFirst.setText(result.repayDateInfo);
                // With one line of text only, the other three lines are hidden so an earlier
                // load's values do not linger.
                mTvTwoRightSecond.setVisibility(View.GONE);
                mTvTwoRightThird.setVisibility(View.GONE);
                mTvTwoRightFourth.setVisibility(View.GONE);
            } else if (TextUtils.equals("1", bill.billStatus)) {
                // 已结清
                mTvTwoRightFirst.setText(result.repayDateInfo);
                mTvTwoRightSecond.setVisibility(View.GONE);
                mTvTwoRightThird.setVisibility(View.GONE);
                mTvTwoRightFourth.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("1", bill.activeState)) {
            // 已激活
            if (TextUtils.equals("0", bill.billStatus)) {
                // 未结清
                if (TextUtils.equals("2", bill.instalmentStatus)) {
                    // Case for an active, unsettled bill with instalmentStatus "2": it shows
                    // minimum payment, overdue days and penalty, with no fourth line.
                    mTvTwoRightFirst.setText(String.format("最低还款：%s元", bill.minNeedPay));
                    mTvTwoRightSecond.setText(String.format("超期：%s天", bill.repayDateInfo));
                    mTvTwoRightSecond.setVisibility(View.VISIBLE);
                    mTvTwoRightThird.setText(String.format("罚息：%s元", bill.fineAmountDesc));
                    mTvTwoRightThird.setVisibility(View.VISIBLE);
                    mTvTwoRightFourth.setVisibility(View.GONE);
                } else if (TextUtils.equals("1", bill.instalmentStatus)) {
                    mTvTwoRightFirst.setText(String.format("已分期：%s元", bill.instalmentAmount));
                    mTvTwoRightSecond.setText(String.format("未分期：%s元", bill.needPay));
                    mTvTwoRightSecond.setVisibility(View.VISIBLE);
                    mTvTwoRightThird.setText(String.format("罚息：%s元", bill.fineAmountDesc));
                    mTvTwoRightThird.setVisibility(View.VISIBLE);
                    // The fourth line shows only when fineAmountDesc parses as a number above
                    // zero: "12.5" shows it; "0" or "" hides it; "abc" throws
                    // NumberFormatException, which the catch turns into hidden.
                    try {
                        if (!TextUtils.isEmpty(bill.fineAmountDesc) && Float.valueOf(bill.fineAmountDesc) > 0) {
                            mTvTwoRightFourth.setText(String.format("超期：%s天", bill.interestTimeDesc));
                            mTvTwoRightFourth.setVisibility(View.VISIBLE);
                        } else {
                            mTvTwoRightFourth.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        mTvTwoRightFourth.setVisibility(View.GONE);
                    }
                }
            } else if (TextUtils.equals("1", bill.billStatus)) {
                // 已结清
                if (TextUtils.equals("2", bill.instalmentStatus)) {
                    // Settled bill with instalmentStatus "2": like the inactive case, only the
                    // first line shows.
                    mTvTwoRightFirst.setText(result.repayDateInfo);
                    mTvTwoRightSecond.setVisibility(View.GONE);
                    mTvTwoRightThird.setVisibility(View.GONE);
                    mTvTwoRightFourth.setVisibility(View.GONE);
                } else if (TextUtils.equals("1", bill.instalmentStatus)) {
                    mTvTwoRightFirst.setText(String.format("已分期：%s元", bill.instalmentAmount));
                    mTvTwoRightSecond.setText(String.format("未分期：%s元", bill.needPay));
                    mTvTwoRightSecond.setVisibility(View.VISIBLE);
                    mTvTwoRightThird.setText(String.format("罚息：%s元", bill.fineAmountDesc));
                    mTvTwoRightThird.setVisibility(View.VISIBLE);
                    try {
                        if (!TextUtils.isEmpty(bill.fineAmountDesc) && Float.valueOf(bill.fineAmountDesc) > 0) {
                            mTvTwoRightFourth.setText(String.format("超期：%s天", bill.interestTimeDesc));
                            mTvTwoRightFourth.setVisibility(View.VISIBLE);
                        } else {
                            mTvTwoRightFourth.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        mTvTwoRightFourth.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Room for the button bar is reserved first; it is set back to 0 below if neither button
        // is shown.
        setMarginBottom(DisplayUtil.dp2px(this, 50f));

        // Each button shows only when its flag is exactly "1"; null or any other value hides it.
        if (TextUtils.equals("1", result.buttonInstalment)) {
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText("分期还款");
        } else {
            mTvLeft.setVisibility(View.GONE);
        }

        if (TextUtils.equals("1", result.buttonRepay)) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText("还款");
        } else {
            mTvRight.setVisibility(View.GONE);
        }

        // Only the buttons' own visibility is checked, so bottomView's current visibility does not
        // affect the result.
        if (mTvLeft.getVisibility() != View.VISIBLE && mTvRight.getVisibility() != View.VISIBLE) {
            bottomView.setVisibility(View.GONE);
            setMarginBottom(DisplayUtil.dp2px(this, 0f));
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }

        // The divider between the buttons only makes sense when both show; with one button it is
        // hidden.
        if (mTvLeft.getVisibility() == View.VISIBLE && mTvRight.getVisibility() == View.VISIBLE) {
            mVMiddle.setVisibility(View.VISIBLE);
        } else {
            mVMiddle.setVisibility(View.GONE);
        }


    }

    @Override
    public void onFailure(String msg) {
        showTips(msg);
        // Passing null still hands the list a result, so a failed load ends the refresh rather
        // than leaving it waiting.
        onDataLoaded(null, false);
    }

    @Override
    public void loadData(ArrayList<?> historyData, int offset) {
        presenter.onResult(billId);
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Every row uses the same item layout whatever viewType is.
        return new RefreshAdapter(this) {

            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_loan_account_detail, parent, false);

                return new ViewHolder(convertView);
            }
        };
    }

    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.tv_date_1)
        TextView mTvDate1;
        @BindView(R2.id.tv_date_2)
        TextView mTvDate2;
        @BindView(R2.id.tv_total)
        TextView mTvTotal;
        @BindView(R2.id.tv_desc)
        TextView mTvDesc;
        @BindView(R2.id.v_top)
        View mVTop;
        @BindView(R2.id.v_bottom)
        View mVBottom;

        /**
         * Set by bindItem so item() opens the record of the row this holder last showed.
         */
        private LoanBill.Item billItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int type) {

            billItem = (LoanBill.Item) data;

            // Expects date to hold at least two entries: the first fills mTvDate1, the second
            // mTvDate2.
            mTvDate1.setText(billItem.date.get(0));
            mTvDate2.setText(billItem.date.get(1));
            mTvTotal.setText(String.format("%s元", billItem.amount));
            mTvDesc.setText(billItem.opTypeDesc);
            // Only the first row shows the top connector; every row shows the bottom one.
            if (position == 0) {
                mVTop.setVisibility(View.VISIBLE);
                mVBottom.setVisibility(View.VISIBLE);
            } else {
                mVTop.setVisibility(View.GONE);
                mVBottom.setVisibility(View.VISIBLE);
            }

        }


        @OnClick(R2.id.ll_item)
        void item() {
            // Passes the current row's recorId together with the trade-record API path and an
            // empty last argument.
            AccountTradeDetailActivity.launch(LoanAccountDetailActivity.this, "/api/Loan/Loan/getTradeRecord", billItem.recorId, "");
        }

    }

    @OnClick(R2.id.tv_left)
    void left() {
        // bill is set only in onSuccess; a tap before the first successful load is ignored.
        if (bill == null) {
            return;
        }
        LoanInstallmentsActivity.start(this, bill.billId);
    }

    /**
     * Same guard as left(): a tap before the first successful load does nothing.
     */
    @OnClick(R2.id.tv_right)
    void right() {
        if (bill == null) {
            return;
        }
        // Uses the id from the loaded bill, not the billId read from the intent, along with two
        // fixed "0" arguments.
        LoanRepayForLoanActivity.start(this, bill.billId, "0", "0");
    }


}
