/*
 * Lists cooperation points, working out each row's label from the point's name and city fields.
 * When the name is empty it falls back to a "choose node" string. Rows are inflated anew on each
 * call, and the list is kept by reference from the constructor.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.entity.MMCoPointInfo;

import java.util.List;

public class CoPointAdapter extends BaseAdapter {

	private List<MMCoPointInfo> coPoints;
	private Context context;
	private String logTag = "CMM/netPointAdapter";

	public CoPointAdapter(Context context, List<MMCoPointInfo> coPoints) {
		this.context = context;
		this.coPoints = coPoints;
	}

	@Override
	public int getCount() {
		return coPoints.size();
	}

	@Override
	public Object getItem(int position) {
		return coPoints.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MMCoPointInfo point = coPoints.get(position);
		
		convertView = LayoutInflater.from(context).inflate(R.layout.netpoint_item_view, null);  
		
		TextView name = (TextView) convertView.findViewById(R.id.name);
		// Three cases pick the label: a non-empty name and a non-empty city give the point code; a
		// non-empty name with an empty city gives the name; an empty name gives choose_node
		// whatever the city holds. For example, name "A" with city "" shows "A". getsCname and
		// getsCity must be non-null, since equals is called on them.
		String namea = (!point.getsCname().equals("") &&  !point.getsCity().equals(""))? point.getPointCode() : 
			(!point.getsCname().equals("") &&  point.getsCity().equals("")) ? point.getsCname(): context.getString(R.string.choose_node);
        name.setText(namea);
		
		return convertView;
	}

}
