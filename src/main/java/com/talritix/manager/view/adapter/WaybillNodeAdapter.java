/*
 * Lists the address rows of the waybill create or edit screen. Each row is inflated from the net
 * point item layout and shows the row's key. The list is kept by reference, so the caller's
 * changes appear once notifyDataSetChanged is called.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.view.activity.CreateOrEditWaybillActivity;

import java.util.List;

public class WaybillNodeAdapter extends BaseAdapter {

	private List<CreateOrEditWaybillActivity.AddressRow> nodes;
	private Context context;
	private String logTag = "CMM/netPointAdapter";

	public WaybillNodeAdapter(Context context, List<CreateOrEditWaybillActivity.AddressRow> nodes) {
		this.context = context;
		this.nodes = nodes;
	}

	@Override
	public int getCount() {
		return nodes.size();
	}

	@Override
	public Object getItem(int position) {
		return nodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports the same id, 0, so row ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CreateOrEditWaybillActivity.AddressRow point = nodes.get(position);
		
		// A new view is inflated on every call; the convertView from the list is not reused.
		convertView = LayoutInflater.from(context).inflate(R.layout.netpoint_item_view, null);  
		
		TextView name = (TextView) convertView.findViewById(R.id.name);
		
        name.setText(point.getKey());
		
		return convertView;
	}

}
