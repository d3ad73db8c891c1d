package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talritix.library.app.BaseActivity;
import com.talritix.manager.presenter4.FormSubmitPresenter;
import com.talritix.manager.shunting.ShuntingSubmitContract;

import talritix.manager.R;

/**
 * 司机审核-拒绝：填写拒绝原因后提交审核结果（verifyStatus 2），成功后以 RESULT_OK 返回（请求码 2101）
 */
public class DriverVerifyRefuseActivity extends BaseActivity {

    private EditText etReason;
    private TextView tvCommit;

    private String driverId = "";
    private ShuntingSubmitContract.SubmitCallback verifyPresenter;

    public static void start(Activity activity, String driverId) {
        Bundle bundle = new Bundle();
        bundle.putString("driverId", driverId);
        Intent intent = new Intent(activity, DriverVerifyRefuseActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, 2101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_line_audit_refuse);
        initAppBar("拒绝原因", true);
        driverId = getBundle().getString("driverId", "");
        etReason = (EditText) findViewById(R.id.et_refuse_reason);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        verifyPresenter = new FormSubmitPresenter(this, new ShuntingSubmitContract.SubmitView() {
            @Override
            public void onStart() {
                showTips("操作成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void showError(String msg) {
                showTips(msg);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    showTips("请填写拒绝原因");
                    return;
                }
                verifyPresenter.onSuccess(driverId, "2", reason);
            }
        });
    }
}
