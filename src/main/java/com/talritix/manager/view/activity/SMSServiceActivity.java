/*
 * Composes and sends a bulk SMS in two server steps. The spinner shows SmsTemplateManager's
 * labels, and getSmsType maps the chosen label back to its key, which also decides whether the car
 * batch field is shown. prepareSend checks the input and asks SmsModelImpl for a quote, which is
 * shown in a confirmation dialog. Only the dialog's positive button calls send, which submits the
 * type, car batch, quoted count and unit price with the text, and closes the screen on success.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.config.SmsTemplateManager;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMSMSInfo;
import com.talritix.manager.model.impl.SmsModelImpl;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 短信服务：选发送对象（车次类要填车次），写短信内容，先问服务器条数和费用，确认后发送。
 * "data" 里的 smsType、carBatch、smsMessage 用来再发一次历史短信。
 */
public class SMSServiceActivity extends BaseToolbarActivity {

    private SmsModelImpl smsModel;
    private Spinner typeSpinner;
    private EditText carBatchView;
    private EditText messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_service);
        setupToolbar(getString(R.string.sms_service), true);
        smsModel = new SmsModelImpl();

        typeSpinner = (Spinner) findViewById(R.id.sp_sms_type);
        carBatchView = (EditText) findViewById(R.id.et_car_batch);
        messageView = (EditText) findViewById(R.id.et_sms_message);

        ArrayAdapter<Object> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                SmsTemplateManager.getInstance().getLabels());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The car batch field is shown only for types that need one; selections made in
                // code reach this listener as well.
                carBatchView.setVisibility(SmsTemplateManager.getInstance().isCarBatchType(getSmsType())
                        ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) {
            // A resend arrives with the type key, which is turned into its label and then into a
            // spinner position; if no label matches, the spinner keeps its first item.
            String label = SmsTemplateManager.getInstance().findLabelForKey(data.getString("smsType"));
            Object[] labels = SmsTemplateManager.getInstance().getLabels();
            for (int i = 0; i < labels.length; i++) {
                if (labels[i].equals(label)) {
                    typeSpinner.setSelection(i);
                }
            }
            carBatchView.setText(data.getString("carBatch"));
            messageView.setText(data.getString("smsMessage"));
        }

        findViewById(R.id.btn_sms_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareSend();
            }
        });
        findViewById(R.id.tv_sms_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SMSServiceActivity.this, SMSHistoryActivity.class));
            }
        });
    }

    private String getSmsType() {
        // The selected label is mapped back to the type key used in both requests.
        return SmsTemplateManager.getInstance().findKeyForLabel((String) typeSpinner.getSelectedItem());
    }

    private void prepareSend() {
        final String smsType = getSmsType();
        // Text left in the car batch field is ignored while the field is hidden, so it is not sent
        // with a type that takes none.
        final String carBatch = carBatchView.getVisibility() == View.VISIBLE ? carBatchView.getText().toString().trim() : "";
        final String text = messageView.getText().toString().trim();
        if (SmsTemplateManager.getInstance().isCarBatchType(smsType) && TextUtils.isEmpty(carBatch)) {
            showToast(getString(R.string.sms_car_batch_empty));
            return;
        }
        if (TextUtils.isEmpty(text)) {
            showToast(getString(R.string.sms_message_empty));
            return;
        }
        showProgress(getString(R.string.loading));
        // In the first request only the type and car batch are sent. The reply gives the phone
        // count, message count and total price for the confirmation.
        smsModel.sendNotice(smsType, carBatch, new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                dismissProgress();
                final MMSMSInfo info = (MMSMSInfo) object;
                // For example, a reply of 3 numbers, 6 messages and 0.3 yuan reads
                // 将发送给3个号码，共6条，费用0.3元.
                String msg = "将发送给" + info.getPhoneCount() + "个号码，共" + info.getSmsNum() + "条，费用"
                        + info.getSmsTotalPrice() + "元";
                new DialogHelper(SMSServiceActivity.this).setMessageContent(msg)
                        .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The type, car batch and text captured before the quote are what
                                // gets sent, so edits made while the dialog is open are not.
                                send(smsType, carBatch, info, text);
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null).show();
            }

            @Override
            public void onMessage(String message) {
                dismissProgress();
                showToast(message);
            }
        });
    }

    private void send(String smsType, String carBatch, MMSMSInfo info, String text) {
        showProgress(getString(R.string.loading));
        // The second request passes the message count and unit price from the quote rather than
        // recomputing them.
        smsModel.sendNoticeDetailed(smsType, carBatch, info.getSmsNum(), info.getSmsPerPrice(), text, new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                dismissProgress();
                showToast(getString(R.string.sms_sent));
                // On success the screen closes; on failure it stays open with the input kept for
                // another try.
                finish();
            }

            @Override
            public void onMessage(String message) {
                dismissProgress();
                showToast(message);
            }
        });
    }
}
