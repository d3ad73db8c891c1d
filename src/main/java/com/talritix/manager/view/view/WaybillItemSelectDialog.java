/*
 * Title-less dialog that lists AddressRow items through WaybillNodeAdapter and acts on a tap
 * according to selectMode. For the listed form ids, the tapped row goes to the listener. For any
 * other id, the row's root layout is made visible again and the row is dropped from the list, with
 * no callback. Either way the dialog then dismisses, and the cancel button and cancel listener
 * both route through cancel().
 */
package com.talritix.manager.view.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talritix.manager.view.activity.CreateOrEditWaybillActivity.AddressRow;
import com.talritix.manager.view.adapter.WaybillNodeAdapter;

import java.util.List;

import talritix.manager.R;

public class WaybillItemSelectDialog extends Dialog{
	private OnWaybillItemSelectedListener listener;
	private List<AddressRow> items;
	private Context context;
	private int selectMode;
	
	public interface OnWaybillItemSelectedListener{
		void onItemSelected(AddressRow item);
	}
	
	/**
	 * id is compared against view ids in R.id to choose between reporting a tap and
	 * re-showing a row.
	 */
	public WaybillItemSelectDialog(Context context,List<AddressRow> list, OnWaybillItemSelectedListener listener,int id) {
		super(context);
		this.context = context;
		this.items = list;
		this.listener = listener;
		this.selectMode = id;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		// Reuses the NetPointSelectDialog2 layout, so it relies on the same option_list_view and
		// cancel ids.
		setContentView(R.layout.net_point_select_dialog);
		final ListView listView = (ListView) findViewById(R.id.option_list_view);
		WaybillNodeAdapter adapter = new WaybillNodeAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// 这些选项直接把选中项回调给监听者
				if (selectMode == R.id.payment_method
						|| selectMode == R.id.consignor_add
						|| selectMode == R.id.pack_type
						|| selectMode == R.id.goods
						|| selectMode == R.id.goods2
						|| selectMode == R.id.goods3
						|| selectMode == R.id.price_mode
						|| selectMode == R.id.goods_add
						|| selectMode == R.id.operator
						|| selectMode == R.id.fee_add
						|| selectMode == R.id.input_car_length
						|| selectMode == R.id.input_car_type
						|| selectMode == R.id.tv_transit_shed
						|| selectMode == R.id.transport_mode) {
					// Example: built with R.id.goods, a tap on position 2 passes items.get(2) to
					// the listener and leaves the list as it is.
					listener.onItemSelected(items.get(position));
				}
				else {
					if (items.get(position).getRootLayout() != null) {
						// 重新显示该项对应的视图，并从列表中移除
						items.get(position).getRootLayout().setVisibility(View.VISIBLE);
						// items is the list object the caller passed in, so the caller's list
						// loses this row. A row whose root layout is null stays listed, and the
						// tap only dismisses the dialog.
						items.remove(position);
					}
				}
				WaybillItemSelectDialog.this.dismiss();
			}
		});
		findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				WaybillItemSelectDialog.this.cancel();
			}
		});
		setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				WaybillItemSelectDialog.this.cancel();
			}
		});
	}

}
