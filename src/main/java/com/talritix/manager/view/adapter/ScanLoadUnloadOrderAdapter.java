/*
 * Lists scanned load/unload records in a ListView and keeps a count per orderNum and per
 * getGidWithSerialNum value. addUnload and setUnloads put records into the list and raise both
 * counts through countUnload. The cancel button on each row calls removeUnload, which lowers the
 * counts, drops the record and refreshes the list. Callers read the tallies through
 * getOrderNumCount and getGidCount. Every change ends in notifyDataSetChanged, so changes belong
 * on the UI thread.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.model.entity.vehicle.MMScanLoadUnload;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * 运单列表适配器
 */
public class ScanLoadUnloadOrderAdapter extends BaseAdapter {

    static class ViewHolder {
        @BindView(R.id.tv_order_num)
        TextView mTvOrderNum;
        @BindView(R.id.tv_gid)
        TextView mTvGid;
        @BindView(R.id.tv_cancel_btn)
        TextView mTvCancelBtn;
        @BindView(R.id.tv_error_msg)
        TextView mTvErrorMsg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private final Context context;
    private final LayoutInflater inflater;

    private ArrayList<MMScanLoadUnload> unloads = new ArrayList<>();
    /**
     * Maps each orderNum to the number of records in unloads that carry it. A key is removed
     * instead of reaching zero, so a missing key means 0.
     */
    private HashMap<String, Integer> orderNumCounts = new HashMap<>();
    /**
     * Holds the same kind of tally, keyed by getGidWithSerialNum.
     */
    private HashMap<String, Integer> gidCounts = new HashMap<>();

    public ScanLoadUnloadOrderAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    // 添加统计
    private void countUnload(MMScanLoadUnload unload) {
        String orderNum = unload.getOrderNum();

        // Example: adding two records with orderNum "A" leaves {"A"=2}.
        if (orderNumCounts.containsKey(orderNum)) {
            orderNumCounts.put(orderNum, orderNumCounts.get(orderNum) + 1);
        } else {
            orderNumCounts.put(orderNum, 1);
        }

        String gid = unload.getGidWithSerialNum();

        if (gidCounts.containsKey(gid)) {
            gidCounts.put(gid, gidCounts.get(gid) + 1);
        } else {
            gidCounts.put(gid, 1);
        }
    }
    // 添加统计
    private void countUnloads(Collection<MMScanLoadUnload> unloads) {
        if (unloads != null) {
            for (MMScanLoadUnload unload : unloads) {
                countUnload(unload);
            }
        }
    }
    // 去掉统计
    private void removeUnload(final MMScanLoadUnload unload) {
        String orderNum = unload.getOrderNum();

        // A count above 1 is decremented; at 1 the key is dropped. For example, {"A"=2} becomes
        // {"A"=1}, and the next removal leaves "A" absent. A record whose key is missing leaves
        // the map unchanged.
        if (orderNumCounts.containsKey(orderNum)) {
            if (orderNumCounts.get(orderNum) > 1) {
                orderNumCounts.put(orderNum, orderNumCounts.get(orderNum) - 1);
            } else {
                orderNumCounts.remove(orderNum);
            }
        }

        String gid = unload.getGidWithSerialNum();

        if (gidCounts.containsKey(gid)) {
            if (gidCounts.get(gid) > 1) {
                gidCounts.put(gid, gidCounts.get(gid) - 1);
            } else {
                gidCounts.remove(gid);
            }
        }

        // List.remove(Object) removes the first element that equals unload by MMScanLoadUnload's
        // equals.
        unloads.remove(unload);

        notifyDataSetChanged();
    }

    /**
     * 获取指定 orderNum 的数量
     */
    public int getOrderNumCount(String orderNum) {
        // Returns 0 for an orderNum that was never added or has been fully removed.
        return orderNumCounts.containsKey(orderNum) ? orderNumCounts.get(orderNum) : 0;
    }

    /**
     * 获取扫卸车内容
     */
    public MMScanLoadUnload getUnload(int position) {
        return unloads.get(position);
    }

    /**
     * 获取所有扫卸车内容
     */
    public ArrayList<MMScanLoadUnload> getUnloads() {
        // Returns the live field, so changes made through it skip the count maps and the list
        // refresh.
        return unloads;
    }

    /**
     * 添加扫卸车内容
     */
    public void addUnload(MMScanLoadUnload unload) {
        // A null record is skipped, but the list is still refreshed.
        if (unload != null) {
            unloads.add(unload);

            countUnload(unload);
        }

        notifyDataSetChanged();
    }

    /**
     * 使用新的扫卸车内容替换当前内容
     */
    public void setUnloads(Collection<MMScanLoadUnload> unloads) {
        // 内容清空，统计清空
        this.unloads.clear();
        orderNumCounts.clear();
        gidCounts.clear();

        // 添加内容
        if (unloads != null) {
            // The list and the counts are rebuilt from the same collection, so each count matches
            // the records in the list.
            this.unloads.addAll(unloads);

            countUnloads(unloads);
        }

        notifyDataSetChanged();
    }


    /**
     * 获取指定 gid 的数量
     */
    public int getGidCount(String gid) {
        return gidCounts.containsKey(gid) ? gidCounts.get(gid) : 0;
    }

    @Override
    public int getCount() {
        return unloads.size();
    }

    @Override
    public Object getItem(int position) {
        return getUnload(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a record's id changes after an earlier row is
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final MMScanLoadUnload unload = getUnload(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_scan_load_unload_order, null);

            holder = new ViewHolder(convertView);

            // Storing the holder as the tag lets recycled rows skip the id lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When gid equals orderNum, the row shows the gid labelled 查单号; otherwise it shows the
        // orderNum labelled 运单号.
        if (unload.getGid().equals(unload.getOrderNum())) {
            holder.mTvOrderNum.setText("查单号:" + unload.getGid());
        } else {
            holder.mTvOrderNum.setText("运单号:" + unload.getOrderNum());
        }
        // An empty or null serial number is shown as a dash placeholder.
        holder.mTvGid.setText("流水号:" + (TextUtils.isEmpty(unload.getSerialNumber()) ? "——" : unload.getSerialNumber()));
        // A new listener is set on every bind, so a recycled row's cancel button removes the
        // record that row shows now.
        holder.mTvCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                removeUnload(unload);
            }
        });

        // Visibility is set in both branches because a recycled row may still show an earlier
        // record's message.
        if (TextUtils.isEmpty(unload.getMsg())) {
            holder.mTvErrorMsg.setVisibility(View.GONE);
        } else {
            holder.mTvErrorMsg.setText(unload.getMsg());
            holder.mTvErrorMsg.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
