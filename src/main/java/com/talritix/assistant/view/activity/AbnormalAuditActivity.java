package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.model.entity.abnormal.AbnormalBusEvent;
import com.talritix.assistant.presenter.FilePresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.rxbus.RxBus;
import com.google.gson.JsonObject;

public class AbnormalAuditActivity extends BaseActivity implements AbnormalOpApi.AbnormalOpDialog {

    private static final String DEFAULT_KEY = "default_bundle_key";
    private static final String KEY_ABNORMAL_ID = "abnormal_id";

    public static void start(Activity activity, String abnormalId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ABNORMAL_ID, abnormalId);
        Intent intent = new Intent(activity, AbnormalAuditActivity.class);
        intent.putExtra(DEFAULT_KEY, bundle);
        activity.startActivity(intent);
    }

    @BindView(R2.id.et_op_desc)
    EditText mEtOpDesc;
    @BindView(R2.id.submit)
    Button mSubmit;
    @BindView(R2.id.deny)
    Button mDeny;

    private FilePresenter auditPresenter;
    private String abnormalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_abnormal_audit);
        ButterKnife.bind(this);
        abnormalId = getBundle().getString(KEY_ABNORMAL_ID, "");
        initAppBar("", true);
        auditPresenter = new FilePresenter(this);
    }

    @Override
    public void showOpMessage(int stage, String message) {
        showTips(message);
        mSubmit.setEnabled(true);
        mDeny.setEnabled(true);
    }

    @OnClick(R2.id.deny)
    void clickDeny() {
        String opDesc = mEtOpDesc.getText().toString().trim();
        if (TextUtils.isEmpty(opDesc)) {
            showTips("请填写审核意见");
        } else {
            JsonObject object = new JsonObject();
            object.addProperty("audit_state", 0);
            object.addProperty("audit_rmk", opDesc);
            mDeny.setEnabled(false);
            auditPresenter.onAbnormalOpFailed(abnormalId, object);
        }
    }

    @OnClick(R2.id.submit)
    void clickSubmit() {
        String opDesc = mEtOpDesc.getText().toString().trim();
        if (TextUtils.isEmpty(opDesc)) {
            showTips("请填写审核意见");
        } else {
            JsonObject object = new JsonObject();
            object.addProperty("audit_state", 1);
            object.addProperty("audit_rmk", opDesc);
            mSubmit.setEnabled(false);
            auditPresenter.onAbnormalOpFailed(abnormalId, object);
        }
    }

    @Override
    public void dismissOpDialog(int event) {
        showTips("");
        finish();
        RxBus.getDefault().post(new AbnormalBusEvent());
        mSubmit.setEnabled(true);
        mDeny.setEnabled(true);
    }
}
