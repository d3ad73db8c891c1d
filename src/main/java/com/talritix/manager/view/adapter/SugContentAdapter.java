/*
 * Shows suggestion entries by address and filters them as text is typed. After construction or
 * setItems, the first filter run copies the current items into allItems. Each run selects from
 * that copy, and publishResults swaps the visible items list, so after filtering the shown list
 * and the master copy differ. setItems installs a new list and clears the copy.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.entity.MMSugContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 按地址或上级地址的前缀来过滤
 */
public class SugContentAdapter extends BaseAdapter implements Filterable {

    /**
     * Snapshot taken from items on the first filter run; setItems drops it again.
     */
    private ArrayList<MMSugContent> allItems;

    private List<MMSugContent> items;
    private Context context;

    public SugContentAdapter(Context context, List<MMSugContent> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Dropping allItems makes the next filter run copy this new list instead of bringing back the
     * old entries.
     */
    public void setItems(List<MMSugContent> items) {
        this.items = items;
        this.allItems = null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    private SugFilter filter;

    @Override
    public Filter getFilter() {
        // A single filter is created on first request and reused, so its runs share one allItems
        // copy.
        if (filter == null) {
            filter = new SugFilter();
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
        MMSugContent point = items.get(position);

        // A new row is inflated on every call; the recycled convertView is replaced.
        convertView = LayoutInflater.from(context).inflate(R.layout.netpoint_item_view, null);

        TextView name = (TextView) convertView.findViewById(R.id.name);

        name.setText(point.getAddr());

        return convertView;
    }

    private class SugFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // The first run after setItems copies the list shown then; later runs filter that copy.
            if (allItems == null) {
                allItems = new ArrayList<MMSugContent>(items);
            }

            // Null or empty input returns the copy itself, which restores the full list.
            if (constraint == null || constraint.length() == 0) {
                results.values = allItems;
                results.count = allItems.size();
            } else {
                // The key and the addresses are both lower-cased, so matching ignores case.
                String keyString = constraint.toString().toLowerCase();
                ArrayList<MMSugContent> rList = allItems;
                int count = rList.size();
                int nCount = 0;
                ArrayList<MMSugContent> nList = new ArrayList<MMSugContent>(count);
                MMSugContent rString;
                // Null entries are skipped. An entry is kept once if its address starts with the
                // key, or else if its parent address does; the else-if stops an entry matching
                // both from being added twice. For example, key "ha" keeps address "Harbin Road",
                // and also "Main St" when its parent is "Hangzhou", but not "Shanghai", since only
                // prefixes count.
                for (int i = 0; i < count; i++) {
                    rString = rList.get(i);
                    if (rString != null) {
                        if (rString.getAddr() != null && rString.getAddr().toLowerCase().startsWith(keyString)) {
                            nList.add(rString);
                            nCount++;
                        } else if (rString.getParentAddr() != null && rString.getParentAddr().toLowerCase().startsWith(keyString)) {
                            nList.add(rString);
                            nCount++;
                        }

                    }
                }
                // nCount always equals nList's size, since both grow together.
                results.values = nList;
                results.count = nCount;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering finishes on a worker thread. On zero
            // matches the view is told the data is invalid rather than changed.
            items = (List<MMSugContent>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }

}
