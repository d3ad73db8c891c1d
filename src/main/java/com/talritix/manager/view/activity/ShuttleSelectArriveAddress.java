/*
 * Lets the user pick an arrival station from the list passed to start. Names are shown in the
 * list's own order, so the tapped position indexes the matching StationEntity. That StationEntity
 * is posted on the default EventBus before the screen closes, so subscribers receive the whole
 * entity, not just its name.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import talritix.manager.R;

import com.talritix.manager.model.entity.ShuttleBatchData.StationEntity;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择到达地址：列出班次的网点，点一行把该网点（StationEntity）发到 EventBus 后关闭，
 * ShuttleCreateActivity 收到后填入到达地址。
 */
public class ShuttleSelectArriveAddress extends BaseToolbarActivity {

    public static void start(Context context, ArrayList<StationEntity> stations) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("stations", stations);
        context.startActivity(new Intent(context, ShuttleSelectArriveAddress.class).putExtra(BUNDLE_KEY, bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuttle_select_arrive_address);
        setupToolbar("选择到达地址", true);

        // start must be given a non-null list; a null one makes the loop below throw.
        final ArrayList<StationEntity> stations = getExtras().getParcelableArrayList("stations");
        ArrayList<String> names = new ArrayList<>();
        for (StationEntity station : stations) {
            names.add(station.getShort_name());
        }
        ListView listView = (ListView) findViewById(R.id.lv_station);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Nothing is returned through setResult. The chosen station reaches other screens
                // only through this event.
                EventBus.getDefault().post(stations.get(position));
                finish();
            }
        });
    }
}
