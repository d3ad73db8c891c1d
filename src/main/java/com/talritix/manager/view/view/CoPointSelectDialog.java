/*
 * Shows a title-less dialog that lists the given MMCoPointInfo entries through CoPointAdapter and
 * reports the user's choice to a CoPointSelectListener. Tapping a row passes that entry to the
 * listener, while the cancel button or cancelling the dialog passes null. The listener must be
 * non-null, because every path calls it.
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

import com.talritix.manager.model.entity.MMCoPointInfo;
import com.talritix.manager.view.adapter.CoPointAdapter;

import talritix.manager.R;

import java.util.List;

public class CoPointSelectDialog extends Dialog {
	private Context context;
	
	private List<MMCoPointInfo> coPoints;
	private CoPointSelectListener listener;
	
	private int flag;
	
	public interface CoPointSelectListener {
		public void onSelected(MMCoPointInfo coPoint);
	}
	
	public CoPointSelectDialog(Context context, List<MMCoPointInfo> coPoints, CoPointSelectListener listener) {
		super(context);
		this.context = context;
		this.coPoints = coPoints;
		this.listener = listener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before any content is set, so this call comes
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_point_select_dialog);
		
		ListView lv = (ListView) findViewById(R.id.option_list_view);
		
		lv.setAdapter(new CoPointAdapter(this.context, this.coPoints));
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes coPoints directly, and the two line up because the adapter was
				// built from the same list.
				listener.onSelected(coPoints.get(position));
				CoPointSelectDialog.this.dismiss();
			}
		});
		
		findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dismiss() that follows does not trigger the OnCancelListener, so the listener is
				// called with null once.
				listener.onSelected(null);
				CoPointSelectDialog.this.dismiss();
			}
		});
		
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Runs when the dialog is cancelled, for example by the back key, and reports that
				// no entry was chosen.
				listener.onSelected(null);
				CoPointSelectDialog.this.cancel();
			}
		});
	}
}
