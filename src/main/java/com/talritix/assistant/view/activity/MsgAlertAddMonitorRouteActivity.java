/*
 * Shows a form for choosing a route to monitor and hands the choice back to the calling screen as
 * a result. onCreate binds the views, then setupViews creates the presenter and the hour adapter,
 * then autoRefresh starts a load. onRefresh asks the presenter for data, which comes back through
 * onSuccess or onError. onSuccess fills the start label and the end-city spinner, whose listener
 * keeps the chosen destination in fields. The finish menu item packs those fields and the typed
 * hour value into a TransOverrunEntity and returns it under the "data" extra.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Spinner;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.message.ListPointsApi;
import com.talritix.assistant.model.entity.msg.MsgAddMonitorBean;
import com.talritix.assistant.model.entity.msg.MsgConfigBean;
import com.talritix.assistant.presenter.message.MonitorAddPresenter;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.refresh.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class MsgAlertAddMonitorRouteActivity extends BaseRefreshActivity implements ListPointsApi.DataListener {

    @BindView(R2.id.tv_start_city)
    TextView tvStartCity;
    @BindView(R2.id.sp_end_city)
    Spinner spEndCity;
    @BindView(R2.id.iac_hour)
    InstantAutoComplete iacHour;
    private HourAdapter hourAdapter;
    /**
     * Built in setupViews, so it must exist before onRefresh runs; onCreate keeps that order by
     * calling setupViews before autoRefresh.
     */
    private ListPointsApi.CompleteCallback routePresenter;

    /**
     * Start and destination values default to empty strings, so a result built before any
     * successful load or selection carries empty ids and names rather than null.
     */
    private String startCompanyId = "", startCompanyName = "";
    private String overrunHours = "";
    private String toCompanyId= "", toCompanyName = "";

    /**
     * The caller gets RESULT_OK and the route under the "data" extra in onActivityResult for this
     * requestCode.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent it = new Intent();
        it.setClass(activity, MsgAlertAddMonitorRouteActivity.class);
        activity.startActivityForResult(it, requestCode);
    }


    private void setupViews() {
        initAppBar("添加监控路线", true);
        routePresenter = new MonitorAddPresenter(this, this);
        hourAdapter = new HourAdapter(this);
        // With a threshold of 1, suggestions appear once a single character has been typed.
        iacHour.setThreshold(1);
        iacHour.setAdapter(hourAdapter);
    }

    /**
     * The listener captures monitor, so each position the spinner reports indexes into monitor.to,
     * the same list the ArrayAdapter shows.
     */
    private void showRoute(final MsgAddMonitorBean monitor) {
        tvStartCity.setText(monitor.start.company_name);
        startCompanyId = monitor.start.company_id;
        startCompanyName = monitor.start.company_name;
        spEndCity.setAdapter(new ArrayAdapter<>(this, R.layout.ass_list_item_sp_view, monitor.to));
        spEndCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                toCompanyId = monitor.to.get(position).company_id;
                toCompanyName = monitor.to.get(position).company_name;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection the destination falls back to empty strings, and the result
                // then carries those.
                toCompanyId = "";
                toCompanyName = "";
            }
        });
    }

    @Override
    public void onError(MMResponse mmResponse) {
        // A failed load only ends the refresh indicator, and earlier route data and selections
        // stay as they were.
        finishRefresh(false);
    }

    @Override
    public void onSuccess(MsgAddMonitorBean msgAddMonitorBean) {
        showRoute(msgAddMonitorBean);
        finishRefresh(true);
    }

    @Override
    public void onRefresh() {
        routePresenter.onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_msg_alert_add_monitor_route);
        ButterKnife.bind(this);
        setupViews();
        autoRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ass_menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_finish) {
            // Any trimmed text is accepted, not only the six listed hours, because the value is
            // read straight from the input field.
            overrunHours = iacHour.getText().toString().trim();
            // Only an empty hour value blocks the result; empty start or destination values are
            // passed on as they are.
            if (TextUtils.isEmpty(overrunHours)) {
                showTips("请选择预警值");
            } else {
                MsgConfigBean.WarnSettingsEntity.TransOverrunEntity data = new
                        MsgConfigBean.WarnSettingsEntity.TransOverrunEntity();
                data.startCompanyName = startCompanyName;
                data.startCompanyId = startCompanyId;
                data.toCompanyName = toCompanyName;
                data.toCompanyId = toCompanyId;
                data.overrunHours = overrunHours;

                Intent it = new Intent();
                // The entity must be Serializable or Parcelable for putExtra to take it, and the
                // caller reads it back under the key "data".
                it.putExtra("data", data);
                setResult(RESULT_OK, it);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Supplies the fixed hour choices to the auto-complete field; its filter never narrows them,
     * so every suggestion list shows all six values.
     */
    public class HourAdapter extends BaseAdapter implements Filterable {
        private Context context;
        private List<String> hours = new ArrayList<>();
        private HourFilter filter;
        private int selectedIndex = -1;

        public HourAdapter(Context context) {
            this.context = context;

            hours.add("12");
            hours.add("24");
            hours.add("36");
            hours.add("48");
            hours.add("60");
            hours.add("72");
        }

        @Override
        public int getCount() {
            return hours == null ? 0 : hours.size();
        }

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new HourFilter();
            }
            return filter;
        }

        @Override
        public Object getItem(int position) {
            return hours == null ? null : hours.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused; the row shows the
            // hour string at position.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ass_list_item_netpoint, null);
            TextView tvName = (TextView) convertView.findViewById(R.id.name);
            tvName.setText(hours.get(position));

            return convertView;
        }

        // Always offers the full list of hours, whatever has been typed
        class HourFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this method off the main thread. It returns the adapter's own list
                // object, so results.count is that list's size, which is six after construction.
                FilterResults results = new FilterResults();

                if (hours == null) {
                    hours = new ArrayList<>();
                }
                List<String> filteredList = hours;

                results.values = filteredList;
                results.count = filteredList.size();

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // A positive count refreshes the dropdown, and an empty result tells the view that
                // its data is no longer valid.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }

}
