/*
 * Shows summary totals and a list of sent red packets, all held in one MMRedPacketsMonitor that
 * RedPacketMonitorPresenter fills through the MonitorView callbacks. onCreate inflates the layout
 * into the RefreshActivity container and binds the views. onEmpty then sets up the toolbar,
 * adapter and presenter. showMonitor swaps in the new data and redraws, while showError shows a
 * toast. Both report their outcome through showResult. onRetry calls the presenter's onSuccess.
 * Tapping a row opens RedPacketsDetailActivity with that packet's id.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.Analytics;
import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.manager.redpackets.RedPacketsMonitorContract;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsMonitor;
import com.talritix.manager.presenter.redpackets.RedPacketMonitorPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.AutoHeightListView;

public class RedPacketsMonitorActivity extends RefreshActivity implements RedPacketsMonitorContract.MonitorView {
    /**
     * Rows are read from data.getRedPacketList() on every call, so once bindData replaces data,
     * the next redraw uses the new list.
     */
    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.getRedPacketList().size();
        }

        @Override
        public Object getItem(int i) {
            return data.getRedPacketList().get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, final ViewGroup viewGroup) {
            final MMRedPacketsMonitor.RedPacketsInfo info = (MMRedPacketsMonitor.RedPacketsInfo) getItem(i);
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_red_packets_monitor, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tvType.setText(info.name);
            holder.tvDate.setText(info.createTime);
            holder.tvFreight.setText(info.moneyDiscount);
            // The status line is the label followed by obtained over total. For example,
            // amountObtained 3 and amount 10 end in "3/10".
            holder.tvStatus.setText("已领取" + info.amountObtained + "/" + info.amount);
            // Two rows show the pattern: row 0 has split0 and split1, and row 1 has only split2.
            // split1 is hidden only on the last row.
            holder.vSplit0.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            holder.vSplit1.setVisibility(i == getCount() - 1 ? View.GONE : View.VISIBLE);
            holder.vSplit2.setVisibility(i == getCount() - 1 ? View.VISIBLE : View.GONE);
            // Setting the listener on every bind keeps the captured info tied to the packet this
            // recycled row now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Analytics.trackEvent(RedPacketsMonitorActivity.this, "redp_m_011");

                    Intent intent = new Intent(RedPacketsMonitorActivity.this, RedPacketsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The id is nested in a bundle under "bundle_key", the same shape the other
                    // red packet screens use for their extras.
                    bundle.putString("red_packets_id", info.id);
                    intent.putExtra("bundle_key", bundle);
                    startActivity(intent);
                }
            });
            return view;
        }

        class ViewHolder {

            @BindView(R2.id.split0)
            View vSplit0;
            @BindView(R2.id.split1)
            View vSplit1;
            @BindView(R2.id.split2)
            View vSplit2;
            @BindView(R2.id.type)
            TextView tvType;
            @BindView(R2.id.date)
            TextView tvDate;
            @BindView(R2.id.freight)
            TextView tvFreight;
            @BindView(R2.id.status)
            TextView tvStatus;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }

    }

    @BindView(R2.id.total_freight)
    TextView tvTotalFreight;
    @BindView(R2.id.total_num)
    TextView tvTotalNum;
    @BindView(R2.id.total_red_packets)
    TextView tvTotalRedPackets;
    @BindView(R2.id.list_view)
    AutoHeightListView lvList;
    private RedPacketMonitorPresenter presenter;
    private ListAdapter adapter;
    /**
     * It starts as a fresh instance, so the field is not null when the adapter is attached before
     * the first showMonitor.
     */
    private MMRedPacketsMonitor data = new MMRedPacketsMonitor();

    /**
     * Has to run after ButterKnife.bind because it uses lvList. The presenter is created last,
     * once the adapter it will feed exists.
     */
    private void onEmpty() {
        setupToolbar(R.string.red_packets_monitor, true);
        adapter = new ListAdapter();
        lvList.setDividerHeight(0);
        lvList.setAdapter(adapter);
        presenter = new RedPacketMonitorPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_Red);
        super.onCreate(savedInstanceState);
        // The layout is added into the base activity's own container instead of replacing the
        // content view, and bind follows so the ids can be found.
        addView(LayoutInflater.from(this).inflate(R.layout.layout_red_packets_monitor, null));
        ButterKnife.bind(this);
        onEmpty();
        stopRefresh();
    }

    private void bindData(MMRedPacketsMonitor data) {
        tvTotalFreight.setText(data.getTotalGoodNum());
        tvTotalNum.setText(data.getTotalClickNum());
        tvTotalRedPackets.setText("共发红包" + data.getRedPacketNum() + "个");
        // The totals are read from the argument first. The field is replaced only just before the
        // adapter is told to redraw from it.
        this.data = data;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMonitor(MMRedPacketsMonitor data) {
        bindData(data);
        showResult(true, true);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        showResult(false, false);
    }

    @Override
    public void onRetry() {
        presenter.onSuccess();
    }
}
