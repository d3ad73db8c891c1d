/*
 * Pages through waybills due for settlement, keeps a running selection, and hands that selection
 * to the confirm screen. ListRefreshActivity calls loadData, which builds a JSON query for
 * WaybillListPresenter2; replies come back through onListSuccess or onSuccess. The selected list
 * is shared by row taps, scan results and the bottom bar. Each change to it is followed by
 * updateTotal, which recounts the total and enables or disables the settle button. A confirmed
 * settlement comes back through onActivityResult, which clears the selection and reloads the list.
 */
package com.talritix.assistant.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.model.entity.waybill.WaybillSettleCost;
import com.talritix.assistant.model.entity.waybill.WaybillSettleFinanceBean;
import com.talritix.assistant.presenter.waybill.WaybillListPresenter2;
import com.talritix.assistant.util.RequestParams;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.api.waybill.WaybillOrderListWithKeyValue;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.NumberFormatUtil;

import java.util.ArrayList;

/**
 * 结算单：分页列出待结算（tab settle）的运单，勾选或扫码加入，点"结算"把所选运单的费用合计交给
 * SettleWaybillConfirmActivity；结算成功后刷新列表。
 */
public class SettleWaybillListActivity extends ListRefreshActivity implements WaybillOrderListWithKeyValue.Listener {

    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_SCAN = 1;
    private static final int REQUEST_SETTLE = 2;

    private WaybillOrderListWithKeyValue.Callback presenter;
    /**
     * Chosen waybills; contains and remove match entries by WaybillInfo equality.
     */
    private final ArrayList<WaybillInfo> selected = new ArrayList<>();
    private TextView mTvMoney;
    private TextView mTvSettle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLayoutToPanel(R.layout.ass_view_settle_waybill_bottom, 3);
        initAppBar("结算单", true);
        initRecyclerView();
        showMenu(R.menu.ass_menu_settle_scan);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvSettle = (TextView) findViewById(R.id.tv_settle);
        mTvSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSettle();
            }
        });
        presenter = new WaybillListPresenter2(this);
        // Called before any data loads, so the bar starts at zero with the settle button disabled.
        updateTotal();
        autoRefresh();
    }

    private String buildQuery(int pager, int perpage) {
        RequestParams params = new RequestParams();
        params.put("category", "Order")
                .put("tab", "settle")
                .put("page_num", pager + "")
                .put("page_size", perpage + "")
                .put("fetch_mode", "all");
        // The query reaches the presenter as a JSON string, with page_num 1-based.
        return params.toJsonString();
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        // The count argument is ignored and PAGE_SIZE alone sets the paging, so 40 rows held
        // requests page 3.
        presenter.onResult(buildQuery(items.size() / PAGE_SIZE + 1, PAGE_SIZE));
    }

    @Override
    public void onListSuccess(WaybillListInfo body, ArrayList<KeyValue> optionList) {
        ArrayList<WaybillInfo> data = body == null || body.data == null ? new ArrayList<WaybillInfo>() : body.data;
        // A full page of 20 is taken to mean more may follow, and 19 or fewer ends paging. A final
        // page of exactly 20 therefore triggers one more request, which comes back empty.
        onDataLoaded(data, data.size() >= PAGE_SIZE);
    }

    @Override
    public void onSuccess(MMResponse response) {
        // The response message is shown and the refresh is ended with false, as with the other
        // load-message callbacks.
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    private double totalMoney() {
        double total = 0;
        for (WaybillInfo info : selected) {
            // Each finance string is parsed with parseDoubleSafe. The sum stays a double and is
            // rounded only for display.
            total += NumberFormatUtil.parseDoubleSafe(info.finance);
        }
        return total;
    }

    private void updateTotal() {
        mTvMoney.setText("已选" + selected.size() + "单  合计：" + NumberFormatUtil.formatRoundedDouble(totalMoney()));
        // The button is enabled only while at least one waybill is chosen; clickSettle checks this
        // again.
        mTvSettle.setEnabled(!selected.isEmpty());
    }

    // Each chosen waybill goes to the confirm screen with its fee total as one selected receivable.
    private void clickSettle() {
        if (selected.isEmpty()) {
            showTips("请选择运单");
            return;
        }
        ArrayList<WaybillSettleCost> costs = new ArrayList<>();
        for (WaybillInfo info : selected) {
            WaybillSettleCost cost = new WaybillSettleCost();
            cost.companyId = info.comID;
            cost.orderNum = info.orderNum;
            cost.start = info.start;
            cost.arr = info.arr;
            cost.odLinkId = info.orderLinkId;
            cost.ceeName = info.ceeName;
            cost.corName = info.corName;
            cost.billingDate = info.billingDate;
            cost.financeStr = info.finance;
            WaybillSettleFinanceBean bean = new WaybillSettleFinanceBean("费用合计", 0, "finance");
            bean.settleAmT = NumberFormatUtil.parseDoubleSafe(info.finance);
            bean.selected = true;
            cost.finance = new ArrayList<>();
            cost.finance.add(bean);
            costs.add(cost);
        }
        // REQUEST_SETTLE lets onActivityResult reset the selection only after the confirm screen
        // reports RESULT_OK.
        SettleWaybillConfirmActivity.start(this, costs, REQUEST_SETTLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_scan) {
            SettleWaybillScanActivity.start(this, REQUEST_SCAN);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            // Scanned waybills are merged without duplicates, judged by equals. They stay selected
            // even when they are not on any loaded page.
            ArrayList<WaybillInfo> scanned = (ArrayList<WaybillInfo>) data.getSerializableExtra("waybillInfos");
            if (scanned != null) {
                for (WaybillInfo info : scanned) {
                    if (!selected.contains(info)) {
                        selected.add(info);
                    }
                }
                // Rows are redrawn so their checkboxes match the merged selection.
                notifyDataChanged();
                updateTotal();
            }
        } else if (requestCode == REQUEST_SETTLE && resultCode == RESULT_OK) {
            // After a settlement, the selection and the bar are reset and the list is reloaded.
            selected.clear();
            updateTotal();
            autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemType) {
                return new ViewHolder(LayoutInflater.from(SettleWaybillListActivity.this)
                        .inflate(R.layout.ass_list_item_pay_vehicle_batch, viewGroup, false));
            }
        };
    }

    class ViewHolder extends RefreshViewHolder {

        CheckBox checkBox;
        TextView tvBatch;
        TextView tvRoute;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            tvBatch = (TextView) itemView.findViewById(R.id.tv_batch);
            tvRoute = (TextView) itemView.findViewById(R.id.tv_route);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object data, int position, int count) {
            final WaybillInfo info = (WaybillInfo) data;
            tvBatch.setText(info.orderNum + "  " + (info.billingDate == null ? "" : info.billingDate));
            tvRoute.setText(info.start + " -- " + info.arr + "  " + info.corName + " / " + info.ceeName);
            tvMoney.setText(info.finance);
            // Check state is recomputed from selected on every bind; otherwise a recycled row
            // would keep another waybill's check.
            checkBox.setChecked(selected.contains(info));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row toggles the waybill in selected, then updates this row's box
                    // and the bottom total.
                    if (selected.contains(info)) {
                        selected.remove(info);
                    } else {
                        selected.add(info);
                    }
                    checkBox.setChecked(selected.contains(info));
                    updateTotal();
                }
            });
        }
    }
}
