/*
 * Backs a filterable drop-down of consignor entries and shows each row as "name--telephone". The
 * list methods read items. This is the constructor's or setItems' list, or the last filter result.
 * On its first pass after setItems, the filter copies items into sourceList. Every constraint is
 * then matched against that copy, and publishResults replaces items with the outcome.
 */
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
import com.talritix.assistant.model.entity.waybill.ConsignorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货单位adapter
 */
public class ConsignorAdapter extends BaseAdapter implements Filterable{
    private Context context;
    private List<ConsignorBean> items;
    /**
     * Lazily created by getFilter and reused, so one filter instance serves the adapter.
     */
    private ConsignorFilter filter;
    /**
     * Snapshot of the full list, taken on the first filtering pass and dropped again by
     * setItems.
     */
    private ArrayList<ConsignorBean> sourceList;


    /**
     * Stores the list reference; the snapshot is taken later by the first filter pass.
     */
    public ConsignorAdapter(Context context, ArrayList<ConsignorBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Dropping the snapshot forces the next filter pass to copy this list. No notify is sent here.
     */
    public void setItems(ArrayList<ConsignorBean> items) {
        this.items = items;
        this.sourceList = null;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ConsignorFilter();
        }
        return filter;
    }

    @Override
    public int getCount() {
        // Counts the current, possibly filtered, list.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and change when filtering reorders the visible set.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ConsignorBean item = items.get(position);

        // Inflates a new row each time instead of reusing convertView.
        convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_netpoint, null);

        TextView name = (TextView) convertView.findViewById(R.id.name);

        // A null name or telephone shows as the text "null", e.g. "null--0571".
        name.setText(item.name + "--" + item.telephone);
        return convertView;
    }

    private class ConsignorFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charlist) {
            FilterResults result = new FilterResults();

            // A snapshot is copied only when none exists, so a filtered items list never becomes
            // the base for a later pass.
            if (sourceList == null) {
                sourceList = new ArrayList<>(items);
            }

            // A null or empty constraint yields the full snapshot.
            if (charlist != null && charlist.length() != 0) {
                // The constraint and name are lowercased. A match is a case-insensitive prefix of
                // name or a prefix of telephone.
                String prefix = charlist.toString().toLowerCase();

                ArrayList<ConsignorBean> sourcelist = sourceList;
                int count = sourcelist.size();

                ArrayList<ConsignorBean> addList = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    ConsignorBean current = sourcelist.get(i);
                    // Null entries are left out of every filtered result.
                    if (current != null) {
                        if ( (current.name != null && current.name.toLowerCase().startsWith(prefix)) ||
                                (current.telephone != null && current.telephone.startsWith(prefix)) ) {
                            addList.add(current);
                        }
                    }
                }

                result.values = addList;
                result.count = addList.size();
            } else {
                // The snapshot itself is handed out, so after publishing items refers to
                // sourceList.
                result.values = sourceList;
                result.count = sourceList.size();
            }

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the UI thread after performFiltering finishes on a worker thread.
            items = (List<ConsignorBean>) results.values;

            // Zero matches trigger notifyDataSetInvalidated instead of notifyDataSetChanged.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
