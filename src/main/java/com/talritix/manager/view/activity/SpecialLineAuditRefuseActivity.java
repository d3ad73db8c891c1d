/*
 * Collects a refusal reason for one line audit and submits it through the audit presenter with
 * deal status "20". The submit button is disabled while the request runs and enabled again on
 * error, so a second tap cannot send a second request. On success the activity returns RESULT_OK
 * for the caller's request code and closes.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import com.talritix.library.app.BaseActivity;
import com.talritix.manager.logisticsline.LineAuditApi;
import com.talritix.manager.presenter.line.LineDeletePresenter;

import talritix.manager.R;

/**
 * 专线审核-拒绝：填写拒绝原因后提交审核结果（dealStatus 20），成功后以 RESULT_OK 返回
 */
public class SpecialLineAuditRefuseActivity extends BaseActivity implements LineAuditApi.LineAuditListener {

    private EditText etReason;
    private TextView tvCommit;

    private String auditId = "";
    private LineAuditApi.LineAuditCallback auditPresenter;

    /**
     * The audit id goes in a bundle under "default_bundle_key". onCreate reads it back through
     * getBundle(), with "" when it is absent.
     */
    public static void start(Activity activity, String auditId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("auditId", auditId);
        Intent intent = new Intent(activity, SpecialLineAuditRefuseActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_line_audit_refuse);
        initAppBar("拒绝原因", true);
        auditId = getBundle().getString("auditId", "");
        etReason = (EditText) findViewById(R.id.et_refuse_reason);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        // LineDeletePresenter serves here as the LineAuditCallback. It is given this activity as
        // its listener, so the outcome comes back through onSuccess and onError.
        auditPresenter = new LineDeletePresenter(this);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = etReason.getText().toString().trim();
                // A reason of only spaces is empty after trim and blocks the submit.
                if (TextUtils.isEmpty(reason)) {
                    showTips("请填写拒绝原因");
                    return;
                }
                tvCommit.setEnabled(false);
                auditPresenter.audit(auditId, "20", reason);
            }
        });
    }

    @Override
    public void onSuccess(MMResponse response) {
        showTips("操作成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(MMResponse response) {
        // Enabling the button again lets the user change the reason and submit once more.
        tvCommit.setEnabled(true);
        showTips(response.getErrmsg());
    }
}
