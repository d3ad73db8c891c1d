package com.talritix.library.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectionAdapter extends BaseAdapter {

    public List<AddressItem> items = new ArrayList<>();
    private ViewHolder viewHolder;
    private final Context context;
    private final LayoutInflater inflater;

    private int selectedPosition = -1;

    public AddressSelectionAdapter(Context context, ArrayList<AddressItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public AddressItem getAddressItem(int position) {
        return items.get(position);
    }

    public void setItems(List<AddressItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddressItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (convertView == null) {
            view = inflater.inflate(R.layout.address_list_item_address_selection, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        AddressItem item = getAddressItem(position);
        viewHolder.tvAddress.setText(item.address);

        if (selectedPosition == position) {
            viewHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.address_color_fa8919));

        } else {
            viewHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.address_color_primary));

        }

        return view;
    }

    static class ViewHolder {
        @BindView(R2.id.tv_address)
        TextView tvAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
