/*
 * Lists stock waybills page by page, lets the user check several rows, and moves the checked
 * waybills to another route point. The presenter answers loadData through showStockItem. That
 * method builds the filter menu once from the first response, hands the rows to the base list and
 * shows or hides the bottom bar. The filter fields stockType, throughUids and unitValue are read
 * by every later loadData. Row clicks, the select-all box and each new page pass through
 * updateSelection, which rebuilds selectedOrderIds from the ListView's checked positions. The
 * modify button sends those ids with the chosen point's uid to transferToPoint, and on success the
 * list is refreshed.
 */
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
import android.widget.ListView;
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

public class ModifyChannelActivity extends BaseRefreshActivity<MMStockOrder> implements StockListCallbacks.StockItemView {
    /**
     * Option values of the first filter section; the one chosen is stored in stockType and sent
     * with every page request.
     */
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
    /**
     * Presenter that fetches stock pages; its results come back through showStockItem or
     * showStockItemError.
     */
    private StockListCallbacks.StockListView stockPresenter;
    private ArrayList<FilterMenu.FilterItem2> filterItems = new ArrayList<>();
    /**
     * Filter state sent with each page request; "-1" is stored whenever a section is left with
     * nothing chosen.
     */
    private String stockType = ARRIVAL_STOCK;
    /**
     * Latest stock response, replaced by initFilterMenu on every non-null load, so the route
     * points offered by the modify button follow the newest data.
     */
    private MMStock stock = null;
    private ArrayList<String> throughUids = new ArrayList<>();
    private String unitValue = "-1";
    /**
     * Order ids of the checked rows, rebuilt by updateSelection; this is the list the transfer
     * request sends.
     */
    protected ArrayList<String> selectedOrderIds = new ArrayList<>();
    /**
     * Route points shown in the action sheet, rebuilt on each modify click; getThroughNames keeps
     * the same order, so an action sheet position indexes this list directly.
     */
    private ArrayList<MMStockThroughFilter> throughFilters = new ArrayList<>();

    /**
     * Opens the screen with no extras, so every filter starts from its default.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ModifyChannelActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Stores each non-null response as the current stock but builds the menu only the first time.
     * Later loads therefore neither add a second footer nor pick up route or unit options that
     * appear only in later responses.
     */
    private void initFilterMenu(MMStock loadedStock) {
        if (loadedStock == null) {
            return;
        }
        this.stock = loadedStock;
        if (this.filterMenu != null) {
            return;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_common_filter_menu, null);
        this.filterMenu = (FilterMenu) inflate.findViewById(R.id.filter);
        addFooterView(inflate);
        this.filterItems.clear();
        // Section 0 picks a single stock type; its option values are the constants above.
        FilterMenu.FilterItem2 stockTypeItem = new FilterMenu.FilterItem2().setTitle("到货库存").setType(FilterMenu.TYPE_SELECT);
        stockTypeItem.addOption(new FilterMenu.FilterOption(getString(R.string.modify_channel_start_stock), DELIVERY_STOCK));
        stockTypeItem.addOption(new FilterMenu.FilterOption(getString(R.string.modify_channel_end_stock), ARRIVAL_STOCK));
        stockTypeItem.addOption(new FilterMenu.FilterOption(getString(R.string.modify_channel_can_stock), TRUCKABLE_STOCK));
        stockTypeItem.addOption(new FilterMenu.FilterOption(getString(R.string.modify_channel_all_stock), SUMMARY_STOCK));
        this.filterItems.add(stockTypeItem);
        // Section 1 offers every route point of the stock, and several may be checked and
        // submitted together.
        FilterMenu.FilterItem2 routeItem = new FilterMenu.FilterItem2().setTitle("途径").setType(FilterMenu.TYPE_CHECK_SUBMIT);
        for (int i = 0; i < this.stock.getThroughFilterArrayList().size(); i++) {
            MMStockThroughFilter throughFilter = this.stock.getThroughFilterArrayList().get(i);
            routeItem.addOption(new FilterMenu.FilterOption(throughFilter.getsCname(), throughFilter.getsUid()));
        }
        this.filterItems.add(routeItem);
        FilterMenu.FilterItem2 unitItem = new FilterMenu.FilterItem2().setTitle("单位").setType(FilterMenu.TYPE_SELECT);
        // Section 2 flattens the unit menu one level: a menu with children adds only its children,
        // and one without adds itself. For example, menu A with children A1 and A2 plus menu B
        // with none give the options A1, A2 and B.
        for (int i = 0; i < this.stock.getMenuList().size(); i++) {
            MMMenu unitMenu = this.stock.getMenuList().get(i);
            if (unitMenu.getMenuList() == null || unitMenu.getMenuList().size() <= 0) {
                unitItem.addOption(new FilterMenu.FilterOption(unitMenu.getName(), unitMenu.getValue()));
            } else {
                for (MMMenu childMenu : unitMenu.getMenuList()) {
                    unitItem.addOption(new FilterMenu.FilterOption(childMenu.getName(), childMenu.getValue()));
                }
            }
        }
        this.filterItems.add(unitItem);
        this.filterMenu.setItems(this.filterItems).setFilterChangeListener(new FilterMenu.FilterChangeListener() {
            @Override
            public void onFilterChanged(int section, ArrayList<FilterMenu.FilterOption> chosen) {
                // Section indexes follow the order in which the three items were added to
                // filterItems. Each case stores the new value before calling stopRefreshing, so
                // the load that follows sends it.
                switch (section) {
                    case 0:
                        ModifyChannelActivity.this.stockType = (chosen == null || chosen.size() <= 0) ? "-1" : chosen.get(0).getValue();
                        ModifyChannelActivity.this.stopRefreshing();
                        return;
                    case 1:
                        // The route list is replaced, not merged, so points the user unchecked
                        // drop out; with nothing checked it holds only "-1".
                        ModifyChannelActivity.this.throughUids.clear();
                        if (chosen == null || chosen.size() <= 0) {
                            ModifyChannelActivity.this.throughUids.add("-1");
                        } else {
                            Iterator<FilterMenu.FilterOption> it = chosen.iterator();
                            while (it.hasNext()) {
                                ModifyChannelActivity.this.throughUids.add(it.next().getValue());
                            }
                        }
                        ModifyChannelActivity.this.stopRefreshing();
                        return;
                    case 2:
                        ModifyChannelActivity.this.unitValue = (chosen == null || chosen.size() <= 0) ? "-1" : chosen.get(0).getValue();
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
        // Starts with no route filter; the first route change replaces this entry.
        this.throughUids.add("-1");
        // Multiple choice mode makes the ListView the record of which rows are checked;
        // updateSelection reads the selection from it and not from the row views.
        this.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        this.bottomView = LayoutInflater.from(this.context).inflate(R.layout.layout_modify_stock_bottom, null);
        addLoadMoreView(this.bottomView);
        // Hidden until showStockItem receives a response that has rows.
        this.bottomView.setVisibility(View.GONE);
        this.selectAllCheckBox = (CheckBox) this.bottomView.findViewById(R.id.cb_icon);
        this.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unticking clears the rows only when every row was checked, which means the user
                // unticked the box. When a single row is unchecked, updateSelection unticks this
                // box itself; with 5 rows and 4 checked the counts differ, so those 4 stay
                // checked.
                if (isChecked) {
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
                // The route list is rebuilt from the latest stock on each click. Only points whose
                // uid is a positive integer are kept, and a fixed entry with uid "-1" is appended
                // last, so the sheet always has at least one item.
                ModifyChannelActivity.this.throughFilters.clear();
                for (int i = 0; i < ModifyChannelActivity.this.stock.getThroughFilterArrayList().size(); i++) {
                    MMStockThroughFilter throughFilter = ModifyChannelActivity.this.stock.getThroughFilterArrayList().get(i);
                    if (!TextUtils.isEmpty(throughFilter.getsUid()) && Integer.valueOf(throughFilter.getsUid()).intValue() > 0) {
                        ModifyChannelActivity.this.throughFilters.add(throughFilter);
                    }
                }
                ModifyChannelActivity.this.throughFilters.add(new MMStockThroughFilter("需中转外包", "-1"));
                // A size of 1 means no stock point qualified and only the appended entry will be
                // offered.
                if (ModifyChannelActivity.this.throughFilters.size() == 1) {
                    Analytics.trackEvent(ModifyChannelActivity.this, "mdy_poi_m_004");
                } else {
                    Analytics.trackEvent(ModifyChannelActivity.this, "mdy_poi_m_005");
                }
                ActionSheet.createBuilder(ModifyChannelActivity.this, ModifyChannelActivity.this.getFragmentManager()).setCancelText(ModifyChannelActivity.this.getString(R.string.cancel)).setItems(ModifyChannelActivity.this.getThroughNames()).setCancelable(true).setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int position) {
                        Log.i("yyy", "选择了 ; " + ModifyChannelActivity.this.throughFilters.get(position).getsName() + " " + ModifyChannelActivity.this.throughFilters.get(position).getsUid());
                        // The body carries the checked ids as order_id_list and the chosen point's
                        // uid as to_uid. A JSONException is only printed, and the request is still
                        // sent.
                        JSONObject request = new JSONObject();
                        JSONArray orderIds = new JSONArray();
                        Iterator<String> it = ModifyChannelActivity.this.selectedOrderIds.iterator();
                        while (it.hasNext()) {
                            orderIds.put(it.next());
                        }
                        try {
                            request.put("order_id_list", orderIds);
                            request.put("to_uid", ModifyChannelActivity.this.throughFilters.get(position).getsUid());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ModifyChannelActivity.this.orderModel.transferToPoint(ModifyChannelActivity.this, request.toString(), new ValueCallback2() {
                            @Override
                            public void onValue(Object result) {
                                // After a successful transfer the list is refreshed; the first
                                // page that comes back clears the selection in showStockItem.
                                ModifyChannelActivity.this.showToast("操作成功");
                                ModifyChannelActivity.this.stopRefreshing();
                            }

                            @Override
                            public void onMessage(String message) {
                                // Falls back to a generic failure text when no message comes back.
                                ModifyChannelActivity.this.showToast(TextUtils.isEmpty(message) ? "操作失败" : message);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }
                }).showDialog();
            }
        });
    }

    /**
     * Display names for the action sheet, kept in the same order as throughFilters so positions
     * line up.
     */
    private String[] getThroughNames() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < this.throughFilters.size(); i++) {
            names.add(this.throughFilters.get(i).getsName());
        }
        return names.toArray(new String[0]);
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent, final MMStockOrder order, int total) {
        // Rows are recycled: a new WaybillView is made only when none is passed in. Every listener
        // is set again on each call, so the captured position and order always belong to the row
        // being shown.
        if (convertView == null) {
            convertView = new WaybillView(this.context, WaybillView.MODE_CHECKBOX);
        }
        WaybillView waybillView = (WaybillView) convertView;
        waybillView.fillAllWithTags(order.getOrderNum(), order.getBillingDate(), order.getStartCity(), order.getToCity(), "合计费用：", order.getTotalPrice(), order.getPaymentMode(), order.getConsignorName(), order.getConsigneeName(), order.getGoodsName(), order.getNumbers(), "件", order.getWeight(), order.getWeight_unit(), order.getVolume(), order.getVolume_unit(), order.getPacketMode(), order.getTags());
        waybillView.setChooseMode(WaybillView.MODE_CHECKBOX);
        waybillView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the row's checked state in the ListView, then rebuilds the ids, the count
                // and the select-all box.
                boolean isItemChecked = !ModifyChannelActivity.this.listView.isItemChecked(position);
                ModifyChannelActivity.this.listView.setItemChecked(position, isItemChecked);
                ModifyChannelActivity.this.updateSelection();
            }
        });
        waybillView.setContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the order id as waybillNumber inside a bundle stored
                // under the data extra, marked as editable.
                Bundle bundle = new Bundle();
                bundle.putString("waybillNumber", order.getOrder_id());
                bundle.putBoolean("isCanModify", true);
                Intent intent = new Intent(ModifyChannelActivity.this.context, WaybillDetailActivity.class);
                intent.putExtra("data", bundle);
                ModifyChannelActivity.this.context.startActivity(intent);
            }
        });
        waybillView.setShareVisible(false);
        return convertView;
    }

    @Override
    public void showStockItem(MMStock result) {
        // Processes one stock response: builds the filter menu the first time, passes the rows to
        // the base list, then sets the selection and the bottom bar.
        Analytics.trackEvent(this, "mdy_poi_m_002");
        initFilterMenu(result);
        // The data is passed on before the bottom bar is shown, so the bar reflects whether this
        // response had any rows. showData clears reloading, so it is read first.
        boolean firstPage = this.reloading;
        onDataLoaded(result.getStockOrderList());
        // A first page (a reload after a transfer or a filter change) drops the old selection; a
        // further page keeps it, and the ids and count are taken again from the checked rows.
        if (firstPage) {
            clearSelection();
        } else {
            updateSelection();
        }
        // The bar follows only this response, so an empty page hides it even if earlier pages had
        // rows.
        if (result.getStockOrderList() == null || result.getStockOrderList().size() == 0) {
            this.bottomView.setVisibility(View.GONE);
        } else {
            this.bottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStockItemError(String message) {
        showToast(message);
        Analytics.trackEvent(this, "mdy_poi_m_003");
    }

    @Override
    protected void loadData(List<MMStockOrder> list, int pageSize) {
        // The page number comes from the rows already loaded and starts at 1. With pageSize 20, an
        // empty list asks for page 1 and 40 loaded rows ask for page 3. Integer division means a
        // short last page, say 25 rows, asks for page 2 again.
        this.stockPresenter.loadStockList(this.stockType, this.throughUids, this.unitValue, (list.size() / pageSize) + 1, pageSize);
    }

    protected void updateSelection() {
        // Rebuilds the ids from scratch by walking every adapter position, so they stay correct
        // after checks, unchecks, select-all or appended pages.
        this.selectedOrderIds.clear();
        for (int i = 0; i < this.adapter.getCount(); i++) {
            if (this.listView.isItemChecked(i)) {
                this.selectedOrderIds.add(((MMStockOrder) this.adapter.getItem(i)).getOrder_id());
            }
        }
        // The select-all box is ticked only when there is at least one row and every row is
        // checked, so an empty list leaves it unticked.
        if (this.listView.getCheckedItemCount() != this.adapter.getCount() || this.adapter.getCount() == 0) {
            this.selectAllCheckBox.setChecked(false);
        } else {
            this.selectAllCheckBox.setChecked(true);
        }
        this.selectedCountView.setText(this.listView.getCheckedItemCount() + "单");
    }

    /**
     * Checks every loaded row and lets updateSelection fill the ids and count;
     * notifyDataSetChanged redraws the rows so their checkboxes show the new state.
     */
    protected void selectAll() {
        for (int i = 0; i < this.adapter.getCount(); i++) {
            this.listView.setItemChecked(i, true);
        }
        updateSelection();
        this.adapter.notifyDataSetChanged();
    }

    protected void clearSelection() {
        // clearChoices empties the ListView's checked set, and updateSelection then unticks
        // select-all and shows a count of 0.
        this.listView.clearChoices();
        this.selectedOrderIds.clear();
        updateSelection();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initViews runs first because it creates the presenter and sets the route default that
        // loadData reads.
        initViews();
        stopRefreshing();
        Analytics.trackEvent(this, "mdy_poi_m_001");
    }
}
