/*
 * Edits an existing tracking entry. The launcher passes the entry, the order id and the selectable
 * log types, and the base form prefills itself from the entry. On submit, the collected values and
 * the entry id go to a presenter, which answers through onSuccess (broadcast the updated item and
 * close) or onError (show the message and re-enable the form).
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talritix.assistant.api.waybill.SfStateFollowModify;
import com.talritix.assistant.presenter.waybill.WaybillTrackEditPresenter;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.waybill.WaybillTrackInfo;
import com.talritix.assistant.model.entity.waybill.WaybillTrackItemInfo;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

public class WaybillTrackEditActivity extends WaybillTrackBaseActivity implements SfStateFollowModify.Listener {

    private SfStateFollowModify.Callback presenter;

    private void initData() {
        initAppBar("修改运单跟踪", true);
        presenter = new WaybillTrackEditPresenter(this);
    }

    /**
     * No add type is passed, so the base falls back to text mode; the entry goes under
     * KEY_ORDER_LOG_ID and is replaced by its id on submit.
     */
    public static void startEdit(Activity activity, WaybillTrackInfo.LogInfoBean logInfo, String orderId, ArrayList<KeyValue> logTypes) {
        Intent intent = new Intent(activity, WaybillTrackEditActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(KEY_ORDER_LOG_ID, logInfo);
        args.putString(KEY_ORDER_ID, orderId);
        args.putSerializable(KEY_ORDER_LOG_TYPE_LIST, logTypes);
        intent.putExtra("default_bundle_key", args);
        activity.startActivity(intent);
    }

    @Override
    protected void submitTrack(Bundle bundle) {
        String log_id = bundle.getString(KEY_ORDER_LOG_ID);
        String orderId = bundle.getString(KEY_ORDER_ID);
        String log_time = bundle.getString(KEY_LOG_TIME);
        String order_log_type = bundle.getString(KEY_ORDER_LOG_TYPE);
        String order_log_type_key = bundle.getString(KEY_ORDER_LOG_TYPE_KEY);
        String user_visible = bundle.getString(KEY_USER_VISIBLE);
        String description = bundle.getString(KEY_DESCRIPTION);

        showProgressDialog("提交中...");
        // Stays disabled until the presenter answers, so the button cannot start a second request
        // in the meantime.
        btSubmit.setEnabled(false);
        presenter.onResult(log_id, orderId, order_log_type_key, order_log_type, log_time, description, user_visible);
    }



    @Override
    public void onSuccess(WaybillTrackItemInfo item) {
        dismissProgressDialog();
        showTips("成功");
        // Broadcasts the updated item on the RxBus before closing so other subscribers receive it.
        RxBus.getDefault().post(item);
        btSubmit.setEnabled(true);
        finish();
    }

    @Override
    public void onError(String errMsg) {
        btSubmit.setEnabled(true);
        dismissProgressDialog();
        showTips(errMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }
}
