/*
 * Edits a settlement number and date for a caller that used startActivityForResult, prefilled from
 * the bundle that start builds. The date handler opens a date picker that writes the chosen day
 * into the date text. The confirm handler returns both current texts with RESULT_OK.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.time.DateListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.library.app.refresh.BaseRefreshActivity;

/**
 * 修改结算单号和结算时间，确定后把 settleNo、settleTime 带回。
 */
public class SettleWaybillModifyTimeActivity extends BaseRefreshActivity {

    EditText mEtSettleNo;
    TextView mTvDate;
    LinearLayout mLlTime;
    TextView mTvConfirm;

    public static void start(Activity activity, String settleNo, String settleTime, int requestCode) {
        Intent intent = new Intent(activity, SettleWaybillModifyTimeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("settleNo", settleNo);
        bundle.putString("settleTime", settleTime);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_settle_waybill_modify_time);
        ButterKnife.bind(this);
        initAppBar("修改结算信息", true);

        Bundle bundle = getBundle();
        mEtSettleNo.setText(bundle.getString("settleNo"));
        mTvDate.setText(bundle.getString("settleTime"));
    }

    @Override
    public void onRefresh() {
        // Nothing is loaded from a server, so a refresh ends at once and pull-to-refresh is turned
        // off.
        finishRefresh(true);
        setRefreshEnable(false);
    }

    void onMLlTimeClicked() {
        // The picker opens on the current date, not on the date already shown.
        DateTimePickerFragment.newDateInstance(DateTimeUtils.now()).showDateDialog(getFragmentManager(), new DateListener() {
            @Override
            public void onDateSelected(int year, int month, int day, long timestamp) {
                // Values are zero-padded, so month 3 and day 7 become 03 and 07.
                mTvDate.setText(String.format("%04d-%02d-%02d", year, month, day));
            }
        });
    }

    void onMTvConfirmClicked() {
        Intent intent = new Intent();
        // The number is returned untrimmed and the date exactly as displayed, even when neither
        // was changed.
        intent.putExtra("settleNo", mEtSettleNo.getText().toString());
        intent.putExtra("settleTime", mTvDate.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
