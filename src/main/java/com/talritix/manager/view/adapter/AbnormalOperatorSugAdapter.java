/*
 * Supplies a list view with rows of operator suggestions, each showing only the item's point code.
 * Callers fill the one backing list through setItems, which replaces its contents, or appendItems,
 * which adds to the end; both notify the view afterwards. The filter from getFilter passes the
 * whole current list through whatever the typed constraint is. On publish it refreshes the view,
 * or invalidates it when the list is empty.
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

import com.talritix.manager.model.entity.abnormal.MMOperatorSug;

import java.util.ArrayList;
import java.util.Collection;

public class AbnormalOperatorSugAdapter extends BaseAdapter implements Filterable {
    private final LayoutInflater inflater;
    private final Context context;
    private ArrayList<MMOperatorSug> items = new ArrayList<>();
    private OperatorSugFilter filter;


    public AbnormalOperatorSugAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        filter = new OperatorSugFilter();
    }

    public MMOperatorSug getItemAt(int postion) {
        return items.get(postion);
    }

    /**
     * Clears and refills the same list object; a null collection leaves it empty, and the view is
     * notified either way.
     */
    public void setItems(Collection<MMOperatorSug> sList) {
        items.clear();
        if (sList != null) {
            items.addAll(sList);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds after the current rows; null adds nothing but still notifies the view.
     */
    public void appendItems(Collection<MMOperatorSug> users) {
        if (users != null) {
            items.addAll(users);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Creates the filter only if the field is empty; otherwise the same instance is returned
        // on each call.
        if (filter == null) {
            filter = new OperatorSugFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so the id of an item is not stable across setItems calls.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        final MMOperatorSug item = getItemAt(i);
        ViewHolder holder;
        // A fresh row is inflated, and its holder stored as the tag, only when no view is passed
        // in; otherwise the holder is read back from the tag. This way every view this adapter
        // returns carries a ViewHolder.
        if (view == null) {
            view = inflater.inflate(R.layout.netpoint_item_view, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.mName.setText(item.getPointCode());

        return view;
    }

    /**
     * Holds the row's name text view, filled by ButterKnife through the generated binding class.
     */
    static class ViewHolder {
        @BindView(2131494413)
        TextView mName;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class OperatorSugFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // A null list is replaced with a new empty one, so the count below is 0 rather than a
            // crash.
            if (items == null) {
                items = new ArrayList<MMOperatorSug>();
            }
            results.values = items;
            results.count = items.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // An empty result invalidates the list instead of just refreshing it.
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
