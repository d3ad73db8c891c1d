/*
 * Shows NetPoint2 items as rows, each inflated from the net point item layout with the item's code
 * in its name view. The list passed to the constructor is kept by reference, so the count and rows
 * follow whatever the caller's list holds when the list view asks.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.view.view.NetPoint2;

import java.util.List;

public class AuItemAdapter extends BaseAdapter {

	private List<NetPoint2> auItems;
	private Context context;
	private String logTag = "CMM/netPointAdapter";

	public AuItemAdapter(Context context, List<NetPoint2> auItems) {
		this.context = context;
		this.auItems = auItems;
	}

	@Override
	public int getCount() {
		return auItems.size();
	}

	@Override
	public Object getItem(int position) {
		return auItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NetPoint2 point = auItems.get(position);
		
		// A new row view is inflated on every call, so any recycled convertView passed in is
		// replaced.
		convertView = LayoutInflater.from(context).inflate(R.layout.netpoint_item_view, null);  
		
		TextView name = (TextView) convertView.findViewById(R.id.name);
		
        name.setText(point.getCode());
		
		return convertView;
	}

}
