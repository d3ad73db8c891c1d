/*
 * Lists network points, inflating a new row each time. Each row shows either the point's own name
 * or a label built from its "new" fields. The list is kept by reference from the constructor.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.entity.MMNetPoint;

import java.util.List;

public class NetPointAdapter extends BaseAdapter {

	private List<MMNetPoint> points;
	private Context context;
	private String logTag = "CMM/netPointAdapter";

	public NetPointAdapter(Context context, List<MMNetPoint> points) {
		this.context = context;
		this.points = points;
	}

	@Override
	public int getCount() {
		return points.size();
	}

	@Override
	public Object getItem(int position) {
		return points.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MMNetPoint point = points.get(position);
		
		convertView = LayoutInflater.from(context).inflate(R.layout.netpoint_item_view, null);  
		
		TextView mOutLetsName = (TextView) convertView.findViewById(R.id.name);
		
		Log.d(logTag, "mOutLetsName" +point.getNetPointName());
		// When NetPointIdNew is non-empty and not "-1", the label is the new city, then the
		// outlets string, then the new name in parentheses; city X and new name Y give "X" +
		// outlets + "(Y)". Otherwise the label is the new name alone.
		String mName = (!TextUtils.isEmpty(point.getNetPointIdNew()) && !point.getNetPointIdNew().equals("-1"))? point.getNetPointCityNew()+context.getString(R.string.outlets)+"("+point.getNetPointNameNew()+")":point.getNetPointNameNew();
		
		// A non-empty NetPointName always wins; the composed label is used only when NetPointName
		// is empty.
		mOutLetsName.setText(TextUtils.isEmpty(point.getNetPointName())?mName:point.getNetPointName());
		
		return convertView;
	}

}
