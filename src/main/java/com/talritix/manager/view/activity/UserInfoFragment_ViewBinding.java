/*
 * Binds the user-info screen's widgets onto a UserInfoFragment and later releases them, using
 * Butter Knife's Unbinder contract. The constructor looks up each widget in the source view
 * hierarchy by its layout id and assigns it to the matching fragment field. unbind nulls every one
 * of those fields and the binding's own reference. The binding holds the fragment between the two
 * calls, so unbind must follow construction and can succeed only once; after it, the fragment no
 * longer points at the views.
 */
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

import talritix.manager.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. It is set by the constructor and nulled by unbind,
     * so null here means the bindings were already cleared.
     */
    private UserInfoFragment target;

    /**
     * Must run on the UI thread, with source being the inflated layout that contains every listed
     * id. A lookup throws if its id is absent from source or the view is not of the requested
     * class. A layout change that drops or retypes a widget therefore fails here, at the first bad
     * lookup, and the remaining fields stay unassigned.
     */
    @UiThread
    public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
        this.target = target;

        // The quoted string only labels the field in the lookup's error message. Keeping it equal
        // to the field name makes binding failures point at the right member.
        target.qrcode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrcode'", ImageView.class);
        // The avatar is requested as CircleImageView, so the view under user_img must be that
        // class or a subclass. A plain ImageView there fails the type check.
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'circleImageView'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
        target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'tvTelephone'", TextView.class);
        target.llRoleNone = Utils.findRequiredViewAsType(source, R.id.ll_role_none, "field 'llRoleNone'", LinearLayout.class);
        target.roleLeader = Utils.findRequiredViewAsType(source, R.id.role_leader, "field 'roleLeader'", TextView.class);
        target.roleThreeParty = Utils.findRequiredViewAsType(source, R.id.role_three_party, "field 'roleThreeParty'", TextView.class);
        target.roleSl = Utils.findRequiredViewAsType(source, R.id.role_sl, "field 'roleSl'", TextView.class);
        target.roleDriver = Utils.findRequiredViewAsType(source, R.id.role_driver, "field 'roleDriver'", TextView.class);
        target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
        target.userFragment = Utils.findRequiredViewAsType(source, R.id.user_fragment, "field 'userFragment'", LinearLayout.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'tvBalance'", TextView.class);
        target.userInfoRechargeFragment = Utils.findRequiredViewAsType(source, R.id.user_info_recharge_fragment, "field 'userInfoRechargeFragment'", LinearLayout.class);
        target.tvRedPacketsNum = Utils.findRequiredViewAsType(source, R.id.red_packets_num, "field 'tvRedPacketsNum'", TextView.class);
        target.redPacketsFragment = Utils.findRequiredViewAsType(source, R.id.red_packets_fragment, "field 'redPacketsFragment'", LinearLayout.class);
        target.myCredit = Utils.findRequiredViewAsType(source, R.id.my_credit, "field 'myCredit'", TextView.class);
        target.llLoan = Utils.findRequiredViewAsType(source, R.id.ll_loan, "field 'llLoan'", LinearLayout.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", LinearLayout.class);
        target.mallIcon = Utils.findRequiredViewAsType(source, R.id.mall_icon, "field 'mallIcon'", ImageView.class);
        target.mall = Utils.findRequiredViewAsType(source, R.id.mall, "field 'mall'", RelativeLayout.class);
        target.myTradeCircle = Utils.findRequiredViewAsType(source, R.id.my_trade_circle, "field 'myTradeCircle'", RelativeLayout.class);
        target.systemInfoIcon = Utils.findRequiredViewAsType(source, R.id.system_info_icon, "field 'systemInfoIcon'", ImageView.class);
        target.systemSetting = Utils.findRequiredViewAsType(source, R.id.system_setting, "field 'systemSetting'", RelativeLayout.class);
        target.shareAppIcon = Utils.findRequiredViewAsType(source, R.id.share_app_icon, "field 'shareAppIcon'", ImageView.class);
        target.shareApp = Utils.findRequiredViewAsType(source, R.id.share_app, "field 'shareApp'", RelativeLayout.class);
        target.suggestIcon = Utils.findRequiredViewAsType(source, R.id.suggest_icon, "field 'suggestIcon'", ImageView.class);
        target.suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", TextView.class);
        target.userInfoSuggestFragment = Utils.findRequiredViewAsType(source, R.id.user_info_suggest_fragment, "field 'userInfoSuggestFragment'", RelativeLayout.class);
        target.insuranceIcon = Utils.findRequiredViewAsType(source, R.id.insurance_icon, "field 'insuranceIcon'", ImageView.class);
        target.insurance = Utils.findRequiredViewAsType(source, R.id.insurance, "field 'insurance'", TextView.class);
        target.rlMyInsurance = Utils.findRequiredViewAsType(source, R.id.rl_my_insurance, "field 'rlMyInsurance'", RelativeLayout.class);
        target.aboutCmmIcon = Utils.findRequiredViewAsType(source, R.id.about_cmm_icon, "field 'aboutCmmIcon'", ImageView.class);
        target.updateVersion = Utils.findRequiredViewAsType(source, R.id.update_version, "field 'updateVersion'", TextView.class);
        target.userInfoAboutFragment = Utils.findRequiredViewAsType(source, R.id.user_info_about_fragment, "field 'userInfoAboutFragment'", RelativeLayout.class);
        target.switchIcon = Utils.findRequiredViewAsType(source, R.id.switch_icon, "field 'switchIcon'", ImageView.class);
        target.currentAccount = Utils.findRequiredViewAsType(source, R.id.current_account, "field 'currentAccount'", TextView.class);
        // The field name differs from the id here: switch_account fills switchAccountLy. Renaming
        // either one has to be done on its own side.
        target.switchAccountLy = Utils.findRequiredViewAsType(source, R.id.switch_account, "field 'switchAccountLy'", LinearLayout.class);
        target.tvFreeTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_free_time_hint, "field 'tvFreeTimeHint'", TextView.class);
        target.quit = Utils.findRequiredViewAsType(source, R.id.quit, "field 'quit'", TextView.class);
        target.userInfoQuitFragment = Utils.findRequiredViewAsType(source, R.id.user_info_quit_fragment, "field 'userInfoQuitFragment'", RelativeLayout.class);
        target.userImgDefault = Utils.findRequiredViewAsType(source, R.id.user_img_default, "field 'userImgDefault'", ImageView.class);
        target.llUserImg = Utils.findRequiredViewAsType(source, R.id.ll_user_img, "field 'llUserImg'", RelativeLayout.class);
    }

    /**
     * Releases every view reference the constructor stored. Overrides are marked to call through,
     * so these fields are still cleared when a subclass extends unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserInfoFragment target = this.target;
        // A second call finds target already null and throws, instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped first. The local copy is still needed to clear
        // the fields below.
        this.target = null;

        // Every field assigned in the constructor needs a matching null here. A field added there
        // but not here keeps its view reachable after unbind.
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
