/*
 * Backs a filterable drop-down of consignee entries and shows each row as name and telephone
 * joined by "--". The adapter methods read items, which starts as the list given to the
 * constructor or setItems. After a filter pass, items is the matched subset. The filter copies
 * items into sourceList on its first pass and matches every later constraint against that copy.
 * publishResults swaps items for the result, so getCount, getItem and getView follow the filtered
 * rows.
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
import com.talritix.assistant.model.entity.waybill.ConsigneeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货单位adapter
 */
public class ConsigneeAdapter extends BaseAdapter implements Filterable{
    private Context context;
    private List<ConsigneeBean> items;
    /**
     * Created on the first getFilter call and returned on every later call.
     */
    private ConsigneeFilter filter;
    /**
     * Snapshot of the full list, taken on the first filtering pass and dropped again by
     * setItems.
     */
    private ArrayList<ConsigneeBean> sourceList;


    /**
     * Only the list reference is kept here; no snapshot exists until the first filter pass.
     */
    public ConsigneeAdapter(Context context, ArrayList<ConsigneeBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Clearing sourceList makes the next filter pass copy this new list. No notify call is made
     * here, so the view picks up the list on the next filter result or a notify by the caller.
     */
    public void setItems(ArrayList<ConsigneeBean> items) {
        this.items = items;
        this.sourceList = null;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ConsigneeFilter();
        }
        return filter;
    }

    @Override
    public int getCount() {
        // After filtering this is the size of the matched subset, not of sourceList.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current list, so ids shift whenever a filter result
        // replaces items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ConsigneeBean item = items.get(position);

        // A fresh row is inflated on every call and convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_netpoint, null);

        TextView name = (TextView) convertView.findViewById(R.id.name);

        // With name "Li" and telephone "138" the row reads "Li--138"; a null field is printed as
        // "null" by string concatenation.
        name.setText(item.name + "--" + item.telephone);
        return convertView;
    }

    private class ConsigneeFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charlist) {
            FilterResults result = new FilterResults();

            // The copy is made once per setItems, so later filter results never replace it.
            if (sourceList == null) {
                sourceList = new ArrayList<>(items);
            }

            // A null or empty constraint restores the whole snapshot.
            if (charlist != null && charlist.length() != 0) {
                // The constraint and the names are lowercased, so "ab" matches both
                // "abc" and "Abc".
                String prefix = charlist.toString().toLowerCase();

                ArrayList<ConsigneeBean> sourcelist = sourceList;
                int count = sourcelist.size();

                // The capacity is set to the snapshot size because at most every entry can match.
                ArrayList<ConsigneeBean> addList = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    ConsigneeBean current = sourcelist.get(i);
                    // Null entries are skipped, so they never appear in a filtered result.
                    if (current != null) {
                        // Only the name is lowercased; telephone is compared as stored. For
                        // example "13" matches telephone "1380", and "wa" matches name "Wang".
                        if ( (current.name != null && current.name.toLowerCase().startsWith(prefix)) ||
                                (current.telephone != null && current.telephone.startsWith(prefix)) ) {
                            addList.add(current);
                        }
                    }
                }

                result.values = addList;
                result.count = addList.size();
            } else {
                // The snapshot object itself becomes items after publishing, so items and
                // sourceList then share one list.
                result.values = sourceList;
                result.count = sourceList.size();
            }

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Android's Filter runs performFiltering on a worker thread and this method on the UI
            // thread, so items is swapped only here.
            items = (List<ConsigneeBean>) results.values;

            // With zero matches the adapter reports itself invalidated instead of changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
