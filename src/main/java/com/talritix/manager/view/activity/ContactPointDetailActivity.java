/*
 * Shows one contact point's details from the intent's data bundle and, after fetching the point's
 * friend state, offers one action: send a message, add as friend, or invite. onCreate binds views,
 * fills the static fields in initViews and requests a refresh; onRefresh fetches the contact and
 * chooses the action from friendId. Add and invite requests go to ContactRemarkPresenter, which
 * answers through selectGroupType or changeGroupName. Both answers re-enable the action button,
 * and a success refetches so the button matches the new state. Tapping the phone row dials the
 * shown number.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.PhoneUtils;

import talritix.manager.R;

import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.manager.contact.FriendGroupContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMContactItem;
import com.talritix.manager.model.entity.message.ChatNotifyItem;
import com.talritix.manager.model.impl.ContactModelImpl;
import com.talritix.manager.presenter.contact.ContactRemarkPresenter;

public class ContactPointDetailActivity extends BaseRefreshActivity implements View.OnClickListener, FriendGroupContract.FriendGroupActions {

    /**
     * The intent's data bundle, read for id, sCname, sName, point_code and sPhone. It must be
     * present, or initViews fails on first use.
     */
    private Bundle extras;

    @BindView(R.id.tv_hint) TextView mTvHint;
    @BindView(R.id.btn_action) Button mBtnAction;
    @BindView(R.id.ll_operation_bar) LinearLayout mLlOperationBar;

    private ContactModelImpl contactModel;

    private ContactRemarkPresenter friendPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // it.
        setTheme(R.style.ComTheme);
        super.onCreate(savedInstanceState);
        extras = getIntent().getBundleExtra("data");
        setContentView(R.layout.activity_contact_point_detail);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is set.
        ButterKnife.bind(this);

        contactModel = new ContactModelImpl();
        friendPresenter = new ContactRemarkPresenter(this);
        initViews();
        // Requests a load right away; the action bar stays hidden until the answer arrives.
        autoRefresh();
    }

    private void initViews() {
        // The title, name, code and phone fields come straight from extras. The avatar text is the
        // first character of sName, or empty when sName is null or empty.
        initAppBar(extras.getString("sCname"), true);
        ((TextView)findViewById(R.id.contact_point_name_sub)).setText(TextUtils.isEmpty(extras.getString("sName")) ? "" : extras.getString("sName").substring(0,1));
        ((TextView)findViewById(R.id.contact_point_name)).setText(extras.getString("sCname"));
        ((TextView)findViewById(R.id.point_name)).setText(extras.getString("sCname"));
        ((TextView)findViewById(R.id.manager)).setText(extras.getString("sName"));
        ((TextView)findViewById(R.id.point_code)).setText(extras.getString("point_code"));
        ((TextView)findViewById(R.id.phone)).setText(extras.getString("sPhone"));
        findViewById(R.id.phone_fragment).setOnClickListener(this);

        // Both start hidden, and only onRefresh's answer decides which one to show.
        mLlOperationBar.setVisibility(View.GONE);
        mTvHint.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // The point's id from extras is sent with the fixed argument "20", and the answer comes
        // back through onValue or onMessage.
        contactModel.requestFriendInvite(extras.getString("id"), "20", new ValueCallback2() {
            @Override
            public void onValue(Object o) {
                final MMContactItem contactItem = (MMContactItem) o;
                // Everything is hidden first, so a refetch never leaves the previous state's bar
                // or hint visible.
                mLlOperationBar.setVisibility(View.GONE);
                mTvHint.setVisibility(View.GONE);
                // friendId picks the state. Above zero is an existing friend, so the button sends
                // a message; zero offers adding by phone; -1 offers an invite; -2 shows only the
                // hint; any other negative value leaves both hidden. For example, friendId 57
                // opens a chat with uid "57".
                if (contactItem.friendId > 0){
                    mLlOperationBar.setVisibility(View.VISIBLE);
                    mBtnAction.setText("发消息");
                    mBtnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The chat item uses sCname as both the name and the remark name, is
                            // marked as not a driver and starts with zero new messages.
                            ChatNotifyItem chatNotifyItem = new ChatNotifyItem();
                            chatNotifyItem.uid = String.valueOf(contactItem.friendId);
                            chatNotifyItem.name = extras.getString("sCname");
                            chatNotifyItem.remarkName = extras.getString("sCname");
                            chatNotifyItem.isDriver = "0";
                            chatNotifyItem.telephone = extras.getString("sPhone");
                            chatNotifyItem.newMsgC = 0;
                            MessageContentActivity.start(ContactPointDetailActivity.this, chatNotifyItem);
                        }
                    });
                }else if (contactItem.friendId == 0){
                    mLlOperationBar.setVisibility(View.VISIBLE);
                    mBtnAction.setText("加好友");
                    mBtnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The button stays disabled until the presenter answers through
                            // selectGroupType or changeGroupName, which blocks repeated requests.
                            mBtnAction.setEnabled(false);
                            friendPresenter.showGroupResult("", extras.getString("sPhone"));
                        }
                    });
                }else if (contactItem.friendId == -1){
                    mLlOperationBar.setVisibility(View.VISIBLE);
                    mBtnAction.setText("邀请");
                    mBtnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBtnAction.setEnabled(false);
                            // The invite path also hands the phone rather than a uid to the
                            // presenter, and it follows the same disable-until-answer rule.
                            friendPresenter.showGroupError(extras.getString("sPhone"));
                        }
                    });
                }else if (contactItem.friendId == -2){
                    mTvHint.setVisibility(View.VISIBLE);
                }
                // The refresh ends as successful for every friendId, including values no branch
                // handles; only onMessage ends it as failed.
                finishRefresh(true,true);
            }

            @Override
            public void onMessage(String s) {
                finishRefresh(false,false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        String phone = "";
        if (view.getId() == R.id.phone_fragment) {
            // The number is read from the shown phone field, which holds sPhone. An empty field,
            // or a click on any other view, leaves phone empty and nothing is dialed.
            phone = ((TextView)findViewById(R.id.phone)).getText().toString();
        }
        if(!phone.equals("")){
            PhoneUtils.call(this, phone);
        }

    }

    @Override
    public void selectGroupType(int type) {
        // Re-enabled for every type before the switch, which undoes the disable from the add or
        // invite tap.
        mBtnAction.setEnabled(true);
        switch (type){
            // Types 1 and 2 both refetch so the button reflects the new friendId; only type 1 also
            // shows a success tip.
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
    public void changeGroupName(int type, String des) {
        // This answer changes no state: the button becomes usable again and des is shown as a tip.
        mBtnAction.setEnabled(true);
        showTips(des);
    }
}
