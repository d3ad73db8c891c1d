/*
 * Shows one consignor contact. start packs the id and role into a "data" bundle; onCreate reads it
 * back, builds the detail view and a hidden bottom action bar, creates the model and presenter,
 * and then calls autoRefresh. onRefresh asks ContactModelImpl for the contact. On success,
 * bindContact fills the text fields, keeps the item in contact for the click handlers, and lets
 * setupFriendAction pick the bottom button from friendId. The add and invite buttons disable
 * themselves and hand off to ContactRemarkPresenter, and the FriendGroupActions callbacks
 * selectGroupType and changeGroupName re-enable the button.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.util.PhoneUtils;

import talritix.manager.R;

import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.contact.FriendGroupContract.FriendGroupActions;
import com.talritix.manager.contact.FriendInviteContract.FriendInviteRequests;
import com.talritix.manager.model.entity.MMContactItem;
import com.talritix.manager.model.entity.message.ChatNotifyItem;
import com.talritix.manager.model.impl.ContactModelImpl;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.presenter.contact.ContactRemarkPresenter;

public class ContactConsignorDetailActivity extends BaseRefreshActivity implements
		View.OnClickListener, FriendGroupActions {

	private Context context;
	private Bundle extras;

	private View contentView;

	private String contactId;
	private String contactRole;

	/**
	 * Null until the first successful load; the trace and account branches of onClick check it
	 * before use.
	 */
	private MMContactItem contact;

	private FriendInviteRequests dataModel;

	private TextView hintView;

	private Button actionButton;

	private LinearLayout operationBar;
	private ContactRemarkPresenter presenter;

	/**
	 * The role extra is filled from the name parameter; both values go into the nested "data"
	 * bundle that onCreate reads.
	 */
	public static void start(Activity context, String id, String name) {

		Intent itt = new Intent(context, ContactConsignorDetailActivity.class);
		Bundle data = new Bundle();
		data.putString("id", id);
		data.putString("role", name);
		itt.putExtra("data", data);
		context.startActivity(itt);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.ComTheme);
		super.onCreate(savedInstanceState);
		// initViews reads id and role from extras, so it must run after this line.
		extras = getIntent().getBundleExtra("data");

		initViews();

		// Both exist before autoRefresh is called, since onRefresh and the bottom buttons use
		// them.
		dataModel = new ContactModelImpl();
		presenter = new ContactRemarkPresenter(this);
		autoRefresh();
	}

	private void initViews() {
		context = this;
		contactId = extras.getString("id");
		contactRole = extras.getString("role");
		contentView = LayoutInflater.from(context).inflate(R.layout.layout_contact_consignor_detail, null);
		addView(contentView);
		View prompt = LayoutInflater.from(context).inflate(R.layout.mgr_view_contact_operation_bottom,
				null);
		addView(prompt, 3, 4);

		hintView = ((TextView) contentView.findViewById(R.id.tv_hint));
		operationBar = ((LinearLayout) prompt.findViewById(R.id.ll_operation_bar));
		actionButton = ((Button) prompt.findViewById(R.id.btn_action));

		// Stays hidden until setupFriendAction finds a friendId above 0, equal to 0 or equal to
		// -1; for -2 only the hint shows.
		operationBar.setVisibility(View.GONE);

		initAppBar(extras.getString("contractname"), true);

		// The account row gets its listener here, before any contact has loaded, which is why
		// onClick checks contact for it; the phone and trace listeners are set in bindContact.
		findViewById(R.id.account).setOnClickListener(this);
	}

	private void bindContact(final MMContactItem contact) {
		// Kept for onClick. The avatar text is the first character of the name, or empty for an
		// empty or null name; for example, a name "AB" shows "A".
		this.contact = contact;
		resetTitle(contact.getContractname());
		((TextView) contentView.findViewById(R.id.consignor_name_sub)).setText(
				TextUtils.isEmpty(contact.getContractname()) ? "" : contact.getContractname().substring(0, 1));
		((TextView) contentView.findViewById(R.id.consignor_name)).setText(contact.getContractname());
		((TextView) contentView.findViewById(R.id.name)).setText(contact.getContractname());
		((TextView) contentView.findViewById(R.id.phone)).setText(contact.getContractphone());
		((TextView) contentView.findViewById(R.id.address)).setText(contact.getAddress());

		// Registered only here, so these rows do nothing until a contact has loaded.
		findViewById(R.id.phone_fragment).setOnClickListener(this);
		findViewById(R.id.trace).setOnClickListener(this);

		setupFriendAction(contact);
	}

	@Override
	public void changeGroupName(int code, String name) {
		actionButton.setEnabled(true);
		showTips(name);
	}

	@Override
	public void onRefresh() {
		// On success the value is cast to MMContactItem and bound before the refresh is finished.
		// On a message only the refresh is finished, with a different second flag, and the
		// previous contact stays shown.
		dataModel.requestFriendInvite(contactId, contactRole, new ValueCallback2() {
			@Override
			public void onValue(Object value) {
				bindContact((MMContactItem) value);
				finishRefresh(true, false);
			}

			@Override
			public void onMessage(String msg) {
				finishRefresh(true, true);
			}
		});
	}

	@Override
	public void selectGroupType(int code) {
		actionButton.setEnabled(true);
		// Code 1 shows a success tip and reloads, so friendId and the button are set again; code 2
		// reloads silently; any other code only re-enables the button.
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
		// Stays empty unless the phone row was tapped, so the call at the end fires only for that
		// row and only when the shown number is not empty.
		String phone = "";
		if (v.getId() == R.id.trace && contact != null) {
			// Phone and name are encoded before they go into the query string.
			String url = UrlBuilder.getApiRoot()
					+ "/client.php/Contact/deliveryTrack?startDate=&endDate=&sinceDay=30&cid=322395&chartType=1&phone="
					+ Uri.encode(contact.getContractphone()) + "&show_title=" + Uri.encode(contact.getContractname());
			Log.i("TAG", "H5uRL=" + url);
			BrowserActivity.start(this, url);
		} else if (v.getId() == R.id.phone_fragment) {
			phone = ((TextView) findViewById(R.id.phone)).getText().toString();
		} else if (v.getId() == R.id.account && contact != null) {
			// Uses contact, which is null until the first successful load; a tap on the account
			// row before that is ignored.
			Intent itt = new Intent(this, CustomAccountActivity.class);
			Bundle data = new Bundle();
			data.putString("customerId", contact.getId());
			data.putString("customerName", contact.getContractname());
			data.putString("customerTel", contact.getContractphone());
			itt.putExtra("data", data);
			startActivity(itt);
		}
		if (!phone.equals(""))
			PhoneUtils.call(this, phone);
	}

	// Picks the bottom action from friendId: chat, add friend, invite, or show the hint.
	private void setupFriendAction(final MMContactItem contact) {
		// Above 0 the friend already exists, and the button opens a chat whose uid is friendId as
		// text; for example, 42 becomes "42".
		if (contact.friendId > 0) {
			operationBar.setVisibility(View.VISIBLE);

			actionButton.setText("发消息");
			actionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ChatNotifyItem chatNotifyItem = new ChatNotifyItem();
					chatNotifyItem.uid = String.valueOf(contact.friendId);
					chatNotifyItem.name = contact.getContractname();
					chatNotifyItem.remarkName = contact.getContractname();
					chatNotifyItem.isDriver = "0";
					chatNotifyItem.telephone = contact.getContractphone();
					chatNotifyItem.newMsgC = 0;
					MessageContentActivity.start(ContactConsignorDetailActivity.this, chatNotifyItem);
				}
			});
		} else if (contact.friendId == 0) {
			operationBar.setVisibility(View.VISIBLE);

			actionButton.setText("加好友");
			actionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Disabled to block repeat taps until a FriendGroupActions callback re-enables
					// it.
					actionButton.setEnabled(false);
					presenter.showGroupResult("", contact.getContractphone());
				}
			});
		} else if (contact.friendId == -1) {
			operationBar.setVisibility(View.VISIBLE);

			actionButton.setText("邀请");
			actionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					actionButton.setEnabled(false);
					presenter.showGroupError(contact.getContractphone());
				}
			});
		} else if (contact.friendId == -2) {
			// -2 shows the hint and leaves the bar hidden; any value below -2 changes nothing.
			hintView.setVisibility(View.VISIBLE);
		}
	}
}
