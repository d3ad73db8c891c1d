/*
 * Shows history batches as rows. Each row holds the cities, freight, three payment amounts, the
 * plate number and a settled or outstanding label for each payment. Rows are recycled through a
 * view holder kept in the view's tag, and tapping a row opens BatchInfoActivity for that batch.
 * Binding the last row sends message 3 to the handler given to the constructor, telling the owner
 * the end of the list was reached.
 */
package com.talritix.manager.view.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.entity.MMHistoryBatch;
import com.talritix.manager.view.activity.BatchInfoActivity;

import java.util.List;

public class HistoryBatchAdapter extends BaseAdapter {
	
	private Activity activity;
	private List<MMHistoryBatch> batches;
	private Handler handler;
	
	private String batchNo = "";
	private String batchDate = "";
	
	public HistoryBatchAdapter( Activity activity, List<MMHistoryBatch> batches, String batchNo, String batchDate, Handler handler) {
		this.activity = activity;
		this.batches = batches;
		this.handler = handler;
		this.batchNo = batchNo;
		this.batchDate = batchDate;
	}

	@Override
	public int getCount() {
		return batches.size();
	}

	@Override
	public Object getItem(int position) {
		return batches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MMHistoryBatch batch = batches.get(position);
		HistoryBatchHolder holder;
		// On first use a row is inflated and its ten text views are looked up once and kept in the
		// holder. Recycled rows get the holder back from the tag, so findViewById runs once per
		// row view rather than on every bind.
		if (convertView == null){
			holder = new HistoryBatchHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_history_batch, null);
			holder.startCityView = (TextView) convertView.findViewById(R.id.start_city);
			holder.desCityView = (TextView) convertView.findViewById(R.id.des_city);
			holder.freightView = (TextView) convertView.findViewById(R.id.freight);
			holder.advanceView =(TextView) convertView.findViewById(R.id.xianfu);
			holder.plateNumberView =(TextView) convertView.findViewById(R.id.plate_number);
			holder.returnView =(TextView) convertView.findViewById(R.id.huifu);
			holder.arrivalView =(TextView) convertView.findViewById(R.id.daofu);
			holder.arrivalFlagView=(TextView)convertView.findViewById(R.id.daofuflag);
			holder.advanceFlagView=(TextView)convertView.findViewById(R.id.xianfuflag);
			holder.returnFlagView=(TextView)convertView.findViewById(R.id.huifuflag);
			convertView.setTag(holder);			
		}else {
			holder = (HistoryBatchHolder) convertView.getTag();
		}

		holder.startCityView.setText(batch.getStartCity());
		holder.desCityView.setText(batch.getToCity());
		holder.freightView.setText(batch.getTransPrice());
		holder.advanceView.setText(batch.getXianfu());
		holder.plateNumberView.setText(batch.getCarBatch());
		holder.arrivalView.setText(batch.getDaofu());
		holder.returnView.setText(batch.getHuifu());
		// A payment shows as outstanding only when its flag is 0 and its amount is not the string
		// "0"; a zero amount counts as settled whatever the flag. For example, huifu "120" with
		// flag 0 shows pay_back_undo, while "0" with flag 0 shows pay_back. getHuifu must be
		// non-null.
		if (batch.getHuifuFlag() == 0 && (!batch.getHuifu().equals("0"))) {
			
			holder.returnFlagView.setText(R.string.pay_back_undo);
		}else {
			
			holder.returnFlagView.setText(R.string.pay_back);
		}
		// Same rule for the advance payment: flag 0 with an amount other than "0" shows
		// pay_now_undo.
		if (batch.getXianfuFlag() == 0 && (!batch.getXianfu().equals("0"))) {
			
			holder.advanceFlagView.setText(R.string.pay_now_undo);
		}else {
			
			holder.advanceFlagView.setText(R.string.pay_now);
		}
		// Same rule for the arrival payment, with pay_arrival_info as the outstanding text.
		if (batch.getDaofuFlag() == 0 && (!batch.getDaofu().equals("0"))) {
			
			holder.arrivalFlagView.setText(R.string.pay_arrival_info);
		}else {
			
			holder.arrivalFlagView.setText(R.string.pay_arrival);
		}
	
		
		
		// A new listener is set on every bind, so a recycled row opens the batch now at this
		// position, not the one it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The car record id is passed as both the third and the fourth argument, with 1 as
				// the second.
				BatchInfoActivity.start(activity, 1, batch.getCarRecordId(), batch.getCarRecordId());				
			}
		});
		
		// Fires every time the last position is bound, including rebinds after scrolling back, so
		// the receiver may get message 3 more than once. An empty list never triggers it.
		if (position == batches.size() -1 ) {
			handler.sendEmptyMessage(3);
		}
		return convertView;
	}
	
	/**
	 * Per-row cache of view references, created once for each inflated row and attached to it as
	 * its tag.
	 */
	class HistoryBatchHolder{
		TextView startCityView;// 始发城市
		TextView desCityView; // 目的城市
		TextView freightView; // 运费
		TextView advanceView; // 先付
		TextView returnView; // 回付
		TextView arrivalView; // 到付
		TextView plateNumberView; // 车牌号
		
		TextView returnFlagView;//回付标记
		TextView advanceFlagView;//先付标记
		TextView arrivalFlagView;//到付标记
	}

}
