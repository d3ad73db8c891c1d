package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.c.aa.CarrierSuggest;
import com.talritix.assistant.c.ab.Trans;
import com.talritix.assistant.c.ab.TransHandle;
import com.talritix.assistant.presenter.sug.TransCarrierSuggestPresenter;
import com.talritix.assistant.presenter.trans.OrderDetailPresenter;
import com.talritix.assistant.presenter.trans.OrderLinkPresenter;
import com.talritix.assistant.model.entity.event.EventTrans;
import com.talritix.assistant.model.entity.sug.TransCarrierInfo;
import com.talritix.assistant.model.entity.waybill.TransFreight;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.MultiInput;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.library.widget.menu.MultiSelectActionSheet;
import com.talritix.rxbus.RxBus;
import com.google.gson.annotations.SerializedName;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferOutActivity extends BaseActivity
    implements CarrierSuggest.Result, TransHandle.Callback, Trans.Callback {

    private String                          pickType             = "";
    private int                             selectedCarrierIndex = -1;
    private String                          carrierId            = "";
    // 每200毫秒重新计算返款金额，并重新启动计时
    private CountDownTimer                  refreshTimer         = new CountDownTimer(200, 200) {
        @Override public void onTick(long millisUntilFinished) {
        }

        @Override public void onFinish() {
            Map<String, String> infoMap     = mMiFreightInfo.getResult();
            float               cashRecv    = NumberUtils.parseFloat(infoMap.get("pay_arrival"))
                + NumberUtils.parseFloat(infoMap.get("pay_billing")) + NumberUtils.parseFloat(infoMap.get("pay_co_delivery"))
                + NumberUtils.parseFloat(infoMap.get("pay_credit")) + NumberUtils.parseFloat(infoMap.get("pay_monthly"))
                + NumberUtils.parseFloat(infoMap.get("pay_owed"));
            float               paidCash    = NumberUtils.parseFloat(infoMap.get("pay_receipt"));
            float               returnTotal = cashRecv + paidCash;
            returnAmount = NumberFormatUtil.roundTwo(returnTotal - freightTotal);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("");

            SpannableString sp = new SpannableString(returnAmount + "");
            sp.setSpan(new ForegroundColorSpan(
                        getResources().getColor(
                            R.color.ass_text_primary_stress)
                    ),
                0, sp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            spannableStringBuilder.append(sp);
            mTvTransReturn.setText(spannableStringBuilder);
            refreshTimer.start();
        }
    };


    @BindView(R2.id.waybill_no) TextView       mTvWaybillNo;
    @BindView(R2.id.waybill_pay_arrival) TextView       mTvWaybillPayArrival;
    @BindView(R2.id.waybill_unrecv) TextView       mTvWaybillUnrecv;
    @BindView(R2.id.pay_info) MultiInput     mMiPayInfo;
    @BindView(R2.id.freight_info) MultiInput     mMiFreightInfo;
    @BindView(R2.id.trans_return) TextView       mTvTransReturn;
    @BindView(2131494796) TextView       mTvTransFreight;
    @BindView(R2.id.trans_freight_frame) LinearLayout   mLlTransFreightFrame;
    @BindView(2131493073) CheckBox       mCbCheckTransSettleMoney;
    private WaybillInfo waybillInfo   = new WaybillInfo();
    private float       freightTotal  = 0;
    private float       returnAmount  = 0;
    private String      selectedPayment = "";

    private TransFreight               transFreight          = new TransFreight();
    private SuggestDialog                   carrierDialog       = null;
    private ArrayList<TransCarrierInfo>     carriers            = new ArrayList<>();
    private ArrayList<String>               payModes            = new ArrayList<>();
    private ArrayList<String>               calcModes           = new ArrayList<>();
    private ArrayList<String>               availablePayments = new ArrayList<>();
    private CarrierSuggest.Selection        carrierPresenter;
    private TransHandle.Result           orderDetailPresenter;
    private Trans.Result                 transPresenter;
    private TransCarrierInfo.ArrivalInfosBean selectedArrival   = null;


    private String transBatch = "", oldTransBatch = "";

    private String parseFailedDetail(String result) {
        String returnVal = "";
        try {
            JSONObject jsonResult = new JSONObject(result);
            if (jsonResult.has("failed_detail")) {
                JSONArray jsonFailedDetail = jsonResult.optJSONArray("failed_detail");
                for (int index = 0; index < jsonFailedDetail.length(); index++) {
                    JSONObject tmpJsonObject = jsonFailedDetail.getJSONObject(index);
                    returnVal = String.format("", tmpJsonObject.optString("number", ""),
                        tmpJsonObject.optString("msg", "")
                    );
                }
            }
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
        return returnVal;
    }

    private void setupViews() {
        initAppBar(R.string.ass_trans_out, true);

        waybillInfo = (WaybillInfo) getBundle().getSerializable("waybill_info");
        if (waybillInfo == null) {
            finish();
            return;
        }

        transPresenter = new OrderLinkPresenter(this);
        carrierPresenter = new TransCarrierSuggestPresenter(this);
        carrierDialog = new SuggestDialog().setContext(this)
            .setHint("请选择承运公司").setItemListener(new SuggestDialog.OnItemClickListener() {
                @Override public void onItemClick(int index, Object o) {
                    if (index < carriers.size()) {
                        selectedCarrierIndex = index;
                        carrierId = carriers.get(selectedCarrierIndex).id;
                        mMiPayInfo.setItemValue("carrier", carriers.get(selectedCarrierIndex).carrierName);
                        refreshPaymentFields();
                    }
                }
            }).setQueryListener(new SuggestDialog.OnQueryListener() {
                @Override public void onQuery(String v) {
                    carrierPresenter.onSelected(v, waybillInfo.comID);
                }
            });

        mTvWaybillNo.setText(String.format("", waybillInfo.orderNum));
        mTvWaybillPayArrival.setVisibility(NumberUtils.parseFloat(waybillInfo.payArrival) > 0.00001 ? View.VISIBLE
            : View.GONE
        );
        mTvWaybillPayArrival.setText(String.format("", waybillInfo.payArrival));
        mTvWaybillUnrecv.setVisibility(NumberUtils.parseFloat(waybillInfo.coDelivery) > 0.00001 ? View.VISIBLE
            : View.GONE
        );
        mTvWaybillUnrecv.setText(String.format("", waybillInfo.coDelivery));

        mMiPayInfo.addItem(new MultiInput.InputItem("carrier", "",
            "请选择承运公司", new MultiInput.InputItem.OnPickListener() {
            @Override public void onPick(String popHint) {
                carrierDialog.show(getFragmentManager(), "");
                carrierPresenter.onSelected("", waybillInfo.comID);
            }
        }).setIconRes(R.drawable.ass_icon_right_arrow));

        mMiPayInfo.addItem(
            new MultiInput.InputItem("arr_point", "", "", new MultiInput.InputItem.OnPickListener() {
                @Override public void onPick(String popHint) {
                    if (selectedCarrierIndex < 0 || selectedCarrierIndex >= carriers.size()) {
                        showTips("当前承运商无可用到站，请添加或重试刷新");
                        return;
                    }
                    final ArrayList<String> sites = new ArrayList<>();
                    final List<TransCarrierInfo.ArrivalInfosBean> list = carriers.get(selectedCarrierIndex).arrivalInfos;
                    if (list != null && list.size() != 0) {
                        for (int index = 0; index < list.size(); index++) {
                            sites.add(list.get(index).city != null ? list.get(index).city.show_val : list.get(index).site);
                        }

                        MultiSelectActionSheet.createBuilder(TransferOutActivity.this,
                                getFragmentManager()).setCancelable(true)
                            .setItems(sites.toArray(new String[sites.size()]))
                            .setListener(new MultiSelectActionSheet.MultiSelectListener() {
                                @Override public void onConfirm(MultiSelectActionSheet actionSheet,
                                                              ArrayList<Integer> result) {
                                    if (result.get(0) < list.size()) {
                                        selectedArrival = list.get(result.get(0));
                                        String arrival = selectedArrival.city != null ? selectedArrival.city.show_val
                                                : selectedArrival.site;
                                        mMiPayInfo.setItemValue("arr_point", arrival);
                                    }
                                }

                                @Override public void onDismiss(MultiSelectActionSheet actionSheet,
                                                               boolean isCancel) {
                                }
                            }).show();
                    } else {
                        showTips("无可用到站，请添加或重试刷新");
                    }
                }
            }).setIconRes(R.drawable.ass_icon_right_arrow)
        );
        mMiPayInfo.setItemVisibility("arr_point", View.GONE);

        mMiPayInfo.addItem(
            new MultiInput.InputItem("trans_pick_type", "", "请选择交接方式", new MultiInput.InputItem.OnPickListener() {
                @Override public void onPick(String popHint) {
                    final String[] pickItems = new String[] {"送到承运公司", "承运公司上门提货"};
                    ActionSheet.createBuilder(TransferOutActivity.this, getFragmentManager()).setItems(pickItems)
                        .setCancelable(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int index) {
                            switch (index) {
                                case 0:
                                    pickType = "to_carrier";
                                    break;
                                case 1:
                                    pickType = "";
                                    break;
                                default:
                                    pickType = "";
                                    break;
                            }
                            mMiPayInfo.setItemValue("trans_pick_type", pickItems[index]);
                        }

                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }
                    }).showDialog();
                }
            }).setIconRes(R.drawable.ass_icon_right_arrow)
        );

        mMiPayInfo.setItemValue("trans_pick_type", "送到承运公司");
        pickType = "to_carrier";

        mMiPayInfo.addItem(new MultiInput.InputItem(2, "trans_order_num", "", "请录入中转单号"));
        mMiPayInfo.addItem(new MultiInput.InputItem(2, "remark", "", ""));


        mMiFreightInfo.addItem(new MultiInput.InputItem("payment", "",
                "请选择付款方式", new MultiInput.InputItem.OnPickListener() {
            @Override
            public void onPick(String popHint) {
                boolean hasPayArrival = NumberUtils.parseFloat(waybillInfo.payArrival) > 0.00001;
                ArrayList<String> descAvails = new ArrayList<>();
                final ArrayList<String> valAvails = new ArrayList<>();
                for (int index = 0; index < availablePayments.size(); index++) {
                    String payMode = availablePayments.get(index);
                    switch (payMode) {
                        case "pay_billing":
                            if (!hasPayArrival) {
                                descAvails.add(getPayModeLabel(payMode));
                                valAvails.add(payMode);
                            }
                            break;
                        case "pay_free":
                            if (!hasPayArrival) {
                                descAvails.add(getPayModeLabel(payMode));
                                valAvails.add(payMode);
                            }
                            break;
                        case "pay_arrival":
                            if (hasPayArrival) {
                                descAvails.add(getPayModeLabel(payMode));
                                valAvails.add(payMode);
                            }
                            break;
                        case "pay_monthly":
                            if (!hasPayArrival) {
                                descAvails.add(getPayModeLabel(payMode));
                                valAvails.add(payMode);
                            }
                            break;
                        case "pay_receipt":
                            if (!hasPayArrival) {
                                descAvails.add(getPayModeLabel(payMode));
                                valAvails.add(payMode);
                            }
                            break;
                        case "pay_owed":
                            if (!hasPayArrival) {
                                descAvails.add(getPayModeLabel(payMode));
                                valAvails.add(payMode);
                            }
                            break;
                        case "pay_co_delivery":
                            if (!hasPayArrival) {
                                descAvails.add(getPayModeLabel(payMode));
                                valAvails.add(payMode);
                            }
                            break;
                        case "pay_credit":
                            if (!hasPayArrival) {
                                descAvails.add(getPayModeLabel(payMode));
                                valAvails.add(payMode);
                            }
                            break;
                        case "pay_multi":
                            descAvails.add(getPayModeLabel(payMode));
                            valAvails.add(payMode);
                            break;
                        default:
                            break;
                    }
                }
                MultiSelectActionSheet.createBuilder(TransferOutActivity.this, getFragmentManager())
                    .setCancelable(true)
                    .setItems(descAvails.toArray(new String[descAvails.size()]))
                    .setListener(new MultiSelectActionSheet.MultiSelectListener() {
                        @Override
                        public void onConfirm(MultiSelectActionSheet actionSheet, ArrayList<Integer> result) {
                            String payMode = valAvails.get(result.get(0));
                            selectedPayment = payMode;
                            mMiFreightInfo.setItemValue("payment", getPayModeLabel(payMode));
                            mMiFreightInfo.setItemVisibility("pay_billing", View.GONE);
                            mMiFreightInfo.setItemVisibility("pay_arrival", View.GONE);
                            mMiFreightInfo.setItemVisibility("pay_monthly", View.GONE);
                            mMiFreightInfo.setItemVisibility("pay_receipt", View.GONE);
                            mMiFreightInfo.setItemVisibility("pay_owed", View.GONE);
                            mMiFreightInfo.setItemVisibility("pay_co_delivery", View.GONE);
                            mMiFreightInfo.setItemVisibility("pay_credit", View.GONE);
                            switch (payMode) {
                                case "pay_billing":
                                    mMiFreightInfo.setItemVisibility("pay_billing", View.VISIBLE)
                                        .setItemEnabled("pay_billing", true);
                                    break;
                                case "pay_arrival":
                                    mMiFreightInfo.setItemVisibility("pay_arrival", View.VISIBLE)
                                        .setItemEnabled("pay_arrival", true);
                                    break;
                                case "pay_monthly":
                                    mMiFreightInfo.setItemVisibility("pay_monthly", View.VISIBLE)
                                        .setItemEnabled("pay_monthly", true);
                                    break;
                                case "pay_receipt":
                                    mMiFreightInfo.setItemVisibility("pay_receipt", View.VISIBLE)
                                        .setItemEnabled("pay_receipt", true);
                                    break;
                                case "pay_owed":
                                    mMiFreightInfo.setItemVisibility("pay_owed", View.VISIBLE).setItemEnabled("pay_owed", true);
                                    break;
                                case "pay_co_delivery":
                                    mMiFreightInfo.setItemVisibility("pay_co_delivery", View.VISIBLE)
                                        .setItemEnabled("pay_co_delivery", true);
                                    break;
                                case "pay_credit":
                                    mMiFreightInfo.setItemVisibility("pay_credit", View.VISIBLE)
                                        .setItemEnabled("pay_credit", true);
                                    break;
                                case "pay_multi":
                                    mMiFreightInfo.setItemVisibility("pay_billing", View.VISIBLE)
                                        .setItemEnabled("pay_billing", true);
                                    mMiFreightInfo.setItemVisibility("pay_monthly", View.VISIBLE)
                                        .setItemEnabled("pay_monthly", true);
                                    mMiFreightInfo.setItemVisibility("pay_receipt", View.VISIBLE)
                                        .setItemEnabled("pay_receipt", true);
                                    mMiFreightInfo.setItemVisibility("pay_owed", View.VISIBLE).setItemEnabled("pay_owed", true);
                                    mMiFreightInfo.setItemVisibility("pay_co_delivery", View.VISIBLE)
                                        .setItemEnabled("pay_co_delivery", true);
                                    mMiFreightInfo.setItemVisibility("pay_credit", View.VISIBLE)
                                        .setItemEnabled("pay_credit", true);
                                    if (hasPayArrival) {
                                        mMiFreightInfo.setItemVisibility("pay_arrival", View.VISIBLE)
                                            .setItemEnabled("pay_arrival", false)
                                            .setItemValue("pay_arrival", waybillInfo.payArrival);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onDismiss(MultiSelectActionSheet actionSheet, boolean isCancel) {

                        }
                    }).show();
            }
        }).setIconRes(R.drawable.ass_icon_right_arrow));

        mMiFreightInfo.addItem(new MultiInput.InputItem(3, "pay_billing", "", ""));
        mMiFreightInfo.addItem(new MultiInput.InputItem(3, "pay_arrival", "", "请录入到付金额"));
        mMiFreightInfo.addItem(new MultiInput.InputItem(3, "pay_monthly", "", ""));
        mMiFreightInfo.addItem(new MultiInput.InputItem(3, "pay_receipt", "", ""));
        mMiFreightInfo.addItem(new MultiInput.InputItem(3, "pay_owed", "", ""));
        mMiFreightInfo.addItem(new MultiInput.InputItem(3, "pay_co_delivery", "", ""));
        mMiFreightInfo.addItem(new MultiInput.InputItem(3, "pay_credit", "", ""));
        mMiFreightInfo.setVisibility(View.GONE);

        JSONArray orderLinkIds = new JSONArray();
        orderLinkIds.put(waybillInfo.orderLinkId);
        transPresenter.onLoaded("1", "add", orderLinkIds);
        showProgressDialog("");
        orderDetailPresenter = new OrderDetailPresenter(this);
    }

    public static void launch(Activity activity, WaybillInfo waybillInfo) {

        Bundle bundle = new Bundle();

        bundle.putSerializable("waybill_info", waybillInfo);

        activity.startActivity(
            new Intent(activity, TransferOutActivity.class).putExtra("default_bundle_key", bundle)
        );
    }

    private String getPayModeLabel(String value) {

        String returnStr = "";

        switch (value) {

            case "pay_billing":
                returnStr = "";
                break;

            case "pay_arrival":
                returnStr = "";
                break;

            case "pay_monthly":
                returnStr = "";
                break;

            case "pay_receipt":
                returnStr = "";
                break;

            case "pay_owed":
                returnStr = "";
                break;

            case "pay_co_delivery":
                returnStr = "";
                break;

            case "pay_credit":
                returnStr = "";
                break;

            case "pay_free":
                returnStr = "";
                break;

            case "pay_multi":
                returnStr = "";
                break;
        }

        return returnStr;
    }

    private void refreshPaymentFields() {
        mMiFreightInfo.setVisibility(View.GONE);
        boolean arrShow = false;
        List<String> carrierPayModes;
        if (selectedCarrierIndex >= 0 && selectedCarrierIndex < carriers.size() && (carrierPayModes = carriers.get(selectedCarrierIndex).payments) != null && carrierPayModes.size() > 0) {
            availablePayments.clear();
            try {
                JSONArray jsonCarrierPayModes = new JSONArray(carriers.get(selectedCarrierIndex).payMode);
                for (int inx = 0; inx < jsonCarrierPayModes.length(); inx++) {
                    String paymode = jsonCarrierPayModes.optString(inx, "");
                    if (payModes.contains(paymode)) {
                        availablePayments.add(paymode);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!availablePayments.isEmpty()) {
                mMiFreightInfo.setVisibility(View.VISIBLE);
                mMiFreightInfo.setItemValue("payment", "");
                mMiFreightInfo.setItemVisibility("payment", View.VISIBLE);

                mMiFreightInfo.setItemVisibility("pay_billing", View.GONE);
                mMiFreightInfo.setItemValue("pay_billing", "");

                mMiFreightInfo.setItemVisibility("pay_arrival", View.GONE);
                mMiFreightInfo.setItemValue("pay_arrival", "");

                mMiFreightInfo.setItemVisibility("pay_monthly", View.GONE);
                mMiFreightInfo.setItemValue("pay_monthly", "");

                mMiFreightInfo.setItemVisibility("pay_receipt", View.GONE);
                mMiFreightInfo.setItemValue("pay_receipt", "");

                mMiFreightInfo.setItemVisibility("pay_owed", View.GONE);
                mMiFreightInfo.setItemValue("pay_owed", "");

                mMiFreightInfo.setItemVisibility("pay_co_delivery", View.GONE);
                mMiFreightInfo.setItemValue("pay_co_delivery", "");

                mMiFreightInfo.setItemVisibility("pay_credit", View.GONE);
                mMiFreightInfo.setItemValue("pay_credit", "");
            }
            arrShow = true;
        }
        if (arrShow) {
            mMiPayInfo.setItemVisibility("arr_point", View.VISIBLE);
        } else {
            mMiPayInfo.setItemVisibility("arr_point", View.GONE);
        }
        mMiPayInfo.setItemValue("arr_point", "");
    }

    @Override public void onCarriersEmpty(MMResponse result) {
        showTips(result.getErrmsg());
    }

    @Override public void onCarriersLoaded(Map<String, TransCarrierInfo> result) {
        if (result == null) {
            return;
        }
        carriers.clear();
        for (Map.Entry<String, TransCarrierInfo> entry : result.entrySet()) {
            carriers.add(entry.getValue());
        }
        ArrayList<String> showArr = new ArrayList<>();
        for (int inx = 0; inx < carriers.size(); inx++) {
            showArr.add(carriers.get(inx).carrierName);
        }
        if (showArr.size() > 0) {
            carrierDialog.setData(showArr);
        }
    }

    @Override public void onHandleSuccess(MMResponse result) {
        dismissProgressDialog();
        String failDetail = parseFailedDetail(result.getData());

        if (TextUtils.isEmpty(failDetail)) {
            showTips("");
            RxBus.getDefault().post(new EventTrans(true));
            finish();
        } else {
            showTips(failDetail);
        }
    }

    @Override public void onHandleFailure(MMResponse result) {
        dismissProgressDialog();
        String errmsg = parseFailedDetail(result.getData());

        if (TextUtils.isEmpty(errmsg)) {
            errmsg = result.getErrmsg();
        }
        showTips(errmsg);
    }

    @Override public void onSuccess(MMResponse result) {
        dismissProgressDialog();

        refreshTimer.start();

        try {
            JSONObject data = new JSONObject(result.getData());
            transBatch = data.optJSONObject("batch_info").optString("trans_batch");
            oldTransBatch = transBatch;

            JSONObject transSetting = data.optJSONObject("transSetting");
            if (transSetting.has("trans_o_pay") && transSetting.optJSONObject("trans_o_pay") != null
                && transSetting.optJSONObject("trans_o_pay").has("values")) {
                JSONArray values = transSetting.optJSONObject("trans_o_pay").optJSONArray("values");
                if (values != null) {
                    for (int index = 0; index < values.length(); index++) {
                        String payMode = values.optString(index);
                        if (!TextUtils.isEmpty(getPayModeLabel(payMode))) {
                            payModes.add(payMode);
                        }
                    }
                }
            }

            if (transSetting.has("trans_o_calc") && transSetting.optJSONObject("trans_o_calc") != null
                && transSetting.optJSONObject("trans_o_calc").has("values")) {
                JSONArray values = transSetting.optJSONObject("trans_o_calc").optJSONArray("values");
                if (values != null) {
                    for (int index = 0; index < values.length(); index++) {
                        calcModes.add(values.optString(index));
                    }
                }
            }

            transFreight.mBTransFreightF = calcModes.contains("trans_freight_f");
            transFreight.mBTransPickupF = calcModes.contains("trans_pickup_f");
            transFreight.mBTransDeliveryF = calcModes.contains("trans_delivery_f");
            transFreight.mBTransUpstairsF = calcModes.contains("trans_upstairs_f");
            transFreight.mBTransInWhF = calcModes.contains("trans_in_wh_f");
            transFreight.mBTransPkgF = calcModes.contains("trans_pkg_f");
            transFreight.mBTransStorageF = calcModes.contains("trans_storage_f");
            transFreight.mBTransHandlingF = calcModes.contains("trans_handling_f");
            transFreight.mBTransInsurance = calcModes.contains("trans_insurance");
            transFreight.mBTransMiscF = calcModes.contains("trans_misc_f");

            mLlTransFreightFrame.setVisibility(transFreight.isAnyFreightOpen() ? View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mMiFreightInfo.setVisibility(View.GONE);
    }

    @Override public void onFailure(MMResponse result) {
        dismissProgressDialog();
        showTips(result.getErrmsg());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择运费项目
        if (requestCode == 5000 && resultCode == RESULT_OK) {
            TransFreight transFreight = (TransFreight) data.getSerializableExtra("");
            if (transFreight != null) {
                this.transFreight = transFreight;

                float transF       = 0;
                float totalFormOut = NumberUtils.parseFloat(transFreight.mTransFreightF)
                    + NumberUtils.parseFloat(transFreight.mTransDeliveryF) + NumberUtils.parseFloat(transFreight.mTransHandlingF)
                    + NumberUtils.parseFloat(transFreight.mTransInsurance) + NumberUtils.parseFloat(transFreight.mTransInWhF)
                    + NumberUtils.parseFloat(transFreight.mTransMiscF) + NumberUtils.parseFloat(transFreight.mTransPickupF)
                    + NumberUtils.parseFloat(transFreight.mTransPkgF) + NumberUtils.parseFloat(transFreight.mTransStorageF);
                transF += NumberUtils.parseFloat(transFreight.mTransUpstairsF) + totalFormOut;

                freightTotal = NumberFormatUtil.roundTwo(transF);
                mTvTransFreight.setText(String.valueOf(freightTotal));
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_transfer_out);

        ButterKnife.bind(this);

        setupViews();
    }

    @Override protected void onDestroy() {
        refreshTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R2.id.cmg_save) public void onSubmitClicked() {
        if (TextUtils.isEmpty(carrierId)) {
            showTips("");
            return;
        }
        TransferSubmit submit = new TransferSubmit();
        submit.batch = transBatch;
        submit.oldBatch = oldTransBatch;
        submit.transType = "1";
        submit.company.carrierId = carrierId;
        submit.company.dnComId = "0";
        submit.company.upMgrId = SettingsStore.getString("", "");
        submit.company.arrival = selectedArrival;
        submit.company.transT = DateUtil.formatDaysFromNow("yyyy-MM-dd HH:mm:ss", 0L);
        submit.company.transPickType = pickType;
        TransferSubmit.TransferOrder transferOrder = new TransferSubmit.TransferOrder();
        transferOrder.odLinkId = waybillInfo.orderLinkId;
        transferOrder.actualPrice = waybillInfo.actualPrice;
        transferOrder.payMode = selectedPayment;
        transferOrder.settleMoney = String.valueOf(NumberFormatUtil.roundTwo(returnAmount));
        transferOrder.settleMoneyPaid = mCbCheckTransSettleMoney.isChecked() ? "1" : "0";
        transferOrder.transOrderNum = mMiPayInfo.getResult().get("trans_order_num");
        transferOrder.orderTransRemark = mMiPayInfo.getResult().get("remark");
        Iterator<Map.Entry<String, String>> iter = mMiFreightInfo.getResult().entrySet().iterator();
        Map.Entry<String, String> mapEntity;
        while (iter.hasNext()) {
            mapEntity = iter.next();
            switch (mapEntity.getKey()) {
                case "pay_arrival":
                    transferOrder.payArrival = mapEntity.getValue();
                    break;
                case "pay_billing":
                    transferOrder.payBilling = mapEntity.getValue();
                    break;
                case "pay_co_delivery":
                    transferOrder.payCoDelivery = mapEntity.getValue();
                    break;
                case "pay_credit":
                    transferOrder.payCredit = mapEntity.getValue();
                    break;
                case "pay_monthly":
                    transferOrder.payMonthly = mapEntity.getValue();
                    break;
                case "pay_owed":
                    transferOrder.payOwed = mapEntity.getValue();
                    break;
                case "pay_receipt":
                    transferOrder.payReceipt = mapEntity.getValue();
                    break;
            }
        }
        transferOrder.freightF = transFreight.mTransFreightF;
        transferOrder.pickupF = transFreight.mTransPickupF;
        transferOrder.deliveryF = transFreight.mTransDeliveryF;
        transferOrder.upstairsF = transFreight.mTransUpstairsF;
        transferOrder.inWhF = transFreight.mTransInWhF;
        transferOrder.pkgF = transFreight.mTransPkgF;
        transferOrder.handlingF = transFreight.mTransHandlingF;
        transferOrder.storageF = transFreight.mTransStorageF;
        transferOrder.insurance = transFreight.mTransInsurance;
        transferOrder.miscF = transFreight.mTransMiscF;
        transferOrder.transF = String.valueOf(freightTotal);
        submit.orders.clear();
        submit.orders.add(transferOrder);
        orderDetailPresenter.onLoaded(GsonProvider.get().toJson(submit));
        showProgressDialog("");
    }

    @OnClick(R2.id.cmg_trans_freight) public void onTransFreightClicked() {
        TransferOutFreightActivity.startForResult(TransferOutActivity.this, transFreight, 5000);
    }

    public static class TransferSubmit {

        @SerializedName("trans_batch") public String batch      = "";
        @SerializedName("old_trans_batch") public String oldBatch  = "";
        @SerializedName("trans_type") public String transType = "1";
        @SerializedName("isCheck") public boolean                  isCheck  = true;
        @SerializedName("load_order") public boolean                  loadOrder  = false;
        @SerializedName("orders") public ArrayList<TransferOrder>      orders  = new ArrayList<>();
        @SerializedName("com") public CompanyInfo                company = new CompanyInfo();

        public static class CompanyInfo {

            @SerializedName("carrier_id") public String carrierId             = "0";
            @SerializedName("remark") public String remark                = "";
            @SerializedName("trans_pick_type") public String transPickType          = "";
            @SerializedName("arrival") public TransCarrierInfo.ArrivalInfosBean arrival;
            @SerializedName("titleName") public String titleName             = "";
            @SerializedName("trans_t") public String transT                = "";
            @SerializedName("up_mgr_id") public String upMgrId               = "0";
            @SerializedName("dn_mgr_id") public String dnMgrId               = "0";
            @SerializedName("dn_com_id") public String dnComId               = "0";

            public class ContactAddress {

                @SerializedName("id") public String id            = "";
                @SerializedName("city") public String city          = "";
                @SerializedName("contract_name") public String contractName  = "";
                @SerializedName("contract_phone") public String contractPhone = "";
                @SerializedName("address") public String address       = "";
                @SerializedName("address_mark") public String addressMark   = "";
            }

        }

        public static class TransferOrder {

            @SerializedName("od_link_id") public String odLinkId           = "";
            @SerializedName("b_trans_batch_id") public String batchId             = "";
            @SerializedName("trans_order_num") public String transOrderNum        = "";
            @SerializedName("actual_price") public String actualPrice           = "";
            @SerializedName("trans_settle_money") public String settleMoney          = "0";
            @SerializedName("trans_pay_mode") public String payMode              = "";
            @SerializedName("trans_settle_money_paid") public String settleMoneyPaid     = "";
            @SerializedName("trans_f") public String transF                 = "0";
            @SerializedName("trans_freight_f") public String freightF               = "0";
            @SerializedName("trans_pickup_f") public String pickupF                = "0";
            @SerializedName("trans_delivery_f") public String deliveryF              = "0";
            @SerializedName("trans_upstairs_f") public String upstairsF              = "0";
            @SerializedName("trans_in_wh_f") public String inWhF                  = "0";
            @SerializedName("trans_pkg_f") public String pkgF                   = "0";
            @SerializedName("trans_storage_f") public String storageF               = "0";
            @SerializedName("trans_insurance") public String insurance              = "0";
            @SerializedName("trans_misc_f") public String miscF                  = "0";
            @SerializedName("trans_handling_f") public String handlingF              = "0";
            @SerializedName("trans_pay_billing") public String payBilling             = "0";
            @SerializedName("trans_pay_arrival") public String payArrival             = "0";
            @SerializedName("trans_pay_monthly") public String payMonthly             = "0";
            @SerializedName("trans_pay_receipt") public String payReceipt             = "0";
            @SerializedName("trans_pay_owed") public String payOwed                = "0";
            @SerializedName("trans_pay_co_delivery") public String payCoDelivery          = "0";
            @SerializedName("trans_pay_credit") public String payCredit                = "0";
            @SerializedName("order_trans_remark") public String orderTransRemark         = "";

        }
    }
}
