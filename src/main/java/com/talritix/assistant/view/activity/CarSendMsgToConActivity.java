/*
 * Shows a paged list of waybills for one transport record, lets the user tick rows whose consignee
 * has a mobile number, and sends SMS notices to the ticked consignees. ListRefreshActivity drives
 * paging through loadData, which asks the order list presenter for a page; onOrdersLoaded or
 * onOrdersFailed hand the result back to the list. Each row's ViewHolder decides whether its item
 * is selectable and toggles selection, and every selection change refreshes the bottom bar. The
 * send button splits the selection by delivery mode and issues one SMS request per non-empty
 * group, counting pending replies in shared fields until all succeed.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.truck.dispatch.OrderListApi;
import com.talritix.assistant.truck.dispatch.CertainTypeSmsApi;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.presenter2.LinkPresenter;
import com.talritix.assistant.presenter2.WaybillListPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.dialog.DialogHelper;

import java.util.ArrayList;

public class CarSendMsgToConActivity extends ListRefreshActivity implements OrderListApi.View2, CertainTypeSmsApi.View2 {

	private String linkId = "";
	private String trBasicId = "";
	/**
	 * Read from the start bundle; the send button issues requests only when this is 2.
	 */
	private int sendType;
	/**
	 * pendingSends counts SMS requests still awaiting a reply, and sendFailed records that one of
	 * them failed. Both are reset on each send tap that reaches the sending branch.
	 */
	private int pendingSends = 0;
	private boolean sendFailed = false;

	private CertainTypeSmsApi.Presenter sendMsgPresenter;
	private OrderListApi.Presenter listPresenter;

	private LayoutInflater inflater;
	private View bottomView;
	private ImageView selectAllCheckBox;
	private TextView countText;
	private TextView sendButton;

	private RefreshAdapter waybillAdapter;

	private boolean allSelected = false;

	/**
	 * Page number of the latest request. loadData computes it, and onOrdersLoaded uses it to
	 * decide whether more pages exist.
	 */
	private int pageNo = 1;

	/**
	 * Parallel lists: the order link id and the mobile at the same index come from the same
	 * selected waybill. The arrive pair holds every waybill that is not self-pick.
	 */
	private ArrayList<String> arriveOrderLinkIds = new ArrayList<>();
	private ArrayList<String> arriveMobiles = new ArrayList<>();

	private ArrayList<String> selfPickOrderLinkIds = new ArrayList<>();
	private ArrayList<String> selfPickMobiles = new ArrayList<>();

	/**
	 * Packs the type and both ids into a bundle under "default_bundle_key", using the keys
	 * onCreate reads back. trBasicId comes before linkId in the parameters.
	 */
	public static void start(Context context, int type, String trBasicId, String linkId) {

		Bundle bundle = new Bundle();

		bundle.putInt("type", type);
		bundle.putString("bLinkId", linkId);
		bundle.putString("bTrBasicId", trBasicId);

		Intent intent = new Intent(context, CarSendMsgToConActivity.class);
		intent.putExtra("default_bundle_key", bundle);

		context.startActivity(intent);
	}

	/**
	 * Only rows marked canSelected are changed, so rows without a mobile keep their flag. The
	 * redraw and the bottom bar refresh run only when the adapter has items.
	 */
	private void selectAll(boolean allSelect) {
		if (waybillAdapter != null) {
			ArrayList<WaybillInfo> items = (ArrayList<WaybillInfo>) waybillAdapter.getItems();
			if (items != null) {
				for (WaybillInfo item : items) {
					if (item.canSelected) {
						item.isSelected = allSelect;
					}
				}
				waybillAdapter.notifyDataSetChanged();
				updateBottomBar();
			}
		}
	}

	private void updateBottomBar() {

		ArrayList<WaybillInfo> selectedItems = getSelectedItems();
		// True only when at least one row is selected and the number selected equals the number
		// selectable. For example, 3 selectable and 3 selected gives true, while no selection
		// gives false and the box shows unchecked.
		allSelected = selectedItems.size() > 0 && selectedItems.size() == getSelectableItems().size();

		int count = !selectedItems.isEmpty() ? selectedItems.size() : 0;

		countText.setText(count + "单");

		if (count > 0) {
			sendButton.setBackgroundColor(getResources().getColor(R.color.ass_color_fa8919));
			sendButton.setTextColor(getResources().getColor(R.color.ass_text_white));
		} else {
			sendButton.setBackgroundColor(getResources().getColor(R.color.ass_color_dddddd));
			sendButton.setTextColor(getResources().getColor(R.color.ass_color_999999));
		}

		selectAllCheckBox.setImageResource(allSelected ? R.mipmap.lib_check_box_selected : R.mipmap.lib_check_box_normal);
	}

	@Override
	public void onSendSuccess(MMResponse mmResponse) {
		// Each reply lowers the counter. With two groups sent, it goes from 2 to 1 and returns,
		// then from 1 to 0. Only that last success, with no earlier failure, closes the screen.
		pendingSends--;
		if (pendingSends > 0 || sendFailed) {
			return;
		}
		dismissProgressDialog();
		showTips("短信发送完成！");
		finish();
	}

	@Override
	public void onOrdersLoaded(WaybillListInfo data) {
		boolean hasMore = false;
		if (data != null) {
			// Assumes pages of 20 rows. With a total count of 45, page 2 gives 45 > 40, so more
			// pages remain; page 3 gives 45 > 60, so paging stops.
			hasMore = data.totalInfo.count > pageNo * 20;
		}
		// A null response ends the refresh as failed before data.data is read.
		if (data == null) {
			finishRefresh(false);
			return;
		}
		onDataLoaded(data.data, hasMore);
		// The bottom bar, hidden in onCreate, is shown once a page arrives.
		bottomView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onOrdersFailed(String message) {
		showTips(message);
		finishRefresh(false);
	}

	@Override
	public void loadData(ArrayList<?> items, int pageSize) {
		// Derives the next page from the rows already held, using integer division. With a page
		// size of 20, 0 rows gives page 1 and 40 rows gives page 3.
		pageNo = items.size() / pageSize + 1;
		listPresenter.loadOrders("tr_down_msg_list", trBasicId, pageNo, pageSize);
	}

	@Override
	public RefreshAdapter createAdapter() {
		waybillAdapter = new RefreshAdapter(this) {
			@Override
			public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
				// Rows are inflated without a parent and wrapped in ViewHolder, whose constructor
				// binds its fields.
				return new CarSendMsgToConActivity.ViewHolder(inflater.inflate(R.layout.ass_list_item_car_send_msg_to_con, null));
			}
		};

		return waybillAdapter;
	}

	@Override
	public void onSendFailed(MMResponse response) {
		pendingSends--;
		// Setting the flag makes any later success reply return early. After a failure the screen
		// stays open and shows the error tip.
		sendFailed = true;
		dismissProgressDialog();
		showTips(response.getErrmsg());
	}

	/**
	 * Both getters build a new list on each call and return an empty list, never null, when the
	 * adapter or its items are missing. canSelected is set only when a row is bound, so
	 * getSelectableItems counts only rows bound so far.
	 */
	public ArrayList<WaybillInfo> getSelectedItems() {
		ArrayList<WaybillInfo> items = new ArrayList<>();
		if (waybillAdapter != null) {
			ArrayList<WaybillInfo> allItems = (ArrayList<WaybillInfo>) waybillAdapter.getItems();
			if (allItems != null) {
				for (WaybillInfo item : allItems) {
					if (item.isSelected) {
						items.add(item);
					}
				}
			}
		}
		return items;
	}

	public ArrayList<WaybillInfo> getSelectableItems() {
		ArrayList<WaybillInfo> items = new ArrayList<>();
		if (waybillAdapter != null) {
			ArrayList<WaybillInfo> allItems = (ArrayList<WaybillInfo>) waybillAdapter.getItems();
			if (allItems != null) {
				for (WaybillInfo item : allItems) {
					if (item.canSelected) {
						items.add(item);
					}
				}
			}
		}
		return items;
	}

	public void collectRecipients() {
		// Clearing first keeps repeated send taps from adding the same waybills twice.
		arriveOrderLinkIds.clear(); arriveMobiles.clear();
		selfPickOrderLinkIds.clear(); selfPickMobiles.clear();

		ArrayList<WaybillInfo> selectedItems = getSelectedItems();

		for (int i = 0; i < selectedItems.size(); i++) {
			// Any deliveryMode other than "self_pick", null included, goes to the arrive group.
			if (TextUtils.equals("self_pick", selectedItems.get(i).deliveryMode)) {
				selfPickOrderLinkIds.add(selectedItems.get(i).orderLinkId);
				selfPickMobiles.add(selectedItems.get(i).ceeMobile);
			} else {
				arriveOrderLinkIds.add(selectedItems.get(i).orderLinkId);
				arriveMobiles.add(selectedItems.get(i).ceeMobile);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The list is set up before the bottom bar is added with addView.
		super.initRecyclerView();

		inflater = LayoutInflater.from(this);

		initAppBar("选择收货人", true);

		Bundle bundle = getIntent().getBundleExtra("default_bundle_key");
		if (bundle != null) {
			linkId = bundle.getString("bLinkId");
			trBasicId = bundle.getString("bTrBasicId");
			sendType = bundle.getInt("type");
		}

		sendMsgPresenter = new LinkPresenter(this);
		listPresenter = new WaybillListPresenter(this);

		bottomView = inflater.inflate(R.layout.ass_layout_send_msg_to_con_bottom, null);
		selectAllCheckBox = (ImageView) bottomView.findViewById(R.id.cb_select_all);
		selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { // 点击全选
				// The box is disabled while selectAll updates the rows, then enabled again.
				// allSelected holds the current state, so each tap flips it.
				selectAllCheckBox.setEnabled(false);
				selectAll(!allSelected);
				selectAllCheckBox.setEnabled(true);
			}
		});
		countText = (TextView) bottomView.findViewById(R.id.count);
		sendButton = (TextView) bottomView.findViewById(R.id.botton);
		// Inserted at index 3 of the activity layout and hidden until onOrdersLoaded receives
		// data.
		addView(bottomView, 3);
		bottomView.setVisibility(View.GONE);

		sendButton.setBackgroundColor(getResources().getColor(R.color.ass_color_dddddd));
		sendButton.setTextColor(getResources().getColor(R.color.ass_color_999999));
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { // 点击发送

				collectRecipients();

				// Adds the arrive mobiles to the self-pick link ids. Each group's two lists grow
				// together, so either list's size counts that group.
				if (arriveMobiles.size() + selfPickOrderLinkIds.size() == 0) {
					DialogHelper.createTitledDialog(CarSendMsgToConActivity.this, "未选择有效手机号！", "我知道了").show();
				} else {
					if (sendType == 2) {
						// The two groups go out as separate requests with different message codes,
						// and the tip and close wait until every request sent has succeeded.
						pendingSends = 0;
						sendFailed = false;
						if (arriveMobiles.size() > 0) {
							pendingSends++;
							showProgressDialog("提交中...");
							sendMsgPresenter.sendSms(linkId, arriveOrderLinkIds, arriveMobiles, "BUS_DELIVER_ARRIVE_RECEIVE");
						}
						if (selfPickOrderLinkIds.size() > 0) {
							pendingSends++;
							showProgressDialog("提交中...");
							sendMsgPresenter.sendSms(linkId, selfPickOrderLinkIds, selfPickMobiles, "BUS_SELF_ARRIVE_RECEIVE");
						}
					}
				}

			}
		});

		// Called last, after listPresenter and bottomView are assigned, because the refresh leads
		// to loadData and onOrdersLoaded, which use them.
		autoRefresh();
	}

	class ViewHolder extends RefreshViewHolder {

		@BindView(R2.id.checkbox)
		ImageView checkbox;
		@BindView(R2.id.choose_check_box)
		LinearLayout chooseCheckBox;
		@BindView(R2.id.consignor_name)
		TextView consignorName;
		@BindView(R2.id.consignor_phone)
		TextView consignorPhone;
		@BindView(R2.id.consignor_waybill)
		TextView consignorWaybill;
		@BindView(R2.id.consignor_goods)
		TextView consignorGoods;
		@BindView(R2.id.consignor_arr_station)
		TextView consignorArrStation;
		@BindView(R2.id.consignor_arr_address)
		TextView consignorArrAddress;
		@BindView(R2.id.consignor_content)
		LinearLayout consignorContent;
		@BindView(R2.id.send_msg_state)
		ImageView sendMsgState;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		@Override
		public void bindItem(RefreshViewHolder holder, Object object, int position, int type) {
			final WaybillInfo info = (WaybillInfo) object;


			consignorName.setText(info.ceeName);
			consignorPhone.setText(info.ceeMobile);
			consignorWaybill.setText("运单号：" + info.orderNum + " ");
			consignorGoods.setText(info.gJoinName);
			consignorArrStation.setText("到站：" + info.arr + " ");
			if (!TextUtils.isEmpty(info.ceeAddr)) {
				consignorArrAddress.setVisibility(View.VISIBLE);
				consignorArrAddress.setText("收货地址：" + info.ceeAddr);
			} else {
				consignorArrAddress.setVisibility(View.GONE);
			}

			checkbox.setImageResource(info.isSelected ? R.mipmap.lib_check_box_selected : R.mipmap.lib_check_box_normal);

			// A row is selectable only when its consignee mobile is non-empty. Otherwise the
			// invalid icon shows and the checkbox becomes invisible but keeps its space.
			// canSelected is set here, so selection counts depend on which rows have been bound.
			if (!TextUtils.isEmpty(info.ceeMobile)) {
				sendMsgState.setVisibility(View.GONE);
				chooseCheckBox.setVisibility(View.VISIBLE);
				info.canSelected = true;
			} else {
				sendMsgState.setVisibility(View.VISIBLE);
				sendMsgState.setImageResource(R.mipmap.ass_icon_invalid);
				chooseCheckBox.setVisibility(View.INVISIBLE);
				info.canSelected = false;
			}

			chooseCheckBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The icon is set from the state before the flip, so it already shows the new
					// state. The flag then flips and the bottom bar recounts.
					checkbox.setImageResource(!info.isSelected ? R.mipmap.lib_check_box_selected : R.mipmap.lib_check_box_normal);
					info.isSelected = !info.isSelected;

					updateBottomBar();
				}
			});
		}

	}

}
