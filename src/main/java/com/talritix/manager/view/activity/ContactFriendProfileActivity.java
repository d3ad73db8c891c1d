package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import talritix.app.R;

import com.talritix.manager.contact.FriendContract;
import com.talritix.manager.contact.FriendGroupContract;
import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.presenter.contact.ContactDetailPresenter;
import com.talritix.manager.presenter.contact.ContactRemarkPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * A user's profile, found by uid or, when the uid is empty, by the invite code of a scanned QR
 * code. A friend can have the profile settings edited; anyone else can be added as a friend.
 */
public class ContactFriendProfileActivity extends BaseToolbarActivity
        implements FriendContract.FriendView, FriendGroupContract.FriendGroupActions {

    private static final int REQUEST_EDIT_INFO = 1002;

    private TextView tvHead;
    private TextView tvName;
    private TextView tvCompany;
    private TextView tvPhone;
    private TextView tvDesc;
    private Button btnAction;

    private ContactDetailPresenter detailPresenter;
    private ContactRemarkPresenter friendPresenter;

    private String uid;
    private String inviteCode;
    private FriendModel friend;

    public static void start(Context context, String uid, String inviteCode) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("inviteCode", inviteCode);
        Intent intent = new Intent(context, ContactFriendProfileActivity.class);
        intent.putExtra("bundle_key", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_friend_profile);
        setupToolbar("详细资料", true);

        uid = getExtras().getString("uid", "");
        inviteCode = getExtras().getString("inviteCode", "");

        tvHead = (TextView) findViewById(R.id.tv_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        btnAction = (Button) findViewById(R.id.btn_action);
        btnAction.setVisibility(View.GONE);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (friend == null) {
                    return;
                }
                if ("1".equals(friend.isFriend)) {
                    ContactEditFriendInfoActivity.start(ContactFriendProfileActivity.this, friend, REQUEST_EDIT_INFO);
                } else {
                    showProgress("发送中...");
                    // showGroupResult sends the friend request for this uid.
                    friendPresenter.showGroupResult(friend.uid, friend.telephone);
                }
            }
        });

        detailPresenter = new ContactDetailPresenter(this);
        friendPresenter = new ContactRemarkPresenter(this);
        loadProfile();
    }

    private void loadProfile() {
        showProgress("加载中...");
        // showFriendAction loads the profile by uid, else by invite code; no location is sent.
        detailPresenter.showFriendAction(uid, inviteCode, "", "");
    }

    @Override
    public void showFriend(FriendModel fm) {
        dismissProgress();
        if (fm == null) {
            showToast("没有找到该用户");
            return;
        }
        friend = fm;
        String showName = fm.getShowName();
        tvHead.setText(showName.substring(0, 1));
        tvName.setText(showName);
        tvCompany.setText(TextUtils.isEmpty(fm.companyName) ? "" : fm.companyName);
        tvPhone.setText(TextUtils.isEmpty(fm.telephone) ? "" : fm.telephone);
        tvDesc.setText(TextUtils.isEmpty(fm.desc) ? "" : fm.desc);
        btnAction.setText("1".equals(fm.isFriend) ? "资料设置" : "加为好友");
        btnAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFriendError(String msg) {
        dismissProgress();
        showToast(msg);
    }

    @Override
    public void selectGroupType(int type) {
        dismissProgress();
        showToast("好友请求已发送");
    }

    @Override
    public void changeGroupName(int errno, String message) {
        dismissProgress();
        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EDIT_INFO && resultCode == RESULT_OK && data != null) {
            FriendModel edited = (FriendModel) data.getSerializableExtra("friend_model");
            if (edited != null) {
                showFriend(edited);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
