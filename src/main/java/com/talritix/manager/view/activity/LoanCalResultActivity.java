/*
 * Shows the loan amount estimated by an earlier step. The result arrives as a JSON string inside a
 * Bundle stored under "bundle_key" and under the key "result". If there is no "amount", a "--"
 * placeholder and a tips panel are shown instead. The commit action moves on to the loan
 * application and the back action only closes the screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 额度推算结果：显示推算出的额度；可去申请授信，或返回。
 */
public class LoanCalResultActivity extends BaseToolbarActivity {

    LinearLayout llTips;
    TextView tvAmount;
    Button btnCommit;
    TextView tvBack;

    public static void start(Activity activity, String result) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        Intent intent = new Intent(activity, LoanCalResultActivity.class);
        intent.putExtra("bundle_key", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_cal_result);
        ButterKnife.bind(this);
        setupToolbar("额度推算", true);

        String amount = "";
        try {
            // A missing result becomes "{}". optString gives "" when "amount" is absent, and
            // malformed JSON is caught, which also leaves amount as "". All three cases end in the
            // placeholder branch below.
            amount = new JSONObject(getExtras().getString("result", "{}")).optString("amount");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(amount)) {
            tvAmount.setText("--");
            llTips.setVisibility(View.VISIBLE);
        } else {
            tvAmount.setText(amount);
            llTips.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches finish this screen. After committing, Back therefore skips this result page.
     */
    void onClick(View view) {
        if (view.getId() == R.id.btn_commit) {
            LoanActivity.start(this, "calculation");
            finish();
        } else if (view.getId() == R.id.tv_back) {
            finish();
        }
    }
}
