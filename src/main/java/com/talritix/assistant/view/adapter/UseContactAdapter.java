/*
 * Shows shipper contacts as rows of name and phone in an AdapterView. The adapter keeps the
 * caller's list itself, so the constructor and setContacts share that list by reference. getView
 * reuses recycled rows through a holder kept in the row's tag.
 */
package com.talritix.assistant.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.shipper.ShipperContactsInfo;

import java.util.ArrayList;
import java.util.List;

public class UseContactAdapter extends BaseAdapter {

    private Context context;
    private List<ShipperContactsInfo> contacts = new ArrayList<>();

    /**
     * The list must not be null, since getCount and getView read it directly; the initial empty
     * list is replaced here.
     */
    public UseContactAdapter(Context ctx, List<ShipperContactsInfo> list) {
        context = ctx;
        contacts = list;
    }

    /**
     * Stores the given list itself, not a copy, and asks attached views to redraw.
     */
    public void setContacts(List<ShipperContactsInfo> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_use_contact, null);
            vh = new ViewHolder(convertView);
            // The holder saved in the tag is read back in the else branch, so a recycled row skips
            // the view lookup.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // An empty name or phone clears the text, so a recycled row does not show the
        // previous contact's value.
        if (!TextUtils.isEmpty(contacts.get(position).name)) {
            vh.mTvName.setText(contacts.get(position).name);
        } else {
            vh.mTvName.setText("");
        }

        if (!TextUtils.isEmpty(contacts.get(position).phone)) {
            vh.mTvPhone.setText(contacts.get(position).phone);
        } else {
            vh.mTvPhone.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_use_contact_name)
        TextView mTvName;
        @BindView(R.id.tv_item_use_contact_phone)
        TextView mTvPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
