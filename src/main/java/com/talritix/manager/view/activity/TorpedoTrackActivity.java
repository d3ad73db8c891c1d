/*
 * Screen for composing and sending a torpedo message that is tied to an order and a receiver. On
 * start it loads a common config to fill the reply spinner. If an order id was passed in, it asks
 * the track presenter for that order's send info, and the showSendInfo callback then fills the
 * order number and the content. The receiver and the order can also be picked on other screens,
 * and those results arrive in onActivityResult. Sending checks the input, submits through the save
 * presenter and keeps the send button disabled until a success or error callback re-enables it.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.torpedo.TorpedoSaveCallbacks;
import com.talritix.manager.torpedo.TorpedoSendCallbacks;
import com.talritix.manager.model.entity.base.MMEventTorpedoSend;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.model.entity.torpedo.MMTorpedoSendInfo;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.presenter.impl.torpedo.TorpedoSavePresenter;
import com.talritix.manager.presenter.impl.torpedo.TorpedoSendPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import assistant.common.util.Analytics;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TorpedoTrackActivity extends BaseToolbarActivity implements TorpedoSaveCallbacks.TorpedoStatusView, TorpedoSendCallbacks.TorpedoSendInfoView {
    /**
     * Request codes that onActivityResult uses to tell the receiver picker's result from the order
     * picker's result.
     */
    private final static int REQUEST_RESPONSIBLE = 1001;
    private final static int REQUEST_ORDER = 1002;


    @BindView(R2.id.tv_content)
    EditText tvContent;
    @BindView(R2.id.tv_responsible)
    TextView tvResponsible;
    @BindView(R2.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.sp_reply)
    Spinner spReply;
    @BindView(R2.id.iv_order_number)
    ImageView ivOrderNumber;

    /**
     * Fetches the send info for an order through showSendError(orderId); results come back in
     * showSendInfo or showSendInfoError.
     */
    private TorpedoSendCallbacks.TorpedoSendView trackPresenter;
    /**
     * Submits the torpedo; success comes back in showTorpedoStatusLoading and an error message in
     * showTorpedoStatus.
     */
    private TorpedoSaveCallbacks.TorpedoSaveView sendPresenter;

    /**
     * Comes from the launch intent, then is replaced by the order picker's result and again by
     * showSendInfo.
     */
    private String orderId;
    /**
     * Set only by showSendInfo; while it is empty, validation fails and the content field refuses
     * touches.
     */
    private String orderNum;

    /**
     * Filled from the launch extras or the receiver picker; validation needs both name and phone.
     */
    private String receiverPhone;
    private String receiverName;

    /**
     * Null until the config callback runs; spinner positions index its expectTimeList.
     */
    private MMCommonConfig config;
    /**
     * Stays null until the spinner reports a selection; send() then falls back to reply key "3".
     */
    private MMCommonConfig.KeyValue selectedReply;
    /**
     * Display values in the same order as config.expectTimeList, so a spinner position is also an
     * index into that list.
     */
    private List<String> replyOptions = new ArrayList<>();

    /**
     * Passes only the order id, so the receiver must be picked on this screen before sending.
     */
    public static void startWithOrder(Activity activity, String ordedId) {
        Intent intent = new Intent();
        intent.putExtra("orderId", ordedId);
        intent.setClass(activity, TorpedoTrackActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Also passes the name and phone extras that init() reads into the receiver fields.
     */
    public static void startWithReceiver(Activity activity, String orderId, String name, String phone) {
        Intent intent = new Intent();
        intent.putExtra("orderId", orderId);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.setClass(activity, TorpedoTrackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torpedo_track);
        ButterKnife.bind(this);
        setupToolbar("鱼雷追踪", true);
        // Runs after ButterKnife.bind because init() uses the bound views.
        init();
    }

    /**
     * 验证输入合法性
     */
    private boolean validateInput() {
        // Checks run in order: receiver, order number, then content; the first failure shows a
        // toast and returns false.
        if (TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone)) {
            showToast("请选择接收人");
            return false;
        }

        if (TextUtils.isEmpty(orderNum)) {
            showToast("请选择运单");
            return false;
        }
        if (TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone)) {
            showToast("请选择负责人");
            return false;
        }
        // Content is trimmed first, so text made only of spaces counts as empty.
        if (TextUtils.isEmpty(tvContent.getText().toString().trim())) {
            showToast("请填写鱼雷内容");
            return false;
        }
        return true;
    }

    /**
     * Appends each entry's value to replyOptions in list order, which keeps spinner positions
     * aligned with expectTimeList.
     */
    private void fillReplyOptions() {
        for (MMCommonConfig.KeyValue expectTime : config.expectTimeList) {
            replyOptions.add(expectTime.value);
        }
    }

    private void init() {
        orderId = getIntent().getStringExtra("orderId");
        // Both presenters get this activity as context and as their view callback.
        trackPresenter = new TorpedoSendPresenter(this, this);
        sendPresenter = new TorpedoSavePresenter(this, this);
        // The config result builds the spinner; showError does nothing, so on failure the spinner
        // stays empty and selectedReply stays null.
        new CommonConfigPresenter(this, new ShuntingPrintContract.PrintView() {
            @Override
            public void showResult(Object response) {
                config = (MMCommonConfig) response;
                fillReplyOptions();
                ArrayAdapter<String> adapter = new ArrayAdapter<>(TorpedoTrackActivity.this,
                        R.layout.spinner_item_for_torpedo_track,  replyOptions);
                adapter.setDropDownViewResource(R.layout.spinner_item_for_ex_torpedo_track);
                spReply.setAdapter(adapter);
                spReply.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Looks the entry up by position in expectTimeList, which works because
                        // replyOptions mirrors that list.
                        selectedReply = config.expectTimeList.get(position);
                        // A null or empty desc clears the description text.
                        tvDesc.setText(TextUtils.isEmpty(selectedReply.desc) ? "" : selectedReply.desc);
                        Log.i("yyy", "选择的回复："+selectedReply.key + "  vlaue="+selectedReply.value);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }

            @Override
            public void showError(String error) {

            }
        }).onSuccess();

//        以订单来判断是订单发鱼雷，还是接收人发鱼雷
        if (!TextUtils.isEmpty(orderId)) {
            // The order-number icon is hidden when an order id was supplied and shown otherwise.
            ivOrderNumber.setVisibility(View.GONE);
            // Both are null when the screen was started by startWithOrder.
            receiverName = getIntent().getStringExtra("name");
            receiverPhone = getIntent().getStringExtra("phone");
            //    再获取content
            trackPresenter.showSendError(orderId);
            // The label is set if either the name or the phone is present, but validation still
            // needs both.
            if (!TextUtils.isEmpty(receiverName) || !TextUtils.isEmpty(receiverPhone)) {
                tvResponsible.setText(receiverName);
            }
        } else {
            ivOrderNumber.setVisibility(View.VISIBLE);
        }
        //        屏蔽键盘弹出
        tvContent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event; only ACTION_DOWN with no order number returns
                // true, and every other case falls through to the EditText's normal handling.
                boolean flag = true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (TextUtils.isEmpty(orderNum)) {
                            showToast("请先选择运单");
                            // On API level 10 and below the input type is switched; on newer
                            // levels setShowSoftInputOnFocus is called through reflection, and if
                            // the lookup fails the error is only printed.
                            if (android.os.Build.VERSION.SDK_INT <= 10) {
                                tvContent.setInputType(InputType.TYPE_NULL);
                            } else {
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  //禁止EditText获取焦点时唤起系统键盘
                                try {
                                    Method setShowSoftInputOnFocus = EditText.class.getMethod(
                                            "setShowSoftInputOnFocus", boolean.class);
                                    setShowSoftInputOnFocus.setAccessible(true);
                                    setShowSoftInputOnFocus.invoke(tvContent, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Once an order number exists the keyboard is allowed again, and flag
                            // is cleared so the touch reaches the EditText.
                            if (android.os.Build.VERSION.SDK_INT <= 10) {
                                tvContent.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else {
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                try {
                                    Method setShowSoftInputOnFocus = EditText.class.getMethod(
                                            "setShowSoftInputOnFocus", boolean.class);
                                    setShowSoftInputOnFocus.setAccessible(true);
                                    setShowSoftInputOnFocus.invoke(tvContent, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            flag = false;
                        }
                        break;
                    default:
                        flag = false;
                        break;
                }
                return flag;
            }
        });
    }

    /**
     * The chosen person comes back in onActivityResult under REQUEST_RESPONSIBLE.
     */
    @OnClick(R2.id.tv_responsible)
    void responsible() {
//        选择负责人
        TorpedoResponsibilityPersonActivity.start(this, REQUEST_RESPONSIBLE);
    }

    /**
     * The chosen order comes back in onActivityResult under REQUEST_ORDER.
     */
    @OnClick(R2.id.tv_order_num)
    void orderNum() {
//        选择运单
        TorpedoSelectOrderActivity.start(this, REQUEST_ORDER);
    }

    @OnClick(R2.id.tv_send)
    void send() {
        if (validateInput()) {
            Analytics.trackEvent(this, "fet_m_003");
            showProgress(getString(R.string.applying));
//            发送鱼雷
            sendPresenter.saveTorpedoInfo(tvContent.getText().toString().trim(), receiverPhone, receiverName, orderId,
                    selectedReply == null ? "3" : String.valueOf(selectedReply.key));
            // Disabled so the torpedo can't be submitted twice; both save callbacks enable it
            // again.
            tvSend.setEnabled(false);
        }
    }

    /**
     * Success path: re-enables the button, posts MMEventTorpedoSend for EventBus subscribers,
     * opens TorpedoMyActivity and closes this screen.
     */
    @Override
    public void showTorpedoStatusLoading() {
        tvSend.setEnabled(true);
        dismissProgress();
        showToast("发射成功");
        EventBus.getDefault().post(new MMEventTorpedoSend());
        TorpedoMyActivity.start(this);
        finish();
    }

    //    接收到trackPresenter.showSendError返回的对象
    @Override
    public void showSendInfo(MMTorpedoSendInfo sendInfo) {
        // Overwrites orderId as well; setSelection moves the cursor to the end and relies on
        // publishContent being non-null.
        orderNum = sendInfo.orderNum;
        orderId = sendInfo.orderId;
        tvContent.setText(sendInfo.publishContent);
        tvContent.setSelection(sendInfo.publishContent.length());
        tvOrderNum.setText(sendInfo.orderNum);
    }

    //    接收到sendPresenter.saveTorpedoInfo返回的错误
    @Override
    public void showTorpedoStatus(String error) {
        tvSend.setEnabled(true);
        dismissProgress();
        showToast(error);
    }

    @Override
    public void showSendInfoError(String error) {
        showToast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the previous receiver and order stay in
        // place.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_RESPONSIBLE) {
                receiverName = data.getStringExtra("name");
                // The picker returns the phone under "telephone", not the "phone" key used by
                // startWithReceiver.
                receiverPhone = data.getStringExtra("telephone");
                Log.i("yyy", "接收电话 = " + receiverPhone);
                tvResponsible.setText(receiverName);
            }
            if (requestCode == REQUEST_ORDER) {
                // Only orderId changes here; orderNum and the content update when showSendInfo
                // arrives, so until then validation still sees the earlier orderNum.
                orderId = data.getStringExtra("orderId");
                trackPresenter.showSendError(orderId);

            }
        }
    }
}
