/*
 * Shows the confirmation screen after an installment plan is accepted. start packs a first
 * repayment date and a description into a bundle under "default_bundle_key" and launches the
 * activity. onCreate binds the views, reads both strings back through getBundle and puts them in
 * two TextViews. The done button only finishes the activity.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.library.app.BaseActivity;

public class LoanInstallmentSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_first_date)
    TextView mTvFirstDate;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    /**
     * Both values are filled only by loadArguments; they stay null until onCreate runs it.
     */
    private String firstRepayDate, desc;

    private void showDetails() {
        mTvFirstDate.setText(firstRepayDate);
        mTvDesc.setText(desc);
    }

    public static void start(Activity activity, String firstRepayDate, String desc) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("first_repay_date", firstRepayDate);
        bundle.putString("desc", desc);
        // loadArguments reads the same "first_repay_date" and "desc" keys, so the names here and
        // there must stay matched.
        intent.putExtra("default_bundle_key", bundle);

        intent.setClass(activity, LoanInstallmentSuccessActivity.class);
        activity.startActivity(intent);
    }

    private void loadArguments() {
        firstRepayDate = getBundle().getString("first_repay_date");
        desc = getBundle().getString("desc");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_loan_installment_success);
        ButterKnife.bind(this);
        initAppBar("分期成功", true);

        // Arguments must be loaded before showDetails reads the fields, and ButterKnife.bind above
        // must run first so the TextViews are non-null.
        loadArguments();
        showDetails();
    }

    @OnClick(R.id.bt_done)
    public void onViewDone() {
        finish();
    }
}
