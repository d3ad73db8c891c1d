/*
 * Suggestion list adapter with substring filtering. allItems holds every model, and items holds
 * the rows currently shown. The Filter copies allItems under lock, keeps the models whose toString
 * contains the typed text, and copies the matches into items when it publishes. replaceItems
 * resets both lists, while addItems extends only allItems.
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

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.common.BaseSugModel;

import java.util.ArrayList;
import java.util.Collection;

public class BaseSugModelAdapter extends BaseAdapter implements Filterable {
    private Filter filter;
    private final LayoutInflater inflater;
    private final Context context;
    private ArrayList<BaseSugModel> allItems = new ArrayList<>();
    private ArrayList<BaseSugModel> items = new ArrayList<>();
    /**
     * Guards allItems, which the UI thread changes while the filter copies it on a worker thread.
     */
    private final Object lock = new Object();

    public BaseSugModelAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseSugModel getSugModel(int position) {
        return items.get(position);
    }

    /**
     * A null collection empties both lists.
     */
    public void replaceItems(Collection<? extends BaseSugModel> items) {
        synchronized (lock) {
            this.allItems.clear();
            this.items.clear();
            if (items != null) {
                this.allItems.addAll(items);
                this.items.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only allItems grows, so new models appear in the shown rows at the next filter pass.
     */
    public void addItems(Collection<? extends BaseSugModel> items) {
        if (items != null) {
            synchronized (lock) {
                this.allItems.addAll(items);
            }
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
                    FilterResults results = new FilterResults();
                    ArrayList<BaseSugModel> cities = new ArrayList<>();
                    ArrayList<BaseSugModel> source;
                    // The copy lets filtering loop without holding the lock while the list
                    // changes.
                    synchronized (lock) {
                        source = new ArrayList<>(allItems);
                    }
                    if (!TextUtils.isEmpty(constraint)) {
                        for (BaseSugModel item : source) {
                            // Case-sensitive substring match on toString: with constraint "an",
                            // "Nanjing" matches and "Anhui" does not.
                            if (item.toString().contains(constraint)) {
                                cities.add(item);
                            }
                        }
                    } else {
                        cities.addAll(source);
                    }
                    results.values = cities;
                    results.count = cities.size();

                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // When nothing matches, items keeps its previous rows and the adapter is
                    // invalidated instead.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                        items.clear();
                        items.addAll((Collection<? extends BaseSugModel>) results.values);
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
        return getSugModel(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BaseSugModel sugModel = getSugModel(position);
        // Inflates a fresh row on every call and does not reuse the passed view.
        View v = LayoutInflater.from(context).inflate(R.layout.ass_list_item_netpoint, null);
        TextView textView = (TextView) v.findViewById(R.id.name);
        textView.setText(sugModel.toString());

        return v;
    }
}
