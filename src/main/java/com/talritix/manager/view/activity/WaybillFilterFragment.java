/*
 * Shows a paged list of waybills for the range startDate to endDate, with a footer summarising
 * count, freight, collection on delivery, quantity, weight and volume. The base refresh fragment
 * calls loadData with the items already shown, the page number is derived from that count, and the
 * response feeds both showData and updateSummary. EventBus refresh events, received on the main
 * thread while the view exists, reset paging and reload, one of them with a new date range.
 * Tapping a row opens the waybill detail screen.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talritix.app.R;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderForFilter;
import com.talritix.manager.model.entity.base.MMEventMyBillRefresh;
import com.talritix.manager.model.entity.base.MMEventMyBillRefreshFromUpload;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;
import com.talritix.manager.view.widget.elements.WaybillView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillFilterFragment extends BaseRefreshFragment<MMOrderForFilter> {

    /**
     * Used to derive the next page number and whether more pages exist; it must match the server's
     * page size for the arithmetic in loadData to hold.
     */
    public static final int PAGE_SIZE = 20;

    private View rootView;

    private View bottomInfoView;

    private OrderModelImpl filterModel;

    private int pageNo = 0;
    /**
     * Both ends default to today in yyyy-MM-dd form until a refresh event sets a range.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

    /**
     * The footer starts hidden and is attached as the list's load-more view; the model is created
     * before resetAndReload because loadData uses it.
     */
    private void initBottomInfo() {
        bottomInfoView = LayoutInflater.from(context).inflate(R.layout.layout_waybill_filter_bottom_info, null);
        bottomInfoView.setVisibility(View.GONE);
        addLoadMoreView(bottomInfoView);

        filterModel = new OrderModelImpl();

        resetAndReload();
    }

    /**
     * The footer is shown only when the total is non-empty and not "0" and at least one figure is
     * non-empty; an empty field still prints, e.g. 运费:元. Otherwise the footer is hidden only when
     * the fragment has no items, so a response without totals leaves an earlier footer as it was.
     */
    private void updateSummary(String totalCount, String totalPrice, String collectionOnDelivery,
                             String totalWeight, String totalVolume, String totalQuantity, String weightUnit) {

        if (!TextUtils.isEmpty(totalCount) && !totalCount.equals("0") &&
                (!TextUtils.isEmpty(totalPrice) || !TextUtils.isEmpty(collectionOnDelivery) || !TextUtils.isEmpty(totalWeight) || !TextUtils.isEmpty(totalVolume) || !TextUtils.isEmpty(totalQuantity))) {

            bottomInfoView.setVisibility(View.VISIBLE);

            String total = "总计:" + totalCount + "票";
            ((TextView)bottomInfoView.findViewById(R.id.totalSum)).setText(total);

            String price = "运费:" + totalPrice + "元";
            ((TextView)bottomInfoView.findViewById(R.id.totalPrice)).setText(price);

            String cod = "代收货款:" + collectionOnDelivery + "元";
            ((TextView)bottomInfoView.findViewById(R.id.collection_on_delivery)).setText(cod);

            String quantity = "件数:" + totalQuantity + "件";
            ((TextView)bottomInfoView.findViewById(R.id.quantity)).setText(quantity);

            // The unit comes from the response, so the label follows the server's unit and has
            // none when the key is missing.
            String weight = "重量:" + totalWeight + weightUnit;
            ((TextView)bottomInfoView.findViewById(R.id.weight)).setText(weight);

            String volume = "体积:" + totalVolume + "方";
            ((TextView)bottomInfoView.findViewById(R.id.volume)).setText(volume);


        } else if (items == null || items.size() <= 0) {

            bottomInfoView.setVisibility(View.GONE);

        }
    }


    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMOrderForFilter order, int what) {

        // Rows are reused; only a missing convertView gets a new WaybillView.
        if (convertView == null) {
            convertView = new WaybillView(context, 0);
        }

        String totalPrice = "合计费用：";

        ((WaybillView)convertView).fillAllWithTags(order.getOrderNum(),order.getBillingDate(), order.getStartCity(),
                order.getToCity(), totalPrice, order.getTotalPrice(), order.getPaymentMode(),
                order.getConsignorName(), order.getConsigneeName(),
                order.getGoodsName(), order.getNumbers(), "件", order.getWeights(), order.getWeight_unit(), order.getTotal_volume(), "方",
                order.getPacketMode(), order.getTags());

        // The listener is set on every bind so a recycled row opens the order it now shows, passed
        // by order ID with modification allowed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("waybillNumber", order.getOrderID());
                bundle.putBoolean("isCanModify", true);
                Intent intent = new Intent(context, WaybillDetailActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    protected void loadData(final List<MMOrderForFilter> items, int src) {

        // Next page from the count already shown: 0 items gives page 1, 20 gives 2, 45 gives 3.
        pageNo = items.size() / PAGE_SIZE + 1;

        filterModel.loadAppOrderList(startDate, endDate, pageNo, new ValueCallback2() {
            @Override
            public void onValue(Object value) {

                HashMap<String, Object> hmValue = (HashMap<String, Object>) value;

                String totalCount = "";
                boolean hasMore = false;
                if (hmValue.containsKey("total")) {
                    totalCount = (String) hmValue.get("total");
                }

                if (!TextUtils.isEmpty(totalCount)) {
                    // More pages exist while the total exceeds what the requested page reaches: a
                    // total of 45 on page 2 gives 45 > 40, true, and on page 3 gives 45 > 60,
                    // false.
                    hasMore = NumberUtils.toInteger(totalCount).intValue() > pageNo * PAGE_SIZE;
                }



                // Rows are passed on only when the response has a list; the totals are read either
                // way.
                if (hmValue.containsKey("list")) {

                    List<MMOrderForFilter> list = (List<MMOrderForFilter>) hmValue.get("list");

                    showData(list, hasMore);
                }


                String totalPrice = "";
                if (hmValue.containsKey("total_price")) {
                    totalPrice = (String) hmValue.get("total_price");
                }

                String collectionOnDelivery = "";
                if (hmValue.containsKey("collection_on_delivery")) {
                    collectionOnDelivery = (String) hmValue.get("collection_on_delivery");
                }

                String totalWeight = "";
                if (hmValue.containsKey("total_weight")) {
                    totalWeight = (String) hmValue.get("total_weight");
                }

                String weightUnit = "";
                if (hmValue.containsKey("weight_unit")) {
                    weightUnit = (String) hmValue.get("weight_unit");
                }

                String totalVolume = "";
                if (hmValue.containsKey("total_volume")) {
                    totalVolume = (String) hmValue.get("total_volume");
                }

                String totalQuantity = "";
                if (hmValue.containsKey("total_quantity")) {
                    totalQuantity = (String) hmValue.get("total_quantity");
                }

                updateSummary(totalCount,totalPrice,collectionOnDelivery,totalWeight,totalVolume,totalQuantity,weightUnit);

            }

            @Override
            public void onMessage(String message) {
                showToast(message);
                // The base class is told loading ended with no data; the footer is hidden only
                // when the first page itself failed with nothing shown.
                WaybillFilterFragment.this.onDataLoaded(null);

                if (items.size() == 0 && pageNo == 1) {
                    bottomInfoView.setVisibility(View.GONE);
                }

            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Registration is paired with onDestroyView so each created view registers once; EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);

        initBottomInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventMyBillRefresh eventRefresh) {

        // Takes the event's range and restarts from the first page.
        this.startDate = eventRefresh.getStartTime();
        this.endDate = eventRefresh.getEndTime();
        pageNo = 0;
        resetAndReload();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventMyBillRefreshFromUpload eventRefreshUpload) {

        // An upload keeps the current date range and only restarts paging.
        pageNo = 0;
        resetAndReload();

    }


}
