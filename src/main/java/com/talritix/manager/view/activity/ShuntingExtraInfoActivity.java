/*
 * Lets the user edit freight, remark, loading address and receiving address, then hands them back
 * to the caller. launch puts the current values in a bundle under bundle_key and starts this
 * screen for a result. onCreate binds the views and prefills them from that bundle. The confirm
 * button packs the edited values under the same four keys and finishes with RESULT_OK.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.CommonInputItemView;

/**
 * 补充信息：运费、备注、装车地址、收货地址
 */
public class ShuntingExtraInfoActivity extends BaseToolbarActivity {

    private static final int REQUEST_CODE = 1000;

    @BindView(R.id.ciiv_freight)
    CommonInputItemView mCiivFreight;
    @BindView(R.id.ciiv_remark)
    CommonInputItemView mCiivRemark;
    @BindView(R.id.ciiv_load_address)
    CommonInputItemView mCiivLoadAddress;
    @BindView(R.id.ciiv_receive_address)
    CommonInputItemView mCiivReceiveAddress;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Must run after ButterKnife.bind, because it writes into the bound inputs; a key absent from
     * the extras passes null to setContent.
     */
    private void bindExtraInfo() {
        setupToolbar("补充信息", true);
        mCiivRemark.setContent(getExtras().getString("remark"));
        mCiivFreight.setContent(getExtras().getString("freight"));
        mCiivLoadAddress.setContent(getExtras().getString("load_address"));
        mCiivReceiveAddress.setContent(getExtras().getString("receive_address"));
    }

    public static void launch(Activity activity, String freight, String remark, String load_address, String receive_address, int request) {

        Bundle bundle = new Bundle();
        bundle.putString("load_address", load_address);
        bundle.putString("receive_address", receive_address);
        bundle.putString("freight", freight);
        bundle.putString("remark", remark);
        // The caller chooses the request code and reads the reply from the bundle_key extra in its
        // onActivityResult.
        activity.startActivityForResult(new Intent(activity, ShuntingExtraInfoActivity.class).putExtra("bundle_key", bundle), request);
    }

    @OnClick({R.id.btn_confirm})
    void clickConfirm() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("load_address", mCiivLoadAddress.getContent());
        bundle.putString("receive_address", mCiivReceiveAddress.getContent());
        bundle.putString("remark", mCiivRemark.getContent());
        bundle.putString("freight", mCiivFreight.getContent());
        intent.putExtra("bundle_key", bundle);
        // Only confirm sets RESULT_OK; leaving any other way returns the default RESULT_CANCELED
        // with no data.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shunting_extra_info);
        ButterKnife.bind(this);
        bindExtraInfo();
    }
}
