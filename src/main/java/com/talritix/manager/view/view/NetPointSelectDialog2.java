/*
 * Shows a title-less dialog that lists NetPoint2 entries through AuItemAdapter and reports the
 * tapped entry to a listener. The constructor only stores the context, list and listener. The
 * views are built in onCreate, which Android runs the first time the dialog is shown. A tap calls
 * the listener with the item at that position and then dismisses. The cancel button and the cancel
 * listener both route through cancel().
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

import com.talritix.manager.view.adapter.AuItemAdapter;

import java.util.List;

import talritix.manager.R;

public class NetPointSelectDialog2 extends Dialog{
	private OnNetPointSelectedListener listener;
	private List<NetPoint2> points ;
	private Context context;
	private int selectMode;
	
	public interface OnNetPointSelectedListener{
		void onPointSelected(NetPoint2 point);
	}
	
	public NetPointSelectDialog2(Context context,List<NetPoint2> list, OnNetPointSelectedListener listener,int id) {
		super(context);
		this.context = context;
		this.points = list;
		this.listener = listener;
		this.selectMode = id;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.net_point_select_dialog);
		ListView listView = (ListView) findViewById(R.id.option_list_view);
		AuItemAdapter adapter = new AuItemAdapter(context, points);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The position indexes the same list that was handed to the adapter, so that list
				// must stay unchanged while the dialog is open.
				NetPointSelectDialog2.this.listener.onPointSelected(NetPointSelectDialog2.this.points.get(position));
				NetPointSelectDialog2.this.dismiss();
			}
		});
		findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NetPointSelectDialog2.this.cancel();
			}
		});
		setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				NetPointSelectDialog2.this.cancel();
			}
		});
	}

}
