/*
 * Lists the orders of one shuttle batch as plain text rows. The "type", "status" and
 * "car_record_id" extras come from start. The status picks which ShuttleModelImpl call loads the
 * data. Both calls share one callback, which casts its value to ShuttleOrderListData and shows it,
 * or toasts a message.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import talritix.manager.R;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.ShuttleOrderListData;
import com.talritix.manager.model.impl.ShuttleModelImpl;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;

/**
 * 短驳运单列表：一个短驳批次（car_record_id）的运单。type 为 "taking"（收货）或 "unload"（落货），
 * status 为 "loading" 时读装车运单（shuttleOrderList），为 "unloading" 时读卸车运单（shuttleUnloadOrderList）。
 */
public class ShuttleOrderListActivity extends BaseToolbarActivity {

    private ListView mLvOrderList;

    /**
     * Any of the three values may be null; onCreate passes them on without checks.
     */
    public static void start(Context context, String type, String status, String carRecordId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status", status);
        bundle.putString("car_record_id", carRecordId);
        context.startActivity(new Intent(context, ShuttleOrderListActivity.class).putExtra(BUNDLE_KEY, bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuttle_order_list);
        setupToolbar("短驳运单", true);
        mLvOrderList = (ListView) findViewById(R.id.lv_order_list);

        String type = getExtras().getString("type");
        String status = getExtras().getString("status");
        String carRecordId = getExtras().getString("car_record_id");
        ValueCallback2 callback = new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                showOrders((ShuttleOrderListData) value);
            }

            @Override
            public void onMessage(String message) {
                showToast(message);
            }
        };
        // Only status "unloading" calls cancelTrackPair; every other status, null included, calls
        // updateTrack. Both calls get type and carRecordId.
        if ("unloading".equals(status)) {
            new ShuttleModelImpl().cancelTrackPair(type, carRecordId, callback);
        } else {
            new ShuttleModelImpl().updateTrack(type, carRecordId, callback);
        }
    }

    /**
     * A null result or a null order list yields an empty adapter, which clears the list instead of
     * keeping old rows. Each row reads: order number, two spaces, start city → destination city,
     * two spaces, then the count followed by 件.
     */
    private void showOrders(ShuttleOrderListData data) {
        ArrayList<String> rows = new ArrayList<>();
        if (data != null && data.getOrder_list() != null) {
            for (ShuttleOrderListData.OrderListEntity order : data.getOrder_list()) {
                rows.add(order.getOrder_num() + "  " + order.getStart_city() + " → " + order.getTo_city() + "  " + order.getNumbers() + "件");
            }
        }
        // Each result replaces the adapter with a new one.
        mLvOrderList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
