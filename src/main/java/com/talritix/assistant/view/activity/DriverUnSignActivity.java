/*
 * Lets a driver record an abnormal sign-off for one order by entering a remark. start() packs the
 * batch and order into the launch bundle, and initViews reads both back, sets the title and caps
 * the remark length. The sign button sends the batch id, the order link id and the trimmed remark
 * to the presenter. A success broadcasts an OrderSignEvent on RxBus and closes the screen; a
 * failure only shows the message.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.driver.UnsignOrderContract;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.model.entity.driver.OrderInfo;
import com.talritix.assistant.model.entity.driver.OrderSignEvent;
import com.talritix.assistant.presenter.driver.TraceDescriptionPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.rxbus.RxBus;

/**
 * 物流司机 - 异常签收.
 */
public class DriverUnSignActivity extends BaseActivity implements UnsignOrderContract.ResultCallback {


    @BindView(R2.id.et_remark)
    EditText mEtRemark;
    @BindView(R2.id.tv_text_count)
    TextView mTvTextCount;
    @BindView(R2.id.bt_sign)
    Button mBtSign;
    private TraceDescriptionPresenter presenter;
    private BatchInfo batchInfo;
    private OrderInfo orderInfo;

    /**
     * Both objects go into a nested bundle under "default_bundle_key", and initViews reads the
     * same "batch_info" and "order_info" keys from it.
     */
    public static void start(Activity activity, BatchInfo batchInfo, OrderInfo orderInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("batch_info", batchInfo);
        bundle.putSerializable("order_info", orderInfo);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, DriverUnSignActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_driver_sign_remark);
        // Views must be bound before initViews, which uses mEtRemark and mTvTextCount.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        presenter = new TraceDescriptionPresenter(this);
        batchInfo = (BatchInfo) getBundle().getSerializable("batch_info");
        orderInfo = (OrderInfo) getBundle().getSerializable("order_info");

        initAppBar(String.format("", batchInfo.carBatch), true);

        mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the remark at 500 characters. Pasting 520 characters cuts the text to 500.
                // That setText fires this watcher again, and the second pass sees exactly 500 and
                // shows "500/500".
                String content = mEtRemark.getText().toString();
                if (content.length() > 500) {
                    mEtRemark.setText(content.substring(0, 500));
                    // Moves the cursor back to the end, because setText would otherwise leave it
                    // at the start.
                    mEtRemark.setSelection(500);
                } else {
                    mTvTextCount.setText(content.length() + "/500");
                }
            }
        });
    }

    @Override
    public void onSuccess(String msg) {
        dismissProgressDialog();
        showTips(msg);

        OrderSignEvent event = new OrderSignEvent();
        // Listeners on RxBus get the "0" status along with the server message before this screen
        // closes.
        event.signStatus = "0";
        event.msg = msg;
        RxBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        showTips(msg);
    }

    @OnClick(R2.id.bt_sign)
    void clickUnsign() {
        // The check uses the untrimmed text, so a remark made only of spaces passes it and is sent
        // as an empty string after trim().
        if (TextUtils.isEmpty(mEtRemark.getText().toString())) {
            showTips("");

        } else {
            // The dialog stays up until onSuccess or onFailure, and both dismiss it.
            showProgressDialog("");
            presenter.onLoaded(batchInfo.bBasicId, orderInfo.odLinkId, mEtRemark.getText().toString().trim());
        }
    }
}
