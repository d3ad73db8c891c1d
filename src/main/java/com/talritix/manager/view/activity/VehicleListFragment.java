/*
 * Shows the vehicle list as a fragment with a back button, a search entry and a ListView that is
 * backed by VehicleAdapter. Every onResume posts MSG_REFRESH to the handler, and the handler then
 * calls loadVehicles. loadVehicles asks the model for the list and refreshVehicles replaces the
 * shared vehicle list in place. After that the adapter is notified. The same handler and model
 * instances are also passed to the adapter.
 */
package com.talritix.manager.view.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.widget.MessageToast;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.print2.ErrorMessages;
import com.talritix.manager.view.adapter.VehicleAdapter;

import java.util.ArrayList;
import java.util.List;

public class VehicleListFragment extends Fragment {
    /**
     * MSG TYPE CODE
     */

    public static final int MSG_REFRESH = 0;

    protected View rootView;

    /**
     * Holds the list and the adapter built over it. refreshVehicles mutates this same list object
     * and then notifies the adapter.
     */
    protected VehicleListData adapterData = new VehicleListData();

    protected StatsApi vehicleModel;

    protected View emptyPageView;

    protected View emptyView;

    protected ListView listView;

    private String vehicleTag = "Vehicle";

    /**
     * The handler runs on the looper of the thread that creates the fragment. Refreshes are
     * therefore processed there, after the posting method has returned.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    // 拉取车辆列表
                    loadVehicles();
                    break;
                default:
                    break;
            }
        }
    };

    /************
     * 内部类
     ************ */

    protected class VehicleListData {

        protected VehicleAdapter adapter;

        List<MMVehicle> vehicles = new ArrayList<>();

        public VehicleListData() {}
    }

    /************
     * 重载函数
     ************ */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView must be inflated before initViews, because every view lookup in initViews goes
        // through it.
        rootView = inflater.inflate(R.layout.vehicle_fragment, container, false);
        // This view is inflated without a parent and is attached beside the list in initViews. It is
        // only used as the list's empty view.
        emptyPageView = inflater.inflate(R.layout.empty_page_layout, container, false);

        initViews();
        return rootView;
    }

    // 如果是新建或者是中途回来，都发送 MSG_REFRESH 拉取数据
    @Override
    public void onResume() {
        super.onResume();
        // Both first creation and coming back to this screen trigger a reload through the handler
        // rather than a direct call.
        handler.sendEmptyMessage(MSG_REFRESH);
    }

    /************
     * 成员函数
     ************ */

    protected void initViews() {
        // The model is created here. initViews (run from onCreateView) must therefore come before
        // any loadVehicles, which the onResume ordering guarantees.
        vehicleModel = new CarModelImpl();

        emptyView = rootView.findViewById(R.id.empty);
        ((TextView) rootView.findViewById(R.id.go_back_text)).setText(getString(R.string.go_back));
        ((TextView) rootView.findViewById(R.id.action_bar_title)).setText("车辆");

        // 退出
        rootView.findViewById(R.id.action_bar_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // 搜索
        rootView.findViewById(R.id.vehicle_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(rootView.getContext(), VehicleListSelectActivity.class);
                startActivity(intent);
            }
        });

        // 车辆ListView
        listView = (ListView)rootView.findViewById(R.id.pull_to_refresh);
        ((ViewGroup) listView.getParent()).addView(emptyPageView);
        listView.setEmptyView(emptyPageView);

        // 车辆适配器
        adapterData.adapter = new VehicleAdapter(rootView.getContext(), handler, adapterData.vehicles, vehicleModel);
        listView.setAdapter(adapterData.adapter);
    }

    /**
     * The toast is created with 0 as its third argument. The caller chooses the type; loadVehicles
     * uses 1 for errors.
     */
    protected void showToast(String message, int type) {
        MessageToast.create(rootView.getContext(), message, 0, type).show();
    }

    // 刷新车辆列表
    protected void refreshVehicles(List<MMVehicle> list) {
        // The list is cleared and then refilled in a synchronized block on the fragment. The shown
        // list always equals the latest response, and an empty response empties the screen.
        synchronized (this) {
            adapterData.vehicles.clear();
            for (MMVehicle vehicle : list) {
                adapterData.vehicles.add(vehicle);
            }
            adapterData.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载车辆信息
     */
    protected void loadVehicles() {
        // onItems ignores isMore, so only the first result set is ever shown. Error messages are
        // mapped through ErrorMessages before they are displayed.
        vehicleModel.loadStatsList(new ListFlagCallback() {

            @Override
            public void onMessage(String message) {
                showToast(ErrorMessages.getErrorMessage(message), 1);
            }

            @Override
            public void onItems(ArrayList items, boolean isMore) {
                refreshVehicles(items);
            }
        });

    }
}
