/*
 * Lists the phone's address-book contacts and lets the user invite or add each one. onCreate binds
 * views, creates the two presenters, prepares the adapter and letter side bar, and then asks for
 * READ_CONTACTS. Once permission is granted, LocalContactPresenter loads the contacts, and the
 * result comes back through showFriendList or showFriendListError. A row button stores its contact
 * in selectedFriend and calls ContactRemarkPresenter. selectGroupType later changes that contact's
 * flag and redraws the list. Letter headers and side-bar jumps assume rows arrive grouped by their
 * index string.
 */
package com.talritix.manager.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.LetterListView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.contact.FriendGroupContract;
import com.talritix.manager.contact.FriendListContract;
import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.presenter.contact.ContactRemarkPresenter;
import com.talritix.manager.presenter.contact.LocalContactPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 手机通讯录界面
 */

public class ContactLocalListActivity extends BaseToolbarActivity implements FriendGroupContract.FriendGroupActions,
        FriendListContract.FriendListView {



    @BindView(R.id.toolbar) Toolbar mToolbar;////////////////标题栏


    @BindView(R.id.ahlv_friend_contact) ListView mAhlvFriendContact;

    @BindView(R.id.dialog) TextView mDialog;

    @BindView(R.id.side_bar) LetterListView mSideBar;

    /**
     * Made visible in setupList; nothing in this class hides it again.
     */
    @BindView(R.id.ll_hint) LinearLayout mLlHint;


    private ContactAdapter contactAdapter;

    private LocalContactPresenter localContactPresenter;
    /**
     * Receives the invite (telephone) and add (uid) requests that the row buttons fire.
     */
    private ContactRemarkPresenter friendRequestPresenter;

    /**
     * Set by a row button just before its presenter call. selectGroupType writes to it, so a
     * callback that arrives before any button click would dereference null.
     */
    private FriendModel selectedFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_base_list);
        // Must follow setContentView, because the @BindView fields are filled from the inflated
        // layout and setupList uses them right after.
        ButterKnife.bind(this);
        // The activity serves as both the context and the list view that receives the loaded
        // contacts.
        localContactPresenter = new LocalContactPresenter(this, this);
        friendRequestPresenter = new ContactRemarkPresenter(this);

        setupToolbar("手机通讯录", true);
        setupList();

        // 请求权限
        PermissionManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                new PermissionCallback() {
                    @Override
                    public void onDenied(String permission) {
                        // On denial, a confirm/cancel dialog appears. Confirm opens the general
                        // system settings screen, cancel only closes the dialog, and no contacts
                        // are loaded in either case.
                        DialogHelper.createConfirmCancelDialog(ContactLocalListActivity.this, "请授权调用联系人的权限!", new
                                DialogInterface
                                .OnClickListener
                                () {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(Settings.ACTION_SETTINGS));
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();

                    }

                    @Override
                    public void onGranted() {
                        // Loading starts only after permission is granted, so until then the
                        // adapter stays empty.
                        localContactPresenter.loadFriendList();
                    }
                });
    }

    private void setupList() {
        contactAdapter = new ContactAdapter(this);
        mAhlvFriendContact.setAdapter(contactAdapter);
        mLlHint.setVisibility(View.VISIBLE);

        mSideBar.setTextView(mDialog);
        mSideBar.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // -1 means no row's index starts with that letter, and the list position is then
                // left unchanged.
                int position = contactAdapter.findPositionByLetter(s.charAt(0));

                if (position != -1) {
                    mAhlvFriendContact.setSelection(position);
                }
            }
        });
    }

    @Override
    public void showFriendListError(String msg) {
        showToast(msg);
    }

    @Override
    public void showFriendList(List<FriendModel> contacts) {
        // The adapter copies the list into its own storage; a null list simply empties it.
        contactAdapter.replaceFriends(contacts);
    }

    @Override
    public void changeGroupName(int pageIndex, String msg) {
        showToast(msg);
    }

    /**
     * pageIndex 1 marks the selected contact "3", shown as added, and 2 marks it "1", shown as
     * invited. Other values change nothing. notifyDataSetChanged redraws the row with its new
     * label.
     */
    @Override
    public void selectGroupType(int pageIndex) {
        if (pageIndex == 1) {
            selectedFriend.flag = "3";
            contactAdapter.notifyDataSetChanged();
            showToast("添加好友成功");
        } else if (pageIndex == 2) {
            selectedFriend.flag = "1";
            contactAdapter.notifyDataSetChanged();
            showToast("邀请好友成功");
        }
    }

    /**
     * Holds its own copy of the contacts. It renders each row's header, name and flag-dependent
     * action, and offers letter lookup for the side bar.
     */
    public class ContactAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final Context context;
        private ArrayList<FriendModel> friends = new ArrayList<>();

        public ContactAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * A linear scan that returns the first match after upper-casing each index. For example,
         * with indexes "A", "b", "B" and the letter 'B', it returns 1. An empty index string
         * throws at charAt(0).
         */
        public int findPositionByLetter(char firstLetter) {
            for (int i = 0; i < friends.size(); i++) {
                if (friends.get(i).index.toUpperCase().charAt(0) == firstLetter) {
                    return i;
                }
            }
            return -1;
        }

        public FriendModel getFriend(int position) {
            return friends.get(position);
        }

        /**
         * Clears the list before adding, unlike addFriends, which appends; both redraw the list
         * afterwards.
         */
        public void replaceFriends(Collection<FriendModel> newContacts) {
            friends.clear();
            if (newContacts != null) {
                friends.addAll(newContacts);
            }
            ContactAdapter.this.notifyDataSetChanged();
        }

        public void addFriends(Collection<FriendModel> newContacts) {
            if (newContacts != null) {
                friends.addAll(newContacts);
            }
            ContactAdapter.this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return friends.size();
        }

        @Override
        public Object getItem(int position) {
            return getFriend(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are only row positions, so they change whenever the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final FriendModel friend = getFriend(position);
            final ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in the view's tag, which avoids repeating
            // the view binding.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_friend_has_index, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A header shows on the first row and wherever the index differs from the row above.
            // For example, with indexes A, A, B, headers appear on rows 0 and 2 only.
            FriendModel previousFriend = (position == 0) ? null : this.getFriend(position - 1);
            if (previousFriend != null && previousFriend.index.equals(friend.index)) {
                holder.mTvIndex.setVisibility(View.GONE);
            } else {
                holder.mTvIndex.setVisibility(View.VISIBLE);
                holder.mTvIndex.setText(friend.index);
            }
            // The avatar text is the first character of the shown name; an empty name would throw
            // here.
            holder.mTvHead.setText(friend.getShowName().substring(0, 1));
            holder.mTvName.setText(friend.getShowName());
            holder.mTvDesc.setText(friend.desc);
            holder.mTvNewFlag.setVisibility(View.GONE);

            // Flags map to row states: "1" invited label, "2" green invite button, "3" added
            // label, "4" add button.
            if ("1".equals(friend.flag)) {
                holder.mTvActionBtn.setVisibility(View.GONE);
                holder.mTvStateDesc.setVisibility(View.VISIBLE);
                holder.mTvStateDesc.setText("已邀请");
            } else if ("2".equals(friend.flag)) {
                holder.mTvActionBtn.setVisibility(View.VISIBLE);
                holder.mTvActionBtn.setText("邀请");
                holder.mTvStateDesc.setVisibility(View.GONE);
                holder.mTvActionBtn.setBackgroundResource(R.drawable.shape_button_green);
                holder.mTvActionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Remembering the contact lets selectGroupType update this row when the
                        // presenter reports back.
                        selectedFriend = friend;
                        friendRequestPresenter.showGroupError(friend.telephone);
                    }
                });

            } else if ("3".equals(friend.flag)) {
                holder.mTvActionBtn.setVisibility(View.GONE);
                holder.mTvStateDesc.setVisibility(View.VISIBLE);
                holder.mTvStateDesc.setText("已添加");
            } else if ("4".equals(friend.flag)) {
                holder.mTvActionBtn.setVisibility(View.VISIBLE);
                holder.mTvActionBtn.setText("添加");
                holder.mTvStateDesc.setVisibility(View.GONE);
                holder.mTvActionBtn.setBackgroundResource(R.drawable.shape_button_able);
                holder.mTvActionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The add request sends the contact's uid with an empty second argument.
                        selectedFriend = friend;
                        friendRequestPresenter.showGroupResult(friend.uid, "");
                    }
                });
            }
            // The row view's id is set to its position in the list.
            convertView.setId(position);
            return convertView;
        }

        /**
         * Filled by ButterKnife from the row layout, so each field needs a matching id in
         * list_item_friend_has_index.
         */
        class ViewHolder {
            @BindView(R.id.tv_index) TextView mTvIndex;
            @BindView(R.id.tv_head) TextView mTvHead;
            @BindView(R.id.tv_name) TextView mTvName;
            @BindView(R.id.tv_new_flag) TextView mTvNewFlag;
            @BindView(R.id.tv_desc) TextView mTvDesc;
            @BindView(R.id.tv_action_btn)
            TextView mTvActionBtn;
            @BindView(R.id.tv_state_desc) TextView mTvStateDesc;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
