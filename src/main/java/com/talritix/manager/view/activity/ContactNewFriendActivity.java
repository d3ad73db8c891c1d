/*
 * Shows a paged list of new-friend entries and lets the user add one from its row. The base
 * refresh activity asks loadData for the next page; ListPresenter fetches it and answers through
 * showPageItems or showPageError, and getItemView draws each FriendModel. Tapping a row's action
 * button remembers that friend in pendingFriend and asks ContactRemarkPresenter to add it. The
 * presenter answers through selectGroupType or changeGroupName, and a type 1 answer marks the
 * remembered friend as added and redraws the list.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.Analytics;

import talritix.manager.R;

import com.talritix.manager.contact.FriendGroupContract;
import com.talritix.manager.contact.FriendPageContract;
import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.presenter.contact.ContactRemarkPresenter;
import com.talritix.manager.presenter.contact.ListPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactNewFriendActivity extends BaseRefreshActivity<FriendModel> implements FriendGroupContract.FriendGroupActions, FriendPageContract.FriendPageView {
    private ListPresenter listPresenter;
    private ContactRemarkPresenter friendPresenter;

    /**
     * Friend whose add request was sent last. Only this one is marked added when success is
     * reported, so a second tap before the answer replaces it.
     */
    private FriendModel pendingFriend;

    @Override
    protected void onCreate(@Nullable Bundle inState) {
        super.onCreate(inState);
        setupToolbar("新朋友", true);
        listView.setDividerHeight(0);

        // Both presenters are handed this activity, so their results arrive through the callback
        // methods below.
        listPresenter = new ListPresenter(this);
        friendPresenter = new ContactRemarkPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stopRefreshing();
    }

    @Override
    protected void loadData(List<FriendModel> data, int pageSize) {
        // The page number is the count of rows already held, integer-divided by the page size,
        // plus one. With pageSize 20, both 40 rows and 45 rows ask for page 3. pageSize must not
        // be zero.
        listPresenter.showPageInfo(data.size() / pageSize + 1, pageSize);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final FriendModel friend, int total) {
        final ViewHolder viewHolder;
        // Rows are recycled: a row is inflated and its holder stored as the tag only once, and
        // later binds reuse the holder from the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(this).inflate(R.layout.list_item_new_friend, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The avatar text is the first character of the name, or empty when the name is null or
        // empty, so substring never runs on it.
        viewHolder.mTvHead.setText(TextUtils.isEmpty(friend.name) ? "" : friend.name.substring(0,1));
        viewHolder.mTvName.setText(friend.name);
        viewHolder.mTvDesc.setText(friend.desc);
        // Only isRead "1" hides the new marker; null or any other value shows it.
        viewHolder.mTvNewFlag.setVisibility("1".equals(friend.isRead) ? View.GONE : View.VISIBLE);
        // "0" shows the add button and "1" shows the added label; null or any other value falls to
        // the last branch and its other label.
        if ("0".equals(friend.added)){
            viewHolder.mTvActionBtn.setVisibility(View.VISIBLE);
            viewHolder.mTvStateDesc.setVisibility(View.GONE);
            viewHolder.mTvActionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored before the request so that selectGroupType knows which row to update
                    // once the presenter answers.
                    pendingFriend = friend;
                    friendPresenter.showGroupResult(friend.uid,"");
                }
            });
        }else if("1".equals(friend.added)){
            viewHolder.mTvActionBtn.setVisibility(View.GONE);
            viewHolder.mTvStateDesc.setVisibility(View.VISIBLE);
            viewHolder.mTvStateDesc.setText("已添加");
        }else{
            viewHolder.mTvActionBtn.setVisibility(View.GONE);
            viewHolder.mTvStateDesc.setVisibility(View.VISIBLE);
            viewHolder.mTvStateDesc.setText("对方已添加我");
        }
        // The listener is set again on every bind, so a recycled row opens the profile of the
        // friend it now shows rather than the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactFriendProfileActivity.start(ContactNewFriendActivity.this, friend.uid, "");
            }
        });
        return convertView;
    }

    @Override
    public void showPageItems(ArrayList items, boolean hasMore) {
        showData(items, hasMore);
    }

    @Override
    public void showPageError(String des) {
        showToast(des);
        onDataLoaded(null);
    }

    @Override
    public void selectGroupType(int type) {
        // The event is tracked for every type, including the ones the switch ignores.
        Analytics.trackEvent(this,"cont_m_008");
        switch (type){
            case 1:
                // Type 1 sets the remembered friend's added to "1" and redraws, so its row
                // switches from the button to the added label. With no pending friend nothing
                // changes, and other types do nothing here.
                if (pendingFriend != null) {
                    pendingFriend.added = "1";
                    adapter.notifyDataSetChanged();
                    showToast("好友已添加成功");
                }
                break;
        }
    }

    @Override
    public void changeGroupName(int type, String des) {
        // Every type just shows des; pendingFriend and the list stay as they are, so the row keeps
        // its add button.
        showToast(des);
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the fields through
     * ContactNewFriendActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_head)
        TextView mTvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_new_flag)
        TextView mTvNewFlag;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_action_btn)
        TextView mTvActionBtn;
        @BindView(R.id.tv_state_desc)
        TextView mTvStateDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
