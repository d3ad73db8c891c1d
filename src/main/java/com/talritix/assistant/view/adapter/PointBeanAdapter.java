/*
 * Suggestion list adapter for points that filters by case-insensitive prefix. The Filter snapshots
 * the current list into originalPoints the first time it runs after the list is set. It matches
 * each typed prefix against short_name or company_id in that snapshot, then publishes by replacing
 * points. setPoints clears the snapshot so that the next filter pass starts from the new list.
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
import com.talritix.assistant.model.entity.waybill.PointBean;

import java.util.ArrayList;
import java.util.List;

public class PointBeanAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<PointBean> points;
    private PointFilter filter;
    private ArrayList<PointBean> originalPoints;


    /**
     * The given list is kept as is, not copied, and originalPoints stays null until the first
     * filter pass.
     */
    public PointBeanAdapter(Context context, ArrayList<PointBean> points) {
        this.context = context;
        this.points = points;
    }

    /**
     * Replacing the list resets originalPoints, so the next filter pass takes a fresh snapshot of
     * this list.
     */
    public void setPoints(ArrayList<PointBean> points) {
        this.points = points;
        this.originalPoints = null;
    }

    @Override
    public int getCount() {
        // Counts the current filtered list, not the snapshot.
        return this.points.size();
    }

    @Override
    public Filter getFilter() {

        if (filter == null) {
            filter = new PointFilter();
        }

        return filter;
    }

    @Override
    public Object getItem(int position) {
        return points.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        PointBean point = points.get(position);
        View v = LayoutInflater.from(context).inflate(R.layout.ass_list_item_netpoint, null);
        TextView textView = (TextView) v.findViewById(R.id.name);
        // The row shows company_code, but the filter matches on company_id and short_name.
        textView.setText(point.company_code + "--" + point.short_name);

        return v;
    }

    private class PointFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // The snapshot is taken on the first filter call after the list is set, so every later
            // filter starts from the full list rather than from the last result.
            if (originalPoints == null) {
                originalPoints = new ArrayList<>(points);
            }

            if (constraint == null || constraint.length() == 0) {
                // No filter implemented we return all the list
                ArrayList<PointBean> values = originalPoints;
                // The snapshot itself is returned, so after publishing, points and originalPoints
                // are the same list.
                results.values = values;
                results.count = values.size();
            } else {

                // The constraint and the fields are both lowercased, so matching ignores case.
                String prefixString = constraint.toString().toLowerCase();

                ArrayList<PointBean> orig = originalPoints;
                final int count = orig.size();
                final ArrayList<PointBean> newValues = new ArrayList<PointBean>(count);

                for (int i = 0; i < count; i++) {
                    PointBean value = orig.get(i);

                    // Null entries in the snapshot are skipped rather than matched.
                    if (value != null) {
                        // A point matches if either field starts with the prefix. For example,
                        // "ab" matches a short_name of "ABC Depot" or a company_id of "ab01".
                        if ((value.short_name != null && value.short_name.toLowerCase().startsWith(prefixString))
                                || (value.company_id != null && value.company_id.toLowerCase().startsWith(prefixString))) {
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

            // points becomes the result list. With no matches it is an empty list, so getCount
            // returns 0.
            points = (List<PointBean>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

}
