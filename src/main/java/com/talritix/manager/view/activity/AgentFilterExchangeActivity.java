/*
 * Collects filter criteria for a list and returns them to the activity that opened it: a date
 * range of at most 30 days, a name, phone and number typed into input views, and two status codes
 * picked from spinners. A caller opens it through start; onCreate binds the views, then initData
 * copies the incoming extras into the four fields, shows the date label and sets each spinner to
 * the matching code. The spinner listeners and the date picker callback overwrite those fields as
 * the user edits. search packs the fields and the three text inputs into the result intent, while
 * cancel closes without a result.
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
 * 功能：代收款换票筛选
 */
public class AgentFilterExchangeActivity extends BaseActivity {


    /**
     * Date bounds as strings. They start as whatever the caller passed; after an accepted pick in
     * date they become year.month.day text, and search returns them unchanged.
     */
    private String startTime;
    private String endTime;
    /**
     * Currently chosen codes: backValue is one of -1, settled or unsettled, and sign is one of -1,
     * signed or unsigned, matching the values arrays of the two spinners.
     */
    private String backValue;
    private String sign;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.citv_name)
    CommonInputItemView citvName;
    @BindView(R.id.citv_phone)
    CommonInputItemView citvPhone;
    @BindView(R.id.citv_number)
    CommonInputItemView citvNumber;
    @BindView(R.id.sp_back_status)
    Spinner spBackStatus;
    @BindView(R.id.sp_sign_status)
    Spinner spSignStatus;

    /**
     * Opens the screen for a result under requestCode. The chosen back status comes back in the
     * result under the key backStatus, not under backValue as passed in here, so onActivityResult
     * must read that key.
     */
    public static void start(Activity activity, String startTime, String endTime, String backStatus, String signStatus,int requestCode) {
        Intent intent = new Intent(activity, AgentFilterExchangeActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("backValue", backStatus);//-1 全部  settled 已回收 unsettled 未回收
        intent.putExtra("sign", signStatus);//-1 全部 signed 已签收 unsigned 未签收
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_filter_exchange);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because showDateRange and the spinner setup use the bound
        // views.
        initData();
    }

    private void initData() {
        initAppBar("代收款换票筛选", true);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        backValue = getIntent().getStringExtra("backValue");
        sign = getIntent().getStringExtra("sign");
        showDateRange();

        initBackStatusSpinner();
        initSignStatusSpinner();

    }

    /**
     * Returns the position of the first entry equal to value, using TextUtils.equals so a null
     * value is allowed. When nothing matches, including null, it falls back to 0, the All entry;
     * for example, unsigned in the sign values gives 2, and an unknown code gives 0.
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

    private void initSignStatusSpinner() {

        // items and values are parallel arrays: the label at a position maps to the code at the
        // same index, so reordering one without the other would send the wrong code.
        final String[] items = {"全部", "已签收", "未签收"};
        final String[] values = {"-1", "signed", "unsigned"};

        ArrayAdapter mAdapter = new ArrayAdapter(this, R.layout.spinner_item, items);
        mAdapter.setDropDownViewResource(R.layout.spinner_item_for_ex_torpedo_track);
        spSignStatus.setAdapter(mAdapter);
        // Preselects the position of the incoming code before the listener is attached.
        spSignStatus.setSelection(indexOfValue(sign, values));
        spSignStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the code for the picked position; search sends this field.
                sign = values[position];
                Log.i("dev", "选择的value" + sign);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same parallel-array scheme as the sign spinner, applied to backValue.
     */
    private void initBackStatusSpinner() {
        final String[] items = {"全部", "已回收", "未回收"};

        final String[] values = {"-1", "settled", "unsettled"};

        ArrayAdapter mAdapter = new ArrayAdapter(this, R.layout.spinner_item, items);
        mAdapter.setDropDownViewResource(R.layout.spinner_item_for_ex_torpedo_track);
        spBackStatus.setAdapter(mAdapter);
        spBackStatus.setSelection(indexOfValue(backValue, values));
        spBackStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                backValue = values[position];
                Log.i("dev", "选择的value" + backValue);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @OnClick(2131495363)
    void date() {
        // All checks and the field update happen in the callback, so cancelling the dialog leaves
        // the current range untouched.
        DateTimePickerFragment dateRangePickerFragment = DateTimePickerFragment.newDateRangeInstance(2001, 0L, 0L);
        dateRangePickerFragment.showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay,
                          long start, long end) {
                // Rebuilds each end as year-month-day text and converts it through DateUtils to
                // seconds, so it can be compared with the current time, also taken in seconds.
                String startDate = startYear + "-" + startMonth + "-" + startDay;
                String endDate = endYear + "-" + endMonth + "-" + endDay;
                // These locals shadow the fields of the same name, which is why the accepted
                // branch below writes through AgentFilterExchangeActivity.this.
                long startTime = DateUtils.parseDateToSeconds(startDate);
                long endTime = DateUtils.parseDateToSeconds(endDate);
                Log.i("dev", "开始时间:" + startTime + "结束时间:" + endTime + " 差值" + (endTime - startTime));

                long nowTime = System.currentTimeMillis() / 1000;
                // Rejects an end later than now first, then a span over 30 * 24 * 3600 = 2,592,000
                // seconds: a span of exactly that much passes, and one second more shows the limit
                // tip. A rejected pick keeps the earlier range.
                if (endTime > nowTime) {
                    showTips("日期选择错误");
                } else if (endTime - startTime > 30 * 24 * 3600) {
                    showTips("区间选择不超过30天");
                } else {
                    // Stored with dots; showDateRange joins the two ends with a dash, so the label
                    // reads start-end.
                    AgentFilterExchangeActivity.this.startTime = startYear + "." + startMonth + "." + startDay;
                    AgentFilterExchangeActivity.this.endTime = endYear + "." + endMonth + "." + endDay;
                    showDateRange();
                }
            }
        });
    }

    private void showDateRange() {
        tvDate.setText(startTime + "-" + endTime);
    }

    private String padNumber(int number) {
        if (number >= 1 && number <= 9) {
            return "0" + number;
        }
        return "" + number;
    }


    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED and no extras.
     */
    @OnClick(2131495305)
    void cancel() {
        finish();
    }

    /**
     * Returns every criterion with RESULT_OK. The dates go back exactly as the fields hold them,
     * the text inputs as read from the views at this moment, and the codes as last picked or as
     * received.
     */
    @OnClick(2131495582)
    void search() {
        Intent intent = new Intent();
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("name", citvName.getContent());
        intent.putExtra("phone", citvPhone.getContent());
        intent.putExtra("number", citvNumber.getContent());
        intent.putExtra("backStatus", backValue);//-1 全部  settled 已回收 unsettled 未回收
        intent.putExtra("sign", sign);//-1 全部 signed 已签收 unsigned 未签收
        setResult(RESULT_OK, intent);
        finish();
    }
}
