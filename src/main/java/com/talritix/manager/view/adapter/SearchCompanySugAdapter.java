/*
 * Shows a list of company-name suggestion strings and exposes a Filter, so it can back an
 * auto-complete view. setSuggestions replaces the items list and addSuggestions appends to it;
 * both refresh the list. getView writes each string into a recycled row. CompanyFilter returns the
 * current items whatever key is typed, so the rows shown are whatever the caller last set.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 搜索框公司联想列表适配器
 */
public class SearchCompanySugAdapter extends BaseAdapter implements Filterable {


    static class ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView mName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Created in the constructor; getFilter also creates one lazily if it is null.
     */
    private CompanyFilter filter;

    private ArrayList<String> items = new ArrayList<>();

    public SearchCompanySugAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        filter = new CompanyFilter();
    }

    public String getSuggestion(int position) {
        return items.get(position);
    }

    /**
     * A null collection simply empties the list.
     */
    public void setSuggestions(Collection<String> sugs) {
        items.clear();

        if (sugs != null) {
            items.addAll(sugs);
        }

        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items without removing duplicates.
     */
    public void addSuggestions(Collection<String> sugs) {
        if (sugs != null) {
            items.addAll(sugs);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CompanyFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return getSuggestion(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String   stringSug = getSuggestion(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_string_sug, null);

            holder = new ViewHolder(convertView);

            // Caching the holder as the tag avoids repeated view lookups when the row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mName.setText(stringSug);

        return convertView;
    }

    class CompanyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence key) {
            FilterResults filterResults = new FilterResults();
            // items is assigned only at its declaration and here.
            if (items == null) {
                items = new ArrayList<>();
            }

            filterResults.values = items;
            filterResults.count = items.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // With no suggestions the list is invalidated instead of refreshed.
            // Counted again here on the UI thread, where the list is changed.
            results.count = getCount();
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
