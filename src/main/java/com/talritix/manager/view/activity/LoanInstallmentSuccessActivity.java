/*
 * Shows a confirmation screen with one date text handed in by the caller and a button that just
 * closes it. start stores the date in a bundle under "bundle_key"; onCreate sets the layout and
 * binds views before reading the bundle back and filling the text view.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.resource.R;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class LoanInstallmentSuccessActivity extends BaseToolbarActivity {
    @BindView(R.id.first_date)
    TextView firstDate;
    @BindView(R.id.done)
    Button done;

    /**
     * Holds the date read in onCreate; empty until then.
     */
    private String firstDateText = "";


    /**
     * 跳转
     *
     * @param firstDate 显示的日期
     * @param activity  上一页activity
     */
    public static void start(String firstDate, Activity activity) {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putString("firstDate", firstDate);
        intent.putExtra("bundle_key", data);
        intent.setClass(activity, LoanInstallmentSuccessActivity.class);
        // Started without a request code, so nothing is reported back to the caller.
        activity.startActivity(intent);
    }

    @OnClick(R.id.done)
    public void commit() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_finance_billing_installment_success);
        ButterKnife.bind(this);

        setupToolbar("分期成功", true);

        final Bundle data = getExtras();
        // getString gives null when no "firstDate" was stored, and the text view then shows
        // nothing.
        firstDateText = data.getString("firstDate");
        firstDate.setText(firstDateText);
    }
}
