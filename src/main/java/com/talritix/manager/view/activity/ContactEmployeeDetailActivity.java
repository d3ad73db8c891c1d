/*
 * Shows an employee's name and phone and, after asking the contact model about the friendship
 * state, offers one action: send a message, add as friend, or invite. onCreate reads the arguments
 * bundled by start, binds views and triggers a refresh, and onRefresh queries the model and
 * rewires the action button. The presenter reports back through changeGroupName and
 * selectGroupType, which re-enable the button and may refresh again. Tapping the phone row dials
 * the shown number.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import talritix.res.R2;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.manager.contact.FriendGroupContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMContactItem;
import com.talritix.manager.model.entity.message.ChatNotifyItem;
import com.talritix.manager.model.impl.ContactModelImpl;
import com.talritix.manager.presenter.contact.ContactRemarkPresenter;
import assistant.common.util.PhoneUtils;

public class ContactEmployeeDetailActivity extends BaseRefreshActivity implements View.OnClickListener, FriendGroupContract.FriendGroupActions {

    @BindView(R2.id.btn_action)
    Button mBtnAction;

    @BindView(R2.id.tv_hint)
    TextView mTvHint;

    @BindView(R2.id.ll_operation_bar)
    LinearLayout mLlOperationBar;

    private Bundle args;

    private String userId;
    private String role;
    private String userName;
    private String telephone;

    private ContactModelImpl model;
    private ContactRemarkPresenter presenter;

    /**
     * All four values go in one bundle under the key "data", which onCreate reads back with the
     * same keys.
     */
    public static void start(Activity activity, String id, String role, String userName, String telephone) {
        Intent intent = new Intent(activity, ContactEmployeeDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("role", role);
        bundle.putString("UserName", userName);
        bundle.putString("Telephone", telephone);

        intent.putExtra("data", bundle);
        activity.startActivity(intent);
    }

    private void initViews() {
        initAppBar(args.getString("UserName"), true);

        TextView consignorName = (TextView) findViewById(R.id.employee_name_sub);
        // The first character serves as an avatar initial; an empty or null name shows nothing
        // instead of reaching substring.
        consignorName.setText(TextUtils.isEmpty(userName) ? "" : userName.substring(0, 1));
        consignorName = (TextView) findViewById(R.id.employee_name);
        consignorName.setText(userName);
        consignorName = (TextView) findViewById(R.id.name);
        consignorName.setText(userName);
        consignorName = (TextView) findViewById(R.id.phone);
        consignorName.setText(telephone);

        findViewById(R.id.phone_fragment).setOnClickListener(this);
    }

    @Override
    public void changeGroupName(int requestCode, String requestMessage) {
        mBtnAction.setEnabled(true);
        // Re-enables the button that the add-friend or invite click disabled, and shows the
        // presenter's message.
        showTips(requestMessage);//给提醒
    }

    @Override
    public void onRefresh() {
        model.requestFriendInvite(userId, role, new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                final MMContactItem contactItem = (MMContactItem) value;

                // Both areas start hidden on each refresh, so a friendId outside the four handled
                // values leaves neither shown.
                mLlOperationBar.setVisibility(View.GONE);
                mTvHint.setVisibility(View.GONE);

                // A positive friendId means an existing friend: the button opens a chat built from
                // a new item for that id.
                if (contactItem.friendId > 0) {
                    mLlOperationBar.setVisibility(View.VISIBLE);
                    mBtnAction.setText("发消息");
                    // Each refresh replaces the previous listener, so the button acts on the
                    // latest state.
                    mBtnAction.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ChatNotifyItem item = new ChatNotifyItem();
                            item.uid = String.valueOf(contactItem.friendId);
                            item.name = userName;
                            item.remarkName = userName;
                            item.isDriver = "0";
                            item.telephone = telephone;
                            item.newMsgC = 0;

                            MessageContentActivity.start(ContactEmployeeDetailActivity.this, item);
                        }

                    });
                } else if (contactItem.friendId == 0) {
                    mLlOperationBar.setVisibility(View.VISIBLE);
                    mBtnAction.setText("加好友");
                    mBtnAction.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Disabled until the presenter answers through changeGroupName or
                            // selectGroupType, which prevents repeated requests.
                            mBtnAction.setEnabled(false);
                            presenter.showGroupResult("", telephone);
                        }

                    });
                } else if (contactItem.friendId == -1) {
                    mLlOperationBar.setVisibility(View.VISIBLE);
                    mBtnAction.setText("邀请");
                    mBtnAction.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mBtnAction.setEnabled(false);
                            presenter.showGroupError(telephone);
                        }

                    });
                } else if (contactItem.friendId == -2) {
                    mTvHint.setVisibility(View.VISIBLE);
                }
                // Any answer ends the refresh as successful; a failure message in onMessage ends
                // it as failed.
                finishRefresh(true, true);

            }

            @Override
            public void onMessage(String s) {
                finishRefresh(false, false);
            }
        });
    }

    @Override
    public void selectGroupType(int type) {
        // Re-enabled for every type. Type 1 also shows a success tip, and both 1 and 2 query the
        // state again so the button reflects the new relationship, while other types change
        // nothing else.
        mBtnAction.setEnabled(true);
        switch (type) {
            case 1://加好友成功
                showTips("好友已添加成功");
                autoRefresh();
                break;
            case 2:
                autoRefresh();//重新走一遍接口
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String number = "";
        if (id == R.id.phone_fragment) {
            TextView phoneView = (TextView) findViewById(R.id.phone);
            number = phoneView.getText().toString();
        }
        // Only the phone row sets a number, and an empty displayed phone places no call.
        if (!number.equals("")) {
            PhoneUtils.call(this, number);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the views created afterwards use it.
        setTheme(R.style.ComTheme);
        super.onCreate(savedInstanceState);
        args = getIntent().getBundleExtra("data");
        userId = args.getString("id");
        role = args.getString("role");
        userName = args.getString("UserName");
        telephone = args.getString("Telephone");
        setContentView(R.layout.activity_contact_employee_detail);
        // Views are bound before autoRefresh, whose callback writes to them, and the model and
        // presenter must also exist by then.
        ButterKnife.bind(this);
        model = new ContactModelImpl();
        presenter = new ContactRemarkPresenter(this);
        initViews();

        autoRefresh();

    }
}
