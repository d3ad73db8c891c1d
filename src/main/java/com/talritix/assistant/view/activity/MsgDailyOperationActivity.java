/*
 * Shows one day's operation report for a company and lets the user change the day or open detail
 * screens. launch puts the date, message id, pid and company name into the intent, and setupViews
 * reads them and draws the date. autoRefresh leads to onRefresh, which asks the presenter for data
 * using date, messageId and pid. onSuccess fills the income, warning and departure sections, then
 * either shows a single-company header or, when a sub-company tree is present, flattens it and
 * offers a link to MsgDailyMultiCompanyActivity. Picking a day in the calendar rewrites date and
 * reloads the report.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.message.DailyOperationApi;
import com.talritix.assistant.model.entity.msg.MsgDailyMultiCompany;
import com.talritix.assistant.model.entity.msg.MsgDailyOperationBean;
import com.talritix.assistant.presenter.message.DailyOperationPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.ColorText;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MsgDailyOperationActivity extends BaseRefreshActivity implements
        DailyOperationApi.DataListener {
    @BindView(R2.id.tv_day)
    TextView mTvDay;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.tv_income_price)
    TextView tvIncomePrice;
    @BindView(R2.id.tv_income_order_count)
    TextView tvIncomeOrderCount;
    @BindView(R2.id.tv_income_collection_price)
    TextView tvIncomeCollectionPrice;
    @BindView(R2.id.tv_income_total_price)
    TextView tvIncomeActualPrice;
    @BindView(R2.id.tv_income_back_price)
    TextView tvIncomeBackPrice;
    @BindView(R2.id.tv_warning_stock)
    TextView tvWarningStock;
    @BindView(R2.id.tv_warning_on_the_way)
    TextView tvWarningOnTheWay;
    @BindView(R2.id.tv_warning_load)
    TextView tvWarningLoad;
    @BindView(R2.id.tv_warning_profit)
    TextView tvWarningProfit;
    @BindView(R2.id.tv_warning_modify)
    TextView tvWarningModify;
    @BindView(R2.id.tv_start_count)
    TextView tvStartCount;
    @BindView(R2.id.tv_start_profit_total)
    TextView tvStartProfitTotal;
    @BindView(R2.id.tv_start_average_profit)
    TextView tvStartAverageProfit;
    @BindView(R2.id.tv_company)
    TextView mTvCompany;
    @BindView(R2.id.ll_single_company)
    LinearLayout mLlSingleCompany;
    @BindView(R2.id.tv_multi_company)
    TextView mTvMultiCompany;
    @BindView(R2.id.ll_multi_company)
    LinearLayout mLlMultiCompany;

    private String date;
    private String messageId;
    private String pid;
    private String companyName;
    private DailyOperationApi.TripleCallback presenter;
    /**
     * Rows flattened from the last load that had a sub-company tree, read when the multi-company
     * panel is tapped.
     */
    ArrayList<MsgDailyMultiCompany> multiCompanies;

    // Flattens the company tree depth-first, storing each node's depth in its level
    private ArrayList<MsgDailyMultiCompany> flattenCompanyTree(ArrayList<MsgDailyMultiCompany> companies, int level) {
        ArrayList<MsgDailyMultiCompany> flattenCompanies = new ArrayList<>();

        // Nodes come out in pre-order, each one before its children and those before its next
        // sibling: a root with children A (which has child A1) and B becomes root at level 0, A at
        // 1, A1 at 2 and B at 1.
        for (int i = 0; i < companies.size(); i++) {
            MsgDailyMultiCompany tmpCompany = companies.get(i);
            // The level is written into the passed objects themselves, not into copies.
            tmpCompany.level = level;
            flattenCompanies.add(tmpCompany);

            // Recursion stops at nodes whose child list is null or empty.
            if (companies.get(i).child != null && companies.get(i).child.size() != 0) {
                flattenCompanies.addAll(flattenCompanyTree(companies.get(i).child, level + 1));
            } else {
                Log.i("TAG", "NO CHILD");
            }
        }

        return flattenCompanies;
    }

    public static void launch(Activity activity, String date, String messageID,
                              String pid, String companyName) {
        Intent it = new Intent();
        it.putExtra("messageTime", date);
        it.putExtra("messageID", messageID);
        it.putExtra("pid", pid);
        it.putExtra("companyName", companyName);
        it.setClass(activity, MsgDailyOperationActivity.class);
        activity.startActivity(it);
    }

    /**
     * Parses date as year-month-day, then shows the day number and a day/month/year label; if
     * parsing fails, the labels keep their previous text.
     */
    private void showDate() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // SimpleDateFormat ignores the count of pattern letters for numeric fields when
            // parsing, so unpadded months and days, like those the calendar picker builds, still
            // parse.
            Date d = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(d.getTime());
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so 1 is added for display.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            mTvDay.setText(String.valueOf(day));
            mTvDate.setText("日/" + month + "月/" + year + "年");
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * The presenter is created and the intent extras read here, before onCreate calls autoRefresh,
     * so onRefresh finds them set.
     */
    private void setupViews() {
        initAppBar("运营日报", true);
        presenter = new DailyOperationPresenter(this, this);
        date = getIntent().getStringExtra("messageTime");
        messageId = getIntent().getStringExtra("messageID");
        pid = getIntent().getStringExtra("pid");
        companyName = getIntent().getStringExtra("companyName");
        showDate();
    }

    @Override
    public void onError(MMResponse mmResponse) {
        finishRefresh(false);
    }

    @Override
    public void onSuccess(MsgDailyOperationBean msgDailyOperationBean) {

        Analytics.trackEvent(this, "msg_005");

        // 收入
        tvIncomePrice.setText(NumberFormatUtil.toBigDecimal(NumberUtils.parseDouble(msgDailyOperationBean.getIncome().getActualPrice()), 2) + "元");
        tvIncomeOrderCount.setText(msgDailyOperationBean.getIncome().getOrderCount());
        // Each money value goes through NumberUtils.parseDouble and then
        // NumberFormatUtil.toBigDecimal with a scale argument of 2 before display.
        tvIncomeCollectionPrice.setText(NumberFormatUtil.toBigDecimal(NumberUtils.parseDouble(msgDailyOperationBean.getIncome().getCoDelivery()), 2) + "");
        // This view, named for the actual price, shows getIncomePrice; the actual price itself
        // fills tvIncomePrice above, with a 元 suffix.
        tvIncomeActualPrice.setText(NumberFormatUtil.toBigDecimal(NumberUtils.parseDouble(msgDailyOperationBean.getIncome().getIncomePrice()), 2) + "");
        tvIncomeBackPrice.setText(NumberFormatUtil.toBigDecimal(NumberUtils.parseDouble(msgDailyOperationBean.getIncome().getBackPrice()), 2) + "");

        // 预警
        tvWarningStock.setText(msgDailyOperationBean.getWarn().getTotalWarnCnt());
        tvWarningOnTheWay.setText(msgDailyOperationBean.getWarn().getTransOverrunWarnCnt());
        tvWarningLoad.setText(msgDailyOperationBean.getWarn().getLoadRateWarnCnt());
        tvWarningProfit.setText(msgDailyOperationBean.getWarn().getProfitRateWarnCnt());
        tvWarningModify.setText(msgDailyOperationBean.getWarn().getOrderWarnCnt());

        // 发车

        tvStartCount.setText(msgDailyOperationBean.getBase().getCarStartCount() + "次");
        tvStartProfitTotal.setText(msgDailyOperationBean.getBase().getTotalPerProfit());
        tvStartAverageProfit.setText(msgDailyOperationBean.getBase().getAverageCarProfitRate());

        // A non-null sub is the root of a company tree, and it is wrapped in a one-element list so
        // that flattenCompanyTree starts it at level 0.
        if (msgDailyOperationBean.getSub() != null) {
            ArrayList<MsgDailyMultiCompany> companies = new ArrayList<>();
            companies.add(msgDailyOperationBean.getSub());
            multiCompanies = flattenCompanyTree(companies, 0);

            // The count in the message includes the root and every descendant, so a root with two
            // children that each have one child gives 5.
            SpannableStringBuilder ssb = new ColorText.Builder()
                    .append(new ColorText(this, "日报统计了",
                            R.color.ass_color_fd9449, DisplayUtil.sp2px(this, 13.0F)))
                    .append(new ColorText(this, companyName,
                            R.color.ass_color_fd9449, DisplayUtil.sp2px(this, 13.0F)))
                    .append(new ColorText(this, "等",
                            R.color.ass_color_fd9449, DisplayUtil.sp2px(this, 13.0F)))
                    .append(new ColorText(this, multiCompanies.size() + "个网点情况，",
                            R.color.ass_color_fd9449, DisplayUtil.sp2px(this, 13.0F)))
                    .append(new ColorText(this, "查看明细",
                            R.color.ass_color_6199f3, DisplayUtil.sp2px(this, 13.0F)))
                    .build();
            mTvMultiCompany.setText(ssb);

            // The listener reads the field when tapped, so it opens the rows of the most recent
            // load, and each successful load replaces the listener.
            mLlMultiCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (multiCompanies != null) {
                        MsgDailyMultiCompanyActivity.launch(MsgDailyOperationActivity.this, multiCompanies, date, messageId);
                    }
                }
            });
            // After each load exactly one of the two panels is visible.
            mLlSingleCompany.setVisibility(View.GONE);
            mLlMultiCompany.setVisibility(View.VISIBLE);
        } else {
            mTvCompany.setText(companyName + "日报");
            mLlSingleCompany.setVisibility(View.VISIBLE);
            mLlMultiCompany.setVisibility(View.GONE);
        }

        finishRefresh(true);

    }

    @Override
    public void onRefresh() {

        // Results for the current date, message id and pid arrive through onSuccess or onError.
        presenter.onSuccess(date, messageId, pid);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_msg_daily_operation);
        ButterKnife.bind(this);
        setupViews();
        autoRefresh();

    }

    @OnClick(R2.id.iv_calendar)
    void calendar() {

        Analytics.trackEvent(this, "msg_008");

        // The picker opens on the current time rather than on the date being shown.
        DateTimePickerFragment.newDateInstance(DateTimeUtils.now()).showDateDialog(getFragmentManager(), new DateListener() {
            @Override
            public void onDateSelected(int year, int month, int day, long timestamp) {

                // The chosen day replaces date without zero padding, the labels are redrawn, and
                // autoRefresh reloads the report for that day.
                date = year + "-" + month + "-" + day;
                showDate();
                autoRefresh();

            }
        });

    }

    @OnClick(R2.id.ll_warning)
    void warning() {

        // Each click handler here records an analytics event before opening its screen.
        Analytics.trackEvent(this, "msg_009");
        MsgListActivity.start(this, 1);

    }

    @OnClick(R2.id.ll_income)
    void income() {

        Analytics.trackEvent(this, "msg_006");
        // Income details receive the date, message id and pid currently in use.
        MsgIncomeDetailActivity.start(this, date, messageId, pid);

    }

    @OnClick(R2.id.ll_start)
    void start() {

        Analytics.trackEvent(this, "msg_010");
        // Departure details receive only the date and message id, with no pid.
        MsgStartDetailActivity.start(this, date, messageId);

    }

}
