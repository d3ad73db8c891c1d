/*
 * Shows one customer order, looked up by its order number, and lets the user accept it, reject it
 * or turn it into a waybill. onCreate runs init, which reads "OrderNumber" from the "data" bundle
 * of the launching intent, builds every view through initView and creates the reservation model.
 * onRetry asks that model for the order and hands the result to bindOrder. bindOrder fills the
 * views, picks which action buttons appear and stores the order in a field. The button handlers
 * read that field, so they need bindOrder to have run with a non-null order, and initView must run
 * before bindOrder because bindOrder writes into the views and adapters it creates.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import assistant.common.util.Analytics;
import assistant.common.util.PhoneUtils;
import talritix.manager.R;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCustomerOrder;
import com.talritix.manager.model.impl.ReservationModelImpl;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.AutoHeightListView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerOrderDetailActivity extends RefreshActivity {

    /**
     * Content inflated from the detail layout; bindOrder looks up the phone rows and the waybill
     * link through it on every bind instead of caching them.
     */
    private View rootView;
    /**
     * Footer panel holding the three action buttons; onRetry shows it when a fetch returns a value
     * and hides it when the fetch returns an error message.
     */
    private LinearLayout operatePanel;

    private TextView numberView;
    private TextView createTimeView;
    private TextView stateView;

    private TextView consignorNameView;
    private TextView consignorTelView;
    private TextView consignorAddrView;

    private TextView consigneeNameView;
    private TextView consigneeTelView;
    private TextView consigneeAddrView;

    private TextView waybillStateView;
    private TextView goodsInfoView;
    private TextView payModeView;
    private TextView totalFreightView;
    private SimpleAdapter valueAddedAdapter;
    private SimpleAdapter freightInfoAdapter;

    private LinearLayout valueAddedLayout;
    private LinearLayout freightInfoLayout;
    private LinearLayout remarkLayout;
    private TextView remarkView;

    private Button refuseButton;
    private Button acceptButton;
    private Button transferButton;

    /**
     * Model used both to fetch the order and to post accept or reject actions for it.
     */
    private ReservationModelImpl orderModel;

    /**
     * Last non-null order passed to bindOrder; the refuse, accept and transfer handlers take its
     * id.
     */
    private MMCustomerOrder order;
    /**
     * Stays empty when the intent carries no "data" extra, and onRetry then fetches with that
     * empty number.
     */
    private String orderNumber = "";
    /**
     * Backing lists for the two SimpleAdapters. SimpleAdapter keeps the list it was given, so
     * bindOrder clears and refills these same objects and then notifies; assigning new lists here
     * would leave the adapters showing the old rows.
     */
    private ArrayList<HashMap<String, String>> valueAddedList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> freightInfoList = new ArrayList<>();

    private void init() {

        Intent intent = getIntent();
        // Without the extra, the fields keep their defaults and the screen is still built.
        if (intent != null && intent.hasExtra("data")) {

            Bundle bundle = intent.getBundleExtra("data");
            orderNumber = bundle.getString("OrderNumber");

        }

        this.initView();

        orderModel = new ReservationModelImpl();

    }

    /**
     * Fills the screen from one order. A null order returns at once and leaves the previous
     * contents and the order field unchanged.
     */
    private void bindOrder(final MMCustomerOrder customerOrder) {

        if (customerOrder == null) {
            return;
        }
        order = customerOrder;

        String number = "订单号:" + customerOrder.getNumber();
        numberView.setText(number);
        createTimeView.setText(customerOrder.getCreateTime());
        stateView.setText(customerOrder.getStateText());

        // State codes map to colours: "1" orange, "2" green, "11" red, and anything else falls
        // back to orange.
        switch (customerOrder.getState()) {
            case "1":
                stateView.setTextColor(getResources().getColor(R.color.orange));
                break;
            case "2":
                stateView.setTextColor(getResources().getColor(R.color.green));
                break;
            case "11":
                stateView.setTextColor(getResources().getColor(R.color.red));
                break;
            default:
                stateView.setTextColor(getResources().getColor(R.color.orange));
                break;
        }

        consignorNameView.setText(customerOrder.getConsignorInfo().name);

        // The phone row and its tap-to-call listener appear only when a number is present. The
        // listener reads the number from the order captured in this call, so after a rebind it
        // dials the new order's number.
        if (!TextUtils.isEmpty(customerOrder.getConsignorInfo().phone)) {
            rootView.findViewById(R.id.consignor_tel_fragment).setVisibility(View.VISIBLE);
            consignorTelView.setText(customerOrder.getConsignorInfo().phone);
            rootView.findViewById(R.id.consignor_tel_fragment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtils.call(CustomerOrderDetailActivity.this, customerOrder.getConsignorInfo().phone);
                }
            });
        } else {
            rootView.findViewById(R.id.consignor_tel_fragment).setVisibility(View.GONE);
        }

        consignorAddrView.setText(customerOrder.getConsignorInfo().address);

        consigneeNameView.setText(customerOrder.getConsigneeInfo().name);

        if (!TextUtils.isEmpty(customerOrder.getConsigneeInfo().phone)) {
            rootView.findViewById(R.id.consignee_tel_fragment).setVisibility(View.VISIBLE);
            consigneeTelView.setText(customerOrder.getConsigneeInfo().phone);
            rootView.findViewById(R.id.consignee_tel_fragment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtils.call(CustomerOrderDetailActivity.this, customerOrder.getConsigneeInfo().phone);
                }
            });
        } else {
            rootView.findViewById(R.id.consignee_tel_fragment).setVisibility(View.GONE);
        }

        consigneeAddrView.setText(customerOrder.getConsigneeInfo().address);

        // An order id that is empty or "0" means no waybill is linked, so the link is hidden.
        // Otherwise tapping it opens WaybillDetailActivity with the id under "waybillNumber" in a
        // "data" bundle, the same wrapping this screen expects from its own caller.
        if (TextUtils.isEmpty(customerOrder.getOrderId()) || customerOrder.getOrderId().equals("0")) {
            rootView.findViewById(R.id.waybill_detail).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.waybill_detail).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.waybill_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("waybillNumber", customerOrder.getOrderId());
                    Intent intent = new Intent(context, WaybillDetailActivity.class);
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                }
            });
        }

        goodsInfoView.setText(customerOrder.getGoodsInfo());

        // The yuan sign is appended to whatever getTotalCosts returns, so 120 becomes "120元".
        String totalFreight = customerOrder.getTotalCosts() + "元";
        totalFreightView.setText(totalFreight);

        String payMode = "";
        // A pay mode text X is shown as "(X)". With no text the view is set to an empty string,
        // which also clears a value left by a previous order.
        if (!TextUtils.isEmpty(customerOrder.getPayModeText())) {
            payMode = "(" + customerOrder.getPayModeText() + ")";
        }
        payModeView.setText(payMode);

        // Each additional service string becomes a one-key map under "content", the key the
        // value-added adapter binds to R.id.content. The section is hidden when the list ends up
        // empty.
        valueAddedList.clear();
        for (int i = 0; i < customerOrder.getAdditionalServiceList().size(); i++) {
            HashMap<String, String> tempMap = new HashMap<>();
            tempMap.put("content", customerOrder.getAdditionalServiceList().get(i));
            valueAddedList.add(tempMap);
        }
        valueAddedAdapter.notifyDataSetChanged();

        valueAddedLayout.setVisibility(valueAddedList.size() > 0 ? View.VISIBLE : View.GONE);

        freightInfoList.clear();
        // Each cost detail becomes a row with "content" and "price", with 元 appended to the price,
        // so a price of 12.5 shows as "12.5元". The section is hidden when there are no costs.
        for (int i = 0; i < customerOrder.getAllCostsArrayList().size(); i++) {
            MMCustomerOrder.CostDetail costDetail = customerOrder.getAllCostsArrayList().get(i);
            HashMap<String, String> tempMap = new HashMap<>();
            tempMap.put("content", costDetail.content);
            tempMap.put("price", costDetail.price + "元");
            freightInfoList.add(tempMap);
        }
        freightInfoAdapter.notifyDataSetChanged();

        freightInfoLayout.setVisibility(freightInfoList.size() > 0 ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(customerOrder.getRemark())) {
            remarkLayout.setVisibility(View.GONE);
        } else {
            remarkLayout.setVisibility(View.VISIBLE);
            remarkView.setText(customerOrder.getRemark());
        }

        // All three buttons are hidden first so that a rebind after a state change cannot leave a
        // button from the earlier state visible.
        acceptButton.setVisibility(View.GONE);
        refuseButton.setVisibility(View.GONE);
        transferButton.setVisibility(View.GONE);

        // State "1" offers accept and refuse, and "11" offers nothing. Every other state offers
        // transfer only while no waybill is linked, using the same empty-or-"0" test as the
        // waybill link above.
        switch (customerOrder.getState()) {
            case "1":
                acceptButton.setVisibility(View.VISIBLE);
                refuseButton.setVisibility(View.VISIBLE);
                break;
            case "11":

                break;
            default:
                if (TextUtils.isEmpty(customerOrder.getOrderId()) || customerOrder.getOrderId().equals("0")) {
                    transferButton.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * Sets the toolbar, adds the content and footer layouts to the base activity, caches their
     * views, wires the buttons and attaches the adapters to the backing lists.
     */
    private void initView() {

        setupToolbar(getString(R.string.customer_order_detail), true);

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_customer_order_detail, null);
        addView(rootView);

        View bottomView = LayoutInflater.from(context).inflate(R.layout.layout_customer_order_detail_bottom, null);
        addFooterView(bottomView);

        numberView = (TextView) rootView.findViewById(R.id.number);
        createTimeView = (TextView) rootView.findViewById(R.id.createTime);
        stateView = (TextView) rootView.findViewById(R.id.state);

        consignorNameView = (TextView) rootView.findViewById(R.id.consignor_name);
        consignorTelView = (TextView) rootView.findViewById(R.id.consignor_tel);
        consignorAddrView = (TextView) rootView.findViewById(R.id.consignor_addr);

        consigneeNameView = (TextView) rootView.findViewById(R.id.consignee_name);
        consigneeTelView = (TextView) rootView.findViewById(R.id.consignee_tel);
        consigneeAddrView = (TextView) rootView.findViewById(R.id.consignee_addr);

        waybillStateView = (TextView) rootView.findViewById(R.id.waybill_state);
        goodsInfoView = (TextView) rootView.findViewById(R.id.goods_info);
        payModeView = (TextView) rootView.findViewById(R.id.pay_mode);
        totalFreightView = (TextView) rootView.findViewById(R.id.total_freight);
        remarkView = (TextView) rootView.findViewById(R.id.tv_remark);

        valueAddedLayout = (LinearLayout) rootView.findViewById(R.id.value_added_services_fragment);
        freightInfoLayout = (LinearLayout) rootView.findViewById(R.id.freight_info_fragment);
        remarkLayout = (LinearLayout) rootView.findViewById(R.id.ll_remark);

        operatePanel = (LinearLayout) bottomView.findViewById(R.id.operatePanel);

        refuseButton = (Button) bottomView.findViewById(R.id.refuse);
        // Refusing asks for confirmation first. Only a confirmed dialog posts "reject" for the
        // current order id, and any message from the model is shown as a toast.
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Analytics.trackEvent(CustomerOrderDetailActivity.this, "cus_order_m_003");

                DialogHelper.createConfirmDialog(CustomerOrderDetailActivity.this, "确定拒绝该客户订单?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        orderModel.fetchReportPair(order.getId(), "reject", new TextCallback() {
                            @Override
                            public void onComplete() {
                                // On completion this calls stopRefresh, the same call onResume
                                // makes.
                                CustomerOrderDetailActivity.this.stopRefresh();
                            }

                            @Override
                            public void onMessage(String msg) {
                                CustomerOrderDetailActivity.this.showToast(msg);
                            }
                        });

                    }
                }).show();

            }
        });

        acceptButton = (Button) bottomView.findViewById(R.id.accept);
        // Accepting posts "accept" at once with no confirmation, then shows a success toast on
        // completion and calls stopRefresh.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Analytics.trackEvent(CustomerOrderDetailActivity.this, "cus_order_m_004");

                orderModel.fetchReportPair(order.getId(), "accept", new TextCallback() {
                    @Override
                    public void onComplete() {
                        CustomerOrderDetailActivity.this.showToast("受理成功!", true);
                        CustomerOrderDetailActivity.this.stopRefresh();
                    }

                    @Override
                    public void onMessage(String msg) {
                        CustomerOrderDetailActivity.this.showToast(msg);
                    }
                });

            }
        });

        transferButton = (Button) bottomView.findViewById(R.id.transfer);
        // Opens CreateOrEditWaybillActivity with the customer order id and type "1" in a "data"
        // bundle.
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Analytics.trackEvent(CustomerOrderDetailActivity.this, "cus_order_m_005");

                Bundle bundle = new Bundle();
                bundle.putString("customerOrderId", order.getId());
                bundle.putString("type", "1");

                Intent intent = new Intent(context, CreateOrEditWaybillActivity.class);
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        });

        AutoHeightListView valueAddedView = (AutoHeightListView) rootView.findViewById(R.id.value_added_services);
        // The adapters bind map keys to view ids by position: "content" to R.id.content for
        // services, and "content" and "price" to R.id.content and R.id.price for costs.
        valueAddedAdapter = new SimpleAdapter(this, valueAddedList,
                R.layout.list_item_customer_order_value_added,
                new String[]{"content"},
                new int[]{R.id.content});
        valueAddedView.setAdapter(valueAddedAdapter);

        AutoHeightListView freightInfoView = (AutoHeightListView) rootView.findViewById(R.id.freight_info_list);
        freightInfoAdapter = new SimpleAdapter(this, freightInfoList,
                R.layout.list_item_customer_freight_info,
                new String[]{"content", "price"},
                new int[]{R.id.content, R.id.price});
        freightInfoView.setAdapter(freightInfoAdapter);

    }

    /**
     * Fetches the order by orderNumber. When a value comes back, showResult gets true plus whether
     * the data is non-null, the data is bound and the action panel is shown. When an error message
     * comes back, showResult gets false twice and the panel is hidden.
     */
    @Override
    public void onRetry() {

        orderModel.fetchReport(orderNumber, new ValueCallback2() {
            @Override
            public void onValue(Object data) {

                CustomerOrderDetailActivity.this.showResult(true, (data != null));
                CustomerOrderDetailActivity.this.bindOrder((MMCustomerOrder) data);
                CustomerOrderDetailActivity.this.operatePanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMessage(String msg) {
                CustomerOrderDetailActivity.this.showResult(false, false);
                CustomerOrderDetailActivity.this.operatePanel.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.init();
    }

    /**
     * Calls stopRefresh each time the screen resumes, the same call made after an accept or a
     * reject completes.
     */
    @Override
    protected void onResume() {

        super.onResume();

        this.stopRefresh();

    }
}
