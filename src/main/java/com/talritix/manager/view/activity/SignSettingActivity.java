/*
 * Shows three spinners for sign and pickup settings, starts a TaskPresenter that uses this
 * activity as its result view, and writes the selections back when the screen closes. onCreate
 * binds the views, fills the spinners and shows a progress dialog before it calls onPhotoStart.
 * onPhotoResult applies a SignConfigItem to the spinners and marks the config as loaded. finish
 * sends the three selections through onPhotoProgress, but only once both changed and loaded are
 * set.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.Analytics;
import talritix.manager.R;
import com.talritix.manager.sign.SignPhotoCallbacks;
import com.talritix.manager.model.entity.SignConfigItem;
import com.talritix.manager.presenter.TaskPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 签收提货设置
 * */
public class SignSettingActivity extends BaseToolbarActivity implements SignPhotoCallbacks.SignPhotoResultView{

    /**
     * Sign and pickup settings. The server config is loaded on open and written back on finish if
     * it arrived and any spinner reported a selection.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.s_arrival_pay)
    Spinner mSArrivalPay;
    @BindView(R.id.s_co_delivery)
    Spinner mSCoDelivery;
    @BindView(R.id.s_receipt)
    Spinner mSReceipt;

    /**
     * Used both to start the load in onCreate and to send the selections in finish.
     */
    private TaskPresenter signConfigPresenter;

    /**
     * Set by every spinner selection and by onPhotoResult itself, so a loaded config alone is
     * enough to trigger the write-back in finish.
     */
    private boolean changed = false;

    /** Set once the server config has arrived and been applied to the spinners. */
    private boolean loaded = false;

    /**
     * All three spinners use the same string array, and position 0 stands for a stored value of 1.
     */
    private void setupSpinners() {
        setupToolbar(getString(R.string.bt_sign_setting), true);

        mSArrivalPay.setAdapter(new ArrayAdapter(this, R.layout.list_item_sp_view, getResources().getStringArray(R.array.default_recipt)));
        mSArrivalPay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the adapter and the later setSelection calls may also land here, not
                // only user choices.
                changed = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSCoDelivery.setAdapter(new ArrayAdapter(this, R.layout.list_item_sp_view, getResources().getStringArray(R.array.default_recipt)));
        mSCoDelivery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                changed = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSReceipt.setAdapter(new ArrayAdapter(this, R.layout.list_item_sp_view, getResources().getStringArray(R.array.default_recipt)));
        mSReceipt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                changed = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onPhotoResult(Object object) {
        // Any other result object leaves the spinners and both flags untouched, but the analytics
        // event and the progress dismissal below still run.
        if (object instanceof SignConfigItem) {
            changed = true;
            loaded = true;
            // A stored 1 selects position 0, and any other value selects position 1.
            mSArrivalPay.setSelection(((SignConfigItem) object).getPayArrivalSign() == 1 ? 0 : 1);
            mSCoDelivery.setSelection(((SignConfigItem) object).getCoDeliverySign() == 1 ? 0 : 1);
            mSReceipt.setSelection(((SignConfigItem) object).getReceiptSign() == 1 ? 0 : 1);
        }
        Analytics.trackEvent(this,"settings_m_026");
        this.dismissProgress();
    }

    @Override
    public void onPhotoError(String message) {
        showToast(message);
        this.dismissProgress();
    }

    @Override
    public void finish() {
        // Without loaded, the defaults shown in the spinners would be sent in place of the server
        // values.
        if (changed && loaded) {
            // The inverse of the mapping in onPhotoResult: position 0 sends 1, and any other
            // position sends 0.
            signConfigPresenter.onPhotoProgress(mSArrivalPay.getSelectedItemPosition() == 0 ? 1 : 0,
                    mSCoDelivery.getSelectedItemPosition() == 0 ? 1 : 0,
                    mSReceipt.getSelectedItemPosition() == 0 ? 1 : 0);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_setting);
        ButterKnife.bind(this);

        setupSpinners();

        // The dialog is closed in onPhotoResult or onPhotoError.
        showProgress("配置获取中");
        signConfigPresenter = new TaskPresenter(this);
        signConfigPresenter.onPhotoStart();
    }
}
