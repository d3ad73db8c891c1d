/*
 * Looks up a friend by the text typed in the search field. While typing, a hint row echoes the
 * trimmed text, and tapping it hands that text to searchPresenter. The answer arrives in
 * showMembers: a positive number opens ContactFriendProfileActivity and closes this screen, and
 * anything else shows a stranger panel with an invite button. Invite sends the shown text to
 * invitePresenter and disables the button until changeGroupName or selectGroupType is called.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.manager.contact.FriendGroupContract;
import com.talritix.manager.contact.GroupMemberContract;
import com.talritix.manager.presenter.contact.ContactRemarkPresenter;
import com.talritix.manager.presenter.contact.ContactSearchPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 搜索好友
 */

public class ContactSearchFriendActivity extends BaseToolbarActivity implements FriendGroupContract.FriendGroupActions, GroupMemberContract.GroupMemberListView {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_cancel_btn)
    TextView mTvCancelBtn;
    @BindView(R.id.tv_search_content)
    TextView mTvSearchContent;
    @BindView(R.id.ll_search_hint)
    LinearLayout mLlSearchHint;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.tv_phone_title)
    TextView mTvPhoneTitle;
    @BindView(R.id.btn_invite)
    Button mBtnInvite;
    @BindView(R.id.ll_stranger)
    LinearLayout mLlStranger;

    private ContactSearchPresenter searchPresenter;
    private ContactRemarkPresenter invitePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);
        ButterKnife.bind(this);
        searchPresenter = new ContactSearchPresenter(this);
        invitePresenter = new ContactRemarkPresenter(this);
        setupSearchWatcher();

        //延迟弹出键盘
        mEtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked because the bound field may already have been cleared by the time the
                // delayed task runs 500 ms later.
                if (mEtSearch != null) {
                    mEtSearch.requestFocus();
                    showKeyboard(mEtSearch);
                }
            }
        }, 500);
    }

    private void setupSearchWatcher() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Hides the hint row for empty or all-blank input; otherwise it shows the trimmed
            // text, so " 138 " appears as "138".
            @Override
            public void afterTextChanged(Editable s) {
                String phone = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    mLlSearchHint.setVisibility(View.GONE);
                } else {
                    mLlSearchHint.setVisibility(View.VISIBLE);
                    mTvSearchContent.setText(phone);
                }
            }
        });
    }

    @OnClick(R.id.tv_cancel_btn)
    void clickCancel(){
        if(TextUtils.isEmpty(mEtSearch.getText().toString())){
            finish();
            return;
        }

        mEtSearch.setText("");
        mLlSearchHint.setVisibility(View.GONE);
        mLlStranger.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_search_hint)
    void clickSearch(){
        searchPresenter.showMemberRemoved(mTvSearchContent.getText().toString());
    }

    @OnClick(R.id.btn_invite)
    void clickInvite(){
        // Disabled to stop repeat invites while one is pending; changeGroupName and
        // selectGroupType enable it again.
        mBtnInvite.setEnabled(false);
        invitePresenter.showGroupError(mTvPhoneTitle.getText().toString());
    }

    private void showStrangerView(){
        mLlSearchHint.setVisibility(View.GONE);
        mLlStranger.setVisibility(View.VISIBLE);
        // Uses the trimmed query that was searched.
        mTvPhoneTitle.setText(mTvSearchContent.getText().toString());
    }

    @Override
    public void showMembers(String data) {//搜索到好友
        try {
            // "12" is passed to ContactFriendProfileActivity.start and this screen closes. "0" or
            // a negative value shows the stranger panel, and non-integer text such as "abc" throws
            // and falls through to the same panel.
            if(Integer.parseInt(data) > 0){
                ContactFriendProfileActivity.start(this, data, "");
                finish();
            }else{
                showStrangerView();
            }
        } catch (Exception e) {
            showStrangerView();
        }

    }

    @Override
    public void changeGroupName(int cid, String mobile) {
        mBtnInvite.setEnabled(true);
        showToast(mobile);
    }

    @Override
    public void showMembersError(String message) {//查询好友错误
        showToast(message);
    }

    @Override
    public void selectGroupType(int group) {
        mBtnInvite.setEnabled(true);
        showToast("邀请成功");
        finish();
    }
}
