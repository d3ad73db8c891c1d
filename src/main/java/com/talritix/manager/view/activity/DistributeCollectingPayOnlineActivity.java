/*
 * Shows the amounts due for a set of orders passed in the intent and pays the net total by the
 * chosen method. onCreate reads the orders, builds the id list, sums the amounts, binds and fills
 * the summary, then creates the presenter. The pay button sends type, amount, ids and a password
 * through the presenter. Results come back to onSuccess or onError, and some types continue
 * through startPayment to onPayResult, with payType, recordId and the totals shared across these
 * steps.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.library.util.NumberUtils;
import com.talritix.manager.model.entity.MMAlipaySign;
import com.talritix.manager.model.entity.MMOrderForDelivery;
import com.talritix.manager.model.entity.MMWXPayInfo;
import com.talritix.manager.model.entity.trade.MMTradeDetail;
import com.talritix.manager.payment.PayStatusCallbacks;
import com.talritix.manager.presenter.payment.CoDeliveryPresenter;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.dialog.PayPasswordDialog;

import assistant.common.pay.PayResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class DistributeCollectingPayOnlineActivity extends BasePaymentActivity implements PayStatusCallbacks.Result {
    /**
     * Static, so the id list and the shipper flag outlive this instance and are overwritten only
     * when an intent carrying "data" is read.
     */
    public static String orderIds = "";
    public static String defaultPayType = "4";
    public static boolean isToShipper = false;
    @BindView(R2.id.freight_collection_tv)
    TextView freightCollectionTv;
    @BindView(R2.id.delivery_fee_tv)
    TextView deliveryFeeTv;
    @BindView(R2.id.pay_advance_for_fee_tv)
    TextView payAdvanceForFeeTv;
    @BindView(R2.id.pay_co_delivery_tv)
    TextView payCoDeliveryTv;
    @BindView(R2.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R2.id.quantity_of_order_tv)
    TextView quantityOfOrderTv;
    private PayStatusCallbacks.Progress presenter;
    private ArrayList<MMOrderForDelivery> orders;
    @BindView(R2.id.pay_button)
    TextView payButton;
    @BindView(R2.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R2.id.ll_detail_info)
    LinearLayout llDetailInfo;
    @BindView(R2.id.pay_method_list)
    AutoHeightListView payMethodList;
    //支付类型。
    private String payType = "-1";
    private String logTag = "DCPayOnlineActivity";
    //记录ID。
    private String recordId = "";
    private float freightTotal;
    private float advancePayTotal;
    private float deliveryFeeTotal;
    private float coDeliveryTotal;
    private float totalMoney;
    /**
     * Codes handed to setPayItems. onSuccess reads "3" as a trade detail, "0" as an Alipay sign,
     * "1" as WeChat pay info and "2" as a map holding record_id, and only "3" asks for a password.
     */
    String[] payTypeValues = {
            "3",
            "0",
            "1",
            "2"
    };

    public DistributeCollectingPayOnlineActivity() {
        freightTotal = 0;
        advancePayTotal = 0;
        deliveryFeeTotal = 0;
        coDeliveryTotal = 0;
        totalMoney = 0;
    }

    /**
     * Sums each of the four amounts over all orders with BigDecimal, then adds the float results
     * to the fields, so each call adds to earlier totals. The net is freight minus advance, fee
     * and co-delivery: 100, 10, 5 and 0 give 85.0, which is also passed to setAmount.
     */
    private void computeTotals(ArrayList<MMOrderForDelivery> orders) {
        BigDecimal freight = BigDecimal.ZERO;
        BigDecimal advance = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        BigDecimal coDelivery = BigDecimal.ZERO;
        for (int i = 0; i < orders.size(); i++) {
            freight = freight.add(NumberUtils.toDecimal(orders.get(i).getCo_delivery()));
            advance = advance.add(NumberUtils.toDecimal(orders.get(i).getCo_delivery_advance()));
            fee = fee.add(NumberUtils.toDecimal(orders.get(i).getCo_delivery_fee_n()));
            coDelivery = coDelivery.add(NumberUtils.toDecimal(orders.get(i).getPay_co_delivery_n()));
        }
        freightTotal += freight.floatValue();
        advancePayTotal += advance.floatValue();
        deliveryFeeTotal += fee.floatValue();
        coDeliveryTotal += coDelivery.floatValue();
        totalMoney += freight.subtract(advance).subtract(fee).subtract(coDelivery).floatValue();
        setAmount(totalMoney);
    }

    @BindView(R2.id.tv_download_shipper_hint)
    TextView tvDownloadShipperHint;

    //从前一个页面获得信息
    private void loadPresenterData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            Bundle data = intent.getBundleExtra("data");
            orders = (ArrayList<MMOrderForDelivery>) data.getSerializable("mmOrderForDeliveryArrayList");
            // Joins the order ids with commas and no trailing comma: ids 11, 12 and 13 give
            // "11,12,13".
            StringBuffer idList = new StringBuffer();
            //拼装要发放的货款明细。
            for (int i = 0; i < orders.size(); i++) {
                idList.append(orders.get(i).getOrderID());
                if (i != orders.size() - 1) {
                    idList.append(",");
                }
            }
            // A missing key defaults to false, which picks the bank title and hides the download
            // hint.
            isToShipper = data.getBoolean("is_to_shipper", false);
            orderIds = idList.toString();
        }
    }

    //展示货款详情
    private void showSummary() {
        // Binding happens here rather than in onCreate, so this must run after setContentView and
        // before any bound view or click handler is used.
        ButterKnife.bind(this);
        quantityOfOrderTv.setText(orders.size() + "单");
        // Amounts appear in float string form, such as 85.0元, and deductions get a leading minus.
        freightCollectionTv.setText(freightTotal + "元");
        deliveryFeeTv.setText("-" + deliveryFeeTotal + "元");
        payAdvanceForFeeTv.setText("-" + advancePayTotal + "元");
        payCoDeliveryTv.setText("-" + coDeliveryTotal + "元");
        //正数是红色，负数是绿色。
        if (totalMoney > 0) {
            totalMoneyTv.setTextColor(getResources().getColor(R.color.light_red));
        } else {
            totalMoneyTv.setTextColor(getResources().getColor(R.color.green));
        }
        totalMoneyTv.setText(totalMoney + "元");
        if (isToShipper) {
            tvDownloadShipperHint.setVisibility(View.VISIBLE);
        } else {
            tvDownloadShipperHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPayResult(int requestCode, @NonNull PayResult result) {
        if (result.success) {
            AccountTradeDetailActivity.start(this, "交易完成", recordId, "CoDelivery", 2);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The button is enabled again before branching, so every response, even one for an unknown
        // type, ends the busy state.
        dismissProgressDialog();
        payButton.setEnabled(true);
        // Branches on payType as it stands when the response arrives, not when the request was
        // sent.
        switch (payType) {
            case "3":
                recordId = ((MMTradeDetail) result).getRecordID();
                AccountTradeDetailActivity.start(DistributeCollectingPayOnlineActivity.this, "交易完成", recordId, "CoDelivery", 1);
                Intent intent = new Intent(this, PayVehicleBatchListActivity.class);
                Bundle bundle = new Bundle();
                // The order list is cleared once the balance payment has succeeded, and the totals
                // are not recomputed.
                orders.clear();
                bundle.putSerializable("mmOrderForDeliveryArrayList", orders);
                intent.putExtra("data", bundle);
                setResult(RESULT_OK, intent);
                break;
            case "0":
                //支付宝支付。
                MMAlipaySign alipaySign = (MMAlipaySign) result;
                // Keeps the trade number as recordId before startPayment, so onPayResult can open
                // the detail for it.
                recordId = alipaySign.getOut_trade_no();
                startPayment(payType, result);
                break;
            case "1":
                MMWXPayInfo wxInfoSign = (MMWXPayInfo) result;
                recordId = wxInfoSign.getOut_trade_no();
                startPayment(payType, result);
                //微信支付。
                break;
            case "2":
                HashMap<String, String> hashMap = (HashMap<String, String>) result;
                recordId = hashMap.get("record_id");
                startPayment(payType, result);
                break;
            default:
                Log.e(logTag, "What fuck do you want!?");
        }
    }

    @Override
    public void onPayTypeChanged(String type, Boolean isNoChecked) {
        payType = type;
    }

    @OnClick(R2.id.ll_total_info)
    void clickTotalInfo() {
        //点击事件，切换高度。
        if (llDetailInfo.getVisibility() == View.VISIBLE) {
            llDetailInfo.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.bottom);
        } else {
            llDetailInfo.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.drawable.top);
        }
    }

    @Override
    public void onError(String msg) {
        showTips(msg);
        payButton.setEnabled(true);
        dismissProgressDialog();
    }

    @OnClick(R2.id.pay_button)
    public void onClick(View v) {
        // Without a chosen method nothing is sent.
        if (payType.equals("-1")) {
            showTips("请选择支付方式");
        } else {
            payButton.setEnabled(false);
            // Nothing is paid when the net total is zero or negative, and the button is then
            // enabled again.
            if (totalMoney > 0) {
                if (payType.equals("3")) {
                    //需要输入支付密码。
                    final PayPasswordDialog dialog = new PayPasswordDialog(this);
                    dialog.setPasswordListener(new PayPasswordDialog.OnPasswordListener() {
                        @Override
                        public void onPasswordEntered(String password) {
                            dialog.dismiss();
                            //防止再次点击
                            payButton.setEnabled(false);
                            showProgressDialog(getString(R.string.sending));

                            // The amount is sent as the float's string form, for example "85.0".
                            // The button is enabled again in onSuccess or onError.
                            presenter.onProgress(payType, totalMoney + "",
                                    orderIds, password, "", isToShipper);

                        }
                    });
                    dialog.showPayInfo("代收货款", "¥" + totalMoney);
                    // Enabled again at once so the button stays usable while the dialog is open;
                    // the password listener disables it when a password is entered.
                    payButton.setEnabled(true);
                } else {
                    //其他支付方式。
                    payButton.setEnabled(false);
                    showProgressDialog(getString(R.string.sending));
                    // The literal "android" goes where type "3" sends the entered password.
                    presenter.onProgress(payType, totalMoney + "",
                            orderIds, "android", "", isToShipper);

                }
            } else {
                showTips("发放金额需大于0元");
                payButton.setEnabled(true);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribute_collecting_online);
        loadPresenterData();
        initAppBar(isToShipper ? "发到手机账号" : "银行发放", true);

        // Totals must be computed after loadPresenterData fills orders and before showSummary
        // prints them; the presenter comes last because only the pay button uses it.
        computeTotals(orders);
        showSummary();
        presenter = new CoDeliveryPresenter(this, this);
        //为选择付款方式的list赋值。
        setPayItems(payMethodList, payTypeValues);
    }
}
