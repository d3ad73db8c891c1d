/*
 * Lists payment methods, each with an icon, a description, an optional balance note and a checkbox
 * whose state comes from checkedMap. Row views are cached per position in viewCache rather than
 * recycled through convertView, so each position keeps the view first built for it.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.entity.bill.PayMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayMethodAdapter extends BaseAdapter {

	List<PayMethod> payMethods = new ArrayList<PayMethod>();

	
	private Context context;
	
	/**
	 * Maps a position to the row view built for it; later binds of that position return the same
	 * view object.
	 */
	HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
	
	/**
	 * A position counts as checked when it has any entry here, whatever the value. The first
	 * constructor leaves the map empty, so nothing starts checked.
	 */
	Map<Integer, Integer> checkedMap = new HashMap<Integer, Integer>();
	
	List<Boolean> checked;

	public PayMethodAdapter(Context context, List<PayMethod> payMethods) {
		super();
		this.payMethods = payMethods;
		this.context = context;
		
		checked = new ArrayList<Boolean>();
		
		// One false per method, giving a list aligned by position with payMethods.
		for( int i = 0; i< payMethods.size(); i++){
			checked.add(false);
		}
	}

	public PayMethodAdapter(Context context, List<PayMethod> payMethods,
			Map<Integer, Integer> checkedMap) {
		super();
		this.payMethods = payMethods;
		this.context = context;
		this.checkedMap = checkedMap;
		
		checked = new ArrayList<Boolean>();
		
		for( int i = 0; i< payMethods.size(); i++){
			checked.add(false);
		}
		
	}

	@Override
	public int getCount() {
		return payMethods.size();
	}

	@Override
	public Object getItem(int position) {
		return payMethods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		
		PayMethodHolder holder;
		
		// The convertView argument is replaced. A position gets a newly inflated view only the
		// first time, and later calls return that cached view.
		if( viewCache.get(position) == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_pay_method, null);
			
			holder = new PayMethodHolder();
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.rechargeView = (TextView) convertView.findViewById(R.id.rechargeAccount);
			holder.noteView = (TextView) convertView.findViewById(R.id.note);
			holder.splitLine = convertView.findViewById(R.id.split);
			viewCache.put(position, convertView);
			convertView.setTag(holder);
		}else{
			convertView  = viewCache.get(position);
			holder = (PayMethodHolder) convertView.getTag();
		}
		
		
		// A resId of 1 hides the icon; any other value is used as a drawable resource id.
		if(  payMethods.get(position).getResId() == 1){
			holder.icon.setVisibility(View.GONE);
		}else{
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(payMethods.get(position).getResId());
		}
		
		
		// The note shows only for a non-empty account; "12.50" becomes "余额12.50元". An empty
		// account leaves the note's visibility as the layout or an earlier bind set it. getAccount
		// must be non-null.
		if(  payMethods.get(position).getAccount().length() > 0 ){
			holder.noteView.setVisibility(View.VISIBLE);
			holder.noteView.setText("余额" + payMethods.get(position).getAccount() + "元");
		}
		
		
		// The divider is hidden under the last row only.
		holder.splitLine.setVisibility( position == getCount() - 1  ? View.GONE : View.VISIBLE);
		
		holder.rechargeView.setText(payMethods.get(position).getDesc());
		
		boolean isChecked = checkedMap.get(position) != null;
		
		
		holder.checkBox.setChecked(isChecked);
		
		return convertView;
	}

	static class PayMethodHolder{
		CheckBox checkBox;
		ImageView icon;
		TextView rechargeView;
		TextView noteView;
		View splitLine;
	}
}
