/*
 * Feeds a dropdown of order suggestions from a list that the caller fills with setData or addData
 * and empties with clear. getView shows each entry's order number, start and arrival stations and
 * billing date, and reuses row views through a ViewHolder kept as the view's tag. The filter does
 * no matching of its own: whatever text is typed, it hands back the current list, so the dropdown
 * shows exactly what the caller last supplied.
 */
package com.talritix.assistant.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 创建配载联想列表适配器<br/>
 */

public class ScanVehicleSugAdapter extends BaseAdapter implements Filterable {
    private ArrayList<ScanVehicleData> mItems = new ArrayList<>();
    private SugFilter mFilter;

    private final Context mContext;
    private final LayoutInflater mInflater;

    public ScanVehicleSugAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public ScanVehicleData getDataItem(int position) {
        return mItems.get(position);
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the suggestions; null leaves the list empty.
     */
    public void setData(Collection<ScanVehicleData> data) {
        mItems.clear();
        if (data != null) {
            mItems.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current suggestions; null adds nothing but still redraws.
     */
    public void addData(Collection<ScanVehicleData> data) {
        if (data != null) {
            mItems.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards.
        if(null == mFilter)
            mFilter = new SugFilter();
        return mFilter;
    }

    @Override
    public Object getItem(int position) {
        return getDataItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ScanVehicleData data = getDataItem(position);

        ViewHolder viewHolder;
        // A new row view gets its holder stored as its tag, and a recycled view returns that
        // holder, so the ButterKnife.bind lookups run once per row view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ass_list_item_scan_vehicle_sug, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTvOrderNum.setText(data.getOrderNum());

        // 两个站点
        String temp = "";
        // Without a start station the text is empty. With one, it reads the start, " - ", then the
        // arrival or nothing; start A with no arrival gives "A - ".
        if (!TextUtils.isEmpty(data.getStart())) {
            temp = data.getStart() + " - " + (TextUtils.isEmpty(data.getArr()) ? "" : data.getArr());
        }
        viewHolder.mTvStationInfo.setText(temp);
        viewHolder.mTvTime.setText(data.getBillingDate());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R2.id.tv_order_num)
        TextView mTvOrderNum;
        @BindView(R2.id.tv_station_info)
        TextView mTvStationInfo;
        @BindView(R2.id.tv_time)
        TextView mTvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class SugFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // CharSequence 输入过滤的字符串
            FilterResults filterResults = new FilterResults();

            // The constraint is ignored and the live list itself is returned; Filter runs this
            // method off the UI thread.
            if (mItems == null) {
                mItems = new ArrayList<>();
            }
            filterResults.values = mItems;
            filterResults.count = mItems.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The count is taken again here on the UI thread, where setData and clear change the
            // list; the dropdown is shown or hidden by this count. With no items the list is
            // invalidated, so the dropdown can hide. Otherwise it is refreshed.
            results.count = getCount();
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
