/*
 * Shows a confirmation page for settling the waybill cost items picked on the previous page, and
 * submits them as one bill. The selected costs arrive in the launch intent. Their sum becomes the
 * total, and the first item's company id drives a refresh that loads confirmation info (bill
 * number, time, proof permission, pay modes), which fillConfirmInfo writes to the views. The user
 * may change the number and time, or the pay modes, on two child pages whose results come back
 * through onActivityResult. The bottom button builds a JSON request from the fields, the chosen
 * pay modes and every selected cost item, and the callbacks then either open the success page or
 * list the failed items.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.SettleBillBuilding;
import com.talritix.assistant.api.waybill.SettleCreateBill;
import com.talritix.assistant.model.entity.reimburse.PayModeBean;
import com.talritix.assistant.model.entity.waybill.SettleWaybillConfirmInfo;
import com.talritix.assistant.model.entity.waybill.WaybillSettleCost;
import com.talritix.assistant.model.entity.waybill.WaybillSettleFinanceBean;
import com.talritix.assistant.presenter.waybill.SettleBillBuildingPresenter;
import com.talritix.assistant.presenter.waybill.SettleCreateBillPresenter;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.common.AutoHeightListView;
import com.talritix.library.widget.dialog.CommonDialog;

import assistant.common.internet.MMResponse;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two listeners bring overloaded callbacks: the confirm-info and String-error overloads end
 * the refresh, while the two MMResponse overloads dismiss the progress dialog shown by the submit
 * button.
 */
public class SettleWaybillConfirmActivity extends BaseRefreshActivity implements SettleBillBuilding.Listener,
        SettleCreateBill.Listener {
    /**
     * 选择修改时间页面请求码
     */
    public static final int REQUEST_CODE_MODIFY_TIME = 1001;
    /**
     * 选择付款方式页面请求码
     */
    public static final int REQUEST_CODE_PAY_MODE = 1002;

    @BindView(R2.id.tv_settle_no)
    TextView mTvSettleNo;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R2.id.et_settle_person)
    EditText mEtSettlePerson;
    @BindView(R2.id.et_remark)
    EditText mEtRemark;
    @BindView(R2.id.tv_pay_mode)
    TextView mTvPayMode;
    @BindView(R2.id.cb_proof)
    CheckBox mCbProof;
    @BindView(R2.id.ll_proof)
    LinearLayout mLlProof;
    @BindView(R2.id.tv_total_cost)
    TextView mTvTotalCost;
    @BindView(R2.id.tv_waybill_count)
    TextView mTvWaybillCount;
    @BindView(R2.id.iv_waybill_arrow)
    ImageView mIvWaybillArrow;
    @BindView(R2.id.rl_waybill)
    RelativeLayout mRlWaybill;
    @BindView(R2.id.lv_waybill)
    AutoHeightListView mLvWaybill;

    /**
     * Stays empty when no costs were passed in; otherwise it is the first selected cost's company
     * id, which onRefresh sends to the load presenter.
     */
    private String companyId = "";

    /**
     * Null until the pay-mode page returns OK; once set, buildSubmitParams sends these entries
     * instead of selectedPayMode.
     */
    private ArrayList<PayModeBean> payModeList;
    /**
     * Picked in fillConfirmInfo from the loaded pay modes and given the page total as its amount;
     * it is sent alone while payModeList is null.
     */
    private PayModeBean selectedPayMode;

    /**
     * Cost items from the launching page; they feed the total, the list adapter and the operate
     * data.
     */
    private ArrayList<WaybillSettleCost> selectedCosts;

    /**
     * Sum of the selected amounts, computed once in readBundleData; it stays 0.00 when the list is
     * null or empty.
     */
    private Double totalCost = 0.00;

    /**
     * Null until the load succeeds; the pay-mode tap does nothing before then.
     */
    private SettleWaybillConfirmInfo confirmInfo;

    /**
     * Created in initViews; onRefresh calls it with the company id.
     */
    private SettleBillBuilding.Callback settlePresenter;
    /**
     * Created in initViews; the submit button passes it the JSON string from buildSubmitParams.
     */
    private SettleCreateBill.Callback billPresenter;

    private SettleWaybillListAdapter waybillAdapter;

    /**
     * 转化选中的付款方式为JSONObject
     *
     * @param payMode 付款方式
     * @return 付款方式对应的JSONObject
     */
    private JSONObject toPayModeJson(PayModeBean payMode) {
        // Every bean field is put under its snake_case request key, with each value as it stands
        // in the bean.
        RequestParams requestParams = new RequestParams();
        requestParams
                .put("pay_mode", payMode.payMode)
                .put("amount", payMode.amount)
                .put("bank_name", payMode.bankName)
                .put("bank_num", payMode.bankNum)
                .put("account_holder", payMode.accountHolder)
                .put("cheque_no", payMode.chequeNo)
                .put("draft_no", payMode.draftNo)
                .put("wechat_no", payMode.wechatNo)
                .put("alipay_no", payMode.alipayNo)
                .put("oil_card", payMode.oilCard);
        return requestParams.toJSONObject();
    }

    /**
     * 启动当前页面
     *
     * @param activity      Activity
     * @param selectedCosts 选中的运单计费项
     * @param requestCode   启动页面控制
     */
    public static void start(Activity activity, ArrayList<WaybillSettleCost> selectedCosts, int requestCode) {
        Intent intent = new Intent(activity, SettleWaybillConfirmActivity.class);
        Bundle bundle = new Bundle();
        // The key "list" must match the one readBundleData reads back.
        bundle.putSerializable("list", selectedCosts);
        intent.putExtra("default_bundle_key", bundle);
        // Started for a result, so the caller sees RESULT_OK once onSuccess has set it after a
        // submit.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从上个页面获取参数列表
     */
    private void readBundleData() {
        // A value that is not an ArrayList fails this cast; the element type is not checked until
        // the items are used.
        selectedCosts = (ArrayList<WaybillSettleCost>) getBundle().getSerializable("list");
        if (selectedCosts != null && selectedCosts.size() > 0) {
            // Only the first item's company id is read, so onRefresh loads confirm info for that
            // one company.
            companyId = selectedCosts.get(0).companyId;
            totalCost = sumSelectedCost();
        }
    }

    /**
     * 计算选中运单的计费项总和
     *
     * @return 选中运单的计费项总和
     */
    private double sumSelectedCost() {
        // Example: two waybills whose selected items total 30.5 and 20 give 50.5; an empty list
        // gives 0.
        double totalCost = 0;
        for (int i = 0; i < selectedCosts.size(); i++) {
            totalCost += selectedCosts.get(i).getTotalSelectedCost();
        }
        return totalCost;
    }

    /**
     * 显示结算失败的运单明细
     *
     * @param response 响应
     * @return 是否有失败明细并已弹框显示
     */
    private boolean showFailedDetails(MMResponse response) {
        boolean has = false;
        try {
            // The data must parse as a JSON object; a parse failure goes to the empty catch below
            // and the method returns false, so callers fall back to their own handling.
            JSONObject json = new JSONObject(response.getData());
            JSONArray detailsArr = json.optJSONArray("failed_detail");
            if (detailsArr != null && detailsArr.length() > 0) {
                StringBuilder detailsSb = new StringBuilder();
                for (int i = 0; i < detailsArr.length(); i++) {
                    JSONObject jsonObj = detailsArr.optJSONObject(i);
                    // One line per failed entry: a fixed prefix, the waybill number, a colon, then
                    // expense and message run together, ended by CRLF; a missing key adds empty
                    // text through optString.
                    detailsSb.append("运单").append(jsonObj.optString("number"))
                            .append(":")
                            .append(jsonObj.optString("expense")).append(jsonObj.optString("msg"))
                            .append("\r\n");
                }
                if (!TextUtils.isEmpty(detailsSb.toString())) {
                    // has turns true only when the dialog is actually shown, and that is what
                    // keeps onSuccess from leaving the page.
                    has = true;
                    new CommonDialog.Builder(this)
                            .setTitle("结算错误")
                            .setMessageContent(detailsSb.toString())
                            .setPositiveButton(getString(R.string.ass_i_known), null)
                            .build().show();
                }
            }
        } catch (JSONException e) {
        }
        return has;
    }

    private void initViews() {
        initAppBar("结算确认", true);
        View bottomBtn = View.inflate(this, R.layout.ass_bottom_one_btn, null);
        TextView btnOne = (TextView) bottomBtn.findViewById(R.id.btn_bottom);
        btnOne.setText("确认结算");
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either MMResponse callback dismisses this dialog.
                showProgressDialog("网络请求中...");
                // The parameters are read from the views at the moment of the press, so every edit
                // made before it is included.
                billPresenter.onResult(buildSubmitParams());
            }
        });
        addView(bottomBtn, 3);

        waybillAdapter = new SettleWaybillListAdapter(this);
        mLvWaybill.setAdapter(waybillAdapter);
        mLvWaybill.setDividerHeight(0);

        mLlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the number and date as currently shown; new ones come back under
                // REQUEST_CODE_MODIFY_TIME.
                SettleWaybillModifyTimeActivity.start(SettleWaybillConfirmActivity.this,
                        mTvSettleNo.getText().toString(), mTvDate.getText().toString(), REQUEST_CODE_MODIFY_TIME);
            }
        });

        mTvPayMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the confirm info loads there are no pay modes to offer, so the tap is
                // ignored.
                if (confirmInfo == null) {
                    return;
                }
                // Passes the page total, the current single choice and every loaded pay mode; the
                // result returns under REQUEST_CODE_PAY_MODE.
                SettleWaybillSelectPayModeActivity.start(SettleWaybillConfirmActivity.this,
                        totalCost, selectedPayMode, confirmInfo.info.payModeInfo, REQUEST_CODE_PAY_MODE);
            }
        });

        // -- 结算
        settlePresenter = new SettleBillBuildingPresenter(this);
        // -- 生成账单。
        billPresenter = new SettleCreateBillPresenter(this);
    }

    /**
     * 构造生成账单网络请求参数
     *
     * @return 生成账单网络请求字符串
     */
    private String buildSubmitParams() {
        RequestParams params = new RequestParams();
        RequestParams bill_info = new RequestParams();
        JSONArray jsonPayInfo = new JSONArray();

        // With no pay-mode page result, one entry is sent: the single selected mode carrying the
        // whole total. For example, selected items of 30.5 and 20 give an amount of "50.5".
        if (payModeList == null) {
            if (selectedPayMode == null) {
                // With no loaded pay mode at all, an empty bean still carries the amount.
                selectedPayMode = new PayModeBean();
            }
            // The amount is recomputed from selectedCosts, which yields the same sum as totalCost.
            selectedPayMode.amount = sumSelectedCost() + "";
            jsonPayInfo.put(toPayModeJson(selectedPayMode));
        } else {
            // Entries from the pay-mode page are sent as returned, amounts included.
            for (PayModeBean pay : payModeList) {
                JSONObject jsonPay = toPayModeJson(pay);
                jsonPayInfo.put(jsonPay);
            }
        }

        // bill_no and time are read from the views, so values changed on the time page are the
        // ones submitted.
        bill_info.put("opposite_name", mEtSettlePerson.getText().toString())
                .put("remark", mEtRemark.getText().toString())
                .put("bill_no", mTvSettleNo.getText().toString())
                .put("time", mTvDate.getText().toString())
                .put("pay_info", jsonPayInfo);

        // is_cert is "1" only when the proof box is checked; is_check and type are fixed values.
        params.put("bill_info", bill_info.toJSONObject())
                .put("operate_data", buildOperateData())
                .put("is_cert", mCbProof.isChecked() ? "1" : "0")
                .put("is_check", "0")
                .put("type", "settle");


        return params.toJSONString();
    }

    /**
     * 构造生成账单网络请求的参数列表
     *
     * @return 操作数据
     */
    private JSONArray buildOperateData() {
        JSONArray arrayOperate = new JSONArray();
        // Example: a waybill with three finance items, two of them selected, adds two entries that
        // share its odLinkId; unselected items add nothing.
        for (WaybillSettleCost waybillSettleCost : selectedCosts) {

            String odLinkId = waybillSettleCost.odLinkId;
            for (WaybillSettleFinanceBean finance : waybillSettleCost.finance) {
                if (finance.selected) {
                    RequestParams operate = new RequestParams();
                    operate.put("id", odLinkId)
                            .put("expense", finance.key)
                            .put("amount", finance.settleAmT + "");
                    arrayOperate.put(operate.toJSONObject());
                }
            }
        }
        return arrayOperate;
    }

    /**
     * 向界面填充结算确认数据
     */
    private void fillConfirmInfo() {
        // totalCost is a Double, so %s prints its toString form before the unit, for example 50.5
        // as "50.5" and 100 as "100.0".
        mTvTotalCost.setText(String.format("%s元", totalCost));
        // Counts waybills, not selected cost items.
        mTvWaybillCount.setText(String.format("(%d单)", selectedCosts.size()));
        waybillAdapter.replaceCosts(selectedCosts);
        mTvSettleNo.setText(confirmInfo.info.billNo);
        mTvDate.setText(confirmInfo.info.time);
        // The proof row shows only when the loaded info allows it.
        if (confirmInfo.info.hasCertAuth) {
            mLlProof.setVisibility(View.VISIBLE);
        } else {
            mLlProof.setVisibility(View.GONE);
        }
        if (confirmInfo.info.payModeInfo != null) {
            for (PayModeBean payMode : confirmInfo.info.payModeInfo) {
                // The first mode flagged as default wins, and the loop stops there.
                if (payMode.defaultX) {
                    selectedPayMode = payMode;
                    break;
                }
            }
        }
        // Without a flagged default the first listed mode is used; with no modes at all,
        // selectedPayMode keeps its earlier value.
        if (selectedPayMode == null && confirmInfo.info.payModeInfo != null && confirmInfo.info.payModeInfo.size() > 0) {
            selectedPayMode = confirmInfo.info.payModeInfo.get(0);
        }

        if (selectedPayMode != null) {
            mTvPayMode.setText(selectedPayMode.payMode);
            // The chosen mode gets the whole total, which matches the single entry that
            // buildSubmitParams sends while payModeList is null.
            selectedPayMode.amount = totalCost + "";
        }
    }

    @Override
    public void onSuccess(MMResponse response) {
        dismissProgressDialog();
        // The bill went through, at least in part, so the list clears its selection and reloads.
        setResult(RESULT_OK);
        // When failed items are listed, the dialog shows and the page stays open; otherwise the
        // success page opens and this page finishes.
        if (!showFailedDetails(response)) {
            String billResult = "";
            try {
                JSONObject json = new JSONObject(response.getData());
                // A missing key or unparsable data leaves billResult empty, and the success page
                // still opens.
                billResult = json.optString("bill_result", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The success page gets the values exactly as the views show them at this moment.
            SettleWaybillSuccessActivity.start(this,
                    billResult, mTvSettleNo.getText().toString(), mTvDate.getText().toString(),
                    mEtSettlePerson.getText().toString(), mEtRemark.getText().toString());
            finish();
        }
    }

    @Override
    public void onSuccess(SettleWaybillConfirmInfo response) {
        confirmInfo = response;
        // A null result ends the refresh as failed and leaves the page unfilled; refresh stays
        // enabled, so another try is possible.
        if (confirmInfo == null) {
            finishRefresh(false);
        } else {
            finishRefresh(true);
            // Refresh is switched off once the info is filled in, so a later pull cannot run
            // fillConfirmInfo again over the user's edits.
            setRefreshEnable(false);
            fillConfirmInfo();
        }
    }

    @Override
    public void onError(String error) {
        // This path ends the refresh, so it handles failures of the confirm-info load.
        finishRefresh(false);
        showTips(error);
    }

    @Override
    public void onError(MMResponse response) {
        dismissProgressDialog();
        // When failed items are listed, only the dialog shows; otherwise the response's error
        // message is shown.
        if (!showFailedDetails(response)) {
            showTips(response.getErrmsg());
        }
    }

    @Override
    public void onRefresh() {
        // Loads the confirm info for the company of the selected costs.
        settlePresenter.onResult(companyId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child page changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_MODIFY_TIME:
                    mTvSettleNo.setText(data.getStringExtra("settleNo"));
                    mTvDate.setText(data.getStringExtra("settleTime"));
                    break;
                case REQUEST_CODE_PAY_MODE:
                    // Once set, this list takes the place of selectedPayMode in the submit.
                    payModeList = (ArrayList<PayModeBean>) data.getSerializableExtra("payModeList");
                    // Several modes show their count in the field; a single mode shows its name.
                    if (payModeList.size() > 1) {
                        mTvPayMode.setText(payModeList.size() + "");
                    } else {
                        mTvPayMode.setText(payModeList.get(0).payMode);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, so that the bound views exist.
        setContentLayout(R.layout.ass_activity_settle_waybill_confirm);
        ButterKnife.bind(this);
        // readBundleData runs before autoRefresh, so companyId and totalCost are ready when the
        // load and the fill happen.
        readBundleData();
        initViews();
        // Runs last, after initViews has created settlePresenter, which onRefresh uses.
        autoRefresh();
    }

    /**
     * 结算运单结果列表数据处理器&适配器
     */
    class SettleWaybillListAdapter extends BaseAdapter {

        private Context context;

        /**
         * The adapter keeps its own list; replaceCosts copies the items in, so later changes to
         * the caller's list show only after another replace.
         */
        private ArrayList<WaybillSettleCost> costs = new ArrayList<>();

        public SettleWaybillListAdapter(Context context) {
            this.context = context;
        }

        public WaybillSettleCost getCost(int i) {
            return costs.get(i);
        }

        public void replaceCosts(Collection<WaybillSettleCost> warnBeans) {
            this.costs.clear();
            this.costs.addAll(warnBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return costs.size();
        }

        @Override
        public Object getItem(int i) {
            return getCost(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as its id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final WaybillSettleCost cost = getCost(i);
            ViewHolder holder;

            // A recycled row reuses the holder stored in its tag, so each row's views are looked
            // up only once.
            if (null == view) {
                // With a null parent, layout attributes on the row's XML root are not applied.
                view = LayoutInflater.from(context).inflate(R.layout.ass_list_item_settle_waybill_confirm, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.mWaybill.setText(cost.orderNum);
            holder.mTime.setText(cost.billingDate);
            holder.mConsignor.setText(cost.corName);
            holder.mConsignee.setText(cost.ceeName);
            // The waybill's whole cost shows in brackets, then the selected part with the unit.
            holder.mTvTotalCost.setText(String.format("(%s)", cost.getTotalCost()));
            holder.mToSettleCost.setText(String.format("%s元", cost.getTotalSelectedCost()));
            // The listener is set again on every bind, so a recycled row opens the waybill it now
            // shows.
            holder.mWaybillContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail page by the waybill's odLinkId, with the other two
                    // arguments empty.
                    WaybillDetailActivity.startWithOrderIdDefaultFrom(SettleWaybillConfirmActivity.this, cost.odLinkId, "", "");
                }
            });

            return view;
        }

        class ViewHolder {
            @BindView(R2.id.waybill)
            TextView mWaybill;
            @BindView(R2.id.time)
            TextView mTime;
            @BindView(R2.id.consignor)
            TextView mConsignor;
            @BindView(R2.id.consignee)
            TextView mConsignee;
            @BindView(R2.id.tv_total_cost)
            TextView mTvTotalCost;
            @BindView(R2.id.tv_settle_cost)
            TextView mToSettleCost;
            @BindView(R2.id.waybill_content)
            LinearLayout mWaybillContent;

            ViewHolder(View view) {
                // Fills the annotated fields from the views of this row.
                ButterKnife.bind(this, view);
            }
        }
    }
}
