/*
 * Shows each goods item of a waybill as a row with its serial number, load state and unload state
 * display texts. Callers replace or append items with setItems and addItems, and the list view
 * then redraws. getView reuses rows via a tagged ViewHolder and colors each state text red when
 * its raw code is "0", black otherwise. Colors are resolved through the Context kept at
 * construction.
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

import com.talritix.manager.model.entity.GoodsItemForWaybill;

import java.util.ArrayList;
import java.util.Collection;

public class GoodsLoadStatusAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;

    private ArrayList<GoodsItemForWaybill> items;

    public GoodsLoadStatusAdapter(Context context) {
        items = new ArrayList<GoodsItemForWaybill>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public GoodsItemForWaybill getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Clears before the null check, so null empties the list; addItems appends and ignores null.
     */
    public void setItems(Collection<GoodsItemForWaybill> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItems(Collection<GoodsItemForWaybill> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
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
        final ViewHolder viewHolder;
        // getItemAt throws for a position outside the list. It relies on the AdapterView asking
        // only for positions below getCount().
        final GoodsItemForWaybill item = getItemAt(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_goods_load_status, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Texts come from the display fields, while the colors below are decided by the raw state
        // codes. Those codes must be non-null because equals is called on them.
        viewHolder.mTvSerialNum.setText(item.getGoods_serial_num());
        viewHolder.mTvLoadState.setText(item.getLoad_state_disp());
        viewHolder.mTvUnloadState.setText(item.getUnload_state_disp());

        // Both branches set a color. For example, a recycled row that showed red for code "0"
        // turns black when its new item has code "1".
        if (item.getLoad_state().equals("0")) {
            viewHolder.mTvLoadState.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            viewHolder.mTvLoadState.setTextColor(context.getResources().getColor(R.color.blackColor));
        }

        if (item.getUnload_state().equals("0")) {
            viewHolder.mTvUnloadState.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            viewHolder.mTvUnloadState.setTextColor(context.getResources().getColor(R.color.blackColor));
        }

        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.tv_serial_num)
        TextView mTvSerialNum;
        @BindView(R.id.tv_load_state)
        TextView mTvLoadState;
        @BindView(R.id.tv_unload_state)
        TextView mTvUnloadState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
