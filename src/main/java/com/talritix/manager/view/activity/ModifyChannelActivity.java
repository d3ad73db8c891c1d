package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.widget.FilterMenu;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.contract.stock.StockCallbacks;
import com.talritix.manager.contract.stock.StockListCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.stock.MMMenu;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.model.entity.stock.MMStockOrder;
import com.talritix.manager.model.entity.stock.MMStockThroughFilter;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.presenter.impl.stock.StockPresenterImpl;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.elements.WaybillView;

import assistant.common.util.Analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for moving selected waybills in stock to another route point, filtered by stock type,
 * route and unit. Selection state lives in the list view's checked items; selectedOrderIds is
 * rebuilt from it by updateSelection.
 */
public class ModifyChannelActivity extends BaseRefreshActivity<MMStockOrder> implements StockListCallbacks.StockItemView {
    private static final String DELIVERY_STOCK = "delivery_stock";
    private static final String ARRIVAL_STOCK = "arrival_stock";
    private static final String TRUCKABLE_STOCK = "truckable_stock";
    private static final String SUMMARY_STOCK = "summary_stock";
    private StockCallbacks.StockAddView stockAddView;
    private OrderModelImpl orderModel;
    protected View bottomView;
    protected CheckBox selectAllCheckBox;
    protected TextView selectedCountView;
    protected TextView modifyButton;
    private FilterMenu filterMenu;
    private StockListCallbacks.StockListView stockPresenter;
    private ArrayList<FilterMenu.FilterItem2> filterItems = new ArrayList<>();
    private String stockType = ARRIVAL_STOCK;
    private MMStock stock = null;
    private ArrayList<String> throughUids = new ArrayList<>();
    private String unitValue = "-1";
    protected ArrayList<String> selectedOrderIds = new ArrayList<>();
    private ArrayList<MMStockThroughFilter> throughFilters = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ModifyChannelActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Builds the footer filter menu once, from the first stock response. Later responses only
     * replace the stored stock, so the filter options keep the routes and units of the first load.
     */
    private void initFilterMenu(MMStock mMStock) {
        if (mMStock == null) {
            return;
        }
        this.stock = mMStock;
        if (this.filterMenu != null) {
            return;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_common_filter_menu, (ViewGroup) null);
        this.filterMenu = (FilterMenu) inflate.findViewById(R.id.filter);
        addFooterView(inflate);
        this.filterItems.clear();
        // Section order matters: the listener below switches on index 0, 1 and 2, so inserting or
        // reordering sections shifts which field each one updates.
        FilterMenu.FilterItem2 a2 = new FilterMenu.FilterItem2().setTitle((CharSequence) "到货库存").setType(1);
        a2.addOption(new FilterMenu.FilterOption(getString(R.string.modify_channel_start_stock), DELIVERY_STOCK));
        a2.addOption(new FilterMenu.FilterOption(getString(R.string.modify_channel_end_stock), ARRIVAL_STOCK));
        a2.addOption(new FilterMenu.FilterOption(getString(R.string.modify_channel_can_stock), TRUCKABLE_STOCK));
        a2.addOption(new FilterMenu.FilterOption(getString(R.string.modify_channel_all_stock), SUMMARY_STOCK));
        this.filterItems.add(a2);
        // Mode 4 is used for the route section, whose handler accepts any number of chosen
        // options; the other two sections read only the first option.
        FilterMenu.FilterItem2 a3 = new FilterMenu.FilterItem2().setTitle((CharSequence) "途径").setType(4);
        for (int i2 = 0; i2 < this.stock.getThroughFilterArrayList().size(); i2++) {
            MMStockThroughFilter mMStockThroughFilter = this.stock.getThroughFilterArrayList().get(i2);
            a3.addOption(new FilterMenu.FilterOption(mMStockThroughFilter.getsCname(), mMStockThroughFilter.getsUid()));
        }
        this.filterItems.add(a3);
        FilterMenu.FilterItem2 a4 = new FilterMenu.FilterItem2().setTitle((CharSequence) "单位").setType(1);
        for (int i3 = 0; i3 < this.stock.getMenuList().size(); i3++) {
            MMMenu mMMenu = this.stock.getMenuList().get(i3);
            // A unit menu with children adds only its children as options; the parent itself is
            // offered only when it has no children.
            if (mMMenu.getMenuList() == null || mMMenu.getMenuList().size() <= 0) {
                a4.addOption(new FilterMenu.FilterOption(mMMenu.getName(), mMMenu.getValue()));
            } else {
                for (MMMenu mMMenu2 : mMMenu.getMenuList()) {
                    a4.addOption(new FilterMenu.FilterOption(mMMenu2.getName(), mMMenu2.getValue()));
                }
            }
        }
        this.filterItems.add(a4);
        this.filterMenu.setItems(this.filterItems).setFilterChangeListener(new FilterMenu.FilterChangeListener() {
            @Override
            public void onFilterChanged(int i4, ArrayList<FilterMenu.FilterOption> arrayList) {
                switch (i4) {
                    case 0:
                        // An empty choice falls back to "-1", the same value used when no filter
                        // is set, so the request always carries a value.
                        ModifyChannelActivity.this.stockType = (arrayList == null || arrayList.size() <= 0) ? "-1" : arrayList.get(0).getValue();
                        // Each filter change reloads the list through stopRefreshing, which also
                        // drops the current checked rows along with the old data.
                        ModifyChannelActivity.this.stopRefreshing();
                        return;
                    case 1:
                        // The list is cleared first so the reload sends exactly the current
                        // choice; with nothing chosen it holds only "-1".
                        ModifyChannelActivity.this.throughUids.clear();
                        if (arrayList == null || arrayList.size() <= 0) {
                            ModifyChannelActivity.this.throughUids.add("-1");
                        } else {
                            Iterator<FilterMenu.FilterOption> it = arrayList.iterator();
                            while (it.hasNext()) {
                                ModifyChannelActivity.this.throughUids.add(it.next().getValue());
                            }
                        }
                        ModifyChannelActivity.this.stopRefreshing();
                        return;
                    case 2:
                        ModifyChannelActivity.this.unitValue = (arrayList == null || arrayList.size() <= 0) ? "-1" : arrayList.get(0).getValue();
                        ModifyChannelActivity.this.stopRefreshing();
                        return;
                    default:
                        return;
                }
            }
        });
    }

    private void initViews() {
        setupToolbar("修改途径", true);
        this.stockPresenter = new StockPresenterImpl(this, this);
        this.orderModel = new OrderModelImpl();
        // Default route filter, so the first load sends "-1" before the user touches the menu.
        this.throughUids.add("-1");
        // Mode 2 is multiple choice; updateSelection and the select-all box depend on listView
        // tracking checked rows.
        this.listView.setChoiceMode(2);
        this.bottomView = LayoutInflater.from(this.context).inflate(R.layout.layout_modify_stock_bottom, (ViewGroup) null);
        addLoadMoreView(this.bottomView);
        this.bottomView.setVisibility(8);
        this.selectAllCheckBox = (CheckBox) this.bottomView.findViewById(R.id.cb_icon);
        this.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Unchecking only clears rows when every row was checked. When updateSelection
                // unticks the box because one row was deselected, the other selections are kept
                // instead of all being dropped.
                if (z) {
                    ModifyChannelActivity.this.selectAll();
                } else if (ModifyChannelActivity.this.adapter.getCount() == ModifyChannelActivity.this.listView.getCheckedItemCount() && ModifyChannelActivity.this.adapter.getCount() != 0) {
                    ModifyChannelActivity.this.clearSelection();
                }
            }
        });
        this.selectedCountView = (TextView) this.bottomView.findViewById(R.id.tv_select);
        this.modifyButton = (TextView) this.bottomView.findViewById(R.id.bottom_btn2);
        this.modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ModifyChannelActivity.this.selectedOrderIds.size() == 0) {
                    ModifyChannelActivity.this.showToast("请选中要修改的运单");
                    return;
                }
                // The target list is rebuilt on each tap from the stored stock. Only routes whose
                // uid parses to a positive integer are kept, and a final outsourcing target with
                // uid "-1" is always appended. A uid that is not numeric throws here.
                ModifyChannelActivity.this.throughFilters.clear();
                for (int i2 = 0; i2 < ModifyChannelActivity.this.stock.getThroughFilterArrayList().size(); i2++) {
                    MMStockThroughFilter mMStockThroughFilter = (MMStockThroughFilter) ModifyChannelActivity.this.stock.getThroughFilterArrayList().get(i2);
                    if (!TextUtils.isEmpty(mMStockThroughFilter.getsUid()) && Integer.valueOf(mMStockThroughFilter.getsUid()).intValue() > 0) {
                        ModifyChannelActivity.this.throughFilters.add(mMStockThroughFilter);
                    }
                }
                ModifyChannelActivity.this.throughFilters.add(new MMStockThroughFilter("需中转外包", "-1"));
                // A size of 1 means no real route was available and only the outsourcing entry is
                // offered.
                if (ModifyChannelActivity.this.throughFilters.size() == 1) {
                    Analytics.trackEvent(ModifyChannelActivity.this, "mdy_poi_m_004");
                } else {
                    Analytics.trackEvent(ModifyChannelActivity.this, "mdy_poi_m_005");
                }
                ActionSheet.createBuilder(ModifyChannelActivity.this, ModifyChannelActivity.this.getFragmentManager()).setCancelText(ModifyChannelActivity.this.getString(R.string.cancel)).setItems(ModifyChannelActivity.this.getThroughNames()).setCancelable(true).setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int i3) {
                        Log.i("yyy", "选择了 ; " + ((MMStockThroughFilter) ModifyChannelActivity.this.throughFilters.get(i3)).getsName() + " " + ((MMStockThroughFilter) ModifyChannelActivity.this.throughFilters.get(i3)).getsUid());
                        JSONObject jSONObject = new JSONObject();
                        JSONArray jSONArray = new JSONArray();
                        Iterator<String> it = ModifyChannelActivity.this.selectedOrderIds.iterator();
                        while (it.hasNext()) {
                            jSONArray.put(it.next());
                        }
                        try {
                            // Request body example: {"order_id_list":["a","b"],"to_uid":"12"}. The
                            // ids are the values captured by the last updateSelection.
                            jSONObject.put("order_id_list", jSONArray);
                            jSONObject.put("to_uid", ((MMStockThroughFilter) ModifyChannelActivity.this.throughFilters.get(i3)).getsUid());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String jSONObject2 = jSONObject.toString();
                        ModifyChannelActivity.this.orderModel.transferToPoint(ModifyChannelActivity.this, jSONObject2, new ValueCallback2() {
                            @Override
                            public void onValue(Object o1) {
                                ModifyChannelActivity.this.showToast("操作成功");
                                // A reload after success refreshes the list so moved orders drop
                                // out of this view.
                                ModifyChannelActivity.this.stopRefreshing();
                            }

                            @Override
                            public void onMessage(String str2) {
                                // Falls back to a generic failure text when the server gives no
                                // message.
                                ModifyChannelActivity.this.showToast(TextUtils.isEmpty(str2) ? "操作失败" : str2);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean z) {
                    }
                }).showDialog();
            }
        });
    }

    private String[] getThroughNames() {
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < this.throughFilters.size(); i2++) {
            arrayList.add(this.throughFilters.get(i2).getsName());
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    @Override
    protected View getItemView(final int i2, View view, ViewGroup viewGroup, final MMStockOrder mMStockOrder, int i3) {
        // Rows are recycled, so the click listener is set again on every bind to capture the
        // current position and order.
        if (view == null) {
            view = new WaybillView(this.context, 2);
        }
        WaybillView waybillView = (WaybillView) view;
        waybillView.fillAllWithTags(mMStockOrder.getOrderNum(), mMStockOrder.getBillingDate(), mMStockOrder.getStartCity(), mMStockOrder.getToCity(), "合计费用：", mMStockOrder.getTotalPrice(), mMStockOrder.getPaymentMode(), mMStockOrder.getConsignorName(), mMStockOrder.getConsigneeName(), mMStockOrder.getGoodsName(), mMStockOrder.getNumbers(), "件", mMStockOrder.getWeight(), mMStockOrder.getWeight_unit(), mMStockOrder.getVolume(), mMStockOrder.getVolume_unit(), mMStockOrder.getPacketMode(), mMStockOrder.getTags());
        waybillView.setChooseMode(2);
        waybillView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Toggles the row's checked state; the view's own check display follows from the
                // list's choice state.
                boolean isItemChecked = true ^ ModifyChannelActivity.this.listView.isItemChecked(i2);
                ModifyChannelActivity.this.listView.setItemChecked(i2, isItemChecked);
                ModifyChannelActivity.this.updateSelection();
            }
        });
        waybillView.setContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                Bundle bundle = new Bundle();
                bundle.putString("waybillNumber", mMStockOrder.getOrder_id());
                bundle.putBoolean("isCanModify", true);
                Intent intent = new Intent(ModifyChannelActivity.this.context, (Class<?>) WaybillDetailActivity.class);
                intent.putExtra("data", bundle);
                ModifyChannelActivity.this.context.startActivity(intent);
            }
        });
        waybillView.setShareVisible(false);
        return view;
    }

    @Override
    public void showStockItem(MMStock mMStock) {
        Analytics.trackEvent(this, "mdy_poi_m_002");
        initFilterMenu(mMStock);
        // The data is passed on before the bottom bar is shown, so the bar reflects whether this
        // response had any rows. showData clears reloading, so it is read first.
        boolean firstPage = this.reloading;
        onDataLoaded(mMStock.getStockOrderList());
        // A first page (a reload after a transfer or a filter change) drops the old selection; a
        // further page keeps it, and the ids and count are taken again from the checked rows.
        if (firstPage) {
            clearSelection();
        } else {
            updateSelection();
        }
        if (mMStock.getStockOrderList() == null || mMStock.getStockOrderList().size() == 0) {
            this.bottomView.setVisibility(8);
        } else {
            this.bottomView.setVisibility(0);
        }
    }

    @Override
    public void showStockItemError(String str) {
        showToast(str);
        Analytics.trackEvent(this, "mdy_poi_m_003");
    }

    @Override
    protected void loadData(List<MMStockOrder> list, int i2) {
        // Page number is derived from rows already loaded: with 40 rows loaded and page size 20,
        // page 3 is requested. This assumes every earlier page came back full.
        this.stockPresenter.loadStockList(this.stockType, this.throughUids, this.unitValue, (list.size() / i2) + 1, i2);
    }

    protected void updateSelection() {
        this.selectedOrderIds.clear();
        for (int i2 = 0; i2 < this.adapter.getCount(); i2++) {
            if (this.listView.isItemChecked(i2)) {
                this.selectedOrderIds.add(((MMStockOrder) this.adapter.getItem(i2)).getOrder_id());
            }
        }
        // An empty list never shows as all selected, which keeps the select-all listener from
        // clearing when there is nothing to clear.
        if (this.listView.getCheckedItemCount() != this.adapter.getCount() || this.adapter.getCount() == 0) {
            this.selectAllCheckBox.setChecked(false);
        } else {
            this.selectAllCheckBox.setChecked(true);
        }
        this.selectedCountView.setText(this.listView.getCheckedItemCount() + "单");
    }

    protected void selectAll() {
        for (int i2 = 0; i2 < this.adapter.getCount(); i2++) {
            this.listView.setItemChecked(i2, true);
        }
        updateSelection();
        // A redraw is needed so recycled rows show the new check state.
        this.adapter.notifyDataSetChanged();
    }

    protected void clearSelection() {
        this.listView.clearChoices();
        this.selectedOrderIds.clear();
        updateSelection();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
        // Triggers the first load with the default filters.
        stopRefreshing();
        Analytics.trackEvent(this, "mdy_poi_m_001");
    }
}
