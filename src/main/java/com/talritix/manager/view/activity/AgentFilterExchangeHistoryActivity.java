/*
 * Collects filter criteria for a history list and returns them to the activity that opened it: a
 * date range of at most 30 days, four text inputs (batch number, shoukuanren, account and phone)
 * and one status code. start opens it for a result; onCreate binds the views, then initData reads
 * the incoming extras into startTime, endTime and status, shows the date label and preselects the
 * spinner. The spinner listener and the date picker callback update those fields, and search
 * returns them with the text inputs. The screen has no cancel button.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;
import talritix.manager.R;
import com.talritix.library.app.BaseActivity;
import com.talritix.manager.print2.DateUtils;
import com.talritix.manager.view.widget.CommonInputItemView;

/**
 * 功能：代收款换票历史筛选
 */
public class AgentFilterExchangeHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.citv_batch_number)
    CommonInputItemView citvBatchNumber;
    @BindView(R.id.citv_shoukuanren)
    CommonInputItemView citvShouKuanRen;
    @BindView(R.id.citv_account)
    CommonInputItemView citvAccount;
    @BindView(R.id.citv_phone)
    CommonInputItemView citvPhone;
    @BindView(R.id.sp_status)
    Spinner spStatus;

    /**
     * Date bounds as strings. They start as the caller's extras and become year.month.day text
     * after an accepted pick; status holds one of -1, 1 or 0 from the spinner's values array.
     */
    private String startTime;
    private String endTime;
    private String status;


    /**
     * The result carries status under the same key it is passed in with, unlike the two-spinner
     * filter screen.
     */
    public static void start(Activity activity, String startTime, String endTime, String status,int requestCode) {
        Intent intent = new Intent(activity, AgentFilterExchangeHistoryActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("status", status);//-1 全部  1 已发放 0 未发放
        activity.startActivityForResult(intent,requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_filter_exchange_history);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, since initData touches tvDate and spStatus.
        initData();
    }

    private void initData() {
        initAppBar("代收款换票历史筛选", true);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        status = getIntent().getStringExtra("status");
        showDateRange();

        initStatusSpinner();
    }

    /**
     * First index whose entry equals value according to TextUtils.equals, or 0 (All) when nothing
     * matches or value is null; for example, 0 among -1, 1, 0 gives 2.
     */
    private int indexOfValue(String value, String[] items) {
        int result = 0;
        for (int i = 0; i < items.length; i++) {
            if (TextUtils.equals(value, items[i])) {
                result = i;
                break;
            }
        }
        return result;
    }

    private void initStatusSpinner() {

        // Labels and codes are parallel by index, so both arrays must change together.
        final String[] items = {"全部", "已发放", "未发放"};
        final String[] values = {"-1", "1", "0"};

        ArrayAdapter mAdapter = new ArrayAdapter(this, R.layout.spinner_item, items);
        mAdapter.setDropDownViewResource(R.layout.spinner_item_for_ex_torpedo_track);
        spStatus.setAdapter(mAdapter);
        spStatus.setSelection(indexOfValue(status, values));
        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the code for the picked position, which search returns.
                status = values[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(2131495363)
    void date() {
        // The field update happens only in the callback, so dismissing the dialog changes nothing.
        DateTimePickerFragment dateRangePickerFragment = DateTimePickerFragment.newDateRangeInstance(2001, 0L, 0L);
        dateRangePickerFragment.showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay,
                          long start, long end) {
                // Converts year-month-day text to seconds through DateUtils so it can be compared
                // with the current time in seconds.
                String startDate = startYear + "-" + startMonth + "-" + startDay;
                String endDate = endYear + "-" + endMonth + "-" + endDay;
                // These locals shadow the fields, hence the qualified writes below.
                long startTime = DateUtils.parseDateToSeconds(startDate);
                long endTime = DateUtils.parseDateToSeconds(endDate);
                Log.i("dev", "开始时间:" + startTime + "结束时间:" + endTime + " 差值" + (endTime - startTime));

                long nowTime = System.currentTimeMillis() / 1000;
                // An end later than now is refused first; otherwise a span above 2,592,000
                // seconds, which is 30 days, is refused, while exactly 30 days passes. A refused
                // pick keeps the previous range.
                if (endTime > nowTime) {
                    showTips("日期选择错误");
                } else if (endTime - startTime > 30 * 24 * 3600) {
                    showTips("区间选择不超过30天");
                } else {
                    // Stored with dots so the label built by showDateRange reads start-end around
                    // its dash.
                    AgentFilterExchangeHistoryActivity.this.startTime = startYear + "." + startMonth + "." + startDay;
                    AgentFilterExchangeHistoryActivity.this.endTime = endYear + "." + endMonth + "." + endDay;
                    showDateRange();
                }
            }
        });
    }

    private void showDateRange() {
        tvDate.setText(startTime + "-" + endTime);
    }

    /**
     * Returns with RESULT_OK the fields as currently held and the text of the four inputs read at
     * this moment.
     */
    @OnClick(2131495582)
    void search() {

        Intent intent = new Intent();
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("batchNumber", citvBatchNumber.getContent());
        intent.putExtra("shoukuanren", citvShouKuanRen.getContent());
        intent.putExtra("account", citvAccount.getContent());
        intent.putExtra("phone", citvPhone.getContent());
        intent.putExtra("status", status);//-1 全部  1 已发放 0 未发放
        setResult(RESULT_OK, intent);
        finish();
    }
}
