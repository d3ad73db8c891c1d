/*
 * Callers push results through setItems, which copies them into the final list and notifies. The
 * filter then returns that list unchanged, whatever the constraint. Each row shows the payee name
 * above the account number and bank, separated by two spaces. Choosing a row writes only the payee
 * name into the text box, through convertResultToString.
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
import com.talritix.assistant.model.entity.agent.PayeeSugInfo;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Suggestion adapter of payees (name, account, bank) for an AutoCompleteTextView. The server does
 * the matching, so the filter never narrows the list.
 */
public class PayeeSugAdapter extends BaseAdapter implements Filterable {

    private final ArrayList<PayeeSugInfo> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private PayeeFilter filter;

    public PayeeSugAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(Collection<PayeeSugInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Typed accessor that getItem delegates to. It throws IndexOutOfBoundsException for a position
     * outside 0 to getCount() - 1.
     */
    public PayeeSugInfo getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ass_list_item_payee_sug, parent, false);
        }
        PayeeSugInfo info = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_payee)).setText(info.payee);
        ((TextView) convertView.findViewById(R.id.tv_account)).setText(info.accountNum + "  " + info.bank);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PayeeFilter();
        }
        return filter;
    }

    private class PayeeFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs off the UI thread and ignores the constraint. It passes the live list, so the
            // dropdown sees whatever setItems last stored.
            FilterResults results = new FilterResults();
            results.values = items;
            results.count = items.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Counted again here on the UI thread, where the list is changed.
            results.count = getCount();
            // Invalidates on an empty list to signal there is no data; otherwise it refreshes the
            // rows.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((PayeeSugInfo) resultValue).payee;
        }
    }
}
