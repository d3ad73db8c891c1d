/*
 * Lets a user settle one bill: it loads the bill's payment info, fills a payment form with it, and
 * sends the settlement. The bill id comes in through start; onCreate builds the form and both
 * presenters, and onRefresh asks billPresenter for that bill's pay info, whose replies land in
 * onPayInfoSuccess or onPayInfoFailure. clickSure packs the form into request params for
 * settlePresenter, whose replies come back to this activity's onSuccess or onFailure. The pay mode
 * lists are rebuilt on each load and shared between filling the options and choosing the
 * preselected one.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.finance.BillPayInfoApi;
import com.talritix.assistant.finance.BillSettleApi;
import com.talritix.assistant.model.entity.employee.EventEmployeeAcSettle;
import com.talritix.assistant.model.entity.employee.SettlePayInfo;
import com.talritix.assistant.presenter.employee.BillCancelPresenter;
import com.talritix.assistant.presenter.employee.BillRemovePresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.MultiInput;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeACSettleActivity extends BaseRefreshActivity implements BillSettleApi.ResponseListener {

    @BindView(R2.id.employee_acc_order_no)
    TextView tvEmployeeAccOrderNo;
    @BindView(R2.id.employee_acc_freight)
    TextView tvEmployeeAccFreight;
    @BindView(R2.id.create_note)
    CheckBox cbCreateNote;
    /**
     * Stays empty until initViews reads it from the bundle; an absent extra also leaves it empty.
     */
    private String billId = "";

    /**
     * Loads pay info for billId; its replies are routed to onPayInfoSuccess and onPayInfoFailure
     * by the listener built in initViews.
     */
    private BillPayInfoApi.ResultListener billPresenter;

    /**
     * Filled in the same order from the pay_mode array, so index i in both lists refers to the
     * same entry, which the preselection in onPayInfoSuccess relies on.
     */
    private ArrayList<String> payModeValues = new ArrayList<>();
    private ArrayList<String> payModeNames = new ArrayList<>();

    /**
     * Sends the settlement; it is constructed with this activity, so its results arrive in
     * onSuccess and onFailure.
     */
    private BillSettleApi.ResultListener settlePresenter;
    @BindView(R2.id.multi_input)
    MultiInput miInput;

    public static void start(Activity context, String billId) {
        Bundle bundle = new Bundle();
        bundle.putString("billId", billId);
        Intent intent = new Intent(context, EmployeeACSettleActivity.class);
        // The bill id is nested in a bundle stored under default_bundle_key rather than placed
        // directly on the intent.
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(MMResponse response) {
        // On success the progress dialog closes, an EventEmployeeAcSettle is posted on the bus for
        // any subscribers, and the screen finishes.
        showTips("操作成功");
        dismissProgressDialog();
        RxBus.getDefault().post(new EventEmployeeAcSettle());
        finish();
    }

    @Override
    public void onRefresh() {
        // Each refresh re-requests pay info for the same bill; the reply ends the refresh through
        // finishRefresh.
        billPresenter.onResult(billId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_employee_ac_settle);
        addLayoutToPanel(R.layout.ass_layout_employee_ac_settle_bottom, 3);
        // Binding follows both layout calls so that every bound id already exists in the view
        // tree.
        ButterKnife.bind(this);
        initViews();
        // initViews must run before this, because billId and billPresenter, which onRefresh uses,
        // are set there.
        autoRefresh();
    }

    private void initViews() {
        initAppBar("结算", true);
        billId = getBundle().getString("billId", "");

        // The pay_mode item starts with no options; they are supplied later by setItemOptions once
        // pay info loads.
        miInput.addItem(new MultiInput.InputItem("pay_mode", "支付方式", new ArrayList<String>(), new MultiInput.InputItem.OnValueChangedListener() {
            @Override
            public void onValueChanged(String value, int index) {

            }
        }));
        // These keys must match the ones passed to setItemValue in onPayInfoSuccess, or loaded
        // values will not reach their fields.
        miInput.addItem(new MultiInput.InputItem(2, "amount", "结算金额", "结算金额"));
        miInput.addItem(new MultiInput.InputItem(2, "bank_name", "银行名称", "银行名称"));
        miInput.addItem(new MultiInput.InputItem(1, "bank_num", "银行卡号", "银行卡号"));
        miInput.addItem(new MultiInput.InputItem(2, "account_holder", "开户人", "开户人"));
        miInput.addItem(new MultiInput.InputItem(2, "cheque_no", "支票号码", "支票号码"));
        miInput.addItem(new MultiInput.InputItem(2, "draft_no", "汇票号码", "汇票号码"));
        miInput.addItem(new MultiInput.InputItem(2, "wechat_no", "微信号", "微信号"));
        miInput.addItem(new MultiInput.InputItem(2, "alipay_no", "支付宝账号", "支付宝账号"));
        miInput.addItem(new MultiInput.InputItem(2, "oil_card", "油卡号码", "油卡号码"));

        billPresenter = new BillRemovePresenter(new BillPayInfoApi.ResponseListener() {
            public void onFailure(MMResponse response) { onPayInfoFailure(response); }
            public void onSuccess(MMResponse response) { onPayInfoSuccess(response); }
        });
        settlePresenter = new BillCancelPresenter(this);
    }

    @Override
    public void onFailure(MMResponse response) {
        dismissProgressDialog();
        String msg = response.getErrmsg();
        // Only a data string mentioning failed_detail is parsed; otherwise errmsg is shown
        // unchanged.
        if (!TextUtils.isEmpty(response.getData()) && response.getData().contains("failed_detail")) {
            try {
                JSONObject failedJson = new JSONObject(response.getData());
                JSONArray detailArr = failedJson.optJSONArray("failed_detail");
                StringBuilder detailMsg = new StringBuilder();
                if (null != detailArr) {
                    // Example: entries {number:A1,msg:x} and {number:B2,msg:y} give "A1x\r\nB2y";
                    // each line is the number directly followed by its message.
                    for (int i = 0; i < detailArr.length(); i++) {
                        JSONObject detailJson = detailArr.optJSONObject(i);
                        if (detailMsg.length() > 0) {
                            detailMsg.append("\r\n");
                        }
                        detailMsg.append(detailJson.optString("number"))
                                .append(detailJson.optString("msg"));
                    }
                }
                // An empty or missing failed_detail array keeps errmsg, and a parse error also
                // falls back to it.
                if (detailMsg.length() > 0) msg = detailMsg.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        showTips(msg);
    }


    public void onPayInfoSuccess(MMResponse response) {
        // The refresh is ended as successful before parsing, so a malformed body still stops the
        // refresh indicator.
        finishRefresh(true);
        try {
            JSONObject jsonObject = new JSONObject(response.getData());
            tvEmployeeAccOrderNo.setText(jsonObject.optString("bill_no", ""));
            tvEmployeeAccFreight.setText(String.format("%s元", jsonObject.optString("amount", "")));
            SettlePayInfo payInfo = new SettlePayInfo();
            JSONArray billPayModeArray = jsonObject.optJSONArray("bill_pay_mode");
            // Only the first bill_pay_mode entry is used; without one, payInfo keeps the values
            // new SettlePayInfo() gives it.
            if (null != billPayModeArray && billPayModeArray.length() > 0) {
                payInfo.fromJSON(billPayModeArray.optString(0));
            }
            // Both lists are cleared so a reload replaces the previous options instead of
            // appending to them.
            payModeValues.clear();
            payModeNames.clear();
            JSONArray payArray = jsonObject.optJSONArray("pay_mode");
            if (null != payArray && payArray.length() > 0) {
                for (int i = 0; i < payArray.length(); i++) {
                    JSONObject valueJson = payArray.optJSONObject(i);
                    payModeValues.add(valueJson.optString("pay_mode", ""));
                    payModeNames.add(valueJson.optString("pay_mode", ""));
                }
            }

            // Preselect the bill's current pay mode, falling back to the first entry
            int payModePos = 0;
            // Example: values [cash, bank] with payInfo.payMode bank picks index 1; no match, or
            // an empty list, leaves 0.
            for (int i = 0; i < payModeValues.size(); i++) {
                if (TextUtils.equals(payModeValues.get(i), payInfo.payMode)) {
                    payModePos = i;
                    break;
                }
            }

            miInput.setItemOptions("pay_mode", payModeNames, payModePos);
            miInput.setItemValue("amount", payInfo.amount);
            miInput.setItemValue("bank_name", payInfo.bankName);
            miInput.setItemValue("bank_num", payInfo.bankNum);
            miInput.setItemValue("account_holder", payInfo.accountHolder);
            miInput.setItemValue("cheque_no", payInfo.chequeNo);
            miInput.setItemValue("draft_no", payInfo.draftNo);
            miInput.setItemValue("wechat_no", payInfo.wechatNo);
            miInput.setItemValue("alipay_no", payInfo.alipayNo);
            miInput.setItemValue("oil_card", payInfo.oilCard);
        } catch (JSONException e) {
            // A JSON error only logs; views set before the failing step keep their new values.
            Log.e(getClass().getSimpleName(), "onSuccessGetBillPayInfo: " + e.toString());
        }
    }

    @OnClick(R2.id.sure)
    void clickSure() {
        // Without the settle_employee_ac permission no request is sent, and a dialog explains the
        // missing permission instead.
        if (PermissionManager.getInstance().hasPermission("settle_employee_ac")) {

            Map<String, String> contentMap = miInput.getResult();

            RequestParams params = new RequestParams();
            JSONArray payInfoArray = new JSONArray();
            RequestParams payInfoParams = new RequestParams();
            // Every form entry goes into one pay_info object, so pay_info is always a one-element
            // array.
            for (Map.Entry<String, String> entry : contentMap.entrySet()) {
                payInfoParams.put(entry.getKey(), entry.getValue());
            }
            payInfoArray.put(payInfoParams.toJsonObject());

            params.put("pay_info", payInfoArray);

            JSONArray billArray = new JSONArray();
            RequestParams billParams = new RequestParams();
            // data is likewise a one-element array holding only this bill's id.
            billParams.put("bill_id", billId);
            billArray.put(billParams.toJsonObject());

            params.put("data", billArray);
            // is_check is sent as the string 0, while isCert carries the checkbox state as a
            // boolean.
            params.put("is_check", "0");
            params.put("isCert", cbCreateNote.isChecked());

            // This dialog is closed again in onSuccess or onFailure.
            showProgressDialog("");
            settlePresenter.onResult(params.build());
            Analytics.trackEvent(this, "eaccount_005");
        } else {
            new DialogHelper(this).setMessageContent("无结算的权限，请联系管理员开通").setPositiveButton(getString(R.string.ass_i_known), null).show();
        }
    }

    public void onPayInfoFailure(MMResponse response) {
        // Shows the error and ends the refresh as failed; the form keeps whatever it held before.
        showTips(response.getErrmsg());
        finishRefresh(false);
    }
}
