/*
 * Suggestion list adapter for AMap points of interest. Callers fill the list with replaceItems or
 * addItems. Its Filter ignores the typed text and hands back the current list unchanged, so
 * filtering only tells the list view to redraw or invalidate. Each row shows the province, area
 * name and title joined with no separator.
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

import com.amap.api.services.core.PoiItem;
import com.talritix.assistant.R;

import java.util.ArrayList;
import java.util.Collection;

public class PoiItemAdapter extends BaseAdapter implements Filterable {
    private Filter filter;
    private final LayoutInflater inflater;
    private final Context context;
    private ArrayList<PoiItem> items = new ArrayList<>();

    public PoiItemAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public PoiItem getPoiItem(int position) {
        return items.get(position);
    }

    /**
     * A null collection just empties the list.
     */
    public void replaceItems(Collection<PoiItem> items) {
        this.items.clear();
        if(items!=null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * A null collection adds nothing but still triggers a redraw.
     */
    public void addItems(Collection<PoiItem> items) {
        if(items!=null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // The constraint is not used, and the result is the adapter's own list, with
                    // no copy made.
                    FilterResults results = new FilterResults();
                    results.values = items;
                    results.count = items.size();

                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Counted again here on the UI thread, where the list is changed.
                    results.count = getCount();
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }

        return filter;
    }

    @Override
    public Object getItem(int position) {
        return getPoiItem(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PoiItem poiItem = getPoiItem(position);
        // A new row is inflated on every call, and the passed view is not reused.
        View v = LayoutInflater.from(context).inflate(R.layout.ass_list_item_netpoint, null);
        TextView textView = (TextView) v.findViewById(R.id.name);
        // The three parts are joined directly, for example province + district + title with no
        // spaces.
        textView.setText(poiItem.getProvinceName()+poiItem.getAdName()+poiItem.getTitle());

        return v;
    }
}
