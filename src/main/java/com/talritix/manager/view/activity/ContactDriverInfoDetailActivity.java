/*
 * Shows one driver and their truck. start stores the id and role; onCreate reads them, builds the
 * detail view and a hidden bottom action bar, and then calls autoRefresh. onRefresh asks
 * FriendPresenter for the record only when both id and role are set. showInviteSent receives the
 * record, fills the views, keeps the phone and certificate status, and lets setupFriendAction pick
 * the bottom button, while showInviteError receives a failure message. The add and invite buttons
 * disable themselves and hand off to ContactRemarkPresenter; selectGroupType and changeGroupName
 * re-enable them.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.PhoneUtils;

import talritix.manager.R;

import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.manager.contact.FriendGroupContract.FriendGroupActions;
import com.talritix.manager.contact.FriendInviteContract.FriendInviteResultView;
import com.talritix.manager.contact.FriendInviteContract.FriendInviteView;
import com.talritix.manager.model.entity.contact.MMContanctTruck;
import com.talritix.manager.model.entity.message.ChatNotifyItem;
import com.talritix.manager.presenter.contact.ContactRemarkPresenter;
import com.talritix.manager.presenter.contact.FriendPresenter;

public class ContactDriverInfoDetailActivity extends BaseRefreshActivity
		implements View.OnClickListener, FriendGroupActions, FriendInviteView {
	private Bundle extras;

	private String contactId;
	private String contactRole;

	private TextView hintView;

	private Button actionButton;

	private LinearLayout operationBar;
	private ContactRemarkPresenter presenter;

	public static void start(Activity context, String id, String role) {
		Intent itt = new Intent(context, ContactDriverInfoDetailActivity.class);
		Bundle data = new Bundle();
		data.putString("id", id);
		data.putString("role", role);
		itt.putExtra("data", data);
		context.startActivity(itt);
	}

	TextView nameTagView;
	TextView nameView;
	TextView driverNameView;
	TextView driverPhoneView;
	ImageView phoneIcon;
	TextView vehicleNumView;
	TextView plateView;
	TextView loadWeightView;
	TextView loadVolumeView;
	TextView belongToView;
	/**
	 * Null until showInviteSent runs; the send-message branch of onClick reads it.
	 */
	private MMContanctTruck truck;
	/**
	 * Typed as FriendInviteResultView but created as a FriendPresenter bound to this activity,
	 * which implements FriendInviteView.
	 */
	private FriendInviteResultView model;
	/**
	 * Empty until a record loads, so a tap on the phone icon before then does nothing.
	 */
	private String phone = "";
	private String certificateStatus = "";

	// Picks the bottom action from friendId: chat, add friend, invite, or show the hint.
	private void setupFriendAction(final MMContanctTruck truck) {
		// Above 0 the button opens a chat whose uid comes from friendId and whose name and remark
		// name both come from the username.
		if (truck.friendId > 0) {
			operationBar.setVisibility(View.VISIBLE);

			actionButton.setText("发消息");
			actionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ChatNotifyItem chatNotifyItem = new ChatNotifyItem();
					chatNotifyItem.uid = String.valueOf(truck.friendId);
					chatNotifyItem.name = truck.getUsername();
					chatNotifyItem.remarkName = truck.getUsername();
					chatNotifyItem.isDriver = "0";
					chatNotifyItem.telephone = truck.getTelephone();
					chatNotifyItem.newMsgC = 0;
					MessageContentActivity.start(ContactDriverInfoDetailActivity.this, chatNotifyItem);
				}
			});
		} else if (truck.friendId == 0) {
			operationBar.setVisibility(View.VISIBLE);

			actionButton.setText("加好友");
			actionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Disabled until selectGroupType or changeGroupName re-enables it, which
					// blocks repeat requests.
					actionButton.setEnabled(false);
					presenter.showGroupResult("", truck.getTelephone());
				}
			});

		} else if (truck.friendId == -1) {
			operationBar.setVisibility(View.VISIBLE);

			actionButton.setText("邀请");
			actionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					actionButton.setEnabled(false);
					presenter.showGroupError(truck.getTelephone());
				}
			});

		} else if (truck.friendId == -2) {
			// -2 only shows the hint; the bar stays hidden, and values below -2 change nothing.
			hintView.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		initAppBar("", true);

		model = new FriendPresenter(this);

		presenter = new ContactRemarkPresenter(this);

		View view = LayoutInflater.from(this).inflate(R.layout.layout_driver_info_detail, null);

		nameTagView = (TextView) view.findViewById(R.id.tv_name_tag);
		nameView = (TextView) view.findViewById(R.id.tv_name);
		driverNameView = (TextView) view.findViewById(R.id.driver_name);
		driverPhoneView = (TextView) view.findViewById(R.id.driver_phone);
		phoneIcon = ((ImageView) view.findViewById(R.id.phone_icon));
		vehicleNumView = (TextView) view.findViewById(R.id.tv_vehicle_num);
		plateView = (TextView) view.findViewById(R.id.tv_plate_carriage);
		loadWeightView = (TextView) view.findViewById(R.id.vehicle_load_weight);
		loadVolumeView = (TextView) view.findViewById(R.id.vehicle_load_volume);
		belongToView = (TextView) view.findViewById(R.id.vehicle_belone_to);
		addView(view);

		View prompt = LayoutInflater.from(this).inflate(R.layout.mgr_view_contact_operation_bottom, null);
		addView(prompt, 3, 4);
		// The hint is looked up in the detail layout, not in the bottom bar.
		hintView = ((TextView) view.findViewById(R.id.tv_hint));
		operationBar = ((LinearLayout) prompt.findViewById(R.id.ll_operation_bar));
		actionButton = ((Button) prompt.findViewById(R.id.btn_action));
		// Hidden until setupFriendAction shows it for a friendId above 0, equal to 0 or equal to
		// -1.
		operationBar.setVisibility(View.GONE);

		// Only the phone icon is wired to onClick here.
		phoneIcon.setOnClickListener(this);
	}

	@Override
	public void showInviteSent(Object result) {
		// The result is cast to MMContanctTruck and kept for onClick.
		truck = (MMContanctTruck) result;
		Log.i("TAG", truck.toString());
		initAppBar(truck.getUsername(), true);

		nameView.setText(truck.getUsername());
		// Initial for the name tag; for example, "AB" gives "A", and an empty username gives an
		// empty tag.
		if (truck.getUsername().length() > 0) {
			nameTagView.setText(truck.getUsername().substring(0, 1));
		} else {
			nameTagView.setText("");

		}
		driverNameView.setText(truck.getUsername());
		driverPhoneView.setText(truck.getTelephone());
		vehicleNumView.setText(truck.getCarNum());
		plateView.setText(truck.getCarType());
		loadWeightView.setText(truck.getcarMaxWeight());
		loadVolumeView.setText(truck.getCarMaxVolume());
		belongToView.setText(truck.getTruck_property());
		// The refresh ends as a success before the friend action is set up.
		finishRefresh(true, false);

		// Kept for the phone icon and the send-message branch.
		phone = truck.getTelephone();
		certificateStatus = truck.getCertificate_status();

		setupFriendAction(truck);
	}

	@Override
	public void showInviteError(String errMsg) {
		// The refresh ends with a false first flag and the message is shown as a tip; the views
		// keep their previous values.
		finishRefresh(false, false);
		showTips(errMsg);
	}

	@Override
	public void changeGroupName(int code, String name) {
		actionButton.setEnabled(true);
		showTips(name);

	}

	@Override
	public void onRefresh() {
		// With an empty or null id or role, no request is made.
		if (!TextUtils.isEmpty(contactId) && !TextUtils.isEmpty(contactRole))
			model.showInviteResult(contactId, contactRole);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.ComTheme);
		super.onCreate(savedInstanceState);
		extras = getIntent().getBundleExtra("data");

		// Read before autoRefresh so that onRefresh has both values.
		contactId = extras.getString("id");
		contactRole = extras.getString("role");

		initViews();

		autoRefresh();
	}

	@Override
	public void selectGroupType(int code) {
		actionButton.setEnabled(true);
		// Code 1 shows a success tip and reloads; code 2 reloads silently; other codes only
		// re-enable the button.
		switch (code) {
			case 1:
				showTips("好友已添加成功");
				autoRefresh();
				break;
			case 2:

				autoRefresh();
				break;
		}

	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.phone_icon) {
			if (!phone.equals("")) {
				PhoneUtils.call(this, phone);
			}
		} else if (v.getId() == R.id.btn_send_msg) {
			// Passes the username's first character as the initial, or an empty string when the
			// name is empty, plus the certificate status from the last load.
			MessageDirverActivity.start(this, truck.getUsername(), truck.getTelephone(),
					TextUtils.isEmpty(truck.getUsername()) ? "" : truck.getUsername().substring(0, 1),
					certificateStatus);
		}

	}
}
