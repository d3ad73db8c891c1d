/*
 * Shows a bill check table for a date range picked in a top date range view. Picking a range
 * stores its two ends, and onRetry asks the account model for data keyed by that range, rebuilds
 * the row list and redraws the table. The items list is shared: onRetry rewrites it and the inner
 * adapter reads it by position. Index 0 holds a header row whenever the result has a list.
 * initView, run from onCreate, must create the model and adapter before onRetry can use them.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.Analytics;
import talritix.manager.R;
import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.bill.MMBillCheck;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.assistant.view.widget.DateRangeView;

import java.util.ArrayList;
import java.util.List;

public class BillCheckActivity extends RefreshActivity {

    @BindView(R.id.list_view)
    AutoHeightListView lvList;

    private OrderListener model;

    private ListAdapter listAdapter;
    /**
     * Both range ends start empty, so a request made before any date change uses the key "_".
     */
    private String startDate = "";
    private String endDate = "";
    private List<BillItem> items = new ArrayList<>();

    private void initView() {
        setupToolbar(getString(R.string.bill_check), true);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_bill_check, null);
        // Fields are bound against the inflated layout rather than the window, so lvList can be
        // used before addView attaches the layout.
        ButterKnife.bind(this, view);
        addView(view);

        listAdapter = new ListAdapter();
        lvList.setDivider(null);
        lvList.setAdapter(listAdapter);

        model = new AccountModelImpl();

        addTopView(new DateRangeView(this, new DateRangeView.OnDateChangedListener() {
            @Override
            public void onDateChanged(int startYear, int startMonth, int startDate, int endYear, int endMonth, int endDate) {
                // Parts are joined without zero padding, so month 3 is stored as "3" rather than
                // "03", and that form goes into the request key.
                BillCheckActivity.this.startDate = startYear + "-" + startMonth + "-" + startDate;
                BillCheckActivity.this.endDate = endYear + "-" + endMonth + "-" + endDate;
                Analytics.trackEvent(BillCheckActivity.this, "finance_cor_m_002");

                BillCheckActivity.this.stopRefresh();
            }
        }));

        Analytics.trackEvent(this, "finance_cor_m_001");
    }

    @Override
    public void onRetry() {
        model.refreshById(startDate + "_" + endDate, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                MMBillCheck check = (MMBillCheck) value;

                // Old rows are cleared even when the new result has no list, which leaves the
                // table empty and without a header.
                items.clear();

                if (check.getList() != null) {
                    // Header row
                    items.add(new BillItem("费用", "未交账", "未发放", "总额"));
                    // Each result item becomes one body row after the header, in the result's
                    // order, so body row n sits at adapter position n.
                    for (int i = 0; i < check.getList().size(); i ++) {
                        MMBillCheck.MMBillCheckItem item = check.getList().get(i);
                        items.add(new BillItem(item.getExpense_text(), item.getAccount_todo(), item.getSettle_todo(), item.getAmount()));
                    }
                }

                showResult(true, true);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onMessage(String message) {
                showToast(message);
                // On failure the current rows stay as they were; the second argument says whether
                // any rows are still held.
                showResult(false, items.size() > 0);
            }
        });

    }

    /**
     * One table row of four display strings; the header row uses this same type, with the column
     * labels as its values.
     */
    class BillItem {
        String title = "";
        String accountTodo = "";
        String settleTodo = "";
        String amount = "";

        BillItem (String title, String accountTodo, String settleTodo, String amount) {
            this.title = title;
            this.accountTodo = accountTodo;
            this.settleTodo = settleTodo;
            this.amount = amount;
        }

    }

    /**
     * Serves items to the list by position and reuses row views through a holder kept in each
     * view's tag.
     */
    protected class ListAdapter extends BaseAdapter {

        class ViewHolder {

            @BindView(R.id.panel)
            LinearLayout llPanel;

            @BindView(R.id.title)
            TextView tvTitle;

            @BindView(R.id.param1)
            TextView tvParam1;

            @BindView(R.id.param2)
            TextView tvParam2;

            @BindView(R.id.param3)
            TextView tvParam3;


            public ViewHolder(View view) {

                ButterKnife.bind(this, view);

            }
        }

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
            // Rows have no stable identity, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BillItem item = items.get(position);
            ViewHolder holder;
            // A new row view is inflated and bound only when the list offers none to recycle;
            // otherwise the holder saved in its tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_bill_check, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Text is reset to black on every call because a recycled view may have drawn the
            // header with white text.
            holder.tvTitle.setTextColor(getResources().getColor(android.R.color.black));
            holder.tvParam1.setTextColor(getResources().getColor(android.R.color.black));
            holder.tvParam2.setTextColor(getResources().getColor(android.R.color.black));
            holder.tvParam3.setTextColor(getResources().getColor(android.R.color.black));

            // First row is the header; the other rows alternate backgrounds
            if (position == 0) {
                holder.llPanel.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
                holder.tvTitle.setTextColor(getResources().getColor(android.R.color.white));
                holder.tvParam1.setTextColor(getResources().getColor(android.R.color.white));
                holder.tvParam2.setTextColor(getResources().getColor(android.R.color.white));
                holder.tvParam3.setTextColor(getResources().getColor(android.R.color.white));

            } else {
                // Body rows alternate by position: position 1 gives (1 + 1) % 2 == 0 and a white
                // panel, and position 2 gives 3 % 2 == 1 and the f4f4f4 color resource. Each
                // branch sets a background, so a recycled view never keeps the header color.
                if ((position + 1) % 2 == 0) {
                    holder.llPanel.setBackgroundColor(getResources().getColor(android.R.color.white));
                } else {
                    holder.llPanel.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
                }
            }

            holder.tvTitle.setText(item.title);
            holder.tvParam1.setText(item.accountTodo);
            holder.tvParam2.setText(item.settleTodo);
            holder.tvParam3.setText(item.amount);

            return convertView;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
