/*
 * Lists the waybills loaded on one vehicle record, identified by carRecordId, in a multi-select
 * list. A bottom bar offers select-all, a count of selected orders and a cancel-loading action.
 * Row taps toggle the ListView's checked state, and refreshSelection copies it into
 * selectedOrderIds and the bottom bar. Cancelling loading makes two chained model calls. It then
 * either reports the remaining order count to the host StockDeliveryPickOrderActivity or closes
 * the page. The host must be that activity, since it is cast to it. parseArguments must be called
 * before loading so that carRecordId is set.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.util.ErrorMessageUtils;
import com.talritix.library.util.NumberUtils;
import com.talritix.manager.callback.vehicle.TwoArgCallbacks;
import com.talritix.manager.model.callback.ObjectCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMVehicleLoadListItem;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.presenter.vehicle.CarRecordPresenter;
import com.talritix.manager.view.activity.base.BaseSearchRefreshFragment;
import com.talritix.manager.view.widget.elements.WaybillView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VehicleLoadListFragment extends BaseSearchRefreshFragment<MMVehicleLoadListItem> implements TwoArgCallbacks.View {

    protected CheckBox selectAllBox;

    protected TextView sumText;
    protected TextView removeText;

    protected TwoArgCallbacks.Presenter presenter;

    /**
     * Mirrors the checked rows and is rebuilt from scratch by refreshSelection. cancelLoad sends
     * its contents as the list of orders to cancel.
     */
    protected ArrayList<String> selectedOrderIds = new ArrayList<>();

    private CarModelImpl vehicleModel = new CarModelImpl();

    String truckTime = "";
    String carBatch = "";
    String batchCopy = "";
    String batchNumber = "";
    String carRecordId = "";
    String carId = "";
    String driverUserId = "";

    String missedOrderFlag = "";

    /**
     * Set by setMissedMode. While it is true, loaded lists do not update the host's order count.
     */
    private boolean missedOrderOnly = false;


    //   底部栏：全选、合计、取消配载
    private void initBottomBar() {
        // Multi-select is set before any rows are drawn, so getItemView gives every row choose
        // mode 2.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        setSearchShown(true);
        // 底部视图
        LayoutInflater mInflater = LayoutInflater.from(context);
        View bottomView = mInflater.inflate(R.layout.layout_vehicle_load_list_bottom, null);
        // 全选
        selectAllBox = (CheckBox) bottomView.findViewById(R.id.cb_select_all);
        // Unchecking clears the selection only if every row was checked. refreshSelection calls
        // setChecked(false) whenever some rows are unchecked, and that fires this listener too.
        // With 5 rows all checked, the user untaps one row: 4 ≠ 5, so the other 4 stay selected
        // instead of being wiped.
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectAll();
                } else if (adapter.getCount() == listView.getCheckedItemCount() &&
                        adapter.getCount() != 0) {
                    clearSelection();
                }
            }
        });
        // 合计
        sumText = (TextView) bottomView.findViewById(R.id.sum);
        //取消配载
        removeText = (TextView) bottomView.findViewById(R.id.remove);
        removeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelLoad();
            }
        });
        addFooterView(bottomView);
        // The presenter must exist before startRefresh, because loadData and searchData call it.
        presenter = new CarRecordPresenter(getActivity(), this);

        setRefreshing(false);

    }

    private void cancelLoad() {
        // With nothing selected, only a toast is shown and no request is made.
        if (selectedOrderIds.isEmpty()) {
            showToast("请选择要取消的运单!");
            return;
        } else {
//            取消配载
            showProgress(getString(R.string.task_doing));
            // Selected IDs are comma-joined, so ["a","b"] becomes "a,b". The first call ends in
            // one of three ways: onDone continues with no extra argument, onResult passes a joined
            // string list, and onError stops. Both success paths then call loadStatsQuad with "0".
            vehicleModel.loadStatsPairCode(TextUtils.join(",", selectedOrderIds), carRecordId, new ObjectCallback() {
                @Override
                public void onDone() {
                    vehicleModel.loadStatsQuad(TextUtils.join(",", selectedOrderIds), carRecordId, null, "0", new ValueCallback2() {
                        @Override
                        public void onValue(Object obj) {
                            // The response may carry total_order_count, the number of orders still
                            // on the vehicle.
                            showToast(R.string.load_cancel_success, true);
                            dismissProgress();
                            HashMap<String, String> map = (HashMap<String, String>) obj;
                            // If the map is null or lacks the count, the host is only asked to
                            // refresh its stock list.
                            if (map != null && map.containsKey("total_order_count")) {
                                int count = NumberUtils.parseInt(map.get("total_order_count"));
                                //重新刷新数据
                                if (getActivity() == null) {
                                    return;
                                }

                                // When the count is 0, nothing is left on the vehicle, so the
                                // count is updated and the page is left. Otherwise the count is
                                // updated and the stock list is refreshed.
                                if (count == 0) {
                                    ((StockDeliveryPickOrderActivity) getActivity()).updateOrderCount(count);
                                    getActivity().onBackPressed();
                                } else {
                                    ((StockDeliveryPickOrderActivity) getActivity()).updateOrderCount(count);
                                    refreshStockList();
                                }
                            } else {
                                refreshStockList();
                            }

                        }

                        @Override
                        public void onMessage(String message) {
                            dismissProgress();
                            showToast(ErrorMessageUtils.getErrorMessage(message));
                        }
                    });
                }

                @Override
                public void onResult(Object obj) {
                    // In this path the first call returned a list of strings, which is
                    // comma-joined and passed as the third argument.
                    vehicleModel.loadStatsQuad(TextUtils.join(",", selectedOrderIds), carRecordId, TextUtils.join(",", (List<String>) obj), "0", new ValueCallback2() {
                        @Override
                        public void onValue(Object obj) {
                            dismissProgress();
                            showToast(R.string.load_cancel_success, true);
                            HashMap<String, String> map = (HashMap<String, String>) obj;
                            if (map == null || !map.containsKey("total_order_count")) {
                                refreshStockList();
                                return;
                            }
                            int count = NumberUtils.parseInt(map.get("total_order_count"));
                            if (getActivity() == null) {
                                return;
                            }
                            if (count == 0) {
                                ((StockDeliveryPickOrderActivity) getActivity()).updateOrderCount(count);
                                getActivity().onBackPressed();
                            } else {
                                ((StockDeliveryPickOrderActivity) getActivity()).updateOrderCount(count);
                                refreshStockList();
                            }
                        }

                        @Override
                        public void onMessage(String message) {
                            dismissProgress();
                            showToast(ErrorMessageUtils.getErrorMessage(message));
                        }
                    });
                }

                @Override
                public void onError(String message) {
                    dismissProgress();
                    showToast(ErrorMessageUtils.getErrorMessage(message));
                }
            });
        }
    }

    /**
     * Asks the host to redisplay its dispatch result, passing null. It does nothing once the
     * fragment is detached.
     */
    private void refreshStockList() {
        if (getActivity() == null) {
            return;
        }
        ((StockDeliveryPickOrderActivity) getActivity()).dispatchTruckResult(null);
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent, final MMVehicleLoadListItem item, int what) {
        if (convertView == null) {
            // A new WaybillView is created only when no row is being reused. Reused rows are
            // always this type, so the cast below holds.
            convertView = new WaybillView(context, 2);
        }
        WaybillView waybillView = (WaybillView) convertView;
        waybillView.fillAll(item.getOrderNum(), item.getBillingDate(), item.getStart_city(), item.getTo_city(),
                "合计费用：", item.getTotalPrice(), item.getPayment_mode(), item.getConsignorName(), item.getConsigneeName(),
                item.getGoodsName(), item.getNumbers(), "件", item.getWeight(), "", item.getVolume(), "",
                item.getPacketMode());
        // The row's choose mode follows the list's choice mode, which initBottomBar sets to
        // multiple.
        if (listView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
            waybillView.setChooseMode(2);
        } else {
            waybillView.setChooseMode(0);
        }
        waybillView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row view has its own click listener, so the check state is toggled here by
                // hand. refreshSelection then syncs the IDs, the select-all box and the count.
                listView.setItemChecked(position, !listView.isItemChecked(position));
                refreshSelection();
            }
        });
        return convertView;
    }

    /**
     * Missing keys become "" instead of null. The fragment is returned so the call can be chained
     * at construction. batchCopy starts as a copy of carBatch.
     */
    public VehicleLoadListFragment parseArguments(Bundle bundle) {
        carRecordId = bundle.getString("car_record_id", "");
        truckTime = bundle.getString("truckTime", "");
        carBatch = bundle.getString("carBatch", "");
        batchCopy = carBatch;
        carId = bundle.getString("carId", "");
        driverUserId = bundle.getString("dUserId", "");

        missedOrderFlag = bundle.getString("missed_order_flag", "");
        return this;
    }

    /**
     * The selection is cleared first, so IDs of rows that may disappear are not kept across the
     * reload.
     */
    public void reload() {
        clearSelection();
        setRefreshing(false);
    }

    /**
     * Mode 0 limits the view to missed orders and hides search. Mode 1 restores the normal view.
     * Any other value leaves both settings unchanged.
     */
    public void setMissedMode(int mode) {
        if (mode == 0) {
            missedOrderOnly = true;
            setSearchShown(false);
        } else if (mode == 1) {
            missedOrderOnly = false;
            setSearchShown(true);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        List dataList = (List) obj;
        // The host count is only updated when the fragment is attached, the list is non-null and
        // the full list is shown. A null list still goes to showData.
        if (getActivity() != null && dataList != null && !missedOrderOnly) {
            ((StockDeliveryPickOrderActivity) getActivity()).updateOrderCount(dataList.size());
        }
        showData(dataList, false);
    }

    @Override
    public void onFailure(String string) {
        // On failure the list is emptied before the message is shown.
        showData(null, false);
        showToast(string);
    }

    @Override
    public void searchData(String searchtxt, List<MMVehicleLoadListItem> list, int page) {
        // Search and load both query by carRecordId and ignore list and page. showData is always
        // given false for more, so there is a single page.
        presenter.loadRecords(carRecordId, searchtxt);
    }

    @Override
    protected void loadData(List<MMVehicleLoadListItem> list, int page) {
        presenter.loadRecords(carRecordId, "");
    }

    /**
     * Rebuilds IDs from the checked positions. With 3 rows and rows 0 and 2 checked, it holds
     * those two IDs, the select-all box is unchecked and the count reads 2. The box is checked
     * only when every row of a non-empty list is checked.
     */
    protected void refreshSelection() {
        selectedOrderIds.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (listView.isItemChecked(i)) {
                MMVehicleLoadListItem item = (MMVehicleLoadListItem) adapter.getItem(i);
                selectedOrderIds.add(item.getOrder_id());
            }
        }
        //更改全选的状态
        if (listView.getCheckedItemCount() == adapter.getCount() &&
                adapter.getCount() != 0) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }
        sumText.setText(selectedOrderIds.size() + "单");
    }

    /**
     * Every row is checked, then state is synced. notifyDataSetChanged redraws the rows so their
     * check marks show.
     */
    protected void selectAll() {
        for (int i = 0; i < adapter.getCount(); i++) {
            listView.setItemChecked(i, true);
        }
        refreshSelection();
        adapter.notifyDataSetChanged();
    }

    /**
     * After clearChoices, refreshSelection finds no checked rows. It empties the IDs, unchecks the
     * box and sets the count to 0.
     */
    protected void clearSelection() {
        listView.clearChoices();
        selectedOrderIds.clear();
        refreshSelection();
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The bottom bar is built after super.onCreateView, because it relies on listView, context
        // and adapter from the base class.
        initBottomBar();
        return v;
    }
}
