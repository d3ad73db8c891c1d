/*
 * Lets the user search delivery waybills and add one to a list of orders the caller had already
 * selected. readIntentData reads that list, plus a category and an order type, from the "data"
 * bundle. searchData sends the query with those two filters to the delivery model and passes the
 * results to the base class. Clicking a row adds its order unless the ID is already in the list,
 * then returns the whole list as the result and closes the screen.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import talritix.manager.R;

import com.talritix.manager.model.DeliveryApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderForDelivery;
import com.talritix.manager.model.impl.DeliveryModelImpl;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;
import com.talritix.manager.view.widget.elements.WaybillView;

import java.util.ArrayList;
import java.util.List;

public class WaybillSearchActivityForDelivery extends BaseSearchRefreshActivity<MMOrderForDelivery> {
    private int pageIndex = 0;
    private String category = "";
    private String orderType = "";
    private DeliveryApi orderModel;
    private ArrayList<MMOrderForDelivery> selectedOrders;

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("data")) {
                Bundle bundle = intent.getBundleExtra("data");
                // The caller must put the list under "mmOrderForDeliveryArrayList" inside the
                // "data" bundle. The raw cast is unchecked, so its elements are taken to be
                // MMOrderForDelivery.
                this.selectedOrders = (ArrayList) bundle.getSerializable("mmOrderForDeliveryArrayList");
                this.category = bundle.getString("category");
                this.orderType = bundle.getString("type");
            }
        }
    }

    private void initTitle() {
        setupToolbar(getString(R.string.waybill_search), true);
        setSearchHint(getString(R.string.search_hint_style0));
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMOrderForDelivery order, int total) {
        View wv = convertView;
        // Reuses a recycled row when the list supplies one; a new WaybillView is built only when
        // convertView is null.
        if (wv == null) {
            wv = new WaybillView(context, WaybillView.MODE_HIDE);
        }

        ((WaybillView) wv).fillAll(order.getOrderNum(), order.getBillingDate(),
                order.getStartCity(), order.getToCity(), "合计费用：", order.getTotalPrice(),
                order.getPaymentMode(), order.getConsignorName(), order.getConsigneeName(),
                order.getGoodsName(), order.getNumbers(), "件", order.getWeights(), order.getWeight_unit(),
                order.getVolume(), "方", order.getPacketMode());

        wv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Duplicates are detected by order ID rather than by object, so an order that
                // comes back as a new object in a later search is not added twice.
                boolean hasRepeat = false;
                for (int i = 0; i < selectedOrders.size(); i++) {
                    if (order.getOrderID().equals(selectedOrders.get(i).getOrderID())) {
                        hasRepeat = true;
                    }
                }
                if (!hasRepeat)
                    selectedOrders.add(order);
                // The result uses the same "data" bundle and list key that readIntentData reads,
                // so the caller can read it back the same way.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mmOrderForDeliveryArrayList", selectedOrders);
                intent.putExtra("data", bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        return wv;
    }


    @Override
    public void searchData(String query, List<MMOrderForDelivery> oldItems, int pageSize) {
        // An empty oldItems means a fresh search, so pageIndex returns to 0; otherwise it keeps
        // its value.
        pageIndex = oldItems.size() == 0 ? 0 : pageIndex;
        this.orderModel.loadDeliveryTriple(query, category, orderType, new ValueCallback2() {
            @Override
            public void onValue(Object obj) {
                List<MMOrderForDelivery> list = (List<MMOrderForDelivery>) obj;
                showData(list, false);
            }

            @Override
            public void onMessage(String message) {
                showToast(message);
                // On failure the message is shown and an empty list is still passed, so the base
                // class gets an answer for the request.
                showData(new ArrayList<MMOrderForDelivery>(), false);
            }
        });
    }

    @Override
    protected void loadData(List<MMOrderForDelivery> list, int i) {
        // Loading further pages ignores its arguments and always shows an empty list.
        showData(new ArrayList<MMOrderForDelivery>(), false);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initTitle();
        // Reads the intent before the first reload, so category, order type and the selected list
        // are set before any search starts.
        readIntentData();
        reloadFirstPage();
        orderModel = new DeliveryModelImpl();
    }


}
