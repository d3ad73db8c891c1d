/*
 * Filter form for the collection ticket-exchange list. It receives the current date range,
 * recovery status and sign status as extras, shows them, lets the user change each one, and
 * returns the chosen values with RESULT_OK. The views must be bound before readArguments runs,
 * because it writes labels straight into them. Each status keeps a code string next to a label
 * array and a value array matched by index. The date range keeps its yyyy-MM-dd strings and its
 * millisecond values in step, so the picker reopens on the last choice.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.menu.ActionSheet;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

public class AgentFilterExchangeActivity extends BaseActivity {
    /**
     * Label and value arrays are matched by index. Index 0 pairs the empty code with the catch-all
     * label, and indexes 1 and 2 pair with codes "10" and "20".
     */
    String[] recoveryStatusLabels;
    String[] signStatusLabels;
    String[] signStatusValues;
    String[] recoveryStatusValues;

    /**
     * Millisecond forms of the range, passed to the date picker as its initial selection.
     */
    private long startDateMillis;
    private long endDateMillis;
    /**
     * Month-day labels shown in mTvDate, kept apart from the yyyy-MM-dd strings that go back to
     * the caller.
     */
    private String startDateLabel;
    private String endDateLabel;


    /**
     * Dates are expected as yyyy-MM-dd, and backValue and sign as status codes. search returns the
     * recovery code under a different key, backStatus.
     */
    public static void start(Activity from, String startTime, String endTime, String backValue, String sign, int requestCode) {
        Intent intent = new Intent(from, AgentFilterExchangeActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("backValue", backValue);
        intent.putExtra("sign", sign);
        from.startActivityForResult(intent, requestCode);
    }

    @BindView(R2.id.et_shipper)
    EditText mEtShipper;

    @BindView(R2.id.tv_date)
    TextView mTvDate;

    @BindView(R2.id.et_batch)
    EditText mEtBatch;

    @BindView(R2.id.tv_recovery_status)
    TextView mTvRecoveryStatus;

    @BindView(R2.id.ll_end)
    LinearLayout mLlEnd;

    @BindView(R2.id.tv_sign_status)
    TextView mTvSignStatus;

    @BindView(R2.id.ll_status)
    LinearLayout mLlStatus;

    @BindView(R2.id.tv_search)
    TextView mTvSearch;

    private String startDate;
    private String endDate;
    private String recoveryStatus;
    private String signStatus;

    private void readArguments() {
        initAppBar("代收款换票筛选", true);
        startDate = getIntent().getStringExtra("startTime");
        endDate = getIntent().getStringExtra("endTime");
        recoveryStatus = getIntent().getStringExtra("backValue");
        signStatus = getIntent().getStringExtra("sign");
        // Every form of each date comes from the same incoming string, so the label, the picker's
        // starting selection and the returned value agree.
        startDateMillis = DateUtil.toMillis("yyyy-MM-dd", startDate);
        endDateMillis = DateUtil.toMillis("yyyy-MM-dd", endDate);
        startDateLabel = DateUtil.formatChineseMonthDay("yyyy-MM-dd", startDate);
        endDateLabel = DateUtil.formatChineseMonthDay("yyyy-MM-dd", endDate);

        showDateRange();
        setupRecoveryStatus();
        setupSignStatus();
    }
    private void showDateRange(){
        mTvDate.setText(startDateLabel+" - "+endDateLabel);
    }
    private void setupSignStatus(){
        // Only "10" and "20" get their own labels. Any other code, including the empty one, shows
        // the catch-all label and is kept unchanged until the user picks.
        switch (signStatus){
            case "10":
                mTvSignStatus.setText("未接收");
                break;
            case "20":
                mTvSignStatus.setText("已接收");
                break;
            default:
                mTvSignStatus.setText("全部");
                break;
        }
        signStatusLabels = new String[] {"全部", "未接收", "已接收"};
        signStatusValues = new String[] {"", "10", "20"};
    }
    private void setupRecoveryStatus(){
        switch (recoveryStatus){
            case  "10":
                mTvRecoveryStatus.setText("未回收");
                break;
            case "20":
                mTvRecoveryStatus.setText("已回收");
                break;
            default:
                mTvRecoveryStatus.setText("全部");
        }
        recoveryStatusLabels = new String[] {"全部", "未回收", "已回收"};
        recoveryStatusValues = new String[] {"", "10", "20"};
    }
    /**
     * Each selection rewrites the labels, strings and millis together. For example, month 3 and
     * day 7 give the label "03月07日" and a zero-padded month and day in the returned string. The
     * millis are parsed again from that string, so the next dialog opens on this range.
     */
    @OnClick(R2.id.tv_date)
    void date() {
        DateTimePickerFragment.newDateRangeInstance(2005, startDateMillis, endDateMillis).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int startYear, int startMonth, int startDay,
                                           int endYear, int endMonth, int endDay,
                                           long startDateAsMills, long endDateAsMills) {
                startDateLabel = String.format("%02d月%02d日", startMonth, startDay);
                startDate = String.format("%04d-%02d-%02d", startYear, startMonth, startDay);
                endDateLabel = String.format("%02d月%02d日", endMonth, endDay);
                endDate = String.format("%04d-%02d-%02d", endYear, endMonth, endDay);
                mTvDate.setText(startDateLabel + " - " + endDateLabel);

                startDateMillis = DateUtil.toMillis("yyyy-MM-dd", startDate);
                endDateMillis = DateUtil.toMillis("yyyy-MM-dd", endDate);
            }

        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_agent_filter_exchange);
        ButterKnife.bind(this);

        readArguments();
    }

    @OnClick(R2.id.tv_search)
    void search() {
        // Name and phone are both filled from the single shipper field, and the batch field goes
        // out as number. The status extras carry codes, not labels.
        Intent intent = new Intent();
        intent.putExtra("startTime", startDate);
        intent.putExtra("endTime", endDate);
        intent.putExtra("name", mEtShipper.getText().toString());
        intent.putExtra("phone", mEtShipper.getText().toString());
        intent.putExtra("number", mEtBatch.getText().toString());
        intent.putExtra("backStatus", recoveryStatus);
        intent.putExtra("sign", signStatus);

        setResult(RESULT_OK, intent);
        finish();
    }
    @OnClick(R2.id.tv_recovery_status)
    void selectRecoveryStatus(){
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText(getString(R.string.ass_cancel))
                .setItems(recoveryStatusLabels)
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        // The label and the code are read from the same index, so they stay
                        // paired.
                        mTvRecoveryStatus.setText(recoveryStatusLabels[index]);
                        recoveryStatus = recoveryStatusValues[index];
                    }
                }).showDialog();
    }
    @OnClick(R2.id.tv_sign_status)
    void selectSignStatus(){
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText(getString(R.string.ass_cancel))
                .setItems(signStatusLabels)
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        mTvSignStatus.setText(signStatusLabels[index]);
                        // Picking index 0 stores the empty code, which setupSignStatus would also
                        // show with the catch-all label.
                        signStatus = signStatusValues[index];
                    }
                }).showDialog();
    }
}
