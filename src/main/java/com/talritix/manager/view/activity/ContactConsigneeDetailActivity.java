/*
 * Shows a consignee contact's name, phone and address, with the same friend action bar as the
 * company detail screen. onCreate unpacks the id and role from the "data" bundle, creates the
 * model and the remark presenter, builds the views and calls autoRefresh. onRefresh fetches the
 * contact; bindContact fills the fields and picks the bottom button from friendId. Tapping the
 * phone row dials the displayed number. The add and invite buttons stay disabled until a
 * FriendGroupActions callback re-enables them.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.PhoneUtils;
import talritix.app.R;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.manager.contact.FriendGroupContract.FriendGroupActions;
import com.talritix.manager.contact.FriendInviteContract.FriendInviteRequests;
import com.talritix.manager.model.entity.MMContactItem;
import com.talritix.manager.model.entity.message.ChatNotifyItem;
import com.talritix.manager.model.impl.ContactModelImpl;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.presenter.contact.ContactRemarkPresenter;

public class ContactConsigneeDetailActivity extends BaseRefreshActivity implements View.OnClickListener, FriendGroupActions {

    private String contactId;
    private String role;
    private Button btnAction;
    private LinearLayout llOperationBar;
    private TextView tvHint;
    private Bundle extrasBundle;
    private View rootView;
    private FriendInviteRequests contactPresenter;
    private ContactRemarkPresenter friendPresenter;//好友状态相关接口
    private MMContactItem contactItem;

    /**
     * Takes id before role, the opposite order from ContactCompanyDetailActivity.start, so callers
     * must not swap the arguments.
     */
    public static void start(Activity activity, String id, String role) {
        Intent intent = new Intent(activity, ContactConsigneeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("role", role);
        intent.putExtra("data", bundle);
        activity.startActivity(intent);
    }

    private void bindContact(final MMContactItem contact) {
        // Stores the last bound contact. The title is set from the contract name on every bind,
        // and the avatar shows its first character, e.g. "Li Ming" gives "L".
        contactItem = contact;
        //设置title
        initAppBar(contact.getContractname(), true);
        ((TextView) rootView.findViewById(R.id.consignee_name_sub)).setText(TextUtils.isEmpty(contact.getContractname()) ? "" : contact.getContractname().substring(0, 1));
        ((TextView) rootView.findViewById(R.id.consignee_name)).setText(contact.getContractname());
        ((TextView) rootView.findViewById(R.id.name)).setText(contact.getContractname());
        ((TextView) rootView.findViewById(R.id.phone)).setText(contact.getContractphone());
        ((TextView) rootView.findViewById(R.id.address)).setText(contact.getAddress());
        // Repeats the registration from initView; setting the same listener again just replaces
        // it.
        rootView.findViewById(R.id.phone_fragment).setOnClickListener(this);
        bindFriendAction(contact);
    }

    private void initView() {
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_contact_consignee_detail, null);
        addView(rootView);

        View bottom = LayoutInflater.from(this).inflate(R.layout.mgr_view_contact_operation_bottom, null);
        addView(bottom, 3, 4);

        tvHint = (TextView) rootView.findViewById(R.id.tv_hint);
        llOperationBar = (LinearLayout) bottom.findViewById(R.id.ll_operation_bar);
        btnAction = (Button) bottom.findViewById(R.id.btn_action);

        // The bar stays hidden until bindFriendAction finds a friendId that needs a button.
        llOperationBar.setVisibility(View.GONE);

        findViewById(R.id.phone_fragment).setOnClickListener(this);
    }

    private void bindFriendAction(final MMContactItem contact) {
        // Uses the same mapping as the company screen, but with the contract name and contract
        // phone. A positive friendId opens a chat with that id as uid, 0 adds, -1 invites, -2
        // shows the hint, and any other value changes nothing.
        if (contact.friendId > 0) {
            llOperationBar.setVisibility(View.VISIBLE);
            btnAction.setText("发消息");
            btnAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChatNotifyItem chatNotifyItem = new ChatNotifyItem();
                    chatNotifyItem.uid = String.valueOf(contact.friendId);
                    chatNotifyItem.name = contact.getContractname();
                    chatNotifyItem.remarkName = contact.getContractname();
                    chatNotifyItem.isDriver = "0";
                    chatNotifyItem.telephone = contact.getContractphone();
                    chatNotifyItem.newMsgC = 0;
                    MessageContentActivity.start(ContactConsigneeDetailActivity.this, chatNotifyItem);
                }
            });
        } else if (contact.friendId == 0) {
            llOperationBar.setVisibility(View.VISIBLE);
            btnAction.setText("加好友");
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button stays disabled until changeGroupName or selectGroupType runs.
                    btnAction.setEnabled(false);
                    friendPresenter.showGroupResult("", contact.getContractphone());
                }
            });
        } else if (contact.friendId == -1) {
            llOperationBar.setVisibility(View.VISIBLE);
            btnAction.setText("邀请");
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnAction.setEnabled(false);
                    friendPresenter.showGroupError(contact.getContractphone());
                }
            });
        } else if (contact.friendId == -2) {
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeGroupName(int mode, String message) {
        btnAction.setEnabled(true);
        showTips(message);
    }

    @Override
    public void onRefresh() {

        // Unlike the company screen, a failed request finishes the refresh with true, true; the
        // error message itself is never shown.
        contactPresenter.requestFriendInvite(contactId, role, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                MMContactItem mmContactItem = (MMContactItem) value;
                bindContact(mmContactItem);
                finishRefresh(true, false);
            }

            @Override
            public void onMessage(String msg) {
                finishRefresh(true, true);
            }
        });
    }

    /**
     * 加好友或邀请的结果
     *
     * @param value 1 提示添加成功并刷新
     *              2 仅刷新
     */
    @Override
    public void selectGroupType(int value) {
        // Re-enables the button for any value; only 1 and 2 trigger a refetch.
        btnAction.setEnabled(true);
        switch (value) {
            case 1:
                showTips("好友已添加成功");
                autoRefresh();
                break;
            case 2:
                autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        TextView tv_phone;
        String phone = "";
        // Only the phone row is handled. The number comes from the text bindContact set, and an
        // empty text skips the call.
        if (view.getId() == R.id.phone_fragment) {
            tv_phone = (TextView) findViewById(R.id.phone);
            phone = tv_phone.getText().toString();
        }
        if (!phone.equals(""))
            PhoneUtils.call(this, phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.ComTheme);
        super.onCreate(savedInstanceState);

        extrasBundle = getIntent().getBundleExtra("data");
        contactId = extrasBundle.getString("id");
        role = extrasBundle.getString("role");

        // The presenters are created before initView here, the reverse of the company screen; both
        // orders work because initView does not use them.
        contactPresenter = new ContactModelImpl();
        friendPresenter = new ContactRemarkPresenter(this);
        initView();
        autoRefresh();
    }

}
