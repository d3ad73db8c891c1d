/*
 * Shows a list of phone-number strings, one per row, each row being a single TextView. setNumbers
 * replaces the numbers list and addNumbers appends to it; both refresh the list. getView reuses
 * row views through a ViewHolder kept as each view's tag.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import java.util.ArrayList;
import java.util.Collection;

public class TelphoneNumListAdapter  extends BaseAdapter {

    /**
     * Holds the holder of the row bound most recently; getView reassigns it on every call.
     */
    private ViewHolder holder;
    private ArrayList<String> numbers = new ArrayList<>();
    private final LayoutInflater inflater;

    public TelphoneNumListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null collection clears the list but still refreshes it.
     */
    public void setNumbers(Collection<String> numbers) {

        this.numbers.clear();

        if (numbers != null) {
            this.numbers.addAll(numbers);
        }

        notifyDataSetChanged();

    }

    /**
     * Appends at the end and keeps the existing entries; null changes nothing.
     */
    public void addNumbers(Collection<String> numbers) {

        if (numbers != null) {
            this.numbers.addAll(numbers);
        }

        notifyDataSetChanged();

    }


    @Override
    public int getCount() {
        return numbers == null ? 0 : numbers.size();
    }

    @Override
    public Object getItem(int position) {
        return numbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String number = numbers.get(position);


        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_tel_num, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The text is reset on every bind because a recycled row still shows an earlier number.
        holder.tvTel.setText(number);


        return convertView;
    }

    static class ViewHolder {
        @BindView(2131495637)
        TextView tvTel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
