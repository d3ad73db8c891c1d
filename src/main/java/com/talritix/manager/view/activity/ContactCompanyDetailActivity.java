/*
 * Shows a company contact's details and a bottom friend action. onCreate reads the id and role
 * from the bundle that start() packs under "data", builds the views, creates the model and the
 * remark presenter, then calls autoRefresh. onRefresh fetches the contact through the model; on
 * success bindContact fills the text fields, hides empty phone and shed rows, and bindFriendAction
 * picks the button from friendId. Tapping a phone row dials the number currently shown in it. The
 * add and invite buttons disable themselves until the FriendGroupActions callbacks changeGroupName
 * or selectGroupType re-enable them.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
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

public class ContactCompanyDetailActivity extends BaseRefreshActivity implements View.OnClickListener, FriendGroupActions {

    /**
     * These start as empty strings but onCreate overwrites them with the bundle values, which are
     * null if a key is missing.
     */
    private String contactId = "";
    private String role = "";
    private Button btnAction;
    private LinearLayout llOperationBar;
    private TextView tvHint;
    private Bundle extrasBundle;
    private Context context;
    private View rootView;
    private FriendInviteRequests contactPresenter;
    private ContactRemarkPresenter friendPresenter;//好友状态相关接口

    /**
     * Takes role before id, the reverse of ContactConsigneeDetailActivity.start. Both store the
     * values under the keys that onCreate reads from the nested "data" bundle.
     */
    public static void start(Activity activity, String role, String id) {
        Intent intent = new Intent(activity, ContactCompanyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("role", role);
        intent.putExtra("data", bundle);
        activity.startActivity(intent);
    }


    private void bindContact(final MMContactItem contact) {
        // resetTitle replaces the empty title set in initView. The avatar text below is the first
        // character of the company name, e.g. "Acme" gives "A". TextUtils.isEmpty guards only that
        // line; the equals("") checks further down need non-null values.
        resetTitle(contact.getsCname());
        ((TextView) rootView.findViewById(R.id.contact_company_name_sub)).setText(TextUtils.isEmpty(contact.getsCname()) ? "" : contact.getsCname().substring(0, 1));
        ((TextView) rootView.findViewById(R.id.contact_company_name)).setText(contact.getsCname());
        ((TextView) rootView.findViewById(R.id.company_name)).setText(contact.getsCname());
        ((TextView) rootView.findViewById(R.id.person_in_charge)).setText(contact.getsName());
        ((TextView) rootView.findViewById(R.id.telephone)).setText(contact.getsPhone());
        // Each extra phone row is hidden only when its value is exactly the empty string. Hiding
        // the whole container also removes its click target.
        if (!contact.getPhone1().equals("")) {
            ((TextView) rootView.findViewById(R.id.contact_phone1)).setText(contact.getPhone1());
        } else {
            rootView.findViewById(R.id.contact_phone1_fragment).setVisibility(View.GONE);
        }
        if (!contact.getPhone2().equals("")) {
            ((TextView) rootView.findViewById(R.id.contact_phone2)).setText(contact.getPhone2());
        } else {
            rootView.findViewById(R.id.contact_phone2_fragment).setVisibility(View.GONE);
        }
        if (!contact.getPhone3().equals("")) {
            ((TextView) rootView.findViewById(R.id.contact_phone3)).setText(contact.getPhone3());
        } else {
            rootView.findViewById(R.id.contact_phone3_fragment).setVisibility(View.GONE);
        }
        ((TextView) rootView.findViewById(R.id.trans_visible)).setText(
                contact.getTransType().equals("10") ?
                        this.getString(R.string.visible) : this.getString(R.string.invisible));
        // Joins province, city and area with single spaces, e.g. "Zhejiang", "Hangzhou", "Xihu"
        // gives "Zhejiang Hangzhou Xihu".
        String location_city = contact.getsProvince() + " " + contact.getsCity() + " " + contact.getsArea();
        ((TextView) rootView.findViewById(R.id.location_city)).setText(location_city);
        // The shed block is hidden only when all three name and phone pairs are empty. Otherwise
        // each row is shown or hidden by its phone alone, so a name without a phone is not
        // displayed.
        if (contact.gettName().equals("") && contact.gettPhone().equals("") && contact.gettName1().equals("") && contact.gettPhone1().equals("") && contact.gettName2().equals("") && contact.gettPhone2().equals("")) {
            findViewById(R.id.shed_info_fragment).setVisibility(View.GONE);
        } else {
            findViewById(R.id.shed_info_fragment).setVisibility(View.VISIBLE);
            if (!contact.gettPhone().equals("")) {
                ((TextView) rootView.findViewById(R.id.shed_contact_person1)).setText(contact.gettName());
                ((TextView) rootView.findViewById(R.id.phone1)).setText(contact.gettPhone());
            } else {
                rootView.findViewById(R.id.shed_contact1).setVisibility(View.GONE);
            }
            if (!contact.gettPhone1().equals("")) {
                ((TextView) rootView.findViewById(R.id.shed_contact_person2)).setText(contact.gettName1());
                ((TextView) rootView.findViewById(R.id.phone2)).setText(contact.gettPhone1());
            } else {
                rootView.findViewById(R.id.shed_contact2).setVisibility(View.GONE);
            }
            if (!contact.gettPhone2().equals("")) {
                ((TextView) rootView.findViewById(R.id.shed_contact_person3)).setText(contact.gettName2());
                ((TextView) rootView.findViewById(R.id.phone3)).setText(contact.gettPhone2());
            } else {
                rootView.findViewById(R.id.shed_contact3).setVisibility(View.GONE);
            }
        }
        // Runs last so the bottom button reflects the friendId of the contact just fetched.
        bindFriendAction(contact);
    }

    private void initView() {
        // context only aliases the activity. rootView is inflated without a parent and handed to
        // the base class through addView.
        context = this;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_contact_company_detail, null);
        addView(rootView);

        View bottom = LayoutInflater.from(this).inflate(R.layout.mgr_view_contact_operation_bottom, null);
        addView(bottom, 3, 4);

        tvHint = (TextView) rootView.findViewById(R.id.tv_hint);
        llOperationBar = (LinearLayout) bottom.findViewById(R.id.ll_operation_bar);
        btnAction = (Button) bottom.findViewById(R.id.btn_action);

        // The bar stays hidden until bindFriendAction finds a friendId that needs a button.
        llOperationBar.setVisibility(View.GONE);

        initAppBar("", true);
        // These listeners are registered once. onClick tells the rows apart by id and reads the
        // number from the matching TextView.
        findViewById(R.id.telephone_fragment).setOnClickListener(this);
        findViewById(R.id.contact_phone1_frag).setOnClickListener(this);
        findViewById(R.id.contact_phone2_frag).setOnClickListener(this);
        findViewById(R.id.contact_phone3_frag).setOnClickListener(this);
        findViewById(R.id.phone1_fragment).setOnClickListener(this);
        findViewById(R.id.phone2_fragment).setOnClickListener(this);
        findViewById(R.id.phone3_fragment).setOnClickListener(this);
    }

    private void bindFriendAction(final MMContactItem contact) {
        // friendId selects the action. A positive id opens a chat and is used as its uid; 0 offers
        // adding, -1 offers an invite, and -2 only reveals the hint text. Any other value leaves
        // both the bar and the hint as they were.
        if (contact.friendId > 0) {
            llOperationBar.setVisibility(View.VISIBLE);
            btnAction.setText("发消息");
            btnAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChatNotifyItem chatNotifyItem = new ChatNotifyItem();
                    // The chat target is the friend id as a string, e.g. friendId 42 gives uid
                    // "42". The company name serves as both name and remark name, and the unread
                    // count starts at zero.
                    chatNotifyItem.uid = String.valueOf(contact.friendId);
                    chatNotifyItem.name = contact.getsCname();
                    chatNotifyItem.remarkName = contact.getsCname();
                    chatNotifyItem.isDriver = "0";
                    chatNotifyItem.telephone = contact.getsPhone();
                    chatNotifyItem.newMsgC = 0;
                    MessageContentActivity.start(ContactCompanyDetailActivity.this, chatNotifyItem);
                }
            });
        } else if (contact.friendId == 0) {
            llOperationBar.setVisibility(View.VISIBLE);
            btnAction.setText("加好友");
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling first stops repeated requests; only changeGroupName and
                    // selectGroupType enable the button again.
                    btnAction.setEnabled(false);
                    friendPresenter.showGroupResult("", contact.getsPhone());
                }
            });
        } else if (contact.friendId == -1) {
            llOperationBar.setVisibility(View.VISIBLE);
            btnAction.setText("邀请");
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnAction.setEnabled(false);
                    // The invite path passes only the phone number, while the add path passes an
                    // empty first argument plus the phone.
                    friendPresenter.showGroupError(contact.getsPhone());
                }
            });
        } else if (contact.friendId == -2) {
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeGroupName(int mode, String message) {
        // The mode argument is ignored; the button is re-enabled and any message is shown as a
        // tip.
        btnAction.setEnabled(true);
        showTips(message);
    }

    @Override
    public void onRefresh() {
        // Each refresh refetches the contact by id and role and rebinds every field. On failure
        // the message is dropped and finishRefresh gets false, false instead of the success flags.
        contactPresenter.requestFriendInvite(contactId, role, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                // The cast assumes the model delivers an MMContactItem; any other type throws
                // ClassCastException.
                MMContactItem mmContactItem = (MMContactItem) value;
                bindContact(mmContactItem);
                finishRefresh(true, false);
            }

            @Override
            public void onMessage(String msg) {
                finishRefresh(false, false);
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
        // The button is re-enabled for every value, including unknown values, which trigger no
        // refresh.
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
        // phone stays empty for an unmatched id, and the call at the end is skipped whenever the
        // shown text is empty.
        TextView tv_phone;
        String phone = "";
        if (view.getId() == R.id.telephone_fragment) {
            tv_phone = (TextView) rootView.findViewById(R.id.telephone);
            phone = tv_phone.getText().toString();
        } else if (view.getId() == R.id.contact_phone1_frag) {
            tv_phone = (TextView) rootView.findViewById(R.id.contact_phone1);
            phone = tv_phone.getText().toString();
        } else if (view.getId() == R.id.contact_phone2_frag) {
            tv_phone = (TextView) rootView.findViewById(R.id.contact_phone2);
            phone = tv_phone.getText().toString();
        } else if (view.getId() == R.id.contact_phone3_frag) {
            tv_phone = (TextView) rootView.findViewById(R.id.contact_phone3);
            phone = tv_phone.getText().toString();
        } else if (view.getId() == R.id.phone1_fragment) {
            tv_phone = (TextView) rootView.findViewById(R.id.phone1);
            phone = tv_phone.getText().toString();
        } else if (view.getId() == R.id.phone2_fragment) {
            tv_phone = (TextView) rootView.findViewById(R.id.phone2);
            phone = tv_phone.getText().toString();
        } else if (view.getId() == R.id.phone3_fragment) {
            tv_phone = (TextView) rootView.findViewById(R.id.phone3);
            phone = tv_phone.getText().toString();
        }
        if (!phone.equals(""))
            PhoneUtils.call(ContactCompanyDetailActivity.this, phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the base class builds its views with it.
        setTheme(R.style.ComTheme);
        super.onCreate(savedInstanceState);

        // The nested bundle from start() is required; launching without the "data" extra leaves
        // extrasBundle null, and the next line throws.
        extrasBundle = getIntent().getBundleExtra("data");
        contactId = extrasBundle.getString("id");
        role = extrasBundle.getString("role");

        initView();

        // The presenters are created after initView but before autoRefresh, so they exist before
        // any refresh or button handler uses them.
        contactPresenter = new ContactModelImpl();
        friendPresenter = new ContactRemarkPresenter(this);
        autoRefresh();
    }
}
