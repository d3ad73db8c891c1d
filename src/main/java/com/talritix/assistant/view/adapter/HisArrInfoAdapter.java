/*
 * Backs a filterable drop-down of historical arrival entries and shows each row as the entry's
 * showVal text. getCount, getItem and getView read items. That is the list from the constructor or
 * setItems, or the subset picked by the last filter pass. The filter copies items into sourceList
 * once per setItems and matches constraints against that copy. publishResults then replaces items
 * with the result.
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
import com.talritix.assistant.model.entity.waybill.HisArrInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史到货信息adapter
 */
public class HisArrInfoAdapter extends BaseAdapter implements Filterable{
    private Context context;
    private List<HisArrInfoBean> items;
    /**
     * Built on the first getFilter call and reused afterwards.
     */
    private HisArrInfoFilter filter;
    /**
     * Snapshot of the full list, taken on the first filtering pass and dropped again by
     * setItems.
     */
    private ArrayList<HisArrInfoBean> sourceList;


    /**
     * Keeps the given list as items; filtering has not copied it yet.
     */
    public HisArrInfoAdapter(Context context, ArrayList<HisArrInfoBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Resetting sourceList lets the next filter pass snapshot the new list. The adapter is not
     * notified here.
     */
    public void setItems(ArrayList<HisArrInfoBean> items) {
        this.items = items;
        this.sourceList = null;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new HisArrInfoFilter();
        }
        return filter;
    }

    @Override
    public int getCount() {
        // Reflects the filtered list once a filter result has been published.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across filter results.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HisArrInfoBean item = items.get(position);

        // Every call inflates a new row view; convertView is ignored.
        convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_netpoint, null);

        TextView name = (TextView) convertView.findViewById(R.id.name);

        // A null showVal makes the row show no text.
        name.setText(item.showVal);
        return convertView;
    }

    private class HisArrInfoFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charlist) {
            FilterResults result = new FilterResults();

            // The copy is made only while sourceList is null, so filter results never overwrite
            // the base list.
            if (sourceList == null) {
                sourceList = new ArrayList<>(items);
            }

            // An empty or null constraint returns the whole snapshot.
            if (charlist != null && charlist.length() != 0) {
                // The constraint and showVal are both lowercased, so the prefix match ignores
                // case.
                String prefix = charlist.toString().toLowerCase();

                ArrayList<HisArrInfoBean> sourcelist = sourceList;
                int count = sourcelist.size();

                // Sized to the snapshot because every entry could match.
                ArrayList<HisArrInfoBean> addList = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    HisArrInfoBean current = sourcelist.get(i);
                    // Null entries and entries with a null showVal never match.
                    if (current != null) {
                        // Example: constraint "Ha" becomes "ha" and matches showVal "Hangzhou" and
                        // "HAINAN".
                        if (current.showVal != null && current.showVal.toLowerCase().startsWith(prefix)) {
                            addList.add(current);
                        }
                    }
                }

                result.values = addList;
                result.count = addList.size();
            } else {
                // The snapshot object is returned itself, so items and sourceList are one list
                // after publishing.
                result.values = sourceList;
                result.count = sourceList.size();
            }

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, after performFiltering has run on a worker thread.
            items = (List<HisArrInfoBean>) results.values;

            // An empty result invalidates the adapter instead of reporting a data change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
