/*
 * Lets the user edit a settlement-history search filter and hand it back to the activity that
 * opened it. start() launches this screen for a result with a SettleWaybillHistoryFilterInfo.
 * initData() copies that object's fields into the form and keeps the date range both as yyyy-MM-dd
 * strings and as milliseconds. The date picker and the status action sheet update those values as
 * the user chooses. search() writes the text inputs and dates into the same filter object and
 * returns it with RESULT_OK.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateRangeListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.SettleWaybillHistoryFilterInfo;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.menu.ActionSheet;

public class SettleWaybillHistoryFilterActivity extends BaseActivity {

    @BindView(R2.id.et_waybill)
    EditText mEtWaybill;
    @BindView(R2.id.et_person)
    EditText mEtPerson;
    @BindView(R2.id.et_pay_mode)
    EditText mEtPayMode;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.tv_search)
    TextView mTvSearch;

    /**
     * Filter read on launch and edited in place, then returned by search(); any field the user
     * never touches keeps its incoming value.
     */
    SettleWaybillHistoryFilterInfo filterInfo;
    /**
     * Range bounds in milliseconds, kept in step with startDate/endDate so the picker always opens
     * on the current range.
     */
    private long startMillis;
    private long endMillis;
    /**
     * Month-day labels shown in mTvDate, while startDate/endDate hold the yyyy-MM-dd form that is
     * written back to the filter.
     */
    private String displayStartDate;
    private String displayEndDate;
    private String startDate;
    private String endDate;
    /**
     * Parallel arrays: the index chosen in the action sheet selects both the label and its key, so
     * both must keep the same length and order.
     */
    private String[] statusLabels;
    private String[] statusKeys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_settle_waybill_history_filter);
        // Binding must follow setContentView so the views exist, and precede initData, which
        // writes into them.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        initAppBar("结算搜索", true);
        filterInfo = (SettleWaybillHistoryFilterInfo) getBundle().getSerializable("filter");

        startDate = filterInfo.startDate;
        endDate = filterInfo.endDate;

        // Parsed here so the first date dialog opens on the incoming range.
        startMillis = DateUtil.parseMillis("yyyy-MM-dd", startDate);
        endMillis = DateUtil.parseMillis("yyyy-MM-dd", endDate);

        displayStartDate = DateUtil.formatChineseMonthDay("yyyy-MM-dd", startDate);
        displayEndDate = DateUtil.formatChineseMonthDay("yyyy-MM-dd", endDate);

        mTvDate.setText(displayStartDate + " - " + displayEndDate);

        // The arrays are needed only when the status sheet opens, but they must exist before the
        // first tap on mTvStatus.
        initStatusOptions();

        mEtWaybill.setText(filterInfo.waybillNum);
        mEtPerson.setText(filterInfo.settler);
        mEtPayMode.setText(filterInfo.payModeName);
        // Only the label is shown; settleStatusKey stays as received until a new status is picked.
        mTvStatus.setText(filterInfo.settleStatus);
    }

    /**
     * The filter is nested in a Bundle stored under "default_bundle_key", not put directly on the
     * intent; info must not be null, because initData reads its fields without a check.
     */
    public static void start(Activity activity, @NonNull SettleWaybillHistoryFilterInfo info, int requestCode) {
        Intent intent = new Intent(activity, SettleWaybillHistoryFilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("filter", info);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);

    }

    private void initStatusOptions() {
        statusLabels = new String[]{"全部", "已取消", "已结算"};
        statusKeys = new String[]{"", "0", "1"};
    }

    @OnClick(R2.id.tv_date)
    void date() {
        DateTimePickerFragment.newDateRangeInstance(2005, startMillis, endMillis).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear,
                                           int endMonth, int endDay, long startDateInMillis,
                                           long endDateInMillis) {
                // The same month and day feed both strings; for example, month 3 and day 5 become
                // "03月05日" for display and "-03-05" in the stored date, and the year is padded to
                // four digits.
                displayStartDate = String.format("%02d月%02d日", startMonth, startDay);
                startDate = String.format("%04d-%02d-%02d", startYear, startMonth, startDay);

                displayEndDate = String.format("%02d月%02d日", endMonth, endDay);
                endDate = String.format("%04d-%02d-%02d", endYear, endMonth, endDay);

                mTvDate.setText(displayStartDate + " - " + displayEndDate);

                // Milliseconds are recomputed from the new strings so the next dialog reopens on
                // this selection.
                startMillis = DateUtil.parseMillis("yyyy-MM-dd", startDate);
                endMillis = DateUtil.parseMillis("yyyy-MM-dd", endDate);
            }
        });
    }

    @OnClick(R2.id.tv_search)
    void search() {
        // getText() on an EditText returns an Editable, so a cleared box is stored as an empty
        // string rather than null.
        filterInfo.waybillNum = mEtWaybill.getText().toString();
        filterInfo.settler = mEtPerson.getText().toString();
        filterInfo.payModeName = mEtPayMode.getText().toString();
        filterInfo.startDate = startDate;
        filterInfo.endDate = endDate;

        // The result puts the filter directly under "filter", unlike start(), which nests it in a
        // Bundle.
        Intent intent = new Intent();
        intent.putExtra("filter", filterInfo);
        setResult(RESULT_OK, intent);

        // Closing the screen delivers RESULT_OK and this intent to the caller's onActivityResult
        // with the requestCode passed to start().
        finish();
    }

    @OnClick(R2.id.tv_status)
    void selectRecoveryStatus() {
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText(getString(R.string.ass_cancel))
                .setItems(statusLabels)
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        // The index selects the label and the key together; for example, index 2
                        // stores the third label with key "1", and index 0 stores key "".
                        mTvStatus.setText(statusLabels[index]);
                        filterInfo.settleStatus = statusLabels[index];
                        filterInfo.settleStatusKey = statusKeys[index];
                    }
                }).showDialog();
    }
}
