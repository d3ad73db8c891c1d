/*
 * Lists network points by name, recycling rows through a view holder. Binding the last row
 * notifies the supplied handler so the owner can react to the end of the list. The notice carries
 * pageType, and a pageType of 0 switches it off.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.entity.MMNetPoint;

import java.util.List;

public class OutletCooperationAdapter extends BaseAdapter {
	
	
	/**
     * 显示到最后一项时接收通知
     */
    private Handler  handler;
    
    private int pageType;//为0时不发送通知

	private List<MMNetPoint> netPoints;
	class OutletHolder{
		TextView nameView;
	}
	private Context context;
	private String logTag = "CMM/OutLetsandCooperationAdapter";
	
	public OutletCooperationAdapter(Context context, List<MMNetPoint> netPoints,Handler handler,int pageType) {
		this.context = context;
		this.netPoints = netPoints;
		this.handler=handler;
		this.pageType=pageType;
	}
	

	
	
	@Override
	public int getCount() {
		return netPoints.size();
	}

	@Override
	public Object getItem(int position) {
		return netPoints.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MMNetPoint netPoint = netPoints.get(position);
		
		OutletHolder holder;
		
		// The layout is inflated and the name view looked up only for new rows; recycled rows
		// reuse the holder from the tag.
		if (convertView == null){
			holder=new OutletHolder();
			convertView =LayoutInflater.from(context).inflate(R.layout.outlet_cooperation_index_item_view, null);  				
			holder.nameView= (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		}else {
			
			holder=(OutletHolder) convertView.getTag();
		}
		
		holder.nameView.setText(netPoint.getNetPointName());
		
		// Sends what 2 with arg1 set to pageType and arg2 set to -1 each time the final position
		// is bound. With pageType 0 or an empty list nothing is sent, so handler must be non-null
		// whenever pageType is not 0.
		if (position==this.netPoints.size()-1 && pageType!=0) {
			Message msg =handler.obtainMessage(2, pageType,-1);
			handler.sendMessage(msg);
		}
		return convertView;
	}

}
