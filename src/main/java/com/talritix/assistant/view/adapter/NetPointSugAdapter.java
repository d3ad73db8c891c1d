/*
 * Callers push results with setItems, which copies them into the adapter's own list and notifies.
 * The AutoCompleteTextView then runs the filter, which returns that same list, and publishResults
 * chooses between a change and an invalidation. Rows show only shortName, and picking a row puts
 * shortName into the text box through convertResultToString.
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
import com.talritix.assistant.model.entity.waybill.NetPointBean;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Suggestion adapter of net points for an AutoCompleteTextView. The server does the matching, so
 * the filter never narrows the list: positions stay those of the list given to setItems.
 */
public class NetPointSugAdapter extends BaseAdapter implements Filterable {

    /**
     * Final and only cleared and refilled, so the filter's results.values always points at the
     * current contents.
     */
    private final ArrayList<NetPointBean.OrgInfoBean> items = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private NetPointFilter filter;

    public NetPointSugAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(Collection<NetPointBean.OrgInfoBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NetPointBean.OrgInfoBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ass_list_item_netpoint, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(items.get(position).shortName);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new NetPointFilter();
        }
        return filter;
    }

    private class NetPointFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on the filter's worker thread. The constraint is ignored, so whatever the user
            // typed, the result is the whole current list.
            FilterResults results = new FilterResults();
            results.values = items;
            results.count = items.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Counted again here on the UI thread, where the list is changed.
            results.count = getCount();
            // A zero count invalidates the data, which tells observers there is nothing to show;
            // any other count refreshes the rows.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Casts without a check, so only OrgInfoBean values may reach this filter.
            return ((NetPointBean.OrgInfoBean) resultValue).shortName;
        }
    }
}
