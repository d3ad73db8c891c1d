/*
 * Shows the operation log of the order held by the hosting WaybillDetailActivity as a list. When
 * the tab becomes visible, load reads that order and the stored user id and asks the presenter for
 * the log. onLog replaces the shared items list and refreshes the adapter, which reads that same
 * list. onError puts the message into the empty view and a toast. Loading needs onCreateView to
 * have run first, since that is where the presenter is created.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import assistant.common.storage.SettingsStore;
import talritix.app.R;

import com.talritix.manager.model.entity.MMOrder;
import com.talritix.manager.model.entity.order.LogInfo;
import com.talritix.manager.order.callback.LogCallbacks;
import com.talritix.manager.presenter3.LogInfoPresenter;
import com.talritix.manager.view.activity.base.BaseFragment;

/**
 * Log tab of the waybill detail: the operation log of the order the host screen has loaded, sorted
 * by LogInfo. It loads each time the tab is shown, because the order arrives after the tabs are made.
 */
public class WaybillLogFragment extends BaseFragment implements LogCallbacks.Listener {

    private LogCallbacks.Loader presenter;
    /**
     * Single backing list for LogAdapter; onLog rewrites it in place, so the adapter never needs
     * replacing.
     */
    private final ArrayList<LogInfo.LogInfoItem> items = new ArrayList<>();
    private LogAdapter adapter;
    private TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_waybill_log, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.list_view);
        // Doubles as the list's empty view, so an error text set in onError shows whenever no rows
        // are present.
        tvEmpty = (TextView) rootView.findViewById(R.id.empty);
        adapter = new LogAdapter();
        listView.setAdapter(adapter);
        listView.setEmptyView(tvEmpty);
        presenter = new LogInfoPresenter(getActivity(), this);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has built the presenter; those calls are
        // skipped.
        if (isVisibleToUser && presenter != null) {
            load();
        }
    }

    private void load() {
        // The host must be a WaybillDetailActivity or this cast throws; a null order means it has
        // not loaded yet, and nothing is requested.
        MMOrder order = ((WaybillDetailActivity) getActivity()).getOrder();
        if (order == null) {
            return;
        }
        presenter.onLoad(order.getOrderId(), SettingsStore.get("settings", "uid", ""));
    }

    @Override
    public void onLog(LogInfo info) {
        // A null log still clears the old rows, so the list ends up empty rather than stale.
        items.clear();
        if (info != null) {
            items.addAll(info.getSortData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorInfo) {
        tvEmpty.setText(errorInfo);
        showToast(errorInfo);
    }

    class LogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are reused through convertView; every field is set below so a recycled row
                // shows no leftovers.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_waybill_log, parent, false);
            }
            // The operator column joins company name and user name with one space, e.g. "North
            // Depot" and "admin" give "North Depot admin".
            LogInfo.LogInfoItem item = items.get(position);
            ((TextView) convertView.findViewById(R.id.tv_type)).setText(item.type);
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.createTime);
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.thing);
            ((TextView) convertView.findViewById(R.id.tv_operator)).setText(item.companyName + " " + item.userName);
            return convertView;
        }
    }
}
