/*
 * Shows the member authentication screen with a titled app bar and two frame layouts bound from
 * its layout. start launches it from another activity with an empty bundle under the
 * default_bundle_key extra. ButterKnife.bind must follow setContentView so the frame layouts can
 * be found.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.library.app.BaseActivity;

public class MemberAuthActivity extends BaseActivity{
    @BindView(R2.id.fl_member) FrameLayout mFlMember;
    @BindView(R2.id.fl_member_no) FrameLayout mFlMemberNo;

    public static void start(Activity context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, MemberAuthActivity.class);

        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_member_auth);
        ButterKnife.bind(this);
        initAppBar("会员认证", true);
    }
}
