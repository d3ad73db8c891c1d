/*
 * Approves or rejects one expense bill. The starter packs the bill id, the bill number and a
 * permission flag into the intent bundle, and onCreate builds an opinion field and two buttons in
 * code. Either button sends the decision with the trimmed opinion through the presenter. The
 * presenter answers on this screen's listener methods: onStart closes the screen with RESULT_OK,
 * and onFinish shows the server message and leaves the screen open for another try.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.reimburse.ApprovalAuditApi;
import com.talritix.assistant.reimburse2.ReimburseAuditPresenter;
import com.talritix.library.app.BaseActivity;

/**
 * 报销单审批：填写审批意见，通过（"1"）或驳回（"3"）。成功后关闭，详情页在 onResume 时刷新。
 */
public class ReimburseApprovalActivity extends BaseActivity implements ApprovalAuditApi.Listener {

    public static final String AUDIT_PASS = "1";
    public static final String AUDIT_REJECT = "3";

    private String billId;
    private String billNo;
    private EditText opinionEdit;
    private ReimburseAuditPresenter presenter;

    /**
     * Started without a request code, so the RESULT_OK set on success is not delivered to the
     * caller through onActivityResult.
     */
    public static void start(Activity activity, String billId, String billNo, boolean hasApprovalPermission) {
        Bundle bundle = new Bundle();
        bundle.putString("billId", billId);
        bundle.putString("billNo", billNo);
        bundle.putBoolean("hasApprovalPermission", hasApprovalPermission);
        activity.startActivity(new Intent(activity, ReimburseApprovalActivity.class).putExtra("default_bundle_key", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billId = getBundle().getString("billId");
        billNo = getBundle().getString("billNo");
        boolean hasPermission = getBundle().getBoolean("hasApprovalPermission");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        opinionEdit = new EditText(this);
        opinionEdit.setHint("请输入审批意见");
        root.addView(opinionEdit);
        Button passButton = new Button(this);
        passButton.setText("通过");
        root.addView(passButton);
        Button rejectButton = new Button(this);
        rejectButton.setText("驳回");
        root.addView(rejectButton);
        setContentView(root);
        initAppBar("报销审批", true);

        // Without permission both buttons stay disabled, so no audit request can be sent from this
        // screen.
        passButton.setEnabled(hasPermission);
        rejectButton.setEnabled(hasPermission);
        passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audit(AUDIT_PASS);
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting needs a reason: an opinion that is empty after trimming, such as three
                // spaces, shows a tip and sends nothing. Passing has no such check.
                if (TextUtils.isEmpty(opinionEdit.getText().toString().trim())) {
                    showTips("请输入驳回原因");
                    return;
                }
                audit(AUDIT_REJECT);
            }
        });
        presenter = new ReimburseAuditPresenter(this);
    }

    private void audit(String auth) {
        // The dialog stays up until onStart or onFinish dismisses it.
        showProgressDialog("网络请求中...");
        // Arguments go in this order: the fixed type create_expense, the bill id, the pass or
        // reject code, the trimmed opinion and the bill number.
        presenter.onAudited("create_expense", billId, auth, opinionEdit.getText().toString().trim(), billNo);
    }

    @Override
    public void onStart(MMResponse response) {
        dismissProgressDialog();
        showTips("审批成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFinish(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
    }
}
