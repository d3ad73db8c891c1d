/*
 * Shows a confirmation after a repayment has been submitted, and closes when the done button is
 * tapped.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import talritix.manager.R;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 还款成功页：只告诉用户还款已提交，点完成关闭。
 */
public class LoanRepaySuccessActivity extends BaseToolbarActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoanRepaySuccessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_repay_success);
        setupToolbar(getString(R.string.loan_repay_success), true);

        // Done only closes this screen and starts nothing else.
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
