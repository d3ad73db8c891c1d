/*
 * Edits an existing waybill footmark. On create it fills the inherited form from the launch
 * extras, and when the base activity passes it a bundle in submitData it sends the update through
 * the presenter. On success it sets RESULT_OK and closes, which the footmark list receives as
 * request 3002. On failure the screen stays open and shows the message.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;

import talritix.app.R;

import com.talritix.manager.transfer.TransferUpdateApi;
import com.talritix.manager.presenter3.ShareDetailPresenter;

public class WaybillFootmarkEditActivity extends WaybillFootmarkBaseActivity implements TransferUpdateApi.TransferUpdateResultCallback {

    private TransferUpdateApi.TransferUpdateCallback presenter;

    private void initView() {
        setupToolbar("修改运单跟踪", true);

        // This activity is both the context and the result callback, so the update's outcome
        // arrives in onSuccess and onError below.
        presenter = new ShareDetailPresenter(this, this);

        Bundle extras = getExtras();

        // Each extra is optional, and a missing key leaves the matching field untouched.
        String orderLogType = null;
        if (extras.containsKey("order_log_type")) {
            orderLogType = extras.getString("order_log_type");
        }

        String thing = null;
        if (extras.containsKey("thing")) {
            thing = extras.getString("thing");
        }

        String time = null;
        if (extras.containsKey("log_time")) {
            time = extras.getString("log_time");
        }

        String visible = null;
        if (extras.containsKey("user_visible")) {
            visible = extras.getString("user_visible");
        }


        if (orderLogType != null) {
            etFootMarkType.setText(orderLogType);
        }

        if (thing != null) {
            etFootMarkContent.setText(thing);
        }

        if (time != null) {
            tvTime.setText(time);
        }

        if (visible != null) {
            // "1" checks the visible box, any other value checks the invisible one, and null
            // checks neither.
            if (visible.equals("1")) {
                cbVisible.setChecked(true);
            } else {
                cbInVisible.setChecked(true);
            }
        }
    }

    @Override
    protected void submitData(Bundle extras) {

        String order_log_id = extras.getString("order_log_id");
        String orderId = extras.getString("orderId");
        String order_log_type = extras.getString("order_log_type");
        String log_time = extras.getString("log_time");
        String user_visible = extras.getString("user_visible");
        String thing = extras.getString("thing");

        showProgress(getString(R.string.submitting));
        // The presenter takes orderId before order_log_id, the reverse of the order in which they
        // are read above.
        presenter.update(orderId, order_log_id, order_log_type, log_time, user_visible, thing);
    }

    @Override
    public void onSuccess(String msg) {
        // The progress shown in submitData is dismissed on both outcomes.
        dismissProgress();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String err) {
        dismissProgress();
        showToast(err);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
