/*
 * Screen for reporting a new anomaly on top of the shared form. On creation it asks
 * DeliveryPresenter for a fresh anomaly number while showing progress; an empty or failed result
 * closes the screen, and a valid one seeds the photo adapter. Choosing the waybill opens
 * WaybillSearchActivity with request 3101, and its result fills the order fields. submitData sends
 * a JSON string through OrderPresenter, and success returns to the previous screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.manager.callback.common.CommonCallbacks;
import com.talritix.manager.callback.common.PaymentCallbacks;
import com.talritix.manager.model.entity.abnormal.MMAbnormalNew;
import com.talritix.manager.presenter2.DeliveryPresenter;
import com.talritix.manager.presenter2.OrderPresenter;

import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;

import org.json.JSONException;
import org.json.JSONStringer;

public class AbnormalCommitActivity extends AbnormalBaseActivity
        implements CommonCallbacks.View,PaymentCallbacks.View {

    private PaymentCallbacks.Presenter commitPresenter;

    /**
     * Supplies the anomaly number; its String success value goes to onSuccess(String).
     */
    private DeliveryPresenter commitModel;

    private String originOrderId = "";

    /**
     * Set from the waybill search result and shown in the order number field, which validateInput
     * checks before submit.
     */
    private String orderNum = "";

    private String abnormalNum = "";

    /**
     * Runs after the base onCreate, so the views are bound and the base adapter already exists
     * when a number arrives.
     */
    private void initViews() {
        setupToolbar(getString(R.string.abnormal_submit), true);

        commitPresenter = new OrderPresenter(new PaymentCallbacks.View() {
            @Override
            public void onSuccess(Object response) {
                // response has static type Object, so this resolves to onSuccess(Object), the
                // submit-success handler.
                AbnormalCommitActivity.this.onSuccess(response);
            }

            @Override
            public void onFailure(String message) {
                onCommitFailure(message);
            }
        });
        commitModel = new DeliveryPresenter(new CommonCallbacks.View() {
            @Override
            public void onSuccess(String value) {
                // value has static type String, so overload resolution picks onSuccess(String),
                // the number handler.
                AbnormalCommitActivity.this.onSuccess(value);
            }

            @Override
            public void onFailure(String message) {
                onAbnormalNumFailure(message);
            }
        });

        requestAbnormalNum();
    }

    private void requestAbnormalNum() {
        showProgress(getString(R.string.submitting));
        commitModel.loadDelivery();
    }

    /**
     * 异常提交成功回调
     */
    @Override
    public void onSuccess(Object result) {
        Analytics.trackEvent(this,"abr_m_004");
        dismissProgress();
        showToast(R.string.success);
        onBackPressed();
    }

    /**
     * 获取异常编号回调
     */
    @Override
    public void onSuccess(String abnormalNumber) {
        dismissProgress();
        // Without an anomaly number the report cannot be tied to photos, so the screen closes.
        if(TextUtils.isEmpty(abnormalNumber)) {
            showToast("异常编号获取失败");
            onBackPressed();
        } else {
            this.abnormalNum = abnormalNumber;
            MMAbnormalNew mmAbnormalNew = new MMAbnormalNew();
            mmAbnormalNew.setAbnormalNum(abnormalNumber);
            // Starts the photo count at 0 for a fresh anomaly; the base upload code reads the
            // number back from the adapter.
            mmAbnormalNew.setRegPicNum(0);

            adapter.setAbnormal(mmAbnormalNew);
        }
    }

    public void onAbnormalNumFailure(String message) {
        dismissProgress();
        showToast(message);
        onBackPressed();
    }

    public void onCommitFailure(String message) {
        dismissProgress();
        showToast(message);
    }

    @Override
    void submitData() {
        showProgress(getString(R.string.submitting));
        try {
            // op_type is fixed at "6". abnormal_count is sent even when empty for types that do
            // not require it, and abnormal_op is {} when no operator was chosen.
            String jsonString = new JSONStringer().object()
                    .key("op_type").value("6")
                    .key("order_num").value(orderNum)
                    .key("order_id").value(originOrderId)
                    .key("abnormal_num").value(abnormalNum)
                    .key("abnormal_type").value(getAbnormalType())
                    .key("abnormal_count").value(etAbnormalCount.getText().toString().trim())
                    .key("abnormal_desc").value(etInfo.getText().toString().trim())
                    .key("abnormal_reg_uname").value(SettingsStore.getString("settings", "uname", "", new int[0]))
                    .key("abnormal_op").value(buildOperatorJson())
                    .endObject().toString();
            commitPresenter.loadOrder(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            showToast("参数错误");
        }
    }

    @OnClick(R2.id.order_number_fragment)
    void chooseOrderNumber() {
        Intent intent = new Intent(this, WaybillSearchActivity.class);
        Bundle bundle = new Bundle();
        // type 2 is passed in the "data" bundle to the search screen; the result is read in
        // onActivityResult under request code 3101.
        bundle.putInt("type",2);
        intent.putExtra("data",bundle);
        startActivityForResult(intent, 3101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3101:
                // Only an OK result that carries data updates the fields; a cancelled search
                // leaves the earlier waybill in place.
                if(resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getBundleExtra("data");
                    originOrderId = bundle.getString("origin_order_id");
                    orderNum = bundle.getString("order_num");
                    tvOrderNumber.setText(orderNum);
                }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

}
