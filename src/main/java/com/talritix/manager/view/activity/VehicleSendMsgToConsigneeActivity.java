/*
 * Lists a vehicle record's orders so the user can pick which consignees get a text message, then
 * submits the picked order ids. The presenter built in onCreate drives both phases through the
 * same callbacks: loadData asks it for the list, a non-null onSuccess shows the bottom bar and
 * rows, and a null onSuccess means the send finished and closes the screen. Selection lives in the
 * ListView's multiple-choice state. updateSelectionCount rebuilds selectedIds and the counter from
 * that state after each change, and the select-all box both drives and mirrors it.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import talritix.res.R;

import com.talritix.manager.callback.vehicle.ListRequestCallbacks;
import com.talritix.manager.model.entity.vehicle.MMOrderForSendMsg;
import com.talritix.manager.presenter.vehicle.VehicleDataSubmitPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.elements.ConsignorOrderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleSendMsgToConsigneeActivity
        extends BaseRefreshActivity<MMOrderForSendMsg>
		implements ListRequestCallbacks.View {
	/**
	 * Both values come from the launching extras; messageType "5" or "6" picks which code the send
	 * button submits.
	 */
	private String carRecordId = "";
	private String messageType = "";
	private Bundle extras=null;
	private ListRequestCallbacks.Presenter presenter;
	private View bottomView;
	private CheckBox selectAllBox;
	private TextView countText,sendButton;
	/**
	 * 选中的运单数量
	 */
	private int selectedCount = 0;
	/**
	 * 选中的运单 in  车辆调度order id
	 */
	private ArrayList<String> selectedIds = new ArrayList<String>();

	/**
	 * Rows are reused, so a row that cannot be selected must have its listener cleared; otherwise
	 * a recycled view would keep the toggle from an earlier selectable order.
	 */
	@Override
	protected View getItemView(final int position, View convertView,
			ViewGroup container, final MMOrderForSendMsg item, int type) {
		ConsignorOrderView consignorView;
		if (convertView == null) {
			consignorView = new ConsignorOrderView(this, 2);
		} else {
			consignorView = (ConsignorOrderView) convertView;
		}
		consignorView.bind(item.getConsigneeName(),
				item.getConsigneePhone(), item.getOrderNum(),
				item.getGoodsName(), item.getToCity(),
				item.getTouserCity(), item.getTouserArea(),
				item.getTouserArea(), item.getCee_msg_flag(),
				item.isIs_valid_phone_number());
		if (item.isIs_valid_phone_number()&&item.getCee_msg_flag().equals("0")) {
			consignorView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The checked state is kept by the ListView, not by the row view, so the
					// toggle goes through listView before the totals are rebuilt.
					listView.setItemChecked(position,
							!listView.isItemChecked(position));
					updateSelectionCount();
				}
			});
		} else {
			consignorView.setOnClickListener(null);
		}
		return consignorView;
	}

	@Override
	public void onSuccess(Object obj) {
		// A non-null result is the order list; null is how the presenter reports that the send
		// request succeeded.
		if (obj != null) {
			if (bottomView != null) {
				bottomView.setVisibility(View.VISIBLE);
			}
			ArrayList<MMOrderForSendMsg> morderBeans = (ArrayList<MMOrderForSendMsg>) obj;
			this.onDataLoaded(morderBeans);
	        updateSelectionCount();
		} else {// 发送回执短信
			showToast("\u77ed\u4fe1\u5df2\u53d1\u9001\uff01");
			finish();
		}

	}

	@Override
	public void onFailure(String message) {
		showToast(message);
		this.onDataLoaded(null);		
	}

	@Override
	protected void loadData(List<MMOrderForSendMsg> datas, int page) {
		// Ignores datas and page; each load sends messageType and whatever selectedIds holds at
		// that moment.
		presenter.submitData(messageType, carRecordId, selectedIds);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupToolbar("\u9009\u62e9\u6536\u8d27\u4eba", true);
		extras = getExtras();
		// Without extras both fields stay empty strings, so neither send branch in the button
		// handler matches.
		if (extras != null) {
	         carRecordId = extras.getString("car_record_id");
	         messageType = extras.getString("type");
	        }
		   // The presenter must exist before any loadData call, since loadData uses it directly.
		   presenter=new VehicleDataSubmitPresenter(this,this);
		   bottomView=LayoutInflater.from(this).inflate(R.layout.layout_send_msg_to_consignee_bottom, null);

		   selectAllBox = (CheckBox) bottomView.findViewById(R.id.cb_select_all);

		   // Unchecking clears rows only when every row is checked, because updateSelectionCount
		   // also calls setChecked(false) whenever a single row is unchecked; without the guard,
		   // that one change would wipe the whole selection.
		   selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						onFinish();
					} else if (listView.getCheckedItemCount() == adapter
							.getCount()) {
						uncheckAll();
					}

				}
			});
		    countText=(TextView) bottomView.findViewById(R.id.count);
		    sendButton=(TextView) bottomView.findViewById(R.id.botton);
     	    // The bar stays hidden until onSuccess delivers the first list.
     	    addLoadMoreView(bottomView);
			bottomView.setVisibility(View.GONE);
		   sendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (selectedIds != null && selectedIds.size() != 0) {
					// Example: type "5" submits "7" and type "6" submits "8"; any other type sends
					// nothing and shows no toast.
					if (messageType.equals("5")) {
						presenter.submitData("7", carRecordId, selectedIds);
					}
					if (messageType.equals("6")) {
						presenter.submitData("8", carRecordId, selectedIds);
					}
				} else
					showToast("\u8bf7\u9009\u62e9\u8981\u901a\u77e5\u7684\u6536\u8d27\u4eba!");
			}
		});
		   // Multiple-choice mode is what makes isItemChecked and setItemChecked track several
		   // rows at once.
		   listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	     	
		   stopRefreshing();
		   
	}
	
	/**
	 * 全选
	 */
	protected void onFinish() {
		// 遍历列表里的每一项，将哪些被选中的设为全选
		if (listView.getCheckedItemCount() != adapter.getCount()) {
			// Every row is checked, including rows whose click listener was removed;
			// updateSelectionCount then skips rows that fail isIsPhone.
			for (int i = 0; i < adapter.getCount(); i++) {
				listView.setItemChecked(i, true);
			}
			updateSelectionCount();
			adapter.notifyDataSetChanged();
		}
	}

	protected void uncheckAll() {
		if (listView.getCheckedItemCount() != 0) {
			listView.clearChoices();
			updateSelectionCount();
			adapter.notifyDataSetChanged();
		}
	}

	protected void updateSelectionCount() {
		Map<String, MMOrderForSendMsg> items = new HashMap<String, MMOrderForSendMsg>();
		selectedCount = 0;
		if (selectedIds != null) {
			selectedIds.clear();
		}
		// The list and count are rebuilt from scratch. Example: three rows all checked, one with
		// isIsPhone false, gives selectedCount 2 and two ids, while the box stays checked because
		// 3 of 3 rows are checked.
		for (int i = 0; i < adapter.getCount(); i++) {
			MMOrderForSendMsg curItem = (MMOrderForSendMsg) adapter.getItem(i);
			if (listView.isItemChecked(i) == true && curItem.isIsPhone()) {
				selectedCount++;
				selectedIds.add(curItem.getId());
			}
		}

		// With zero rows the box stays unchecked even though 0 equals 0.
		if (listView.getCheckedItemCount() == adapter.getCount()
				&& adapter.getCount() != 0) {
			selectAllBox.setChecked(true);
		} else {
			selectAllBox.setChecked(false);
		}
		countText.setText(String.valueOf(selectedCount) + "\u4ef6");
	}
}
