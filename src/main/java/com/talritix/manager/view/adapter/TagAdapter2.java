/*
 * Holds its own list of items and draws each one as a list_item_tag row. Only String items set
 * text; other types leave the row's default text. appendItems adds to the end, and replaceItems
 * clears the list first and then appends. Both notify the view.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talritix.manager.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter2<T> extends BaseAdapter {

    /**
     * Owned by the adapter. addAll copies elements in, so later changes to a caller's list do not
     * reach it.
     */
    private final List<T> items;
    private final Context context;

    public TagAdapter2(Context context) {
        this.context = context;
        this.items = new ArrayList<T>();
    }

    /**
     * A null argument makes addAll throw.
     */
    public void appendItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceItems(List<T> items) {
        this.items.clear();
        appendItems(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated for each call, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_tag, null);
        TextView tagView = (TextView) view.findViewById(R.id.tv_tag);
        T item = items.get(position);
        if (item instanceof String) {
            tagView.setText((String) item);
        }
        return view;
    }

}
