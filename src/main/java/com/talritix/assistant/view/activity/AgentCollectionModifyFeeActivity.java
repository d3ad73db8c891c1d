/*
 * Lets the user edit a fee for a set of orders and submits the change through a presenter. start
 * packs the order ids and the current fee into a bundle under "default_bundle_key" and launches
 * for a result. onCreate reads them back through getBundle, prefills the field and wires the
 * confirm button. The presenter reports back through onModifySuccess, which returns the entered
 * fee to the caller with RESULT_OK and finishes, or through onModifyFailed, which only shows the
 * message and keeps the screen open for another try.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.finance.codelivery.ModifyCdFeeBatchApi.ModifyCallback;
import com.talritix.assistant.finance.codelivery.ModifyCdFeeBatchApi.ModifyListener;
import com.talritix.assistant.presenter.delivery.CoDeliveryFeeModifyPresenter;
import com.talritix.library.app.BaseActivity;

public class AgentCollectionModifyFeeActivity extends BaseActivity implements ModifyListener {
    private ArrayList<String> orderIds;

    /**
     * The fee as received from the caller; it is sent unchanged next to the new value, so the
     * presenter gets both the old and the new fee.
     */
    private String fee;
    private ModifyCallback presenter;
    private String inputFee;

    @BindView(R2.id.et_fee)
    EditText mEtFee;

    @BindView(R2.id.tv_sure)
    TextView mTvSure;

    @BindView(R2.id.tv_hint)
    TextView mTvHint;


    public static void start(Activity from, ArrayList<String> orderIds, String fee, int requestCode){
        Intent intent = new Intent(from, AgentCollectionModifyFeeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("orderIds",orderIds);
        bundle.putString("fee",fee);
        intent.putExtra("default_bundle_key", bundle);
        from.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onModifySuccess() {
        dismissProgressDialog();
        showTips("修改成功");
        Intent intent = new Intent();
        // The result carries the field's current text, not the inputFee captured at submit time.
        intent.putExtra("fee",mEtFee.getText().toString());
        setResult(RESULT_OK, intent);
        finish();

    }

    public void moveCursorToEnd(EditText et) {
        // 当EditText 设置了初始内容时，将输入光标移至内容末尾
        CharSequence charSequence = et.getText();
        // The text of an EditText is an Editable, which is always Spannable, so in practice this
        // branch always runs.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }


    @Override
    public void onModifyFailed(String errorMsg) {
        dismissProgressDialog();
        showTips(errorMsg);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_agent_collection_modify_fee);
        ButterKnife.bind(this);

        presenter = new CoDeliveryFeeModifyPresenter(this);

        fee = getBundle().getString("fee");
        mEtFee.setText(fee);
        // The cursor is moved only after setText, because setting the text puts the cursor back at
        // the start.
        moveCursorToEnd(mEtFee);
        orderIds = getBundle().getStringArrayList("orderIds");

        initAppBar("手续费", true);



        mTvHint.setText("修改的" + "手续费" + "将按照比例平均分摊到每个运单上，以保证明细与合计相等。");


        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputFee = mEtFee.getText().toString();
                // Only an empty field is rejected before submitting.
                if(TextUtils.isEmpty(inputFee)){
                    showTips("手续费不能为空");
                    return;
                }
                // The progress dialog stays up until one of the two presenter callbacks dismisses
                // it.
                showProgressDialog(getString(R.string.ass_loading));

                presenter.modifyFee(orderIds,fee,inputFee);

            }
        });
    }
}
