/*
 * Shows one waybill modification request, looked up by the audit id passed to start, and lets the
 * reviewer approve or reject it. onCreate hides the audit buttons and starts a load. onVerify
 * fills the text fields, lists each changed field with its old and new value, and shows the
 * buttons only when the result allows auditing. Approving and rejecting each run their own
 * presenter, and both success paths show a toast and then load the same audit id again so the
 * screen reflects the new state. Each error callback here only shows a toast.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import talritix.app.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.entity.order.MMModifyVerify;
import com.talritix.manager.order.callback.ConfirmCallbacks;
import com.talritix.manager.order.callback.ModifyVerifyCallbacks;
import com.talritix.manager.order.callback.ObjectCallbacks;
import com.talritix.manager.presenter3.ModifyVerifyPresenter;
import com.talritix.manager.presenter3.ProgressActionPresenter;
import com.talritix.manager.presenter3.ProgressLoadPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.AutoHeightListView;

import java.util.ArrayList;

/**
 * 运单修改审核：按审核号读出申请人、原因和改动的字段，可审核时能同意或填意见驳回。
 */
public class WaybillModifyVerifyActivity extends BaseToolbarActivity implements ModifyVerifyCallbacks.Listener,
        ObjectCallbacks.Listener {

    TextView tvRequestTransactorName;
    TextView tvModifyReason;
    TextView tvResponseStateDisp;
    TextView tvResponseTime;
    TextView tvRespondentCompanyName;
    TextView tvResponseOpinion;
    AutoHeightListView lvModify;
    LinearLayout llAuditOptions;

    /**
     * Read once from the intent in onCreate and reused by every load, approve and reject call.
     */
    private String auditId;
    /**
     * Kept so the approve and reject outcomes can reload the request through it.
     */
    private ModifyVerifyPresenter verifyPresenter;

    /**
     * The id travels as the "auditId" extra, the key onCreate reads back.
     */
    public static void start(Activity activity, String auditId) {
        Intent intent = new Intent(activity, WaybillModifyVerifyActivity.class);
        intent.putExtra("auditId", auditId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill_modify_verify);
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.waybill_modify_verify), true);
        // Hidden until onVerify learns from the loaded request whether this user may audit, so the
        // buttons never show before data arrives.
        llAuditOptions.setVisibility(View.GONE);

        auditId = getIntent().getStringExtra("auditId");
        verifyPresenter = new ModifyVerifyPresenter(this, this);
        verifyPresenter.onLoad(auditId);
    }

    void clickConfirm() {
        // Approval needs no input; this activity is passed as the listener, and onResult below
        // toasts and reloads.
        new ProgressLoadPresenter(this, this).onLoad(auditId);
    }

    void clickReject() {
        // The dialog's text field is created here and read only when the sure button is tapped;
        // cancel just closes the dialog.
        final EditText opinionView = new EditText(this);
        opinionView.setHint(R.string.waybill_modify_reject_hint);
        new DialogHelper(this).setTitle(getString(R.string.waybill_modify_reject))
                .setCustomView(opinionView)
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The opinion is trimmed before sending, so leading and trailing spaces
                        // never reach the presenter; rejectListener, not this activity, gets the
                        // outcome.
                        new ProgressActionPresenter(WaybillModifyVerifyActivity.this, rejectListener)
                                .onLoad(auditId, opinionView.getText().toString().trim());
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null).show();
    }

    @Override
    public void onVerify(MMModifyVerify verify) {
        tvRequestTransactorName.setText(verify.requestTransactorName);
        tvModifyReason.setText(verify.modifyReason);
        tvResponseStateDisp.setText(verify.responseStateDisp);
        tvResponseTime.setText(verify.responseTime);
        tvRespondentCompanyName.setText(verify.respondentCompanyName);
        tvResponseOpinion.setText(verify.responseOpinion);

        // Each change becomes one line, e.g. key "Weight", old "10", new "12" give "Weight：10 →
        // 12".
        ArrayList<String> rows = new ArrayList<>();
        for (MMModifyVerify.ModifyKV kv : verify.modificationDisp) {
            rows.add(kv.keyV + "：" + kv.oldV + " → " + kv.newV);
        }
        lvModify.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // Rechecked on every load, so the buttons follow canAudit after each reload.
        llAuditOptions.setVisibility(verify.canAudit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResult(Object object) {
        showToast(getString(R.string.waybill_modify_confirmed));
        // Reloads so the status, time and opinion shown come from the updated request.
        verifyPresenter.onLoad(auditId);
    }

    /**
     * A separate listener keeps rejection outcomes apart from the approval path in onResult.
     */
    private final ConfirmCallbacks.Listener rejectListener = new ConfirmCallbacks.Listener() {
        @Override
        public void onStart() {
            // Toasts the rejection and reloads, matching what onResult does for approval.
            showToast(getString(R.string.waybill_modify_rejected));
            verifyPresenter.onLoad(auditId);
        }

        @Override
        public void onError(String errorInfo) {
            showToast(errorInfo);
        }
    };

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }
}
