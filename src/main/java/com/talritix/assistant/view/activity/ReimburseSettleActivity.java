/*
 * Collects a remark for one expense bill and sends a settle request through
 * ReimburseSavePresenter, with this activity as its SettleReceiptApi.Listener. start passes only
 * the bill id. The button shows a progress dialog before the request, and whichever callback
 * arrives closes it before showing a tip.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.reimburse.SettleReceiptApi;
import com.talritix.assistant.reimburse2.ReimburseSavePresenter;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.app.BaseActivity;

/**
 * 报销单结算：填写备注后确认结算。成功后关闭，详情页在 onResume 时刷新。
 */
public class ReimburseSettleActivity extends BaseActivity implements SettleReceiptApi.Listener {

    private String billId;
    private EditText remarkEdit;
    private ReimburseSavePresenter presenter;

    public static void start(Activity activity, String billId) {
        Bundle bundle = new Bundle();
        bundle.putString("billId", billId);
        activity.startActivity(new Intent(activity, ReimburseSettleActivity.class).putExtra("default_bundle_key", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billId = getBundle().getString("billId");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        remarkEdit = new EditText(this);
        remarkEdit.setHint("备注");
        root.addView(remarkEdit);
        Button settleButton = new Button(this);
        settleButton.setText("确认结算");
        root.addView(settleButton);
        setContentView(root);
        initAppBar("报销结算", true);

        presenter = new ReimburseSavePresenter(this);
        settleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up until onStart or onFinish dismisses it, so every outcome of
                // the request has to reach one of them.
                showProgressDialog("网络请求中...");
                // The parameters are built fresh on each tap, so the remark is read at click time.
                // bill_sort is fixed to expense.
                presenter.onSettled(new RequestParams()
                        .put("bill_sort", "expense")
                        .put("bill_id", billId)
                        .put("remark", remarkEdit.getText().toString().trim())
                        .build());
            }
        });
    }

    /**
     * ReimburseSavePresenter hands failures to onStart.
     */
    @Override
    public void onStart(MMResponse response) {
        dismissProgressDialog();
        showTips(response.getErrmsg());
    }

    @Override
    public void onFinish(MMResponse response) {
        dismissProgressDialog();
        // The success tip is shown before finish, so it appears as the screen closes.
        showTips("结算成功");
        setResult(RESULT_OK);
        finish();
    }
}
