/*
 * Edits the added-service part of a waybill order: cash on delivery, return slips, insured value,
 * pickup, delivery, pickup time and remark. The order arrives as a serializable CreateWaybillInfo
 * under "added_info". onCreate copies its fields into the inputs. Confirm writes the trimmed
 * inputs back into the same object and returns it under the same key with RESULT_OK.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.shipper.CreateWaybillInfo;
import com.talritix.library.app.BaseActivity;

/**
 * 增值服务：编辑下单信息里的代收货款、回单、保价、提送货、提货时间和备注，确定后以 "added_info" 带回，RESULT_OK。
 */
public class ShipperAddedServiceActivity extends BaseActivity {

    /**
     * This is the one object the form reads from in onCreate and writes to on confirm. It is never
     * null after onCreate.
     */
    private CreateWaybillInfo waybillInfo;

    private EditText mEtCoDelivery;
    private EditText mEtSlipNum;
    private EditText mEtSupportValue;
    private CheckBox mCbPickUp;
    private CheckBox mCbDeliver;
    private EditText mEtPickupTime;
    private EditText mEtRemark;

    /**
     * The request code comes from the caller, which must match it in onActivityResult to pick up
     * the edited info.
     */
    public static void start(Activity activity, CreateWaybillInfo info, int requestCode) {
        Intent intent = new Intent(activity, ShipperAddedServiceActivity.class);
        intent.putExtra("added_info", info);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_shipper_added_service);
        initAppBar("增值服务", true);

        // The same "added_info" key is used for input and for the result. A launch without the
        // extra gets a fresh CreateWaybillInfo, so the form opens with that object's default
        // values instead of failing.
        waybillInfo = (CreateWaybillInfo) getIntent().getSerializableExtra("added_info");
        if (waybillInfo == null) {
            waybillInfo = new CreateWaybillInfo();
        }

        mEtCoDelivery = (EditText) findViewById(R.id.et_co_delivery);
        mEtSlipNum = (EditText) findViewById(R.id.et_slip_num);
        mEtSupportValue = (EditText) findViewById(R.id.et_support_value);
        mCbPickUp = (CheckBox) findViewById(R.id.cb_pick_up);
        mCbDeliver = (CheckBox) findViewById(R.id.cb_deliver);
        mEtPickupTime = (EditText) findViewById(R.id.et_pickup_time);
        mEtRemark = (EditText) findViewById(R.id.et_remark);

        // The two boolean flags drive the checkboxes, and the five string fields fill the text
        // inputs in the same order in which confirm reads them back.
        mEtCoDelivery.setText(waybillInfo.coDelivery);
        mEtSlipNum.setText(waybillInfo.slipNum);
        mEtSupportValue.setText(waybillInfo.supportValue);
        mCbPickUp.setChecked(waybillInfo.isNeedPickUp);
        mCbDeliver.setChecked(waybillInfo.isNeedDeliver);
        mEtPickupTime.setText(waybillInfo.time);
        mEtRemark.setText(waybillInfo.remark);

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each text is trimmed before it is stored, so input made only of spaces is saved
                // as "".
                waybillInfo.coDelivery = mEtCoDelivery.getText().toString().trim();
                waybillInfo.slipNum = mEtSlipNum.getText().toString().trim();
                waybillInfo.supportValue = mEtSupportValue.getText().toString().trim();
                waybillInfo.isNeedPickUp = mCbPickUp.isChecked();
                waybillInfo.isNeedDeliver = mCbDeliver.isChecked();
                waybillInfo.time = mEtPickupTime.getText().toString().trim();
                waybillInfo.remark = mEtRemark.getText().toString().trim();
                // The result is set only here. Leaving with back returns RESULT_CANCELED, and the
                // caller keeps its own earlier values.
                setResult(RESULT_OK, new Intent().putExtra("added_info", waybillInfo));
                finish();
            }
        });
    }
}
