/*
 * Confirmation screen shown after a credit application is submitted. start packs a
 * LoanApplySuccessInfo into a Bundle under "default_bundle_key", and onCreate reads it back to
 * show its description. The handbook button opens the manual URL in BrowserActivity, and the
 * finish button closes the screen. onDestroy posts a LoanInfoBusEvent on the RxBus for any
 * subscribers.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.loan.LoanApplySuccessInfo;
import com.talritix.assistant.model.entity.loan.LoanInfoBusEvent;
import com.talritix.library.app.BaseActivity;
import com.talritix.rxbus.RxBus;

/**
 * 授信申请已提交成功
 */

public class LoanApplyAlreadySubmitActivity extends BaseActivity {

    @BindView(R.id.tv_notify)
    TextView mTvNotify;

    private LoanApplySuccessInfo successInfo;

    private void loadSuccessInfo() {
        // Reads the object that start stored under "mmApplySuccessInfo"; the cast assumes that key
        // holds a LoanApplySuccessInfo.
        successInfo = (LoanApplySuccessInfo) getBundle().getSerializable("mmApplySuccessInfo");
    }


    public static void start(Activity activity, LoanApplySuccessInfo loanApplySuccessInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mmApplySuccessInfo", loanApplySuccessInfo);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, LoanApplyAlreadySubmitActivity.class);
        activity.startActivity(intent);
    }

    private void showDesc() {
        mTvNotify.setText(successInfo.desc);
    }

    @OnClick(R.id.tv_handbook)
    void handBook() {
        //操作手册
        if (!TextUtils.isEmpty(successInfo.manualUrl)){
            BrowserActivity.start(this, successInfo.manualUrl);
        }
    }

    @OnClick({R.id.tv_finish})
    void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_loan_apply_already_submit);

        ButterKnife.bind(this);

        initAppBar(getString(R.string.loan_apply_already_submit_title), true);
        // Must run before showDesc, which dereferences successInfo.
        loadSuccessInfo();
        showDesc();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the screen closed through the finish button or
        // otherwise.
        RxBus.getDefault().post(new LoanInfoBusEvent());
    }
}
