/*
 * Lists past route searches, each entry a map holding a start city and a destination city.
 * setHistories replaces the list and appendHistories extends it, and both notify the list view.
 * getView writes each city's display text into a reused row.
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
import com.talritix.library.address.City;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class RouteSearchHistoryAdapter extends BaseAdapter {

    /**
     * Each map must hold City values under the keys "start" and "to", since getView reads both.
     */
    private ArrayList<Map<String, City>> histories = new ArrayList<>();

    private final LayoutInflater inflater;
    /**
     * The holder is kept in a field and reassigned on every getView call from the row being bound.
     */
    private ViewHolder holder;

    public RouteSearchHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setHistories(Collection<Map<String, City>> array) {
        histories.clear();
        if (array != null) {
            histories.addAll(array);
        }
        this.notifyDataSetChanged();
    }

    public void appendHistories(Collection<Map<String, City>> array) {
        if (array != null) {
            histories.addAll(array);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // getCount returns 0 if histories is null.
        return histories == null ? 0 : histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Map<String, City> map = histories.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_route_search_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each map is read by the keys "start" and "to", and each City's getShowContent value
        // becomes the row text.
        holder.tvStartCity.setText(map.get("start").getShowContent());
        holder.tvToCity.setText(map.get("to").getShowContent());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_start_city)
        TextView tvStartCity;
        @BindView(R.id.tv_to_city)
        TextView tvToCity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
