package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.AppResources;

public class UserInfoFragment_ViewBinding implements Unbinder {
    private UserInfoFragment target;

    @UiThread
    public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
        this.target = target;

        target.qrcode = Utils.findRequiredViewAsType(source, AppResources.Id.qr_code, "field 'qrcode'", ImageView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, AppResources.Id.user_img, "field 'circleImageView'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, AppResources.Id.user_name, "field 'tvUserName'", TextView.class);
        target.tvTelephone = Utils.findRequiredViewAsType(source, AppResources.Id.telephone, "field 'tvTelephone'", TextView.class);
        target.llRoleNone = Utils.findRequiredViewAsType(source, AppResources.Id.ll_role_none, "field 'llRoleNone'", LinearLayout.class);
        target.roleLeader = Utils.findRequiredViewAsType(source, AppResources.Id.role_leader, "field 'roleLeader'", TextView.class);
        target.roleThreeParty = Utils.findRequiredViewAsType(source, AppResources.Id.role_three_party, "field 'roleThreeParty'", TextView.class);
        target.roleSl = Utils.findRequiredViewAsType(source, AppResources.Id.role_sl, "field 'roleSl'", TextView.class);
        target.roleDriver = Utils.findRequiredViewAsType(source, AppResources.Id.role_driver, "field 'roleDriver'", TextView.class);
        target.llRole = Utils.findRequiredViewAsType(source, AppResources.Id.ll_role, "field 'llRole'", LinearLayout.class);
        target.userFragment = Utils.findRequiredViewAsType(source, AppResources.Id.user_fragment, "field 'userFragment'", LinearLayout.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, AppResources.Id.my_balance, "field 'tvBalance'", TextView.class);
        target.userInfoRechargeFragment = Utils.findRequiredViewAsType(source, AppResources.Id.user_info_recharge_fragment, "field 'userInfoRechargeFragment'", LinearLayout.class);
        target.tvRedPacketsNum = Utils.findRequiredViewAsType(source, AppResources.Id.red_packets_num, "field 'tvRedPacketsNum'", TextView.class);
        target.redPacketsFragment = Utils.findRequiredViewAsType(source, AppResources.Id.red_packets_fragment, "field 'redPacketsFragment'", LinearLayout.class);
        target.myCredit = Utils.findRequiredViewAsType(source, AppResources.Id.my_credit, "field 'myCredit'", TextView.class);
        target.llLoan = Utils.findRequiredViewAsType(source, AppResources.Id.ll_loan, "field 'llLoan'", LinearLayout.class);
        target.account = Utils.findRequiredViewAsType(source, AppResources.Id.account, "field 'account'", LinearLayout.class);
        target.mallIcon = Utils.findRequiredViewAsType(source, AppResources.Id.mall_icon, "field 'mallIcon'", ImageView.class);
        target.mall = Utils.findRequiredViewAsType(source, AppResources.Id.mall, "field 'mall'", RelativeLayout.class);
        target.myTradeCircle = Utils.findRequiredViewAsType(source, AppResources.Id.my_trade_circle, "field 'myTradeCircle'", RelativeLayout.class);
        target.systemInfoIcon = Utils.findRequiredViewAsType(source, AppResources.Id.system_info_icon, "field 'systemInfoIcon'", ImageView.class);
        target.systemSetting = Utils.findRequiredViewAsType(source, AppResources.Id.system_setting, "field 'systemSetting'", RelativeLayout.class);
        target.shareAppIcon = Utils.findRequiredViewAsType(source, AppResources.Id.share_app_icon, "field 'shareAppIcon'", ImageView.class);
        target.shareApp = Utils.findRequiredViewAsType(source, AppResources.Id.share_app, "field 'shareApp'", RelativeLayout.class);
        target.suggestIcon = Utils.findRequiredViewAsType(source, AppResources.Id.suggest_icon, "field 'suggestIcon'", ImageView.class);
        target.suggest = Utils.findRequiredViewAsType(source, AppResources.Id.suggest, "field 'suggest'", TextView.class);
        target.userInfoSuggestFragment = Utils.findRequiredViewAsType(source, AppResources.Id.user_info_suggest_fragment, "field 'userInfoSuggestFragment'", RelativeLayout.class);
        target.insuranceIcon = Utils.findRequiredViewAsType(source, AppResources.Id.insurance_icon, "field 'insuranceIcon'", ImageView.class);
        target.insurance = Utils.findRequiredViewAsType(source, AppResources.Id.insurance, "field 'insurance'", TextView.class);
        target.rlMyInsurance = Utils.findRequiredViewAsType(source, AppResources.Id.rl_my_insurance, "field 'rlMyInsurance'", RelativeLayout.class);
        target.aboutCmmIcon = Utils.findRequiredViewAsType(source, AppResources.Id.about_cmm_icon, "field 'aboutCmmIcon'", ImageView.class);
        target.updateVersion = Utils.findRequiredViewAsType(source, AppResources.Id.update_version, "field 'updateVersion'", TextView.class);
        target.userInfoAboutFragment = Utils.findRequiredViewAsType(source, AppResources.Id.user_info_about_fragment, "field 'userInfoAboutFragment'", RelativeLayout.class);
        target.switchIcon = Utils.findRequiredViewAsType(source, AppResources.Id.switch_icon, "field 'switchIcon'", ImageView.class);
        target.currentAccount = Utils.findRequiredViewAsType(source, AppResources.Id.current_account, "field 'currentAccount'", TextView.class);
        target.switchAccountLy = Utils.findRequiredViewAsType(source, AppResources.Id.switch_account, "field 'switchAccountLy'", LinearLayout.class);
        target.tvFreeTimeHint = Utils.findRequiredViewAsType(source, AppResources.Id.tv_free_time_hint, "field 'tvFreeTimeHint'", TextView.class);
        target.quit = Utils.findRequiredViewAsType(source, AppResources.Id.quit, "field 'quit'", TextView.class);
        target.userInfoQuitFragment = Utils.findRequiredViewAsType(source, AppResources.Id.user_info_quit_fragment, "field 'userInfoQuitFragment'", RelativeLayout.class);
        target.userImgDefault = Utils.findRequiredViewAsType(source, AppResources.Id.user_img_default, "field 'userImgDefault'", ImageView.class);
        target.llUserImg = Utils.findRequiredViewAsType(source, AppResources.Id.ll_user_img, "field 'llUserImg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrcode = null;
        target.circleImageView = null;
        target.tvUserName = null;
        target.tvTelephone = null;
        target.llRoleNone = null;
        target.roleLeader = null;
        target.roleThreeParty = null;
        target.roleSl = null;
        target.roleDriver = null;
        target.llRole = null;
        target.userFragment = null;
        target.tvBalance = null;
        target.userInfoRechargeFragment = null;
        target.tvRedPacketsNum = null;
        target.redPacketsFragment = null;
        target.myCredit = null;
        target.llLoan = null;
        target.account = null;
        target.mallIcon = null;
        target.mall = null;
        target.myTradeCircle = null;
        target.systemInfoIcon = null;
        target.systemSetting = null;
        target.shareAppIcon = null;
        target.shareApp = null;
        target.suggestIcon = null;
        target.suggest = null;
        target.userInfoSuggestFragment = null;
        target.insuranceIcon = null;
        target.insurance = null;
        target.rlMyInsurance = null;
        target.aboutCmmIcon = null;
        target.updateVersion = null;
        target.userInfoAboutFragment = null;
        target.switchIcon = null;
        target.currentAccount = null;
        target.switchAccountLy = null;
        target.tvFreeTimeHint = null;
        target.quit = null;
        target.userInfoQuitFragment = null;
        target.userImgDefault = null;
        target.llUserImg = null;
    }
}
