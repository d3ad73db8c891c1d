/*
 * Shows a friend's remark name, lets the user edit it, and hands the edited friend back to the
 * caller. The caller opens it through start with a serialized friend. Tapping the remark row opens
 * the remark editor for a result, onActivityResult copies the returned remark into the friend and
 * the label, and onBackPressed returns the friend.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.res.R2;
import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class ContactEditFriendInfoActivity extends BaseToolbarActivity {

    /**
     * 修改备注
     */
    private static final int requestCode = 1001;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.tv_remark_name)
    TextView mTvRemarkName;
    @BindView(R2.id.ll_remark_name)
    LinearLayout mLlRemarkName;

    private FriendModel   friend;

    public static void start(Activity activity, FriendModel friend, int requestCode) {
        Intent intent = new Intent(activity, ContactEditFriendInfoActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("friend_model", friend);
        intent.putExtra("bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R2.id.ll_remark_name)
    void clickEditRemarkName() {
        if (friend != null) {
            // The label's current text, trimmed, is offered as the starting remark; before any
            // edit that is the display name set in onCreate.
            ContactFriendSetRemarkNameActivity.start(this, friend.uid, mTvRemarkName.getText().toString().trim(), ContactEditFriendInfoActivity.requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled editor leaves the remark unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ContactEditFriendInfoActivity.requestCode:
                    if (data != null) {
                        // Only remarkName changes on the friend, and the caller sees it when the
                        // user backs out.
                        friend.remarkName = data.getStringExtra("remark_name");
                        mTvRemarkName.setText(friend.remarkName);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("friend_model", friend);

        // The result must be set before super.onBackPressed finishes the activity; backing out
        // always reports RESULT_OK.
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_info_setting);
        // Binding comes before the label is written below, since the view fields are unset until
        // then.
        ButterKnife.bind(this);

        setupToolbar("资料设置", true);

        friend = (FriendModel) getExtras().getSerializable("friend_model");
        mTvRemarkName.setText(friend.getShowName());
    }
}
