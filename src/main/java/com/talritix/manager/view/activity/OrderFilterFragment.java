/*
 * Shows a paged list of orders filtered by date range, status and cities, with a summary bar of
 * totals under the rows. loadData works out the next page number from how many rows are already
 * loaded and asks OrderModelImpl for it. The callback hands the rows to showData, decides whether
 * more pages exist, and passes the totals to updateTotal. The advanced-filter panel opens
 * StockFilterActivity, and onActivityResult copies the chosen filters into the fields that later
 * loads read. Each row's share button shows a progress dialog and asks the presenter for share
 * info, which arrives in onInfo or onError.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.manager.order.callback.WaybillSharedCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderForFilter;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.presenter3.WaybillSharedPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;
import com.talritix.manager.view.widget.elements.WaybillView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import assistant.common.share.ShareHelper;
import assistant.common.util.AppConfig;

import java.util.HashMap;
import java.util.List;

public class OrderFilterFragment extends BaseRefreshFragment<MMOrderForFilter> implements WaybillSharedCallbacks.Listener {

    /**
     * Loads share info for one order; replies come back through onInfo or onError, and both close
     * progressDialog.
     */
    private WaybillSharedCallbacks.Loader presenter;
    private IWXAPI wxApi;
    private ProgressDialog progressDialog;

    private SearchPanelView searchPanel;
    private View bottomInfoView;
    private OrderModelImpl orderModel;

    /**
     * The 1-based page that loadData last requested; its callbacks read it again to decide hasMore
     * and to spot an empty first page.
     */
    private int page = 0;

    /**
     * The default window runs from 30 days before today to today, as yyyy-MM-dd strings, until a
     * filter result replaces both ends.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    /**
     * These filters start empty and are sent unchanged on every request; only orderNum, status and
     * the two cities are reassigned, in onActivityResult.
     */
    private String consignorName = "";
    private String consigneeName = "";
    private String orderNum = "";
    private String status = "";
    private String startCity = "";
    private String toCity = "";

    private void initViews() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());

        orderModel = new OrderModelImpl();

        // The summary bar is inflated without a parent, attached as the load-more view and kept
        // hidden until updateTotal gets totals worth showing.
        bottomInfoView = LayoutInflater.from(context).inflate(R.layout.layout_waybill_filter_bottom_info,
                null);
        bottomInfoView.setVisibility(View.GONE);
        addLoadMoreView(bottomInfoView);

        searchPanel = new SearchPanelView(getActivity(), 1);
        // Sends the current dates and status to the filter screen under request code 1003, which
        // onActivityResult checks for.
        searchPanel.setOnShowPanelClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StockFilterActivity.startFilterWithStatus(OrderFilterFragment.this, 1003, startTime, endTime, status);
            }
        });
        addFooterView(searchPanel);
        searchPanel.setHint("高级筛选");

        presenter = new WaybillSharedPresenter(getActivity(), this);
        progressDialog = new ProgressDialog(getActivity());
    }

    /**
     * Hides the bar only when the totals are empty and no rows are loaded; otherwise it fills
     * every label, so a missing value arrives as "" and shows as a bare label such as "运费:元".
     */
    private void updateTotal(String sum, String price, String collection, String weight, String volume, String quantity, String unit) {
        // 总计:num票  运费:xx元  代收货款:x元

        if (TextUtils.isEmpty(sum) || sum.equals("0") || (TextUtils.isEmpty(price) && TextUtils.isEmpty
                (collection) && TextUtils.isEmpty(weight) && TextUtils.isEmpty(volume) && TextUtils.isEmpty
                (quantity))) {
            // For example, sum "0" with 5 rows already loaded leaves the bar exactly as the
            // previous load set it.
            if(items != null && items.size() > 0) {
                //如果数据个数大于0个不更新UI
            } else {
                bottomInfoView.setVisibility(View.GONE);
            }

        } else {
            bottomInfoView.setVisibility(View.VISIBLE);

            // 总计
            String sumText = "总计:" + sum + "票";
            ((TextView) bottomInfoView.findViewById(R.id.totalSum)).setText(sumText);

            // 运费
            String priceText = "运费:" + price + "元";
            ((TextView) bottomInfoView.findViewById(R.id.totalPrice)).setText(priceText);

            // 代收货款
            String collectionText = "代收货款:" + collection + "元";
            ((TextView) bottomInfoView.findViewById(R.id.collection_on_delivery)).setText
                    (collectionText);

            // 件数
            String quantityText = "件数:" + quantity + "件";
            ((TextView) bottomInfoView.findViewById(R.id.quantity)).setText
                    (quantityText);

            //重量
            String weightText = "重量:" + weight + unit;
            ((TextView) bottomInfoView.findViewById(R.id.weight)).setText(weightText);

            //体积
            String volumeText = "体积:" + volume + "方";
            ((TextView) bottomInfoView.findViewById(R.id.volume)).setText(volumeText);
        }
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMOrderForFilter order, int
            viewType) {
        View view = convertView;

        WaybillView holder;

        // A recycled row is reused as it is, so every setter and listener below must run on each
        // bind, or the row would keep an earlier order's state.
        if (convertView == null) {
            view = new WaybillView(context, 0);
        }

        holder = (WaybillView) view;

        // The row's selection mode follows the ListView's, so switching the list to multiple
        // choice changes rows as they are next bound.
        if (listView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
            holder.setChooseMode(ListView.CHOICE_MODE_MULTIPLE);
        } else {
            holder.setChooseMode(0);
        }

        holder.fillAllWithTags(order.getOrderNum(), //运单号
                order.getBillingDate(), //日期
                order.getStartCity(), //出发城市
                order.getToCity(), //到达城市
                "合计费用：", //“合计费用：”
                order.getTotalPrice(), //合计费用
                order.getPaymentMode(), //业务类型
                order.getConsignorName(), //发货人
                order.getConsigneeName(), //收货人
                order.getGoodsName(), //货物名称
                order.getNumbers(), //件数
                "件", //"件"
                order.getWeights(), //重量
                order.getWeight_unit(), //重量单位
                order.getTotal_volume(), //体积
                "方", //"方"
                order.getPacketMode(), //包装方式
                order.getTags()); //标签信息

        // Inside TorpedoSelectOrderActivity a click returns the order ID as the "orderId" result
        // and closes that screen; anywhere else it opens the detail screen with the ID under
        // "waybillNumber", inside a bundle stored as "data".
        holder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (getActivity() instanceof TorpedoSelectOrderActivity) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", order.getOrderID());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("waybillNumber", order.getOrderID());
                    bundle.putBoolean("isCanModify", true);
                    Intent intent = new Intent(context, WaybillDetailActivity.class);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }

            }
        });

        // The track button is hidden while picking an order, so in that screen a tap can only
        // select.
        if (getActivity() instanceof TorpedoSelectOrderActivity) {
            holder.setTorpedoVisible(false);
        } else {
            holder.setTorpedoVisible(true);
        }

        holder.setOnTorpedoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TorpedoTrackActivity.startWithOrder(getActivity(), order.getOrderID());
            }
        });

        holder.setShareVisible(true);

        // The dialog stays up until the presenter answers through onInfo or onError.
        holder.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                presenter.onLoad(order.getOrderID());
            }
        });

        return view;
    }

    @Override
    public void onInfo(MMWaybillSharedInfo mmWaybillSharedInfo) {
        progressDialog.dismiss();
        // Shares the returned title, description and URL with a fixed bundled image through the
        // IWXAPI instance registered in initViews.
        ShareHelper.getInstance().shareWebpage(wxApi, 0, mmWaybillSharedInfo.getTitle(), mmWaybillSharedInfo.getDescription
                (), BitmapFactory.decodeResource(getResources(), R.mipmap
                .waybill_follow2), mmWaybillSharedInfo.getUrl());
    }

    @Override
    protected void loadData(final List<MMOrderForFilter> list, final int pageSize) {
        // For example, 40 rows loaded with pageSize 20 requests page 40 / 20 + 1 = 3. Integer
        // division means a short last page asks for the same page again.
        page = (list.size() / pageSize) + 1;

        orderModel.loadOrdersByCity(consignorName, consigneeName, status, String.valueOf(page),
                startTime, endTime, "", startCity, toCity,
                orderNum, new ValueCallback2() {
                    @Override
                    public void onValue(Object object) {
                        boolean hasMore = false;

                        // The callback value is read as a key-value map; each missing key keeps
                        // its default, so a reply without "total" counts as "0".
                        HashMap<String, Object> map = (HashMap<String, Object>) object;

                        String total = "0";

                        if (map.containsKey("total")) {
                            total = (String) map.get("total");
                        }

                        if (!TextUtils.isEmpty(total)) {
                            // More pages exist while the total exceeds every row covered up to
                            // this page: total "55", pageSize 20 and page 3 gives 55 > 60, which
                            // is false.
                            hasMore = NumberUtils.toInteger(total).intValue() > pageSize * page;
                        }

                        // showData runs only when the reply contains "list"; the totals below are
                        // still applied either way.
                        if (map.containsKey("list")) {
                            List<MMOrderForFilter> data = (List<MMOrderForFilter>) map.get("list");
                            showData(data, hasMore);
                        }

                        String price = "";
                        String collection ="";
                        String weight = "";
                        String unit = "";
                        String volume ="";
                        String quantity ="";

                        if (map.containsKey("total_price")) {
                            price = (String) map.get("total_price");
                        }

                        if(map.containsKey("collection_on_delivery")){
                            collection = (String) map.get("collection_on_delivery");
                        }

                        if(map.containsKey("total_weight")){
                            weight = (String) map.get("total_weight");
                        }

                        if(map.containsKey("weight_unit")){
                            unit = (String) map.get("weight_unit");
                        }

                        if(map.containsKey("total_volume")){
                            volume = (String) map.get("total_volume");
                        }

                        if(map.containsKey("total_quantity")){
                            quantity = (String) map.get("total_quantity");
                        }

                        updateTotal(total, price, collection,weight,volume,quantity,unit);
                    }

                    @Override
                    public void onMessage(String message) {
                        // onDataLoaded(null) ends the pending load without adding rows.
                        showToast(message);
                        onDataLoaded(null);

                        //当前状态为第一页，第一次数据为空，或者找不到运单
                        if (list.size() == 0 && page == 1) {
                            bottomInfoView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onError(String s) {
        progressDialog.dismiss();
        showToast(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the result code and request code 1003 must match, so results from other screens
        // never touch the filters.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {

            orderNum = data.getStringExtra("num");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            status = data.getStringExtra("status");

            // A missing or empty city extra becomes "", so the city fields are never null when
            // sent.
            startCity = TextUtils.isEmpty(data.getStringExtra("startCity")) ? "" : data.getStringExtra
                    ("startCity");
            toCity = TextUtils.isEmpty(data.getStringExtra("toCity")) ? "" : data.getStringExtra
                    ("toCity");

            // All filter fields are assigned before this call, so any load it causes reads the new
            // values.
            stopRefreshing();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews has to run first so the model, presenter, dialog and summary bar exist before
        // any load or row bind uses them.
        initViews();
        stopRefreshing();
    }
}
