/*
 * Backs a filterable list of KeyValue suggestions shown by name. setItems() loads a master list
 * and resets the shown list to a copy of it; the nested filter then narrows the shown list by
 * substring match on each item's name. getCount, getItem and getView all read the shown list, so
 * positions refer to filtered order, not to the order given to setItems().
 */
package com.talritix.assistant.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.KeyValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AbnormalOperatorSugAdapter
        extends BaseAdapter implements Filterable {

    private final Context context;

    private final LayoutInflater inflater;

    /**
     * Master list that every filter pass searches; only setItems() changes its contents.
     */
    private ArrayList<KeyValue> allItems = new ArrayList<>();

    /**
     * Items currently displayed; replaced in whole by setItems() or by each published filter
     * result.
     */
    private ArrayList<KeyValue> filteredItems = new ArrayList<>();


    public AbnormalOperatorSugAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        filter = new OperatorFilter();
    }

    public KeyValue getFilteredItem(int position) {
        return filteredItems.get(position);
    }

    /**
     * A null collection leaves both lists empty; notifyDataSetChanged runs either way.
     */
    public void setItems(Collection<KeyValue> items) {
        allItems.clear();
        filteredItems.clear();
        if (items != null) {
            allItems.addAll(items);
            filteredItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null for any position outside 0..size-1, e.g. -1 or size, instead of throwing like
     * getFilteredItem.
     */
    public KeyValue getFilteredItemOrNull(int position) {
        if (position >= 0 && position < filteredItems.size()) {
            return filteredItems.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }


    private OperatorFilter filter;

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new OperatorFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return getFilteredItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as id, so an item's id changes whenever the filter drops items before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyValue carBatchItem = getFilteredItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // Rows are inflated without a parent; the ViewHolder stored as the tag lets recycled
            // rows skip the id lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_netpoint, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mName.setText(carBatchItem.name);
        return convertView;
    }


    class OperatorFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            if (allItems == null) {
                allItems = new ArrayList<>();
            }
            List<KeyValue> tempList = new ArrayList<>();
            for (KeyValue item : allItems) {
                // && binds tighter than ||, so an empty query keeps every item; otherwise the item
                // needs a non-empty name containing the query case-sensitively: "ab" keeps "cab"
                // but not "AB".
                if (TextUtils.isEmpty(charSequence)
                        || !TextUtils.isEmpty(item.name)
                        && item.name.contains(charSequence)) {
                    tempList.add(item);
                }
            }
            filterResults.values = tempList;
            filterResults.count = tempList.size();
            // filteredItems is replaced in publishResults, on the UI thread.
            return filterResults;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // A null values object leaves the previous list on screen.
            if (filterResults.values != null) {
                filteredItems.clear();
                filteredItems.addAll((List<KeyValue>) filterResults.values);
            }
            // An empty match notifies invalidation rather than change, e.g. query "zz" over three
            // names yields count 0.
            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    static class ViewHolder {
        @BindView(R2.id.name)
        TextView mName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
