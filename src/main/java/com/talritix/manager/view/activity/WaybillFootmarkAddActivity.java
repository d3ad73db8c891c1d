/*
 * Sends a new footmark through ShareLinkPresenter, which reports back to this activity. The form
 * and its checks come from WaybillFootmarkBaseActivity. submitData starts a progress dialog, and
 * onSuccess or onError ends it.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;

import talritix.app.R;

import com.talritix.manager.presenter3.ShareLinkPresenter;
import com.talritix.manager.transfer.TransferApi;

/**
 * Adds a footmark to the waybill whose "orderId" comes in the launch extras.
 */
public class WaybillFootmarkAddActivity extends WaybillFootmarkBaseActivity implements TransferApi.TransferResultCallback {

    private TransferApi.TransferCallback presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("添加运单跟踪", true);
        // Created in onCreate, before any submit can run. This activity is also the result
        // callback, receiving onSuccess and onError.
        presenter = new ShareLinkPresenter(this, this);
    }

    @Override
    protected void submitData(Bundle extras) {
        showProgress(getString(R.string.submitting));
        // orderId comes from the launch extras copied by the base submit. The other four values
        // are the form fields it added.
        presenter.submit(extras.getString("orderId"), extras.getString("order_log_type"),
                extras.getString("log_time"), extras.getString("user_visible"), extras.getString("thing"));
    }

    @Override
    public void onSuccess(String message) {
        // Closes the progress dialog opened in submitData.
        dismissProgress();
        // RESULT_OK makes the footmark fragment handle request code 3001.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String msg) {
        // On error the screen stays open with the form as filled in, so the user can resubmit.
        dismissProgress();
        showToast(msg);
    }
}
