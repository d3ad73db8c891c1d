/*
 * Shows one incoming transfer batch: a header with the partner, transfer time and fees, a list of
 * the batch's orders, and a bottom bar with two actions that stays hidden until there is something
 * to act on. onCreate registers for events, reads the batch id from the intent, binds the header
 * views and builds the bottom bar. loadData fetches the batch by that id, fills the list and the
 * header, and collects the orders that can still be handled into selectedOrders. Both bottom
 * actions work on that shared list: the left one hands it to LeagueOrderReceiveBatchActivity, the
 * right one sends its ids in a reject request. A successful reject posts a refresh event, and
 * receiving any such event closes this screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.MMLeagueOrder;
import com.talritix.manager.model.MMLeagueOrderExt;
import com.talritix.manager.model.MMLeagueOrderToChangeIntoBatchDetail;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.base.MMEventRefreshLeagueToChangeInto;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list holds MMLeagueOrder items; getItemView renders each row and loadData supplies the items
 * to the base class.
 */
public class LeagueOrderToChangeIntoBatchDetailActivity extends BaseRefreshActivity<MMLeagueOrder> {

    private static final String TAG = LeagueOrderToChangeIntoBatchDetailActivity.class.getSimpleName();

    /**
     * These header fields are filled from the inflated header view, not the activity layout, so
     * they stay null until addBatchHeaderView has run.
     */
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.money)
    TextView money;


    @BindView(R.id.order_info)
    TextView orderInfo;
    @BindView(R.id.money_info)
    TextView moneyInfo;
    @BindView(R.id.waybill_content)
    LinearLayout waybillContent;

    /**
     * Read from the "batchId" extra in initData; null when the activity is started without it.
     */
    private String batchId;
    private OrderModelImpl model;
    private List<MMLeagueOrder> orderList;
    /**
     * Supplies the unit suffixes for each row's info line; while it is still null, rows leave that
     * line untouched.
     */
    private MMLeagueOrderExt orderExt;
    private MMLeagueOrderToChangeIntoBatchDetail batchInfo;
    private View bottomView;
    /**
     * Holds only orders whose can_deal flag is true. It is created as an ArrayList, which lets the
     * left button pass it on with an ArrayList cast.
     */
    private List<MMLeagueOrder> selectedOrders = new ArrayList<>();

    /**
     * One holder per row view, stored as that view's tag so a recycled row skips the id lookups.
     */
    class ViewHolder {
        @BindView(R.id.checkbox)
        ImageView checkbox;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.number_title)
        TextView number_title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.from_city)
        TextView fromCity;
        @BindView(R.id.to_city)
        TextView toCity;
        @BindView(R.id.freight)
        TextView freight;
        @BindView(R.id.freight_type)
        TextView freightType;
        @BindView(R.id.consignor)
        TextView consignor;
        @BindView(R.id.consignee)
        TextView consignee;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.view_1)
        TextView view1;
        @BindView(R.id.view_2)
        TextView view2;
        @BindView(R.id.view_3)
        TextView view3;
        @BindView(R.id.view_4)
        TextView view4;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);

        }
    }

    /**
     * 操作参数
     *
     * @param reject_reason 拒绝原因
     */
    private String buildRejectParams(String reject_reason) {
        JSONArray orderArray = new JSONArray();
        String result = "";
        // With nothing selected the result is an empty string. Otherwise it is an order_id_list
        // array of each selected order's id, in list order, plus reject_reason. For example, two
        // selected orders and an empty reason give an array of two ids and "reject_reason":"" (key
        // order in the text may vary).
        if (selectedOrders != null && selectedOrders.size() != 0) {
            for (int i = 0; i < selectedOrders.size(); i++) {
                orderArray.put(selectedOrders.get(i).getOrder_id());
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("reject_reason", reject_reason);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject paramObject = new JSONObject();
            try {
                paramObject.put("order_id_list", orderArray);
                paramObject.put("reject_reason", reject_reason);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result = paramObject.toString();
        }

        return result;
    }

    /**
     * The id goes under the key "batchId", which is the same key initData reads back.
     */
    public static void start(Activity activity, String string) {
        Bundle bundle = new Bundle();
        bundle.putString("batchId", string);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity, LeagueOrderToChangeIntoBatchDetailActivity.class);
        activity.startActivity(intent);
    }

    private void onFinish() {

        // The bar starts hidden; loadData's callback shows it once at least one loaded order can
        // still be handled.
        bottomView = LayoutInflater.from(context).inflate(R.layout.view_league_to_change_into_detail_bottom, null);
        bottomView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this class's name as the second argument and the current selectedOrders
                // list as the third.
                LeagueOrderReceiveBatchActivity.start(LeagueOrderToChangeIntoBatchDetailActivity.this, "LeagueOrderToChangeIntoBatchDetailActivity" ,(ArrayList) selectedOrders);
            }
        });
        bottomView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The reject request is only sent after the user confirms this dialog.
                DialogHelper.createTitledConfirmDialog(LeagueOrderToChangeIntoBatchDetailActivity.this, "确定拒绝批次？", "此操作不可逆，请确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the ids of every selected order with an empty reject reason.
                        model.rejectTransfer(LeagueOrderToChangeIntoBatchDetailActivity.this, buildRejectParams(""), new ValueCallback2() {
                            @Override
                            public void onMessage(String msg) {

                            }

                            @Override
                            public void onValue(Object value) {
                                // Other subscribers get the refresh event, and so does this
                                // activity's own subscriber, which also calls finish.
                                EventBus.getDefault().post(new MMEventRefreshLeagueToChangeInto());

                                finish();
                            }
                        });
                    }
                }).show();
            }
        });

        bottomView.setVisibility(View.GONE);

        // Handed to the base class through addLoadMoreView; loadData's callback later reads
        // bottomView, so the bar must exist before that callback runs.
        addLoadMoreView(bottomView);
    }

    private void addBatchHeaderView() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.head_view_league_order_to_change_into_batch, null);
        // Binds the activity's header fields to views inside headerView. A row's time view is a
        // separate field on ViewHolder, so the two never clash.
        ButterKnife.bind(this, headerView);
        // The header is added through addFooterView.
        addFooterView(headerView);
    }

    private void initData() {

        setupToolbar("批次详情", true);

        model = new OrderModelImpl();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // batchId stays null if the extras lack the key, and loadData sends that null on to
            // the request.
            batchId = bundle.getString("batchId");

        }

        setupToolbar(getString(R.string.league_order_to_change_into_batch_title), true);
    }

    @Override
    protected View getItemView(int position, View hView, ViewGroup parent, final MMLeagueOrder item, final int total) {

        final ViewHolder holder;

        // A fresh row gets a new holder saved as its tag; a recycled row reuses the holder from
        // its tag.
        if (hView == null) {
            hView = LayoutInflater.from(context).inflate(R.layout.layout_league_wait_view, null);
            holder = new ViewHolder(hView);
            hView.setTag(holder);
        } else {
            holder = (ViewHolder) hView.getTag();
        }

        // Uses the first non-empty number in this order: order number, platform number, then
        // entrustment number. For example, an empty order number and a platform number "P1" show
        // the platform title with "P1". If all three are empty, the waybill title is shown with
        // blank text, so recycled rows do not keep an old number.
        if (!TextUtils.isEmpty(item.getOrderNum())) {
            holder.number_title.setText("运单号：");
            holder.number.setText(item.getOrderNum());
        } else if (!TextUtils.isEmpty(item.getReal_union_order_num())) {
            holder.number_title.setText("平台单号：");
            holder.number.setText(item.getReal_union_order_num());
        } else if (!TextUtils.isEmpty(item.getCustomer_num())) {
            holder.number_title.setText("委托单号：");
            holder.number.setText(item.getCustomer_num());
        } else {
            holder.number_title.setText("运单号：");
            holder.number.setText("");
        }

        holder.time.setText(item.getBillingDate());
        holder.fromCity.setText(item.getStartCity());
        holder.toCity.setText(item.getToCity());
        holder.freight.setText(item.getTotalPrice() + "元");
        // Wraps the payment mode in full-width parentheses; an empty mode clears the text so a
        // recycled row does not show the previous order's mode.
        if (!TextUtils.isEmpty(item.getPaymentMode())) {
            holder.freightType.setText("（" + item.getPaymentMode() + "）");
        } else {
            holder.freightType.setText("");
        }
        holder.consignor.setText(item.getConsignorName());
        holder.consignee.setText(item.getConsigneeName());

        // Joins the values with commas. For example, goods "Box", 3 pieces, weight 20, volume 1
        // and packing "P" give "Box,3N,20W,1V,P", where N, W and V stand for orderExt's display
        // strings. Without a goods name, the leading "Box," is dropped.
        if (null != orderExt) {
            if (TextUtils.isEmpty(item.getGoodsName())) {
                holder.info.setText(item.getNumbers() + orderExt.getNumber_display() + "," +
                        item.getWeight() + orderExt.getWeight_display() + "," +
                        item.getVolume() + orderExt.getVolume_display() + "," + item.getPacketMode());
            } else {
                holder.info.setText(item.getGoodsName() + "," + item.getNumbers() + orderExt.getNumber_display() + "," +
                        item.getWeight() + orderExt.getWeight_display() + "," +
                        item.getVolume() + orderExt.getVolume_display() + "," + item.getPacketMode());
            }
        }

        // INVISIBLE keeps the space that view3 and view4 take up, while GONE removes the checkbox
        // from the layout.
        holder.checkbox.setVisibility(View.GONE);
        holder.view1.setText(item.getTrans_in_state_disp());
        holder.view2.setVisibility(View.VISIBLE);
        holder.view2.setText(item.getOrder_state());
        holder.view3.setVisibility(View.INVISIBLE);
        holder.view4.setVisibility(View.INVISIBLE);

        return hView;
    }

    @Override
    protected void loadData(final List<MMLeagueOrder> lList, int page) {

        // The "2" and "trans_in" arguments are fixed, and page and lList are not used, so every
        // call requests the same whole batch.
        model.loadTransferBatchDetail(this, "2", "trans_in", batchId, new ValueCallback2() {
            @Override
            public void onMessage(String msg) {

            }

            @Override
            public void onValue(Object value) {

                // The callback value is a map that may hold "list", "ext" and "batchInfo"; each
                // part is applied only if its key is present.
                HashMap<String, Object> map = (HashMap<String, Object>) value;

                if (map.containsKey("list")) {

                    orderList = (List<MMLeagueOrder>) map.get("list");
                    // An empty or missing list is passed to onDataLoaded as null. If the map has
                    // no "list" key at all, onDataLoaded is not called.
                    if (null != orderList && orderList.size() > 0) {
                        onDataLoaded(orderList);
                    } else {
                        onDataLoaded((List<MMLeagueOrder>) null);
                    }
                }

                // orderExt is assigned after onDataLoaded has already been called for this
                // response.
                if (map.containsKey("ext")) {
                    orderExt = (MMLeagueOrderExt) map.get("ext");
                }

                if (map.containsKey("batchInfo")) {
                    batchInfo = (MMLeagueOrderToChangeIntoBatchDetail) map.get("batchInfo");
                    if (null != batchInfo) {
                        company.setText(batchInfo.getPartner_name());
                        time.setText(batchInfo.getTransfer_time());
                        // Writes to the header fields, which addBatchHeaderView must already have
                        // bound.
                        money.setText("转交费：" + batchInfo.getTransPrice() + "元");

                        orderInfo.setText("经办人：" + batchInfo.getTrans_manager_name() + "，" + batchInfo.getOrders_count() + "单，已接收" + batchInfo.getAccepted_order_count() + "单，转交中" + batchInfo.getTo_accept_order_count() + "单" );
                        moneyInfo.setText("转交费：" + batchInfo.getUp_transfer_freight_price() + "元，送货费" + batchInfo.getUp_transfer_delivery_price() + "元，" +
                                "提货费" + batchInfo.getUp_transfer_pick_goods_price() + "元，装卸费" + batchInfo.getUp_transfer_handling_price() + "元，其他费" + batchInfo.getUp_transfer_misc_price() + "元");
                    }
                }

                // Only orders that can still be handled go into the batch actions
                if (null != orderList) {
                    for (int i = 0; i < orderList.size(); i++) {

                        if (orderList.get(i).isCan_deal()) {
                            selectedOrders.add(orderList.get(i));
                        }
                    }
                }

                // Shows the bar only while selectedOrders is non-empty, so neither action can run
                // with an empty list.
                if (selectedOrders.size() == 0) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        stopRefreshing();
        initData();
        // The header and the bottom bar are built here in onCreate, before loadData's callback
        // needs their views.
        addBatchHeaderView();
        onFinish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops refresh events from reaching this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where calling finish is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventRefreshLeagueToChangeInto event) {
        finish();
    }
}
