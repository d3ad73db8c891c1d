/*
 * Suggestion list adapter for cities that filters by case-insensitive prefix. The Filter snapshots
 * beans into originalBeans on the first pass after the list is set. It keeps the entries whose
 * city starts with the typed text and publishes by replacing beans. setBeans clears the snapshot
 * so that the next pass starts from the new list. Each row shows only the city.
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
import com.talritix.assistant.model.entity.waybill.PreSugBean;

import java.util.ArrayList;
import java.util.List;

public class PreSugBeanAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<PreSugBean> beans;
    private PreSugFilter filter;
    private ArrayList<PreSugBean> originalBeans;


    /**
     * The given list is stored directly, and originalBeans stays null until the first filter pass.
     */
    public PreSugBeanAdapter(Context context, List<PreSugBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Resets originalBeans, so the next filter pass takes a snapshot of the new list.
     */
    public void setBeans(List<PreSugBean> beans) {
        this.beans = beans;
        this.originalBeans = null;
    }

    @Override
    public int getCount() {
        // Counts the currently filtered list.
        return this.beans.size();
    }

    @Override
    public Filter getFilter() {

        if (filter == null) {
            filter = new PreSugFilter();
        }

        return filter;
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        PreSugBean point = beans.get(position);
        // A fresh row is inflated on every call, and the passed view is not reused.
        View v = LayoutInflater.from(context).inflate(R.layout.ass_list_item_netpoint, null);
        TextView textView = (TextView) v.findViewById(R.id.name);
        textView.setText(point.city);

        return v;
    }

    private class PreSugFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // The snapshot is taken only on the first filter call after the list is set; later calls
            // filter from it, not from the narrowed list.
            if (originalBeans == null) {
                originalBeans = new ArrayList<>(beans);
            }

            if (constraint == null || constraint.length() == 0) {
                // No filter implemented we return all the list
                ArrayList<PreSugBean> values = originalBeans;
                // The snapshot itself is returned, so publishing makes beans the same list as
                // originalBeans.
                results.values = values;
                results.count = values.size();
            } else {

                // Both the constraint and the city are lowercased, so matching ignores case.
                String prefixString = constraint.toString().toLowerCase();

                ArrayList<PreSugBean> orig = originalBeans;
                final int count = orig.size();
                final ArrayList<PreSugBean> newValues = new ArrayList<PreSugBean>(count);

                for (int i = 0; i < count; i++) {
                    PreSugBean value = orig.get(i);

                    // Null entries are skipped.
                    if (value != null) {
                        // Prefix match only: "nan" matches "Nanjing" but not "Hainan".
                        if ((value.city != null && value.city.toLowerCase().startsWith(prefixString))) {
                            newValues.add(value);
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // beans becomes the result list. With no match it is an empty list, and the adapter is
            // invalidated.
            beans = (List<PreSugBean>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

}
