/*
 * Shows the network points passed in by the caller as a three-column grid and returns the one the
 * user taps. onCreate binds the views, reads the list from the extra bundle and hands it to
 * GridAdapter. GridAdapter picks a pad or phone cell layout and labels each cell. Tapping a cell
 * puts that point in the result intent, sets the result and finishes. Any toolbar menu item
 * finishes without setting a result here.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.util.DisplayUtil;
import com.talritix.manager.model.entity.MMCoPointInfo;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;

/**
 * 网点选择
 */

public class NetPointSelectForPadActivity extends BaseToolbarActivity {

    /**
     * Replaced in onCreate by the list from the extras; the empty list only holds until then.
     */
    private ArrayList<MMCoPointInfo> pointList = new ArrayList<>();
    private GridAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(2131493797)
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netpoint_select_for_pad);
        // Binding must follow setContentView so the toolbar and grid ids exist in the inflated
        // layout.
        ButterKnife.bind(this);

        setupToolbar("选择途径",true);
        setMenuResId(R.menu.stock_delivery_pick_order_cancel);

        // The caller must put a serializable ArrayList of MMCoPointInfo under "pointList" in the
        // extra bundle.
        pointList = (ArrayList<MMCoPointInfo>) getExtras().getSerializable("pointList");

        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(1);

        adapter = new GridAdapter(pointList);
        gridView.setAdapter(adapter);
    }

    /**
     * Every menu item, the cancel menu included, finishes the activity. No result is set here, so
     * the caller receives RESULT_CANCELED.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter over the list it is given, using each position as the item id.
     */
    class GridAdapter extends BaseAdapter {
        ArrayList<MMCoPointInfo> points = new ArrayList<>();

        public GridAdapter(ArrayList<MMCoPointInfo> points) {
            this.points = points;
        }

        @Override
        public int getCount() {
            return points.size();
        }

        @Override
        public Object getItem(int position) {
            return points.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Label rule: the point code when both name and city are non-empty, the name alone
            // when only the city is empty, and the choose-node text otherwise. For example, name
            // "A" with city "" shows "A". Both getters must return non-null strings, since equals
            // is called on them.
            MMCoPointInfo point = points.get(position);
            String name = "";
            ViewHolder holder = null;
            // The layout is chosen only when a new cell is inflated; a recycled cell keeps the
            // layout it was first created with.
            if (convertView == null) {
                // pick the pad or phone cell layout by the configured device type
                if (DisplayUtil.isPadDevice(SettingsStore.getInt("settings", "co_setting_device_type", 0), AppConfig.getDeviceType())) {
                    convertView = LayoutInflater.from(NetPointSelectForPadActivity.this).inflate(R.layout.grid_netpoint_select_menu, null);
                } else {
                    convertView = LayoutInflater.from(NetPointSelectForPadActivity.this).inflate(R.layout.grid_netpoint_select_menu_for_phone, null);
                }
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (!point.getsCname().equals("") && !point.getsCity().equals("")) {
                name = point.getPointCode();
            } else if (!point.getsCname().equals("") && point.getsCity().equals("")) {
                name = point.getsCname();
            } else {
                name = getString(R.string.choose_node);
            }

            holder.description.setText(name);
            // The listener is set on every bind and captures this position, so a tapped recycled
            // cell returns its current point.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("mmCoPointInfo", points.get(position));
                    // The caller must match result code 666 to read the chosen point under
                    // "mmCoPointInfo".
                    setResult(666, intent);
                    finish();
                }
            });

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.description)
            TextView description;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
