/*
 * Lists waybills awaiting delivery page by page, filtered by billing date range, branch, order
 * number and delivery state, and lets the user tick several before sending them to
 * DeliveryModifyActivity for confirmation. The base refresh list calls loadData, which asks
 * TransferPresenter2 for the next page using the current filter fields. The presenter answers
 * through onOrdersLoaded or onOrdersFailed. Checked positions are kept by the base class, so the
 * row click handler, the bottom count label and confirm all read the same selection. A successful
 * result from the filter screen replaces the filter fields, clears the selection and reloads.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.presenter2.TransferPresenter2;
import com.talritix.assistant.truck.dispatch.OrderListPagedApi;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;

import java.util.ArrayList;

/**
 * 待送货运单：按开单时间、网点、单号和送货状态分页列出，勾选后去送货装车（DeliveryModifyActivity）。
 */
public class DeliveryOrderActivity extends ListRefreshActivity implements OrderListPagedApi.DeliveryView {

    private static final int REQUEST_FILTER = 1;
    private static final int REQUEST_CONFIRM = 2;
    /**
     * PAGE_SIZE is used both to work out which page to request and to decide whether another page
     * may exist.
     */
    private static final int PAGE_SIZE = 20;

    private OrderListPagedApi.DeliveryPresenter presenter;
    private LayoutInflater inflater;
    private TextView countText;

    /**
     * The default filter covers the last 30 days through today, formatted as yyyy-MM-dd.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    /**
     * The remaining filter fields start empty, with state "all", and change only when a filter
     * result comes back with RESULT_OK.
     */
    private String companyId = "";
    private String orderNumber = "";
    private String state = "all";

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, DeliveryOrderActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        inflater = LayoutInflater.from(this);
        initAppBar("送货运单", true);
        showMenu(R.menu.ass_menu_filter);
        setChoiceMode(2);

        presenter = new TransferPresenter2(this);

        // The bottom bar holds the selected-count label and the confirm button; it is inflated
        // without a parent and handed to the base class through addView.
        View bottomView = inflater.inflate(R.layout.ass_layout_delivery_order_bottom, null);
        countText = (TextView) bottomView.findViewById(R.id.tv_delivery_count);
        bottomView.findViewById(R.id.tv_delivery_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        addView(bottomView, 3);

        autoRefresh();
    }

    /**
     * Collects checked rows by walking the adapter items by index and asking isItemChecked for
     * each, so the checked indices must match item positions. Every item is a WaybillInfo because
     * onOrdersLoaded only passes WaybillInfo lists. With nothing checked it shows a tip and goes
     * no further.
     */
    private void confirm() {
        ArrayList<WaybillInfo> selected = new ArrayList<>();
        ArrayList<Object> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (isItemChecked(i)) {
                selected.add((WaybillInfo) items.get(i));
            }
        }
        if (selected.size() == 0) {
            showTips("请选择送货运单");
            return;
        }
        // The analytics event is recorded only once a non-empty selection is about to be sent.
        Analytics.trackEvent(this, "delivery_002");
        DeliveryModifyActivity.startConfirm(this, selected, DeliveryModifyActivity.PAGE_CONFIRM, 0);
    }

    private void updateCount() {
        countText.setText(String.format("已选%d单", getCheckedItemCount()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_filter) {
            DeliveryFilterOrderActivity.start(this, null, null, REQUEST_FILTER);
        }
        // The filter item does not consume the event; super still handles it afterwards.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves both the filters and the selection untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FILTER && data != null) {
            // The extras replace all five filter fields together, and a missing extra sets its
            // field to null.
            startDate = data.getStringExtra("start");
            endDate = data.getStringExtra("end");
            orderNumber = data.getStringExtra("orderNumber");
            companyId = data.getStringExtra("companyId");
            state = data.getStringExtra("state");
        }
        // This runs for every RESULT_OK result, not only the filter one, so any successful return
        // also clears the selection and reloads the list.
        clearChoices();
        autoRefresh();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        // The page number comes from the count of items already loaded: with 0 items it asks for
        // page 1, and with 40 items it asks for page 3.
        presenter.loadOrders(startDate, endDate, companyId, "", orderNumber, state, items.size() / PAGE_SIZE + 1, PAGE_SIZE);
    }

    @Override
    public void onOrdersLoaded(MMResponse response) {
        WaybillListInfo info = WaybillListInfo.objectFromData(response.getData());
        // A null body or a null list becomes an empty list, so onDataLoaded always receives a
        // list.
        ArrayList<WaybillInfo> list = info != null && info.data != null ? info.data : new ArrayList<WaybillInfo>();
        // A page of 20 or more rows means more may follow, and a shorter page ends paging.
        // updateCount then refreshes the label because the checked count may have changed along
        // with the list.
        onDataLoaded(list, list.size() >= PAGE_SIZE);
        updateCount();
    }

    @Override
    public void onOrdersFailed(String message) {
        showTips(message);
        finishRefresh(false);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new OrderHolder(inflater.inflate(R.layout.ass_list_item_delivery_order, parent, false));
            }
        };
    }

    class OrderHolder extends RefreshViewHolder {

        private CheckBox checkBox;
        private TextView waybill;
        private TextView time;
        private TextView fromCity;
        private TextView toCity;
        private TextView consignor;
        private TextView consignee;

        OrderHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            waybill = (TextView) itemView.findViewById(R.id.waybill);
            time = (TextView) itemView.findViewById(R.id.time);
            fromCity = (TextView) itemView.findViewById(R.id.from_city);
            toCity = (TextView) itemView.findViewById(R.id.to_city);
            consignor = (TextView) itemView.findViewById(R.id.consignor);
            consignee = (TextView) itemView.findViewById(R.id.consignee);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object data, final int position, int count) {
            WaybillInfo info = (WaybillInfo) data;
            waybill.setText(info.orderNum);
            time.setText(info.billingDate);
            fromCity.setText(info.start);
            toCity.setText(info.arr);
            consignor.setText(info.corName);
            consignee.setText(info.ceeName);
            checkBox.setChecked(isItemChecked(position));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row flips the stored state for this position, then
                    // mirrors it into the checkbox and the bottom count.
                    setItemChecked(position, !isItemChecked(position));
                    checkBox.setChecked(isItemChecked(position));
                    updateCount();
                }
            });
        }
    }
}
