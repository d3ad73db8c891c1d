/*
 * Shows one day's report for a date taken from the launching intent: income, waybill counts,
 * warning counts and departure figures. onCreate inflates and binds the content view, then fills
 * the date labels. The presenter loads data for selectedDate in onRetry, and onDailyInfoLoaded or
 * onError writes the result to the views and reports the outcome. Taps open income, departure or
 * warning-message screens, and a date picker changes selectedDate.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.manager.model.entity.message.MMDailyInfo;
import com.talritix.manager.presenter.DailyPresenter;
import com.talritix.manager.presenter.DailyInfoPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.view.DailyInfoCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MessageDailyDetailActivity extends RefreshActivity implements DailyInfoCallback {

    @BindView(R.id.depart_tv)
    TextView departTv;
    @BindView(R.id.bill_update_warning_tv)
    TextView billUpdateWarningTv;
    @BindView(R.id.car_on_the_way_warning_tv)
    TextView carOnTheWayWarningTv;
    @BindView(R.id.on_average_profit_tv)
    TextView onAverageProfitTv;
    @BindView(R.id.loading_rate_warning_tv)
    TextView loadingRateWarningTv;
    @BindView(R.id.early_warning_tv)
    TextView earlyWarningTv;
    @BindView(R.id.supply_warning_tv)
    TextView supplyWarningTv;
    @BindView(R.id.one_car_profit_warning_tv)
    TextView oneCarProfitWarningTv;
    @BindView(R.id.profit_per_train_total_tv)
    TextView profitPerTrainTotalTv;
    @BindView(R.id.income_tv)
    TextView incomeTv;
    @BindView(R.id.waybill_number_tv)
    TextView waybillNumberTv;
    @BindView(R.id.freight_collection_setting_tv)
    TextView freightCollectionSettingTv;
    @BindView(R.id.yunfei_shiji_tv)
    TextView yunfeiShijiTv;
    @BindView(R.id.return_money_tv)
    TextView returnMoneyTv;
    @BindView(R.id.day)
    TextView tvDay;
    @BindView(R.id.date)
    TextView tvDate;

    /**
     * Reports back through onDailyInfoLoaded or onError.
     */
    private DailyPresenter presenter;
    /**
     * The last report shown; onError checks it to tell whether data is already on screen.
     */
    private MMDailyInfo dailyInfo;
    /**
     * A "yyyy-MM-dd" style string, set from the intent and later from the date picker;
     * updateDateText parses it and onRetry loads it.
     */
    private String selectedDate;

    private void initData(){
        // Reads the "time" entry from the "data" bundle extra; an intent without that bundle fails
        // here.
        selectedDate = getIntent().getBundleExtra("data").getString("time");

        // Toolbar and presenter are set up first; initView must bind the views before
        // updateDateText writes to tvDay and tvDate.
        setupToolbar(getString(R.string.daily_message),true);
        presenter = new DailyInfoPresenter(this);
        initView();
        updateDateText();
    }

    private void showDailyInfo(MMDailyInfo dailyInfo) {
        this.dailyInfo = dailyInfo;
        incomeTv.setText(this.dailyInfo.income.income_price);
        waybillNumberTv.setText(this.dailyInfo.income.order_count);
        freightCollectionSettingTv.setText(this.dailyInfo.income.co_delivery);
        // Most values are shown as received; only the actual price and the departure count get a
        // unit suffix appended.
        yunfeiShijiTv.setText(this.dailyInfo.income.actual_price + "元");
        returnMoneyTv.setText(this.dailyInfo.income.back_price);
        supplyWarningTv.setText(this.dailyInfo.warn.stock_overrun_warn_cnt);
        loadingRateWarningTv.setText(this.dailyInfo.warn.load_rate_warn_cnt);
        billUpdateWarningTv.setText(this.dailyInfo.warn.order_warn_cnt);
        carOnTheWayWarningTv.setText(this.dailyInfo.warn.trans_overrun_warn_cnt);
        oneCarProfitWarningTv.setText(this.dailyInfo.warn.profit_rate_warn_cnt);
        departTv.setText(this.dailyInfo.base.car_start_count + "次");
        profitPerTrainTotalTv.setText(this.dailyInfo.base.total_per_profit);
        onAverageProfitTv.setText(this.dailyInfo.base.average_car_profit_rate);
    }

    private void updateDateText() {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // On a ParseException the date labels keep their previous text and only a stack trace
            // is printed.
            date = sd.parse(selectedDate);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(date.getTime());
            int year = cal.get(Calendar.YEAR);
            // Calendar months start at 0, so a parsed "-03-" month reads as 2 and is shown as 3.
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            tvDay.setText(String.valueOf(day));
            tvDate.setText("日/" + month + "月/" + year + "年");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Inflated without a parent, bound with ButterKnife against that view, then placed into
        // the base activity's content area by addView.
        View viewSearch = LayoutInflater.from(this).inflate(R.layout.activity_daily_detail, null);
        ButterKnife.bind(this,viewSearch);
        addView(viewSearch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        stopRefresh();
    }

    @OnClick(R.id.income_layout)
    public void onClickIncome() {
        Intent intent = new Intent(MessageDailyDetailActivity.this, MessageDailyDetailIncomeActivity.class);
        // The date travels as a plain "time" extra here, not inside a "data" bundle as this screen
        // receives it.
        intent.putExtra("time", selectedDate);
        startActivity(intent);
    }

    @OnClick(2131493530)
    public void onClickEarlyWarningLayout() {
        // Opens the message list filtered to these fixed type codes, with chat type "1" and a
        // title inside a "data" bundle.
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("5");
        typeList.add("6");
        typeList.add("3");
        typeList.add("4");

        Intent intent = new Intent(MessageDailyDetailActivity.this, MessageNotifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "预警消息");
        bundle.putString("chat_type", "1");
        bundle.putStringArrayList("typeList", typeList);
        intent.putExtra("data", bundle);
        startActivity(intent);
        // Finishing means Back from the message list does not return to this report.
        finish();
    }

    @OnClick(R.id.depart_layout)
    public void onClickDepart() {
        Intent intent = new Intent(MessageDailyDetailActivity.this, MessageDailyDetailDepartActivity.class);
        intent.putExtra("time", selectedDate);
        startActivity(intent);
    }

    @Override
    public void onDailyInfoLoaded(MMDailyInfo dailyInfo) {
        // A null result still counts as a completed load, but with the second flag false, because
        // there is nothing to show.
        if(null!=dailyInfo){
            showDailyInfo(dailyInfo);
            showResult(true,true);
        }
        else {
            showResult(true, false);
        }
    }

    @Override
    public void onError(String error) {
        showToast(error);
        // The second flag stays true when an earlier report is still on screen, so a failed reload
        // does not treat the screen as empty.
        showResult(false, dailyInfo != null);
    }

    @OnClick(R.id.day_change)
    void changeDay() {
        // The picker always opens on the current date, not on selectedDate.
        DateTimePickerFragment.newDateInstance(DateTimeUtils.now()).showDateDialog(getFragmentManager(), new DateListener() {
            @Override
            public void onDateSelected(int year, int month, int dayOfMonth, long selected) {
                // Rebuilt without zero padding; only the date labels change here, and the data for
                // the new date is loaded when onRetry next runs.
                selectedDate = year + "-" + month + "-" + dayOfMonth;
                updateDateText();
                stopRefresh();
            }
        });
    }

    @Override
    public void onRetry() {
        // Reloads using whatever selectedDate currently holds, whether it came from the intent or
        // the picker.
        presenter.loadDailyInfo(selectedDate);
    }
}
