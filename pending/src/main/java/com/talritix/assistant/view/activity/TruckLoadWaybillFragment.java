/*
 * Shows a fixed set of waybills either as a list or as a check-box table, and lets the user select
 * rows and remove them. A caller fills it with showWaybills, reads the choice with
 * getSelectedWaybills or takes it out with removeSelectedWaybills; loadData only shows
 * loadedWaybills again. Each row's isSelected flag holds the selection. In mode 2,
 * updateCheckBoxes and toggleShowMode copy that flag to and from the table's checked positions.
 * Selection changes from either view reach the listener through onSelectionChanged, which reports
 * the selected count and whether every row is selected.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.view.adapter.TruckLoadViewHolder;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.app.refresh.TableRefreshFragment;
import com.talritix.library.widget.MTable;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the waybills already chosen for loading. The list is set only through showWaybills, and
 * load more and pull to refresh are turned off.
 */
public class TruckLoadWaybillFragment extends TableRefreshFragment {

    ArrayList<WaybillInfo> loadedWaybills = new ArrayList<>();
    private RefreshAdapter adapter;
    private TruckLoadSelectOrderNewActivity.SelectionListener listener;

    /**
     * Copies each row's isSelected flag into the table's checked state by position, so row i of
     * the items must be row i of the table. A null item list hides the table instead.
     */
    private void updateCheckBoxes() {
        ArrayList<Object> items = getItems();
        if (items == null) {
            getTable().setVisibility(View.GONE);
        } else {
            getTable().setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                WaybillInfo waybillInfo = (WaybillInfo) items.get(i);
                getTable().setItemChecked(i, waybillInfo.isSelected);
            }
        }
    }

    /**
     * Reports the count only when a listener is set. The second argument is true when every shown
     * row is selected.
     */
    private void onSelectionChanged() {
        if (listener != null) {
            ArrayList<WaybillInfo> waybillInfos = getSelectedWaybills();
            listener.onCountChanged(waybillInfos.size(), waybillInfos.size() == adapter.getDataCount());
            // A change made from a row view holder only sets isSelected, so in mode 2 the check
            // boxes are redrawn to match. This happens only while a listener is set.
            int tableMode = getTableMode();
            if (tableMode == 2) {
                updateCheckBoxes();
            }
        }
    }

    @Override
    protected MTable.TableBuilder createTableAdapter(MTable table) {
        // The thirteen headers must stay in the same order as the thirteen values built in
        // getRowStrings, or columns show the wrong data.
        return table.builder.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE).setUncheckedIcon(R.drawable.lib_check_box_normal).setCheckedIcon(R.drawable.lib_check_box_selected).setChoiceListener(new MTable.ChoiceListener() {
            @Override
            public void onChoiceChanged(int position, boolean selected) {
                ArrayList<Object> items = getItems();
                // The position is checked against the items because the table can report a choice
                // for a row that is no longer in the list.
                if (items != null && position >= 0 && position < items.size()) {
                    WaybillInfo info = (WaybillInfo) items.get(position);
                    info.isSelected = selected;
                    // The list view reads isSelected, so it is refreshed here to match the table's
                    // choice before the count is reported.
                    adapter.notifyDataSetChanged();
                    onSelectionChanged();
                }
            }
        }).setHeaderArray(new String[]{"运单号", "发站", "到站", "目的网点", "合计运费", "入库时间", "发货人", "收货人", "货物名称", "件数", "重量", "体积", "包装"}).setFixedColumns(1);
    }

    /**
     * Empty text fields are shown as "-" and empty numeric fields as "0". For example, an empty gN
     * gives "0" in the count column, while an empty arr gives "-" in the arrival column. orderNum
     * is passed as it is.
     */
    @Override
    protected ArrayList<String> getRowStrings(Object data) {
        ArrayList<String> rows = new ArrayList<>();
        WaybillInfo waybillInfo = (WaybillInfo) data;
        String gName = waybillInfo.listToString(waybillInfo.gName);
        String gN = waybillInfo.listToString(waybillInfo.gN);
        String gWeight = waybillInfo.listToString(waybillInfo.gWeight);
        String volume = waybillInfo.volume;
        String gPkg = waybillInfo.listToString(waybillInfo.gPkg);
        Collections.addAll(
                rows,
                waybillInfo.orderNum,
                TextUtils.isEmpty(waybillInfo.start) ? "-" : waybillInfo.start,
                TextUtils.isEmpty(waybillInfo.arr) ? "-" : waybillInfo.arr,
                TextUtils.isEmpty(waybillInfo.arrPointName) ? "-" : waybillInfo.arrPointName,
                TextUtils.isEmpty(waybillInfo.totalPrice) ? "-" : waybillInfo.totalPrice,
                TextUtils.isEmpty(waybillInfo.inWhTime) ? "-" : waybillInfo.inWhTime,
                TextUtils.isEmpty(waybillInfo.corName) ? "-" : waybillInfo.corName,
                TextUtils.isEmpty(waybillInfo.ceeName) ? "-" : waybillInfo.ceeName,
                TextUtils.isEmpty(gName) ? "-" : gName,
                TextUtils.isEmpty(gN) ? "0" : gN,
                TextUtils.isEmpty(gWeight) ? "0" : gWeight,
                TextUtils.isEmpty(volume) ? "0" : volume,
                TextUtils.isEmpty(gPkg) ? "-" : gPkg
        );
        return rows;
    }

    public void setListener(TruckLoadSelectOrderNewActivity.SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list and clears every row's selection, so selection never carries over
     * from the list passed in.
     */
    public void showWaybills(ArrayList<WaybillInfo> list) {
        setLoading(true);
        // The list is cleared and refilled rather than replaced, so the fragment keeps its own
        // list while holding the caller's WaybillInfo objects.
        loadedWaybills.clear();
        for (WaybillInfo info : list) {
            // This changes the caller's objects themselves, so their flags are false after this
            // call too.
            info.isSelected = false;
        }
        loadedWaybills.addAll(list);
        Log.i("TAG", "loadedWaybill.size() = " + loadedWaybills.size());
        // hasMore is false because every row is already in the local list.
        setData(loadedWaybills, false);
        int showMode = getTableMode();
        if (showMode == 2) {
            updateCheckBoxes();
        }
    }

    /**
     * Refreshing only shows the local list again; no request is made.
     */
    @Override
    public void loadData(ArrayList<?> items, int page) {
        setData(loadedWaybills, false);
        setRefreshEnable(false);
    }

    /**
     * Only the flags are set, and the check boxes are redrawn in mode 2. No count is reported to
     * the listener here.
     */
    public void setAllSelected(boolean allSelected) {
        for (Object obj : adapter.getItems()) {
            WaybillInfo bean = (WaybillInfo) obj;
            bean.isSelected = allSelected;
        }
        adapter.notifyDataSetChanged();
        int showMode = getTableMode();
        if (showMode == 2) {
            updateCheckBoxes();
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        adapter = new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                final View itemView = LayoutInflater.from(TruckLoadWaybillFragment.this.getActivity())
                        .inflate(R.layout.ass_list_item_waybill, null);
                TruckLoadViewHolder holder = new TruckLoadViewHolder(itemView, TruckLoadWaybillFragment.this.getActivity(), 0);
                holder.setListener(new TruckLoadViewHolder.SelectionListener() {
                    @Override
                    public void onSelectionChanged() {
                        TruckLoadWaybillFragment.this.onSelectionChanged();
                    }
                });
                return holder;
            }
        };
        return adapter;
    }

    /**
     * Mode 2 shows check boxes; going back to mode 1 copies the check boxes' state into
     * isSelected. The showMode argument is only logged.
     */
    public void toggleShowMode(int showMode) {
        Log.i("TAG", "showMode1 = " + showMode);
        int currMode = getTableMode();
        if (currMode == 1) {//普通模式切换到有checkbox模式
            setTableMode(2);
            updateCheckBoxes();
        } else {
            setTableMode(1);
            // The table's checked positions are read after leaving mode 2 and become the new
            // flags.
            SparseBooleanArray booleanArray = getTable().getCheckedItemPositions();
            ArrayList<Object> items = getItems();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    WaybillInfo info = (WaybillInfo) items.get(i);
                    // SparseBooleanArray.get returns false for a position it does not hold, so
                    // rows never checked end up unselected.
                    info.isSelected = booleanArray.get(i);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a new list in display order from the isSelected flags. It is empty when the adapter
     * has no items.
     */
    public ArrayList<WaybillInfo> getSelectedWaybills() {
        ArrayList<WaybillInfo> waybillInfos = new ArrayList<>();
        if (adapter.getItems() != null) {
            for (Object obj : adapter.getItems()) {
                WaybillInfo info = (WaybillInfo) obj;
                if (info.isSelected) {
                    waybillInfos.add(info);
                }
            }
        }
        return waybillInfos;
    }

    /**
     * Removes the selected rows from the adapter, clears their flags and returns them in list
     * order.
     */
    public ArrayList<WaybillInfo> removeSelectedWaybills() {
        // Both lists hold the same objects. selected is typed as Object so that it can be passed
        // to removeAll on the adapter's item list.
        ArrayList<Object> selected = new ArrayList<>();
        ArrayList<WaybillInfo> removedWaybills = new ArrayList<>();
        if (adapter.getItems() != null) {
            for (Object obj : adapter.getItems()) {
                WaybillInfo info = (WaybillInfo) obj;
                if (info.isSelected) {
                    // The flag is cleared before the row is returned, so removed waybills arrive
                    // unselected.
                    info.isSelected = false;
                    removedWaybills.add(info);
                    selected.add(obj);
                }
            }
        }
        // The rows are removed only after the loop, because removing them while iterating would
        // break the for-each.
        adapter.getItems().removeAll(selected);
        adapter.notifyDataSetChanged();
        int tableMode = getTableMode();
        if (tableMode == 2) {
            updateCheckBoxes();
        }
        return removedWaybills;
    }

    public int getShowMode() {
        int currentMode = getTableMode();
        return currentMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Load more is switched off before the table is set up, since this list never pages.
        setLoadMoreEnabled(false);
        initTable();
        if (getRecyclerView() != null) {
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The listener is read when each scroll event arrives, so setListener may be
                    // called after the view is created.
                    if (listener != null) {
                        listener.onScrollStateChanged(newState);
                    }
                }
            });
        }
        return view;
    }
}
