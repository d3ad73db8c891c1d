package com.talritix.assistant.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.common.MessageTemplateApi;
import com.talritix.assistant.common.ShortMessageSendApi;
import com.talritix.assistant.sign.SignContract;
import com.talritix.assistant.sign.SignSettleContract;
import com.talritix.assistant.model.entity.common.MsgTempInfo;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.model.entity.sign.SignFailedDetail;
import com.talritix.assistant.model.entity.sign.SignResponseModel;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.presenter.common.MsgTempPresenter;
import com.talritix.assistant.presenter.common.OrderTypePresenter;
import com.talritix.assistant.presenter.sign.SignBatchPresenter;
import com.talritix.assistant.presenter.sign.SignSubmitPresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.PrintManager;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.picker.DateTimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SignMultiActivity extends BaseRefreshActivity implements ShortMessageSendApi.ShortMessageCallbacks, MessageTemplateApi.TemplateCallbacks, SignContract.SignListener, SignSettleContract.SignSettleListener {

    @SuppressWarnings("WeakerAccess")
    @BindView(R2.id.et_sign_name)
    EditText etSignName;

    @SuppressWarnings("WeakerAccess")
    @BindView(R2.id.cb_sign)
    CheckBox cbSign;

    @SuppressWarnings("WeakerAccess")
    @BindView(R2.id.et_id_num)
    EditText etIdNum;

    @SuppressWarnings("WeakerAccess")
    @BindView(R2.id.tv_sign_time)
    TextView tvSignTime;

    @SuppressWarnings("WeakerAccess")
    @BindView(R2.id.et_mgr)
    EditText etMgr;

    @SuppressWarnings("WeakerAccess")
    @BindView(R2.id.cb_print_pick)
    CheckBox cbPrintPick;

    @SuppressWarnings("WeakerAccess")
    @BindView(R2.id.tv_action_btn)
    TextView tvActionBtn;

    @SuppressWarnings("WeakerAccess")
    @BindView(R2.id.tv_msg)
    TextView tvMsg;

    @SuppressWarnings("WeakerAccess")
    @BindView(R2.id.cb_msg)
    CheckBox cbMsg;

    private ArrayList<WaybillInfo> waybills;

    //提货相关
    private PrintSettings printSettings;

    private SignBatchPresenter printPresenter;

    //短信相关
    MsgTempInfo msgTemplate;
    private MessageTemplateApi.Callback2 msgTemplatePresenter;
    private ShortMessageSendApi.Callback2 msgSender;
    private ArrayList<String> msgTypes = new ArrayList<>();

    SignSubmitPresenter signPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_sign_multi);
        addLayoutWithParams(R.layout.ass_view_sign_bottom, 3, 4);
        ButterKnife.bind(this);
        initAppBar("", true);

        waybills = (ArrayList<WaybillInfo>) getBundle().getSerializable("order_list");

        printSettings = PermissionManager.getInstance().getPrintSettings();

        signPresenter = new SignSubmitPresenter(this);
        printPresenter = new SignBatchPresenter(this);
        msgTemplatePresenter = new MsgTempPresenter(this);
        msgSender = new OrderTypePresenter(this);

        initViews();
        autoRefresh();
    }

    private void initViews() {
        cbSign.setVisibility(View.GONE);

        etMgr.setText(SettingsStore.getString("", ""));
        tvSignTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(new Date()));

        cbPrintPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !PrintManager.getInstance().checkPrinter(SignMultiActivity.this, 4, null)) {
                    cbPrintPick.setChecked(false);
                }
            }
        });

        msgTypes.add("BUS_SIGN_SEND");
        cbMsg.setChecked(SettingsStore.getBoolean("", "", false));
    }

    @Override
    public void onActionResult(int typeFlag, String message) {
    }

    @Override
    public void onResponse(SignResponseModel bean) {
        boolean needPrint = cbPrintPick.isChecked();

        tvActionBtn.setEnabled(true);

        ArrayList<String> uuids = new ArrayList<>();

        for (WaybillInfo waybill : waybills) {
            if (needPrint) {
                PrintManager.getInstance().setOrderData(waybill.handleDataForPrint())
                        .setOrderId(waybill.orderLinkId)
                        .setPrintSettings(printSettings)
                        .print("app_delivery");
            }
            uuids.add(waybill.orderLinkId);
        }

        if (needPrint) {
            //回调提货。
            printPresenter.printPickOrder(uuids);
        }

        if (cbMsg.isChecked()) {
            msgSender.onSendResult(msgTypes, uuids);

            SettingsStore.put("", "", true);
        } else {
            SettingsStore.put("", "", false);
        }

        showTips("");
        finish();
    }

    @Override
    public void showSmsSendError(String message) {
    }

    @Override
    public void onTemplates(ArrayList<MsgTempInfo> templates) {
        msgTemplate = templates.get(0);
        tvMsg.setText(fillTemplate(msgTemplate.template));

        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    public void onFinish() {
        Log.i("TAG", "短信发送成功");
    }

    @Override
    public void onResponseFailed(SignResponseModel model) {
        tvActionBtn.setEnabled(true);

        if (model.failedDetail == null || model.failedDetail.isEmpty()) {
            showTips(model.errMsg);
        } else {
            StringBuilder sb = new StringBuilder();
            for (SignFailedDetail detail : model.failedDetail) {
                sb.append(detail.number + " " + detail.msg + "\n");
            }

            // 过滤签收不成功的
            ArrayList<WaybillInfo> delList = new ArrayList<>();
            for (WaybillInfo waybillInfo:waybills) {
                for (SignFailedDetail detail : model.failedDetail) {
                    if(!TextUtils.equals(detail.number, waybillInfo.orderNum) || detail.ext != null && TextUtils.equals(detail.ext.operable,"")) {
                        continue;
                    }
                    delList.add(waybillInfo);
                    break;
                }
            }
            waybills.removeAll(delList);
            //签收失败的运单全是不可签收的，直接返回；有一部分是可签收的，提供强制签功能。
            if (waybills.isEmpty()) {
                sb.append("\n全部运单都不可签收");
                new CommonDialog.Builder(this)
                        .setTitle("")
                        .setMessageContent(sb.toString())
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .build()
                        .show();
            } else {
                sb.append("");
                new CommonDialog.Builder(this)
                        .setTitle("")
                        .setMessageContent(sb.toString())
                        .setNegativeButton("", null)
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitSign(false);
                            }
                        })
                        .build()
                        .show();
            }
        }
    }

    @Override
    public void showError(String message) {
        showTips(message);
        finishRefresh(false);
    }

    @OnClick(R2.id.tv_action_btn)
    void clickSign() {
        submitSign(true);
    }

    private void submitSign(boolean passCode) {
        //签收
        String signName = etSignName.getText().toString().trim();
        if (TextUtils.isEmpty(signName)) {
            showTips("请填写签收人");
        } else {
            tvActionBtn.setEnabled(false);

            signPresenter.sign(
                    waybills,
                    signName,
                    etIdNum.getText().toString().trim(),
                    SettingsStore.getString("", ""),
                    tvSignTime.getText().toString().trim(),
                    passCode);
        }
    }

    private String fillTemplate(String template) {
        String orgName = SettingsStore.getString("", "");
        String orgPhone = SettingsStore.getString("", "");

        return template
                .replace("", "")
                .replace("", "")
                .replace("{当前组织名称}", orgName)
                .replace("{当前组织联系电话}", orgPhone);
    }

    @OnClick(R2.id.tv_sign_time)
    void clickTime() {
        DateTimePicker picker = DateTimePicker.create(this, new DateTimePicker.OnDateTimeSetListener(){

            @Override
            public void onDateTimeSet(int year, int month, int day, int hourOfDay, int minute) {
                tvSignTime.setText(new StringBuffer().append(String.format("",year,month,day,hourOfDay,minute,0)));
            }
        });
        picker.show();
    }

    @Override
    public void onRefresh() {
        msgTemplatePresenter.onTemplateNames(msgTypes);
    }

    @Override
    public void onActionDone(int typeId) {

    }
}
