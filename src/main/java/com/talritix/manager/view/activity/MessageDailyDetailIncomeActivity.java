/*
 * Shows one daily report's income breakdown. onCreate hands the report date from the "time" extra
 * to IncomeDetailPresenter, which answers through the IncomeDetailCallback methods here.
 * onIncomeDetailLoaded writes the totals into the summary text, refills items (the list
 * IncomeAdapter reads) and tells the adapter to redraw. onError only shows a toast.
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

import com.talritix.manager.model.entity.MMIncomeDetail;
import com.talritix.manager.presenter.IncomeDetailPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.IncomeDetailCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 日报的收入明细：按日报日期（extra "time"）读收入汇总和各项收入。
 */
public class MessageDailyDetailIncomeActivity extends BaseToolbarActivity implements IncomeDetailCallback {

    private TextView tvSummary;
    /**
     * Backing list for IncomeAdapter, refilled in place on each successful load.
     */
    private final List<MMIncomeDetail.ListEntity> items = new ArrayList<>();
    private IncomeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_detail_list);
        setupToolbar("收入明细", true);

        tvSummary = (TextView) findViewById(R.id.tv_summary);
        ListView lvList = (ListView) findViewById(R.id.lv_list);
        adapter = new IncomeAdapter();
        lvList.setAdapter(adapter);

        // The adapter is attached before loading starts, so a reply can refresh it. A missing
        // extra passes null as the date.
        new IncomeDetailPresenter(this).load(getIntent().getStringExtra("time"));
    }

    @Override
    public void onIncomeDetailLoaded(MMIncomeDetail incomeDetail) {
        // A null result leaves the screen as it was, keeping any earlier summary and rows.
        if (incomeDetail == null) {
            return;
        }
        MMIncomeDetail.BaseEntity base = incomeDetail.getBase();
        // Without a base block the summary keeps its old text, while the rows below are still
        // replaced.
        if (base != null) {
            tvSummary.setText("开单数：" + base.getOrder_count()
                    + "\n收入：" + base.getIncome_price()
                    + "\n实收：" + base.getActual_price()
                    + "\n回款：" + base.getBack_price()
                    + "\n代收货款：" + base.getCo_delivery());
        }
        items.clear();
        // A null list leaves the rows empty after the clear above.
        if (incomeDetail.getList() != null) {
            items.addAll(incomeDetail.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    class IncomeAdapter extends BaseAdapter {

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
            // Each row shows one income item's title with its total, received and outstanding
            // amounts.
            MMIncomeDetail.ListEntity item = items.get(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(
                    "合计：" + item.getTotal() + "  已收：" + item.getDone() + "  未收：" + item.getTodo());
            return convertView;
        }
    }
}
