/*
 * Shows the user's submitted real-name verification: the status, name, ID number and the front and
 * back ID photos. onCreate binds the views, creates authPresenter and starts a refresh. onRefresh
 * asks the presenter for data, and the reply comes back through onCheckAuthError or
 * onCheckAuthFailure. After a successful fill, pull-to-refresh is turned off.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.ImageLoader2;
import assistant.common.internet.MMResponse;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.CheckAuth;
import com.talritix.assistant.model.entity.account.AuthInfo;
import com.talritix.assistant.d.account.AccountBalancePresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;

public class WalletAuthentedActivity extends BaseRefreshActivity
    implements CheckAuth.View{

    // 绑定视图 开始
    @BindView(R2.id.iv_auth) ImageView ivAuth;
    @BindView(R2.id.auth_status) TextView authStatus;
    @BindView(R2.id.holder) TextView holder;
    @BindView(R2.id.id_card) TextView idCard;
    @BindView(R2.id.image_positive) ImageView imagePositive;
    @BindView(R2.id.image_negative) ImageView imageNegative;
    @BindView(R2.id.iv_tips) ImageView ivTips;
    @BindView(R2.id.tv_tips1) TextView tvTips1;
    @BindView(R2.id.tv_tips2) TextView tvTips2;
    // 绑定视图 结束

    // 变量 开始
    private CheckAuth.SuccessCallback authPresenter;
    // 变量 结束

    public static void start(Activity activity){
        Intent intent = new Intent(activity, WalletAuthentedActivity.class);
        activity.startActivity(intent);
    }

    private void initView() {
        initAppBar(getString(R.string.ass_name_auth), true);
        // Built with this activity as its CheckAuth.View, so replies come back to the two
        // callbacks below.
        authPresenter = new AccountBalancePresenter(this);
    }

    @Override
    public void onCheckAuthError(MMResponse mmResponse) {
        // This path receives the data. Only status 10 (pending) and 20 (verified) set the icon and
        // label; any other status leaves them as the layout has them.
        AuthInfo authInfo = AuthInfo.objectFromData(mmResponse.getData());
        switch (authInfo.authStatus){
            case 10:
                ivAuth.setImageResource(R.mipmap.ass_icon_authenting);
                authStatus.setText("审核中");
                break;
            case 20:
                authStatus.setText("已认证");
                ivAuth.setImageResource(R.mipmap.ass_icon_authented);
                break;
        }
        // The name and ID number are shown as the server sent them.
        holder.setText(authInfo.authInfo.name);
        idCard.setText(authInfo.authInfo.idNum);

        // Each photo shows a default image while loading and a failure image on error, scaled to
        // fit the view.
        ImageLoader2.getInstance(this)
                .load(authInfo.authInfo.frontPhoto.getImageUrl())
                .placeholder(getResources().getDrawable(R.mipmap.ass_image_load_default))
                .fitCenter()
                .error(getResources().getDrawable(R.mipmap.ass_image_load_fail))
                .into(imagePositive);
        ImageLoader2.getInstance(this)
                .load(authInfo.authInfo.backPhoto.getImageUrl())
                .placeholder(getResources().getDrawable(R.mipmap.ass_image_load_default))
                .fitCenter()
                .error(getResources().getDrawable(R.mipmap.ass_image_load_fail))
                .into(imageNegative);

        // Ends the refresh as a success and locks further pulls, because this screen only displays
        // the data.
        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    public void onCheckAuthFailure(MMResponse mmResponse) {
        finishRefresh(false);
    }

    @Override
    public void onRefresh() {
        authPresenter.onSuccess();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_authented);
        ButterKnife.bind(this);

        initView();
        autoRefresh();
    }
}
