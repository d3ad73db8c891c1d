package com.talritix.assistant.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.NetPointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of net points that filters by prefix matching on shortName, ignoring case.
 */
public class NetPointListAdapter extends BaseAdapter implements Filterable {

    private Context context;

    private List<NetPointBean.OrgInfoBean> items;
    private ArrayList<NetPointBean.OrgInfoBean> originalItems;

    private NetPointFilter filter;

    public NetPointListAdapter(Context context, ArrayList<NetPointBean.OrgInfoBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setData(ArrayList<NetPointBean.OrgInfoBean> datas) {
        // Replaces the shown list and drops the filter's snapshot, so the next filtering run
        // captures the new data.
        items = datas;
        originalItems = null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new NetPointFilter();
        }
        return filter;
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
        NetPointBean.OrgInfoBean orgInfo = items.get(position);
        // A new view is inflated on every call, and convertView is never reused.
        View view = LayoutInflater.from(context).inflate(R.layout.ass_list_item_netpoint, null);
        ((TextView) view.findViewById(R.id.name)).setText(orgInfo.shortName);
        return view;
    }


    private class NetPointFilter extends Filter {

        /**
         * Defines the work performed on a background thread.
         *
         * @param constraint The constraint entered by user.
         * @return The results of the filtering operation.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // 如果为空, 则初始化原始集合
            if (originalItems == null) {
                // The full list is captured the first time filtering runs. An empty constraint
                // then restores exactly that snapshot.
                originalItems = new ArrayList<>(items);
            }

            // 没有约束信息, 直接返回原始集合
            if (constraint == null || constraint.length() == 0) {
                results.values = originalItems;
                results.count = originalItems.size();
            } else {
                String realConstraint = constraint.toString().toLowerCase();

                // 搜集所有符合过滤条件的item
                ArrayList<NetPointBean.OrgInfoBean> newItems = originalItems;
                final int count = newItems.size();
                final ArrayList<NetPointBean.OrgInfoBean> filterdItems = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    NetPointBean.OrgInfoBean value = newItems.get(i);

                    // Null entries and null names never match. Example: "be" matches "Beijing" but
                    // not "Xibei".
                    if (value != null && value.shortName != null && value.shortName.toLowerCase().startsWith(realConstraint)) {
                        filterdItems.add(value);
                    }
                }

                results.values = filterdItems;
                results.count = filterdItems.size();
            }
            return results;
        }

        /**
         * Invoked in the UI thread to publish the filtering results in the
         * user interface.
         *
         * @param constraint The constraint used to filter the data.
         * @param results    The results of the filtering operation.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            items = (List<NetPointBean.OrgInfoBean>) results.values;
            // An empty result invalidates the list instead of just notifying a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
