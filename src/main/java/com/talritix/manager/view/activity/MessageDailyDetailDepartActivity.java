/*
 * Shows departure details for one daily report date, taken from the "time" extra. The date goes to
 * DepartDetailPresenter, which answers through onDepartDetailLoaded or onError. A loaded result
 * fills a summary text from the base block and replaces the adapter's list of departure entries.
 * DepartAdapter then draws one row per entry.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.entity.MMDepartDetail;
import com.talritix.manager.presenter.DepartDetailPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.DepartDetailCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 日报的发车明细：按日报日期（extra "time"）读发车汇总和每辆车的发车情况。
 */
public class MessageDailyDetailDepartActivity extends BaseToolbarActivity implements DepartDetailCallback {

    private TextView tvSummary;
    private final List<MMDepartDetail.CarStartInfoEntity> items = new ArrayList<>();
    private DepartAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_detail_list);
        setupToolbar("发车明细", true);

        tvSummary = (TextView) findViewById(R.id.tv_summary);
        ListView lvList = (ListView) findViewById(R.id.lv_list);
        adapter = new DepartAdapter();
        lvList.setAdapter(adapter);

        // The date string is passed on as is, and may be null if the extra is missing.
        new DepartDetailPresenter(this).loadDetail(getIntent().getStringExtra("time"));
    }

    @Override
    public void onDepartDetailLoaded(MMDepartDetail departDetail) {
        // A null result is ignored, so whatever was shown before stays on screen.
        if (departDetail == null) {
            return;
        }
        MMDepartDetail.BaseEntity base = departDetail.getBase();
        if (base != null) {
            // The summary changes only when the base block exists. A "%" is added after each rate,
            // so a value of 12.5 shows as "12.5%".
            tvSummary.setText("发车数：" + base.getCar_start_count()
                    + "\n平均利润率：" + base.getAverage_car_profit_rate() + "%"
                    + "\n最高利润率：" + base.getMax_car_profit_rate() + "%"
                    + "\n最低利润率：" + base.getMin_car_profit_rate() + "%");
        }
        // Clearing first means each result replaces the list instead of adding to it. A null
        // departure list leaves the list empty.
        items.clear();
        if (departDetail.getCar_start_info() != null) {
            items.addAll(departDetail.getCar_start_info());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    class DepartAdapter extends BaseAdapter {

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
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_daily_detail, parent, false);
            }
            // The title joins the plate number and the start and destination cities, for example
            // "A123  Xi'an—Chengdu". The body puts departure time, orders, freight, profit and
            // profit rate on three lines.
            MMDepartDetail.CarStartInfoEntity item = items.get(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(
                    item.getCar_number() + "  " + item.getStart_city() + "—" + item.getTo_city());
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(
                    "发车时间：" + item.getTruck_time() + "\n运单数：" + item.getOrder_count()
                    + "  运费：" + item.getFreight_price()
                    + "\n利润：" + item.getCar_profit() + "  利润率：" + item.getCar_profit_rate());
            return convertView;
        }
    }
}
