/*
 * Feeds an AdapterView rows of plain strings and tracks one selected string. Callers replace or
 * append the strings through setInfos and addInfos, or preselect one with setSelectedInfo, and
 * each change calls notifyDataSetChanged so the view redraws. getView reuses recycled rows through
 * a ViewHolder stored as the row's tag. A tap on a row's text stores that row's string as the
 * selection and redraws, so every row whose text equals the selection gets the chosen background
 * and color.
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

public class CarInfoAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;

    private ArrayList<String> items;

    /**
     * The selection is held by value, not by position, so duplicate strings all show as selected.
     * It must stay non-null, because getView calls equals on it for every row.
     */
    private String selectedInfo = "";

    public CarInfoAdapter(Context context) {
        items = new ArrayList<String>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public String getSelectedInfo() {
        return selectedInfo;
    }

    public String getInfoAt(int position) {
        return items.get(position);
    }

    public void setSelectedInfo(String selectedInfo) {
        this.selectedInfo = selectedInfo;
        notifyDataSetChanged();
    }

    /**
     * The list is cleared before the null check, so a null collection leaves it empty. The
     * selection is kept even if its string is no longer in the list.
     */
    public void setInfos(Collection<String> infos) {
        this.items.clear();
        if (infos != null) {
            this.items.addAll(infos);
        }
        notifyDataSetChanged();
    }

    public void addInfos(Collection<String> infos) {
        if (infos != null) {
            this.items.addAll(infos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getInfoAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // The string is final so the click listener below captures the value for this position,
        // not whatever the recycled row shows later.
        final String itemInfo = getInfoAt(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_info, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTvInfo.setText(itemInfo);
        // A new listener is attached on every bind. This lets a recycled row select its current
        // string rather than the one it showed before.
        viewHolder.mTvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedInfo = itemInfo;

                notifyDataSetChanged();
            }
        });

        // Both background and text color are set on every bind in both branches, so a recycled row
        // never keeps the highlight from its previous item.
        viewHolder.mTvInfo.setBackgroundResource(selectedInfo.equals(itemInfo) ? R.mipmap.label_choose : R.mipmap.label_unchoose);
        viewHolder.mTvInfo.setTextColor(context.getResources().getColor(selectedInfo.equals(itemInfo) ? R.color.color_fd9449 : R.color.color_333333));

        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.tv_info)
        TextView mTvInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
