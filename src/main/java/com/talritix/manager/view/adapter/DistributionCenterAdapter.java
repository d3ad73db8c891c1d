/*
 * Feeds distribution-center entries to an Android list or dropdown, showing each entry's dot name
 * on a row inflated from netpoint_item_view. getFilter lazily builds one filter. Its
 * performFiltering builds the result list, and publishResults then swaps items for that result, so
 * getCount, getItem and getView read whatever the last filter pass produced. The first pass copies
 * items into originalItems, and later passes start from that copy, so they never narrow an already
 * filtered list. setItems drops the copy so that the new list becomes the base.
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
import com.talritix.manager.model.MMLeagueOrderDistributionCenter;

import java.util.ArrayList;
import java.util.List;

public class DistributionCenterAdapter extends BaseAdapter implements Filterable {
    private Context context;
    /**
     * The list currently shown. publishResults replaces it with the filter result, which may be
     * originalItems itself or a new list.
     */
    private List<MMLeagueOrderDistributionCenter> items;

    /**
     * Snapshot of the list taken on the first filter pass; every later pass filters from it until
     * setItems clears it, so the next pass snapshots the new list.
     */
    private ArrayList<MMLeagueOrderDistributionCenter> originalItems;

    /**
     * Built on the first getFilter call and returned on every later call.
     */
    private DistributionCenterFilter filter;

    public DistributionCenterAdapter(Context context, List<MMLeagueOrderDistributionCenter> items) {
        super();
        this.context = context;
        this.items = items;
    }

    /**
     * Does not notify the view, so the caller must call notifyDataSetChanged or run the filter
     * before the new list appears.
     */
    public void setItems(List<MMLeagueOrderDistributionCenter> items) {
        this.items = items;
        this.originalItems = null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null){
            filter = new DistributionCenterFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move whenever a filter pass changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MMLeagueOrderDistributionCenter tmpData = items.get(position);


        // A fresh row is inflated on every call rather than reusing convertView. With a null
        // parent, the row root's layout params are not resolved against the list.
        convertView = LayoutInflater.from(context).inflate(R.layout.netpoint_item_view, null);

        ((TextView)convertView.findViewById(R.id.name)).setText(tmpData.getDot_name());


        return convertView;
    }


    /**
     * Filter
     */
    private class DistributionCenterFilter extends Filter {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Supplies the text used for a chosen suggestion, here the entry's dot name rather
            // than its toString.
            return ((MMLeagueOrderDistributionCenter)resultValue).getDot_name();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            // The copy is taken from whatever items holds at the first pass.
            if (originalItems == null) {
                originalItems = new ArrayList<>(items);
            }
            // Null or empty text returns the copy itself, so after publishing, items and
            // originalItems are the same list object.
            if (constraint == null || constraint.length() == 0) {
                ArrayList<MMLeagueOrderDistributionCenter> list = originalItems;
                result.values = list;
                result.count = list.size();
            } else {
                String prefixString = constraint.toString().toLowerCase();
                ArrayList<MMLeagueOrderDistributionCenter> values = originalItems;
                int count = values.size();
                ArrayList<MMLeagueOrderDistributionCenter> newValues = new ArrayList<>(count);
                // every non-null entry is kept, whatever the typed text
                for (int i = 0; i < count; i++) {
                    MMLeagueOrderDistributionCenter value = values.get(i);
                    if (value != null) {
                        newValues.add(value);
                    }
                }
                result.values = newValues;
                result.count = newValues.size();
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                FilterResults results) {

            // The result list becomes the shown list. A count of zero invalidates the data set,
            // and any other count only marks it changed. For example, a copy of 4 entries with 1
            // null gives 3 under any text, so the data set is marked changed.
            items = (List<MMLeagueOrderDistributionCenter>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
