/*
 * Lets the user pick delivery-stock orders from a paged, searchable multi-select list and submit
 * them as a truck load. readArguments stores the truck, batch and driver identifiers, and
 * onCreateView builds the presenters and the bottom bar, then requests a refresh. loadData and
 * searchData ask stockListPresenter for a page using the date range, menu ids, station id and
 * pageNo. showStock builds the filter menu from the first response and advances pageNo. Checked
 * rows in the ListView are the source of truth, and updateSelection copies them into
 * selectedOrderIds. The load button submits those ids through deliveryPresenter, and onSuccess
 * hands the result to the hosting activity.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import talritix.manager.R;
import com.talritix.library.widget.FilterMenu;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.callback.vehicle.InsuranceContract;
import com.talritix.manager.contract.stock.StockCallbacks;
import com.talritix.manager.model.entity.stock.MMMenu;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.model.entity.stock.MMStockOrder;
import com.talritix.manager.model.entity.stock.MMStockThroughFilter;
import com.talritix.manager.model.entity.vehicle.MMOTruckHandleResult;
import com.talritix.manager.presenter.impl.stock.OrderPresenterImpl;
import com.talritix.manager.presenter.vehicle.TruckHandlePresenter;
import com.talritix.manager.view.activity.base.BaseSearchRefreshFragment;
import com.talritix.manager.view.widget.elements.WaybillView;
import com.talritix.library.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class StockDeliveryPickOrderFragment extends BaseSearchRefreshFragment<MMStockOrder>
        implements InsuranceContract.BatchView, StockCallbacks.StockDetailView {

    private String tagName = this.getClass().getSimpleName();

    private InsuranceContract.DeliveryPickOrderPresenter deliveryPresenter;
    private StockCallbacks.StockAddView stockListPresenter;

    protected CheckBox selectAllCheckBox;
    protected TextView sumView;
    protected TextView loadButton;

    /**
     * Passed as the stock-type argument of every addStock call.
     */
    protected String stockType = "delivery_stock";

    private FilterMenu filterMenu;
    private ArrayList<FilterMenu.FilterItem2> filterMenuItems = new ArrayList<>();
    private ArrayList<String> selectedMenuIds = new ArrayList<>();
    /**
     * "-1" is what gets sent while no station option is chosen.
     */
    private String selectedThroughId = "-1";
    /**
     * Both dates start at today, so the first load covers only the current day.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);

    /**
     * Rebuilt from the ListView's checked rows on every updateSelection; it is what the load
     * button submits.
     */
    protected ArrayList<String> selectedOrderIds = new ArrayList<>();

    private MMStock stock = null;

    String truckTime = "";
    String carBatch = "";
    String batchNo = "";
    String carNumber = "";
    String carRecordId = "";
    String carId = "";
    String driverUserId = "";
    String missedOrderFlag = "";

    /**
     * The next page to request. It is reset to 1 when the list is empty and incremented by every
     * showStock.
     */
    private int pageNo = 1;

    private Bundle extraBundle;

    /**
     * Copies the truck context used when submitting, and returns this so the call can be chained
     * after construction. batchNo is set equal to carBatch.
     */
    public StockDeliveryPickOrderFragment readArguments(Bundle bundle) {
        carRecordId = bundle.getString("car_record_id", "");
        truckTime = bundle.getString("truckTime", "");
        carBatch = bundle.getString("carBatch", "");
        batchNo = carBatch;
        carId = bundle.getString("carId", "");
        driverUserId = bundle.getString("dUserId", "");
        missedOrderFlag = bundle.getString("missed_order_flag", "");
        // Passed as the last argument of submitHandleResult; if the "extra" key is absent it is
        // null.
        extraBundle = bundle.getBundle("extra");

        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        return root;
    }

    /**
     * Clears any choices before refreshing, so ids from the old result set are not carried over.
     */
    public void initSearchPanel() {
        clearSelection();
        setRefreshing(false);
    }

    /**
     * Only the first non-null stock builds the menu; later responses just replace this.stock. The
     * three groups are added in order, so their positions 0, 1 and 2 are the type values handled
     * in the listener.
     */
    private void buildFilterMenu(MMStock stock) {
        if (stock != null) {
            this.stock = stock;
            if (filterMenu == null) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_common_filter_menu, null);
                filterMenu = (FilterMenu) view.findViewById(R.id.filter);
                addHeaderView(view);

                filterMenuItems.clear();
                FilterMenu.FilterItem2 item = new FilterMenu.FilterItem2().setTitle(getString(R.string.today)).setType(1);
                item.addOption(new FilterMenu.FilterOption(getString(R.string.today), "0"));
                item.addOption(new FilterMenu.FilterOption(getString(R.string.yesterday), "1"));
                item.addOption(new FilterMenu.FilterOption(getString(R.string.last_seven_day), "7"));
                item.addOption(new FilterMenu.FilterOption(getString(R.string.last_thirty_day), "30"));
                item.addOption(new FilterMenu.FilterOption(getString(R.string.last_ninety_day), "90"));
                filterMenuItems.add(item);

                item = new FilterMenu.FilterItem2().setTitle("全部").setType(4);
                // Menus that have children contribute only their children, flattening one level. A
                // menu with subitems B and C next to a plain menu D gives the options B, C and D.
                for (int i = 0; i < this.stock.getMenuList().size(); i++) {
                    MMMenu menu = this.stock.getMenuList().get(i);
                    if (menu.getMenuList() != null && menu.getMenuList().size() > 0) {
                        for (MMMenu subItem : menu.getMenuList()) {
                            item.addOption(new FilterMenu.FilterOption(subItem.getName(), subItem.getValue()));
                        }
                    } else {
                        item.addOption(new FilterMenu.FilterOption(menu.getName(), menu.getValue()));
                    }
                }
                filterMenuItems.add(item);

                item = new FilterMenu.FilterItem2().setTitle("全部到站").setType(1);
                for (int i = 0; i < this.stock.getThroughFilterArrayList().size(); i++) {
                    MMStockThroughFilter stockThroughFilter = this.stock.getThroughFilterArrayList().get(i);
                    item.addOption(new FilterMenu.FilterOption(stockThroughFilter.getsCname(), stockThroughFilter.getsUid()));
                }
                filterMenuItems.add(item);

                filterMenu.setItems(filterMenuItems).setFilterChangeListener(new FilterMenu.FilterChangeListener() {
                    @Override
                    public void onFilterChanged(int type, ArrayList<FilterMenu.FilterOption> options) {
                        // Index of the filter group: 0 date range, 1 menu, 2 arrival station
                        switch (type) {
                            case 0:
                                if (options != null && options.size() > 0) {
                                    // endDate is reset to today first, so only "1" has to move
                                    // both ends. For example, "7" gives a range from seven days
                                    // ago to today, and "1" gives yesterday to yesterday.
                                    endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
                                    switch (options.get(0).getValue()) {
                                        case "0":
                                            startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
                                            break;
                                        case "1":
                                            startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -1L);
                                            endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -1L);
                                            break;
                                        case "7":
                                            startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7L);
                                            break;
                                        case "30":
                                            startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -30L);
                                            break;
                                        case "90":
                                            startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -90L);
                                            break;
                                    }
                                } else {
                                    // Clearing the date choice falls back to the last seven days,
                                    // not to the initial today-only range.
                                    endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
                                    startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -7L);
                                }

                                setRefreshing(false);
                                break;
                            case 1:
                                // Every chosen menu value is sent; if none is chosen, the single
                                // "-1" is sent instead.
                                selectedMenuIds.clear();
                                if (options != null && options.size() > 0) {
                                    for (FilterMenu.FilterOption opt : options) {
                                        selectedMenuIds.add(opt.getValue());
                                    }
                                } else {
                                    selectedMenuIds.add("-1");
                                }
                                setRefreshing(false);
                                break;
                            case 2:
                                // Only the first chosen station is used.
                                selectedThroughId = options != null && options.size() > 0 ? options.get(0).getValue() : "-1";
                                setRefreshing(false);
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent, MMStockOrder data, int viewType) {
        if (convertView == null) {
            convertView = new WaybillView(context, 2);
        }

        WaybillView waybillView = (WaybillView) convertView;
        waybillView.fillAllWithTags(
                data.getOrderNum(),
                data.getBillingDate(),
                data.getStartCity(),
                data.getToCity(),
                "合计费用：",
                data.getTotalPrice(),
                data.getPaymentMode(),
                data.getConsignorName(),
                data.getConsigneeName(),
                data.getGoodsName(),
                data.getNumbers(),
                "件",
                data.getWeight(),
                data.getWeight_unit(),
                data.getVolume(),
                data.getVolume_unit(),
                data.getPacketMode(),
                data.getTags()
        );

        // Rows draw their checkbox mode to match the list's choice mode, which initViews sets to
        // multiple.
        if (listView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
            waybillView.setChooseMode(2);
        } else {
            waybillView.setChooseMode(0);
        }
        waybillView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the row's checked state, then rebuilds the selected ids and the counter
                // from it.
                listView.setItemChecked(position, !listView.isItemChecked(position));
                updateSelection();
            }
        });

        return convertView;
    }

    @Override
    protected void loadData(List<MMStockOrder> stockOrders, int pageSize) {
        // An empty list means a fresh load, so paging restarts at 1; otherwise pageNo has already
        // been advanced by showStock.
        if (stockOrders == null || stockOrders.size() == 0) {
            pageNo = 1;
        }
        // Normal loads are scoped to carRecordId and send no waybill number.
        stockListPresenter.addStock(stockType, carRecordId, startDate, endDate, "", selectedMenuIds, selectedThroughId, "0", pageNo, pageSize);
    }

    @Override
    public void searchData(String query, List<MMStockOrder> stockOrders, int pageSize) {
        if (stockOrders == null || stockOrders.size() == 0) {
            pageNo = 1;
        }

        // Searches send the query as the waybill number and leave the car record id empty.
        stockListPresenter.addStock(stockType, "", startDate, endDate, query, selectedMenuIds, selectedThroughId, "0", pageNo, pageSize);
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    /**
     * Type 0 hides both the search box and the filter menu, and 1 shows both; other values change
     * nothing. The menu exists only after the first showStock.
     */
    public void setFilterMenuVisible(int type) {
        if (type == 0) {
            setSearchShown(false);
            if (filterMenu != null) {
                filterMenu.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            setSearchShown(true);
            if (filterMenu != null) {
                filterMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showStock(MMStock stock) {
        buildFilterMenu(stock);

        // Advances on every successful response, even one with no orders.
        pageNo ++;
        showData(stock.getStockOrderList(), stock.getStockOrderList().size() > 0);
        if (stock.getStockOrderList().size() > 0) {
            // Unchecking fires the checkbox listener, which clears the choices only if every row
            // is still checked.
            selectAllCheckBox.setChecked(false);
        }
    }

    @Override
    public void showStockError(String errorInfo) {
        showToast(errorInfo);

        // The failed load is handed to the base class as null.
        onDataLoaded((List) null);
    }

    @Override
    public void onSuccess(MMOTruckHandleResult data) {
        showToast(data.getDescribe());

        // The host activity is cast to StockDeliveryPickOrderActivity, so the fragment must be
        // hosted by that type.
        if (getActivity() != null) {
            ((StockDeliveryPickOrderActivity) getActivity()).dispatchTruckResult(data);
        }
    }

    protected void updateSelection() {
        // The ids are rebuilt from scratch rather than patched, so they always match the checked
        // positions in adapter order.
        selectedOrderIds.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (listView.isItemChecked(i)) {
                MMStockOrder resultItem = (MMStockOrder) adapter.getItem(i);
                selectedOrderIds.add(resultItem.getOrder_id());
            }
        }

        // When the last unchecked row gets checked, setting the box fires its listener, which
        // calls selectAll and runs this method again. That second run sets the box to the same
        // state, so no further callback fires. An empty list never counts as all selected.
        if (listView.getCheckedItemCount() == adapter.getCount() && adapter.getCount() != 0) {
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setChecked(false);
        }

        // Shows the number of selected orders, for example "3单".
        sumView.setText(selectedOrderIds.size() + "单");
    }

    /**
     * Checks every row, then syncs the ids and the checkbox and redraws the rows.
     */
    protected void selectAll() {
        for (int i = 0; i < adapter.getCount(); i++) {
            listView.setItemChecked(i, true);
        }

        updateSelection();
        adapter.notifyDataSetChanged();
    }

    /**
     * Drops all checks and ids, then resyncs the checkbox and the counter to zero and redraws.
     */
    protected void clearSelection() {
        listView.clearChoices();
        selectedOrderIds.clear();
        updateSelection();
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        deliveryPresenter = new TruckHandlePresenter(getActivity(), this);
        stockListPresenter = new OrderPresenterImpl(getActivity(), this);

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The first request sends this single "-1" as the menu filter, until the menu listener
        // replaces it.
        selectedMenuIds.add("-1");

        setSearchShown(true);
        View bottomView = LayoutInflater.from(context).inflate(R.layout.layout_stock_delivery_pick_order_bottom, null);
        selectAllCheckBox = (CheckBox) bottomView.findViewById(R.id.cb_select_all);
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectAll();
                } else {
                    // Unchecking clears the choices only when every row was checked. When
                    // updateSelection unchecks the box because one row was deselected, this test
                    // fails and the other checks stay.
                    if ((adapter.getCount() == listView.getCheckedItemCount()) && (adapter.getCount() != 0)) {
                        clearSelection();
                    }
                }
            }
        });

        sumView = (TextView) bottomView.findViewById(R.id.sum);
        loadButton = (TextView) bottomView.findViewById(R.id.load);
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled for 200 ms so that quick repeated taps do not submit
                // twice.
                loadButton.setEnabled(false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadButton.setEnabled(true);
                    }
                }, 200);

                // Nothing is submitted with no selection; a message dialog explains that no
                // waybill is chosen.
                if (selectedOrderIds.size() > 0) {
                    deliveryPresenter.submitHandleResult(selectedOrderIds, truckTime, carBatch, batchNo, carNumber, carRecordId, carId, driverUserId,
                            missedOrderFlag, "0", "", "", "", "", "", "", "", "", "", "", "", "", extraBundle);
                } else {
                    DialogHelper.createMessageDialog(getActivity(), "未选中运单").show();
                }
            }
        });

        addFooterView(bottomView);

        // The page size is set before the first refresh, so every request asks for 30 orders.
        setPageSize(30);
        setRefreshing(false);
    }

    /**
     * Re-enables the load button; it posts to the looper of the thread that constructed the
     * fragment.
     */
    private Handler handler = new Handler();
}
