/*
 * Lets the user edit the transfer-out fees of a TransFreight record and hands the edited record
 * back to the screen that opened it. startForResult wraps the record in a Bundle. onCreate reads
 * it back through getBundle and adds one input row to the MultiInput for each fee whose matching
 * mB flag is true. Each row is keyed by the name of the field it edits. When the sure button is
 * pressed, onViewClicked copies the entered values back under those same keys and returns the same
 * record object with RESULT_OK.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.TransFreight;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.MultiInput;

import java.util.Map;

/**
 * 中转费
 */

public class TransferOutFreightActivity extends BaseActivity {

    /**
     * The caller receives the edited record in onActivityResult, under this requestCode, as the
     * Serializable extra "rsl".
     */
    public static void startForResult(Activity activity, TransFreight transFreight, int requestCode) {
        Bundle bundle = new Bundle();
        // The key "transFreight" must match the lookup in onCreate, or the screen will close at
        // once. putSerializable requires TransFreight to be Serializable.
        bundle.putSerializable("transFreight", transFreight);
        activity.startActivityForResult(new Intent(activity, TransferOutFreightActivity.class).putExtra("default_bundle_key", bundle), requestCode);
    }

    @BindView(R2.id.freight)
    MultiInput mMiFreight;

    /**
     * This record is shared by onCreate and onViewClicked. The click handler changes it in place
     * before returning it.
     */
    private TransFreight transFreight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_trans_out_freight);
        // Binding has to come after setContentView so the freight and sure views exist. If it came
        // earlier, mMiFreight would stay null and addItem would fail.
        ButterKnife.bind(this);
        initAppBar("中转费", true);
        transFreight = (TransFreight) getBundle().getSerializable("transFreight");

        // With no record, the activity finishes without calling setResult, so the caller gets
        // RESULT_CANCELED and no data.
        if (transFreight == null) {
            finish();
            return;
        }

        // Rows are added in this order, so the order of these checks sets the order on screen. A
        // fee whose flag is false gets no row at all.
        if (transFreight.mBTransFreightF) {
            mMiFreight.addItem(new MultiInput.InputItem(3, "mTransFreightF", "中转运费", "请录入中转运费金额").setValue(transFreight.mTransFreightF));
        }
        if (transFreight.mBTransPickupF) {
            mMiFreight.addItem(new MultiInput.InputItem(3, "mTransPickupF", "中转提货费", "请录入中转提货费金额").setValue(transFreight.mTransPickupF));
        }
        if (transFreight.mBTransDeliveryF) {
            mMiFreight.addItem(new MultiInput.InputItem(3, "mTransDeliveryF", "中转送货费", "请录入中转送货费金额").setValue(transFreight.mTransDeliveryF));
        }
        if (transFreight.mBTransUpstairsF) {
            mMiFreight.addItem(new MultiInput.InputItem(3, "mTransUpstairsF", "中转上楼费", "请录入中转上楼费金额").setValue(transFreight.mTransUpstairsF));
        }
        if (transFreight.mBTransInWhF) {
            mMiFreight.addItem(new MultiInput.InputItem(3, "mTransInWhF", "中转进仓费", "请录入中转进仓费金额").setValue(transFreight.mTransInWhF));
        }
        if (transFreight.mBTransPkgF) {
            mMiFreight.addItem(new MultiInput.InputItem(3, "mTransPkgF", "中转包装费", "请录入中转包装费金额").setValue(transFreight.mTransPkgF));
        }
        if (transFreight.mBTransStorageF) {
            mMiFreight.addItem(new MultiInput.InputItem(3, "mTransStorageF", "中转保管费", "请录入中转保管费金额").setValue(transFreight.mTransStorageF));
        }
        if (transFreight.mBTransInsurance) {
            mMiFreight.addItem(new MultiInput.InputItem(3, "mTransInsurance", "中转保价费", "请录入中转保价费金额").setValue(transFreight.mTransInsurance));
        }
        if (transFreight.mBTransHandlingF) {
            mMiFreight.addItem(new MultiInput.InputItem(3, "mTransHandlingF", "中转装卸费", "请录入中转装卸费金额").setValue(transFreight.mTransHandlingF));
        }
        if (transFreight.mBTransMiscF) {
            mMiFreight.addItem(new MultiInput.InputItem(3, "mTransMiscF", "中转其他费", "请录入中转其他费金额").setValue(transFreight.mTransMiscF));
        }
    }

    @OnClick(R2.id.sure)
    public void onViewClicked() {
        // Only fees that were given a row can come back under their key. For example, if only
        // mBTransFreightF was true, only mTransFreightF is overwritten here.
        Map<String, String> rsl = mMiFreight.getResult();

        // The containsKey checks leave fees without a row at their incoming values. A plain get
        // would return null for them and wipe them out.
        if (rsl.containsKey("mTransFreightF")) {
            transFreight.mTransFreightF = rsl.get("mTransFreightF");
        }
        if (rsl.containsKey("mTransPickupF")) {
            transFreight.mTransPickupF = rsl.get("mTransPickupF");
        }
        if (rsl.containsKey("mTransDeliveryF")) {
            transFreight.mTransDeliveryF = rsl.get("mTransDeliveryF");
        }
        if (rsl.containsKey("mTransUpstairsF")) {
            transFreight.mTransUpstairsF = rsl.get("mTransUpstairsF");
        }
        if (rsl.containsKey("mTransInWhF")) {
            transFreight.mTransInWhF = rsl.get("mTransInWhF");
        }
        if (rsl.containsKey("mTransPkgF")) {
            transFreight.mTransPkgF = rsl.get("mTransPkgF");
        }
        if (rsl.containsKey("mTransStorageF")) {
            transFreight.mTransStorageF = rsl.get("mTransStorageF");
        }
        if (rsl.containsKey("mTransInsurance")) {
            transFreight.mTransInsurance = rsl.get("mTransInsurance");
        }
        if (rsl.containsKey("mTransHandlingF")) {
            transFreight.mTransHandlingF = rsl.get("mTransHandlingF");
        }
        if (rsl.containsKey("mTransMiscF")) {
            transFreight.mTransMiscF = rsl.get("mTransMiscF");
        }

        // The Intent is empty except for the edited record, which is the same object that was
        // received, not a new one.
        Intent intent = new Intent();
        intent.putExtra("rsl", transFreight);
        setResult(RESULT_OK, intent);

        finish();
    }
}
